/*
 * Request body for adding an identity; only a non-blank name is needed.
 */
package com.template.model.request;

import javax.validation.constraints.NotBlank;

import lombok.Data;

@Data
public class insertIdentityRequest {

    @NotBlank(message = "身份名称不能为空")
    private String name;
}
