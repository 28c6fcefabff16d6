/*
 * Declares the operation-log endpoints under /api/smartDataSourceLog. One endpoint records a log
 * entry, and the other pages through entries with optional filters.
 */
package com.template.api;

import com.template.model.pojo.SmartDataSourceLog;
import com.template.model.result.CommonResult;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import org.springframework.validation.BindingResult;
import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;

@RequestMapping("/api/smartDataSourceLog")
@Api(tags = "SmartDataSourceLogControllerAPI", value = "操作日志记录")
public interface SmartDataSourceLogControllerAPI {

    /**
     * Follows the same body-plus-BindingResult pattern as the other insert endpoints, so
     * validation failures reach errors instead of rejecting the request.
     */
    @PostMapping("/insertSmartDataSourceLog")
    @ApiOperation(value = "添加操作日志记录", notes = "添加操作日志记录数据", httpMethod = "POST")
    public CommonResult insertSmartDataSourceLog(@RequestBody @Validated SmartDataSourceLog smartDataSourceLog, BindingResult errors);

    /**
     * pageNum and pageSize are required. startTime and endTime are optional strings passed through
     * unparsed, and each is null when absent. The unannotated SmartDataSourceLog query is bound as
     * a model attribute from matching request parameters.
     */
    @GetMapping("/queryPageSmartDataSourceLog")
    @ApiOperation(value = "操作日志记录分页数据", notes = "操作日志记录分页数据", httpMethod = "GET")
    public CommonResult queryPageSmartDataSourceLogs(@RequestParam int pageNum, @RequestParam int pageSize, @RequestParam(required = false) String startTime, @RequestParam(required = false) String endTime, SmartDataSourceLog query);
}
