/*
 * Declares the SmartDataSource operations: insert, update, paged search, delete, fetch by id and
 * vcoSmartDataSource. IService supplies generic CRUD.
 */
package com.template.services;

import com.baomidou.mybatisplus.extension.service.IService;
import com.template.model.pojo.SmartDataSource;
import com.template.model.result.PageUtils;

import java.util.Map;

/**
 * <p>
 * 数据源配置表 服务类
 * </p>
 *
 */
public interface SmartDataSourceService extends IService<SmartDataSource> {

    /**
     * Insert and update return a String-keyed Map, not an int; deleteSmartDataSourceById still
     * returns an int.
     */
    public Map<String, Object> insertSmartDataSource(SmartDataSource queryParam);

    public Map<String, Object> updateSmartDataSource(SmartDataSource queryParam);


    public PageUtils<SmartDataSource> queryPageSmartDataSources(int pageNum, int pageSize, SmartDataSource queryParam);

    public int deleteSmartDataSourceById(int id);

    public SmartDataSource getSmartById(int id);

    Map<String, Object> vcoSmartDataSource(SmartDataSource smartDataSource);

}
