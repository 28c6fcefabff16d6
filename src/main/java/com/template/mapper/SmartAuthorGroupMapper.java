package com.template.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.template.model.pojo.SmartAuthorGroup;

import org.springframework.stereotype.Repository;

/**
 * <p>
 * 权限组 Mapper 接口
 * </p>
 *
 */
@Repository
public interface SmartAuthorGroupMapper extends BaseMapper<SmartAuthorGroup> {

}
