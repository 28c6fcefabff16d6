/*
 * Login reply carrying the token, its lifetime in tokenTtl, the user name and userhead.
 */
package com.template.model.vo;

import lombok.Data;

/**
 * 登录返回信息
 */
@Data
public class LoginVO {

    private String token;

    private Long tokenTtl;

    private String userName;

    private String userhead;
}
