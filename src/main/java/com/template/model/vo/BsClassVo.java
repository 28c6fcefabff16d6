/*
 * Response of a teaching-space interface, with code, message and data kept as raw text.
 */
package com.template.model.vo;

import lombok.Data;

/**
 * 教学空间接口响应
 */
@Data
public class BsClassVo {

    private Integer code;

    private String msg;

    private String data;
}
