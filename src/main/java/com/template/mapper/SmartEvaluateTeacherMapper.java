package com.template.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.template.model.evaluate.SmartEvaluateTeacher;

/**
 * <p>
 * 教评_老师项目内容表 Mapper 接口
 * </p>
 *
 */
public interface SmartEvaluateTeacherMapper extends BaseMapper<SmartEvaluateTeacher> {

}
