/*
 * Screenshot-record data access: BaseMapper gives generic CRUD on SmartScreenshotRecord, and one
 * added query pages ScreenshotRecordPageVo rows.
 */
package com.template.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.template.model.pojo.SmartScreenshotRecord;
import com.template.model.vo.ScreenshotRecordPageVo;

import org.springframework.stereotype.Repository;

/**
 * <p>
 * 截屏记录 Mapper 接口
 * </p>
 *
 */
@Repository
public interface SmartScreenshotRecordMapper extends BaseMapper<SmartScreenshotRecord> {

    /**
     * No filter arguments reach the statement; only the page is passed in.
     */
    IPage<ScreenshotRecordPageVo> queryScreenshotRecordPageList(IPage<ScreenshotRecordPageVo> page);

}
