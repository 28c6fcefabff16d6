/*
 * Request body defining a grade by its non-blank name and a required integer sequence number.
 */
package com.template.model.request;

import javax.validation.constraints.NotBlank;
import javax.validation.constraints.NotNull;

import lombok.Data;

@Data
public class insertSmartGradeRequest {

    @NotBlank(message = "年级名称不能为空")
    private  String gradeName;


    @NotNull(message = "年级序号不能为空")
    private  Integer gradeNo;
}
