/*
 * Declares SmartScreenshot template operations: insert, update, paged search, delete and fetch by
 * id, and two lookups by an int sTimes. IService adds generic CRUD.
 */
package com.template.services;

import com.baomidou.mybatisplus.extension.service.IService;
import com.template.model.pojo.SmartScreenshot;
import com.template.model.result.PageUtils;

/**
 * <p>
 * 对象抓图模板配置 服务类
 * </p>
 *
 */
public interface SmartScreenshotService extends IService<SmartScreenshot> {

    public int insertSmartScreenshot(SmartScreenshot queryParam);

    public int updateSmartScreenshot(SmartScreenshot queryParam);


    public PageUtils<SmartScreenshot> queryPageSmartScreenshots(int pageNum, int pageSize, String queryParam);

    public int deleteSmartScreenshotById(int id);

    public SmartScreenshot getSmartById(int id);

    /**
     * Takes an int sTimes and returns a single template.
     */
    public SmartScreenshot getSmartByTimes(int sTimes);

    /**
     * Also keyed by sTimes; the name says it returns the last matching template.
     */
    SmartScreenshot getSmartLastOneByTimes(int sTimes);
}
