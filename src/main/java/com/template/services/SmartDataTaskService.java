/*
 * Declares the data-task service. Variants 1 and 3 of insert and update take a SmartDataTask, and
 * variant 2 takes a raw fastjson2 JSONObject. Beyond paging, delete and lookup, it declares job
 * operations on a task (create, pause, resume, update, delete, run once). It also declares helpers
 * that test a SQL string, list departments, sync policies and exchange types, and list a
 * database's tables or views. Most methods return a String-keyed Map; only getSmartById and the
 * paged query return an entity or a PageUtils.
 */
package com.template.services;

import com.alibaba.fastjson2.JSONObject;
import com.baomidou.mybatisplus.extension.service.IService;
import com.template.model.pojo.SmartDataTask;
import com.template.model.result.PageUtils;

import java.util.Map;

/**
 * <p>
 * 数据源任务 服务类
 * </p>
 *
 */
public interface SmartDataTaskService extends IService<SmartDataTask> {

    public Map<String, Object> insertSmartDataTask1(SmartDataTask queryParam);

    public Map<String, Object> insertSmartDataTask2(JSONObject jsonData);

    public Map<String, Object> insertSmartDataTask3(SmartDataTask queryParam);

    public Map<String, Object> updateSmartDataTaskById1(SmartDataTask queryParam);

    public Map<String, Object> updateSmartDataTaskById2(JSONObject jsonData);

    public Map<String, Object> updateSmartDataTaskById3(SmartDataTask queryParam);


    public PageUtils<SmartDataTask> queryPageSmartDataTasks(int pageNum, int pageSize, SmartDataTask queryParam);

    /**
     * Takes a userId alongside the task id and, like the job methods, reports its outcome in a Map
     * rather than a count.
     */
    public Map<String, Object> deleteSmartDataTaskById(int id, int userId);

    public SmartDataTask getSmartById(int id);


    //创建Job
    public Map<String, Object> createJob(SmartDataTask smartDataTask);
    //暂停Job
    public Map<String, Object> pauseJob(SmartDataTask smartDataTask);
    //恢复Job
    public Map<String, Object> resumeJob(SmartDataTask smartDataTask);
    //修改Job
    public Map<String, Object> updateJob(SmartDataTask smartDataTask);
    //删除Job
    public Map<String, Object> deleteJob(SmartDataTask smartDataTask);
    //只运行一次Job
    public Map<String, Object> runOnceJob(SmartDataTask smartDataTask);

    /**
     * Receives the SQL as one string; the outcome comes back in the Map.
     */
    public Map<String, Object> testSql(String testSql);

    public Map<String, Object> getDepart();

    public Map<String, Object> getSyncPolicy();

    public Map<String, Object> getExchangeType();

    /**
     * getTables and getViews both take the database name whose objects are listed.
     */
    public Map<String, Object> getTables(String dbName);

    public Map<String, Object> getViews(String dbName);

}
