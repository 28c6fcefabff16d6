/*
 * Request body for editing a score. Every field is required when validated and the text fields
 * must also be non-blank, so a partial update cannot pass.
 */
package com.template.model.request;

import javax.validation.constraints.NotBlank;
import javax.validation.constraints.NotNull;

import lombok.Data;

@Data
public class updateScoreRequest {

    @NotNull(message = "成绩ID不能为空")
    private Integer id;

    @NotBlank(message = "学期不能为空")
    private String semester;

    @NotBlank(message = "年级不能为空")
    private String grade;

    @NotBlank(message = "班级不能为空")
    private String schoolClass;

    @NotBlank(message = "学号不能为空")
    private String cardNo;

    @NotNull(message = "学生不能为空")
    private Integer userId;

    @NotNull(message = "学科不能为空")
    private Integer subjectId;

    @NotNull(message = "考试类型不能为空")
    private Integer examType;

    /**
     * Only null is rejected; no range check is applied to the value.
     */
    @NotNull(message = "成绩不能为空")
    private Double score;
}
