/*
 * Declares SmartScreenshotRecord operations: insert, update, paged search with one string filter,
 * and delete and fetch by id, plus a paged view listing and a per-camera query. IService adds
 * generic CRUD.
 */
package com.template.services;

import com.baomidou.mybatisplus.extension.service.IService;
import com.template.model.pojo.SmartScreenshotRecord;
import com.template.model.result.PageUtils;
import com.template.model.vo.ScreenshotRecordPageVo;

/**
 * <p>
 * 对象截图记录 服务类
 * </p>
 *
 */
public interface SmartScreenshotRecordService extends IService<SmartScreenshotRecord> {

    public int insertSmartScreenshotRecord(SmartScreenshotRecord queryParam);

    public int updateSmartScreenshotRecord(SmartScreenshotRecord queryParam);


    public PageUtils<SmartScreenshotRecord> queryPageSmartScreenshotRecords(int pageNum, int pageSize, String queryParam);

    public int deleteSmartScreenshotRecordById(int id);

    public SmartScreenshotRecord getSmartById(int id);

    /**
     * Pages ScreenshotRecordPageVo views with no filter besides page position and size.
     */
    public PageUtils<ScreenshotRecordPageVo> queryScreenshotRecordPageList(int current, int pageSize);

    /**
     * Takes a camera id and returns an int, not a list of records.
     */
    int querySmartScreenshotRecords(int cameraId);
}
