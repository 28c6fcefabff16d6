package com.template.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.template.model.pojo.SmartScreenshot;

import org.springframework.stereotype.Repository;

/**
 * <p>
 * 截屏风控规则 Mapper 接口
 * </p>
 *
 */
@Repository
public interface SmartScreenshotMapper extends BaseMapper<SmartScreenshot> {

}
