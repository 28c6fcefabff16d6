package com.template.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.template.model.evaluate.SmartEvaluateTdetail;

/**
 * <p>
 * 教评_老师项目细节内容表 Mapper 接口
 * </p>
 *
 */
public interface SmartEvaluateTdetailMapper extends BaseMapper<SmartEvaluateTdetail> {

}
