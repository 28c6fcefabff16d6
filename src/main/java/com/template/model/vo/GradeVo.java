/*
 * A student with grade and class given both as ids and as display names.
 */
package com.template.model.vo;

import lombok.Data;

/**
 * 学生及其年级班级
 */
@Data
public class GradeVo {

    private Integer userId;

    private String realName;

    private String cardNo;

    private Integer gradeId;

    private String gradeName;

    private Integer classId;

    private String className;
}
