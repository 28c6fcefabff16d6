/*
 * Declares the HTTP contract for managing scheduled data tasks under /api/smartDataTask. It covers
 * job lifecycle calls (create, pause, resume, update, delete, run once), lookups for departments,
 * sync policies and exchange types, and probes against a data source. It also covers a three-part
 * insert and edit flow split into basic info, field configuration and timing. Spring MVC routes
 * each request through these annotations to the bean implementing the interface, and every method
 * returns a CommonResult.
 */
package com.template.api;

import com.alibaba.fastjson2.JSONObject;
import com.template.model.pojo.SmartDataTask;
import com.template.model.result.CommonResult;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import javax.servlet.http.HttpServletRequest;

import org.springframework.validation.BindingResult;
import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * The tag groups these endpoints in the generated Swagger documentation; the value text is
 * display-only.
 */
@Api(tags = "SmartDataTaskControllerAPI", value = "操作记录")
@RequestMapping("/api/smartDataTask")
public interface SmartDataTaskControllerAPI {

    @PostMapping("/createJob")
    @ApiOperation(value = "创建定时任务", notes = "创建定时任务", httpMethod = "POST")
    CommonResult createJob(@Validated @RequestBody SmartDataTask smartDataTask, BindingResult errors, HttpServletRequest request);

    @PostMapping("/pauseJob")
    @ApiOperation(value = "暂定定时任务", notes = "暂停定时任务", httpMethod = "POST")
    CommonResult pauseJob(@Validated @RequestBody SmartDataTask smartDataTask, BindingResult errors, HttpServletRequest request);

    @PostMapping("/resumeJob")
    @ApiOperation(value = "恢复定时任务", notes = "恢复定时任务", httpMethod = "POST")
    CommonResult resumeJob(@Validated @RequestBody SmartDataTask smartDataTask, BindingResult errors, HttpServletRequest request);

    @PostMapping("/updateJob")
    @ApiOperation(value = "修改定时任务", notes = "修改定时任务", httpMethod = "POST")
    CommonResult updateJob(@Validated @RequestBody SmartDataTask smartDataTask, BindingResult errors, HttpServletRequest request);

    @PostMapping("/deleteJob")
    @ApiOperation(value = "修改定时任务", notes = "修改定时任务", httpMethod = "POST")
    CommonResult deleteJob(@Validated @RequestBody SmartDataTask smartDataTask, BindingResult errors, HttpServletRequest request);

    @PostMapping("/runOnceJob")
    @ApiOperation(value = "运行一次定时任务", notes = "运行一次定时任务", httpMethod = "POST")
    CommonResult runOnceJob(@Validated @RequestBody SmartDataTask smartDataTask, BindingResult errors, HttpServletRequest request);

    /**
     * Parameterless read-only lookups, like the two that follow, so any filtering must happen on
     * the server side.
     */
    @GetMapping("/getDepart")
    @ApiOperation(value = "获取部门", notes = "获取部门", httpMethod = "GET")
    CommonResult getDepart();

    @GetMapping("/getSyncPolicy")
    @ApiOperation(value = "同步策略", notes = "同步策略", httpMethod = "GET")
    CommonResult getSyncPolicy();

    @GetMapping("/getExchangeType")
    @ApiOperation(value = "交换方式", notes = "交换方式", httpMethod = "GET")
    CommonResult getExchangeType();

    /**
     * The body binds as the raw request text rather than a parsed object, so whatever format the
     * data source description uses is interpreted by the implementation; getTables and getViews
     * receive their input the same way.
     */
    @PostMapping("/testSql")
    @ApiOperation(value = "测试sql", notes = "测试sql", httpMethod = "POST")
    CommonResult testSql(@RequestBody String dataSource);

    @PostMapping("/getTables")
    @ApiOperation(value = "根据数据源获取所有的表", notes = "根据数据源获取所有的表", httpMethod = "POST")
    CommonResult getTables(@RequestBody String dataSource);

    @PostMapping("/getViews")
    @ApiOperation(value = "根据数据源获取所有的表", notes = "根据数据源获取所有的表", httpMethod = "POST")
    CommonResult getViews(@RequestBody String dataSource);

    @PostMapping("/insertSmartDataTask1")
    @ApiOperation(value="添加数据源任务管理数据",notes = "添加数据源任务管理数据-任务基本信息",httpMethod = "POST")
    CommonResult insertSmartDataTask1(@Validated @RequestBody SmartDataTask smartDataTask,
                                      BindingResult errors, HttpServletRequest request);

    @PostMapping("/insertSmartDataTask2")
    @ApiOperation(value="添加数据源任务管理数据",notes = "添加数据源任务管理数据-字段配置",httpMethod = "POST")
    CommonResult insertSmartDataTask2(@Validated @RequestBody JSONObject jsonObject,
                                      BindingResult errors, HttpServletRequest request);

    @PostMapping("/insertSmartDataTask3")
    @ApiOperation(value="添加数据源任务管理数据",notes = "添加数据源任务管理数据-定时信息",httpMethod = "POST")
    CommonResult insertSmartDataTask3(@Validated @RequestBody SmartDataTask smartDataTask,
                                      BindingResult errors, HttpServletRequest request);

    /**
     * These three endpoints mirror the insert steps for editing an existing task, with the middle
     * step again taking a JSONObject.
     */
    @PostMapping("/updateSmartDataTaskById1")
    @ApiOperation(value="编辑数据源任务管理数据",notes = "编辑数据源任务管理数据-任务基本信息",httpMethod = "POST")
    CommonResult updateSmartDataTaskById1(@Validated @RequestBody SmartDataTask smartDataTask,
                                          BindingResult errors, HttpServletRequest request);

    @PostMapping("/updateSmartDataTaskById2")
    @ApiOperation(value="编辑数据源任务管理数据",notes = "编辑数据源任务管理数据-字段配置",httpMethod = "POST")
    CommonResult updateSmartDataTaskById2(@Validated @RequestBody JSONObject jsonObject,
                                          BindingResult errors, HttpServletRequest request);

    @PostMapping("/updateSmartDataTaskById3")
    @ApiOperation(value="编辑数据源任务管理数据",notes = "编辑数据源任务管理数据-定时信息",httpMethod = "POST")
    CommonResult updateSmartDataTaskById3(@Validated @RequestBody SmartDataTask smartDataTask,
                                          BindingResult errors, HttpServletRequest request);

    /**
     * The method is named queryPageSmartDataTasks, but its path is queryPageSmartDataTask. pageNum
     * and pageSize are required primitive query parameters, so a missing or non-numeric value is
     * rejected with a 400 before the method runs. The unannotated SmartDataTask is filled from
     * query parameters whose names match its properties.
     */
    @GetMapping("/queryPageSmartDataTask")
    @ApiOperation(value="数据源任务管理分页数据",notes = "数据源任务管理分页数据",httpMethod = "GET")
    CommonResult queryPageSmartDataTasks(@RequestParam int pageNum, @RequestParam int pageSize, SmartDataTask smartDataTask);

    /**
     * Deletion uses GET, and both id and extraId are required ints. A request omitting either one
     * fails binding with a 400, since a primitive cannot hold null.
     */
    @GetMapping("/deleteSmartDataTaskById")
    @ApiOperation(value="根据ID删除数据源任务数据",notes = "根据ID删除数据源任务数据",httpMethod = "GET")
    CommonResult deleteSmartDataTaskById(@RequestParam int id, @RequestParam int extraId, HttpServletRequest request);
}
