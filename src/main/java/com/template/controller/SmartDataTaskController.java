/*
 * Exposes the data-exchange task endpoints by delegating each to SmartDataTaskService and turning
 * its map result (code, msg, data) into a CommonResult. Most write operations go through answer,
 * which also stores an operation log whose status mirrors the service outcome. Read-only lookups
 * pass no log and write nothing. Deletion by id builds its own log so it can record the acting
 * user, and the page query returns the service result directly without checking any code.
 */
package com.template.controller;

import com.alibaba.fastjson2.JSONObject;
import com.template.api.SmartDataTaskControllerAPI;
import com.template.common.utils.CommonUtil;
import com.template.model.pojo.SmartDataSourceLog;
import com.template.model.pojo.SmartDataTask;
import com.template.model.result.CommonResult;
import com.template.services.SmartDataSourceLogService;
import com.template.services.SmartDataTaskService;

import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.validation.BindingResult;
import org.springframework.web.bind.annotation.RestController;

/**
 * 数据交换中心任务管理
 */
@RestController
public class SmartDataTaskController implements SmartDataTaskControllerAPI {

    /**
     * Concatenated between the action name and the detail, so each log text reads
     * action|module|detail|verb. The leading and trailing bars of this constant supply two of the
     * separators.
     */
    private static final String MODULE = "|【数据交换中心】→【任务管理】|";

    @Autowired
    private SmartDataTaskService smartDataTaskService;

    @Autowired
    private SmartDataSourceLogService smartDataSourceLogService;

    /**
     * 按服务返回的code应答，并记录操作日志
     */
    private CommonResult answer(Map<String, Object> result, String log, HttpServletRequest request) {
        // Success only when code is the String "0"; an Integer 0 or a missing code counts as
        // failure.
        boolean success = "0".equals(result.get("code"));
        // Query endpoints pass a null log and null request, so no log row is generated for them.
        if (log != null) {
            SmartDataSourceLog smartDataSourceLog = CommonUtil.generateLog(log, request);
            // Status 1 marks success and 0 failure, using the same check that picks the response.
            smartDataSourceLog.setLogActionStatus(success ? 1 : 0);
            smartDataSourceLogService.insertSmartDataSourceLog(smartDataSourceLog);
        }
        // msg is cast to String, so the service must put a String or null there; data is returned
        // only on success.
        return success ? CommonResult.ok((String) result.get("msg"), result.get("data")) : CommonResult.fail((String) result.get("msg"));
    }

    @Override
    public CommonResult createJob(SmartDataTask smartDataTask, BindingResult errors, HttpServletRequest request) {
        // The service runs before answer writes the log, so an exception from the service leaves
        // no log row.
        return answer(smartDataTaskService.createJob(smartDataTask), "启动任务" + MODULE + "启动【任务】|create", request);
    }

    @Override
    public CommonResult pauseJob(SmartDataTask smartDataTask, BindingResult errors, HttpServletRequest request) {
        return answer(smartDataTaskService.pauseJob(smartDataTask), "暂停任务" + MODULE + "暂停【任务】|update", request);
    }

    @Override
    public CommonResult resumeJob(SmartDataTask smartDataTask, BindingResult errors, HttpServletRequest request) {
        return answer(smartDataTaskService.resumeJob(smartDataTask), "恢复任务" + MODULE + "恢复【任务】|update", request);
    }

    @Override
    public CommonResult updateJob(SmartDataTask smartDataTask, BindingResult errors, HttpServletRequest request) {
        return answer(smartDataTaskService.updateJob(smartDataTask), "修改定时任务" + MODULE + "修改【定时任务】|update", request);
    }

    @Override
    public CommonResult deleteJob(SmartDataTask smartDataTask, BindingResult errors, HttpServletRequest request) {
        return answer(smartDataTaskService.deleteJob(smartDataTask), "删除定时任务" + MODULE + "删除【定时任务】|delete", request);
    }

    @Override
    public CommonResult runOnceJob(SmartDataTask smartDataTask, BindingResult errors, HttpServletRequest request) {
        return answer(smartDataTaskService.runOnceJob(smartDataTask), "运行任务" + MODULE + "运行一次【任务】|run", request);
    }

