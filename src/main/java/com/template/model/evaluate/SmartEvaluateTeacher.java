package com.template.model.evaluate;

import lombok.Data;

/**
 * 教评_老师项目内容
 */
@Data
public class SmartEvaluateTeacher {
}
