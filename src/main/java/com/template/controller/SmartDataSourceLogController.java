/*
 * Exposes the operation log. One endpoint stores a validated SmartDataSourceLog as received. The
 * other returns a page of logs filtered by a time range and the fields of a query object, and both
 * pass their input to SmartDataSourceLogService unchanged.
 */
package com.template.controller;

import com.template.api.SmartDataSourceLogControllerAPI;
import com.template.common.utils.paramUtils;
import com.template.model.pojo.SmartDataSourceLog;
import com.template.model.result.CommonResult;
import com.template.model.result.PageUtils;
import com.template.services.SmartDataSourceLogService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.validation.BindingResult;
import org.springframework.web.bind.annotation.RestController;

/**
 * 数据交换中心操作日志
 */
@RestController
public class SmartDataSourceLogController implements SmartDataSourceLogControllerAPI {

    @Autowired
    private SmartDataSourceLogService smartDataSourceLogService;

    @Override
    public CommonResult insertSmartDataSourceLog(SmartDataSourceLog smartDataSourceLog, BindingResult bindingResult) {
        // Field errors from validation are returned as one message from paramUtils before anything
        // is written.
        if (bindingResult.hasErrors()) {
            return CommonResult.fail(paramUtils.getParamError(bindingResult));
        }
        int result = smartDataSourceLogService.insertSmartDataSourceLog(smartDataSourceLog);
        return result > 0 ? CommonResult.ok("添加成功") : CommonResult.fail("添加失败");
    }

    @Override
    public CommonResult queryPageSmartDataSourceLogs(int pageNum, int pageSize, String startTime, String endTime, SmartDataSourceLog query) {
        // startTime and endTime are passed as raw strings, so their format and how empty values
        // are treated depend on the service.
        PageUtils<SmartDataSourceLog> result = smartDataSourceLogService.queryPageSmartDataSourceLogs(pageNum, pageSize, startTime, endTime, query);
        return CommonResult.ok(result);
    }
}
