package com.template.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.template.model.pojo.SmartSchool;

import org.springframework.stereotype.Repository;

/**
 * <p>
 * 学校基本信息 Mapper 接口
 * </p>
 *
 */
@Repository
public interface SmartSchoolMapper extends BaseMapper<SmartSchool> {

}