    @Override
    public CommonResult getDepart() {
        return answer(smartDataTaskService.getDepart(), null, null);
    }

    @Override
    public CommonResult getSyncPolicy() {
        return answer(smartDataTaskService.getSyncPolicy(), null, null);
    }

    @Override
    public CommonResult getExchangeType() {
        return answer(smartDataTaskService.getExchangeType(), null, null);
    }

    @Override
    public CommonResult testSql(String dataSource) {
        return answer(smartDataTaskService.testSql(dataSource), null, null);
    }

    @Override
    public CommonResult getTables(String dataSource) {
        return answer(smartDataTaskService.getTables(dataSource), null, null);
    }

    @Override
    public CommonResult getViews(String dataSource) {
        return answer(smartDataTaskService.getViews(dataSource), null, null);
    }

    @Override
    public CommonResult insertSmartDataTask1(SmartDataTask smartDataTask, BindingResult errors, HttpServletRequest request) {
        // Task creation is split into three calls whose log texts name the parts: basic info,
        // field configuration (as raw JSON), and timing.
        return answer(smartDataTaskService.insertSmartDataTask1(smartDataTask), "新增任务" + MODULE + "新增【任务基本信息】|create", request);
    }

    @Override
    public CommonResult insertSmartDataTask2(JSONObject jsonObject, BindingResult errors, HttpServletRequest request) {
        return answer(smartDataTaskService.insertSmartDataTask2(jsonObject), "新增任务" + MODULE + "新增【字段配置】|create", request);
    }

    @Override
    public CommonResult insertSmartDataTask3(SmartDataTask smartDataTask, BindingResult errors, HttpServletRequest request) {
        return answer(smartDataTaskService.insertSmartDataTask3(smartDataTask), "新增任务" + MODULE + "新增【定时信息】|create", request);
    }

    @Override
    public CommonResult updateSmartDataTaskById1(SmartDataTask smartDataTask, BindingResult errors, HttpServletRequest request) {
        return answer(smartDataTaskService.updateSmartDataTaskById1(smartDataTask), "修改任务" + MODULE + "修改【任务基本信息】|update", request);
    }

    @Override
    public CommonResult updateSmartDataTaskById2(JSONObject jsonObject, BindingResult errors, HttpServletRequest request) {
        return answer(smartDataTaskService.updateSmartDataTaskById2(jsonObject), "修改任务" + MODULE + "修改【字段配置】|update", request);
    }

    @Override
    public CommonResult updateSmartDataTaskById3(SmartDataTask smartDataTask, BindingResult errors, HttpServletRequest request) {
        return answer(smartDataTaskService.updateSmartDataTaskById3(smartDataTask), "修改任务" + MODULE + "修改【定时信息】|update", request);
    }

    @Override
    public CommonResult queryPageSmartDataTasks(int pageNum, int pageSize, SmartDataTask smartDataTask) {
        // No code check and no log: whatever the service returns is wrapped as success.
        return CommonResult.ok(smartDataTaskService.queryPageSmartDataTasks(pageNum, pageSize, smartDataTask));
    }

    @Override
    public CommonResult deleteSmartDataTaskById(int id, int extraId, HttpServletRequest request) {
        // The log is built before the service call but inserted only after it, so a thrown
        // exception leaves no row.
        SmartDataSourceLog smartDataSourceLog = CommonUtil.generateLog("删除任务" + MODULE + "删除【任务】|delete", request);
        // Records extraId as the acting person. It is set after generateLog, so it replaces
        // anything that call filled into this field.
        smartDataSourceLog.setLogActionPeople(String.valueOf(extraId));
        Map<String, Object> result = smartDataTaskService.deleteSmartDataTaskById(id, extraId);
        boolean success = "0".equals(result.get("code"));
        smartDataSourceLog.setLogActionStatus(success ? 1 : 0);
        smartDataSourceLogService.insertSmartDataSourceLog(smartDataSourceLog);
        // Unlike answer, success here returns only msg and drops any data.
        return success ? CommonResult.ok((String) result.get("msg")) : CommonResult.fail((String) result.get("msg"));
    }
}
