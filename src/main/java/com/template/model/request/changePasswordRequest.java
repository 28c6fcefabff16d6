/*
 * Holds the three password fields; @NotBlank rejects each when null, empty or whitespace only.
 */
package com.template.model.request;

import javax.validation.constraints.NotBlank;

import lombok.Data;

@Data
public class changePasswordRequest {

    @NotBlank(message = "原密码不能为空")
    private String oldPassword;

    @NotBlank(message = "新密码不能为空")
    private String newPassword;

    @NotBlank(message = "确认密码不能为空")
    private String confirmPassword;
}
