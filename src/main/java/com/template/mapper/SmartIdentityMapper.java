package com.template.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.template.model.pojo.SmartIdentity;

import org.springframework.stereotype.Repository;

/**
 * <p>
 * 身份 Mapper 接口
 * </p>
 *
 */
@Repository
public interface SmartIdentityMapper extends BaseMapper<SmartIdentity> {

}
