/*
 * Request body for editing a school: the id selects the row and must be present, and the name must
 * not be blank.
 */
package com.template.model.request;

import javax.validation.constraints.NotBlank;
import javax.validation.constraints.NotNull;

import lombok.Data;

@Data
public class UpdateSmartSchoolRequest {

    @NotNull(message = "学校ID不能为空")
    private Integer id;

    @NotBlank(message = "学校名称不能为空")
    private String name;

    private String address;

    private String phone;
}
