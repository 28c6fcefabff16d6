package com.template.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.template.model.pojo.SmartApply;

import org.springframework.stereotype.Repository;

/**
 * <p>
 * 应用管理 Mapper 接口
 * </p>
 *
 */
@Repository
public interface SmartApplyMapper extends BaseMapper<SmartApply> {

}
