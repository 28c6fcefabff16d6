package com.template.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.template.model.pojo.SmartClass;

import org.springframework.stereotype.Repository;

/**
 * <p>
 * 班级 Mapper 接口
 * </p>
 *
 */
@Repository
public interface SmartClassMapper extends BaseMapper<SmartClass> {

}
