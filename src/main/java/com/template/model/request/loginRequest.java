/*
 * Login request body; both account and password must be non-blank when validated.
 */
package com.template.model.request;

import javax.validation.constraints.NotBlank;

import lombok.Data;

@Data
public class loginRequest {

    @NotBlank(message = "账号不能为空")
    private String account;

    @NotBlank(message = "密码不能为空")
    private String password;
}
