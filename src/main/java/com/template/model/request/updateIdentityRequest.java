/*
 * Request body for renaming an identity: the id selects it, and the name must not be blank.
 */
package com.template.model.request;

import javax.validation.constraints.NotBlank;
import javax.validation.constraints.NotNull;

import lombok.Data;

@Data
public class updateIdentityRequest {

    @NotNull(message = "身份ID不能为空")
    private Integer id;

    @NotBlank(message = "身份名称不能为空")
    private String name;
}
