/*
 * Declares how SmartDataSourceLog entries are written and read: insert, fetch by id, and a paged,
 * time-bounded search. It declares no update or delete beyond those IService inherits.
 */
package com.template.services;

import com.baomidou.mybatisplus.extension.service.IService;
import com.template.model.pojo.SmartDataSourceLog;
import com.template.model.result.PageUtils;

/**
 * <p>
 * 数据源日志表 服务类
 * </p>
 *
 */
public interface SmartDataSourceLogService extends IService<SmartDataSourceLog> {

    public int insertSmartDataSourceLog(SmartDataSourceLog queryParam);


    /**
     * Unlike the other paged queries, this one takes a time window as two strings, plus a
     * SmartDataSourceLog carrying further query values.
     */
    public PageUtils<SmartDataSourceLog> queryPageSmartDataSourceLogs(int pageNum, int pageSize, String startTime, String endTime, SmartDataSourceLog queryParam);

    public SmartDataSourceLog getSmartById(int id);

}
