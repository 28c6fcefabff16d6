/*
 * Holds the input for creating a class, with Lombok accessors and constraints enforced when the
 * request is validated.
 */
package com.template.model.request;

import javax.validation.constraints.NotBlank;
import javax.validation.constraints.NotNull;

import lombok.Data;

@Data
public class insertSmartClassRequest {

    @NotBlank(message = "班级名称不能为空")
    private String className;

    @NotBlank(message = "年级编码不能为空")
    private String gradeNo;

    /**
     * Only null is rejected here, so zero or negative numbers still pass validation.
     */
    @NotNull(message = "班级序号不能为空")
    private  Integer classNo;
}
