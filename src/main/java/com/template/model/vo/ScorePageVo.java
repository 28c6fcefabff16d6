/*
 * A score row that inherits every SmartScore column and adds the student, subject and exam-type
 * names; equals and toString also cover the inherited fields.
 */
package com.template.model.vo;

import com.template.model.pojo.SmartScore;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

/**
 * 成绩列表项
 */
@Data
@EqualsAndHashCode(callSuper = true)
@ToString(callSuper = true)
public class ScorePageVo extends SmartScore {

    private String studentName;

    private String subjectName;

    private String examTypeName;
}
