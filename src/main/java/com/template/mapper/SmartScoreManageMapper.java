package com.template.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.template.model.evaluate.SmartScoreManage;

/**
 * <p>
 * 教评_打分表 Mapper 接口
 * </p>
 *
 */
public interface SmartScoreManageMapper extends BaseMapper<SmartScoreManage> {

}
