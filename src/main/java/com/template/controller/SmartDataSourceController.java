/*
 * Endpoints for data sources that hand the work to SmartDataSourceService, which answers writes
 * and connection tests with a map holding a string "code" and a "msg". A code that parses to 0
 * means success, and msg becomes the payload; otherwise msg becomes the failure text. Insert,
 * update and delete store an audit log with status 1 only when they succeed. Failed attempts and
 * connection tests leave no log.
 */
package com.template.controller;

import com.template.api.SmartDataSourceControllerAPI;
import com.template.common.utils.CommonUtil;
import com.template.common.utils.paramUtils;
import com.template.model.pojo.SmartDataSource;
import com.template.model.pojo.SmartDataSourceLog;
import com.template.model.result.CommonResult;
import com.template.model.result.PageUtils;
import com.template.services.SmartDataSourceLogService;
import com.template.services.SmartDataSourceService;

import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.validation.BindingResult;
import org.springframework.web.bind.annotation.RestController;

@RestController
public class SmartDataSourceController implements SmartDataSourceControllerAPI {
    @Autowired
    private SmartDataSourceService smartDataSourceService;

    @Autowired
    private SmartDataSourceLogService smartDataSourceLogService;

    /**
     * 添加数据源base
     *
     * @param smartDataSource
     * @return com.template.model.result.CommonResult
     */
    @Override
    public CommonResult insertSmartDataSource(SmartDataSource smartDataSource, BindingResult bindingResult, HttpServletRequest httpServletRequest) {
        if (bindingResult.hasErrors()) {
            String st = paramUtils.getParamError(bindingResult);
            return CommonResult.fail(st);
        }
        // The log is built before the call so the request details are captured whatever the
        // service does, but it is saved only in the success branch.
        SmartDataSourceLog smartDataSourceLog = CommonUtil.generateLog("新增数据源|【数据交换中心】→【数据源管理】|新增【数据源】|create", httpServletRequest);
        Map<String, Object> result = smartDataSourceService.insertSmartDataSource(smartDataSource);
        // The code value must be a numeric string; for example "0" succeeds, while "1" falls
        // through to a failure carrying msg.
        if (Integer.parseInt((String) result.get("code")) == 0) {
            smartDataSourceLog.setLogActionStatus(1);
            smartDataSourceLogService.insertSmartDataSourceLog(smartDataSourceLog);
            return CommonResult.ok(result.get("msg"));
        }
        return CommonResult.fail((String) result.get("msg"));
    }

    /**
     * 连通数据源base
     *
     * @param smartDataSource
     * @return com.template.model.result.CommonResult
     */
    @Override
    public CommonResult vcoSmartDataSource(SmartDataSource smartDataSource, BindingResult bindingResult) {
        if (bindingResult.hasErrors()) {
            String st = paramUtils.getParamError(bindingResult);
            return CommonResult.fail(st);
        }
        // Connection check; this controller stores no log for it and only relays the service's
        // verdict.
        Map<String, Object> result = smartDataSourceService.vcoSmartDataSource(smartDataSource);
        return Integer.parseInt((String) result.get("code")) == 0 ? CommonResult.ok(result.get("msg")) : CommonResult.fail((String) result.get("msg"));
    }

    /**
     * 更新数据源base
     *
     * @param smartDataSource
     * @return com.template.model.result.CommonResult
     */
    @Override
    public CommonResult updateSmartDataSourceById(SmartDataSource smartDataSource, BindingResult bindingResult, HttpServletRequest httpServletRequest) {
        if (bindingResult.hasErrors()) {
            String st = paramUtils.getParamError(bindingResult);
            return CommonResult.fail(st);
        }
        SmartDataSourceLog smartDataSourceLog = CommonUtil.generateLog("更新数据源|【数据交换中心】→【数据源管理】|更新【数据源】|update", httpServletRequest);
        Map<String, Object> result = smartDataSourceService.updateSmartDataSource(smartDataSource);
        if (Integer.parseInt((String) result.get("code")) == 0) {
            smartDataSourceLog.setLogActionStatus(1);
            smartDataSourceLogService.insertSmartDataSourceLog(smartDataSourceLog);
            return CommonResult.ok(result.get("msg"));
        }
        return CommonResult.fail((String) result.get("msg"));
    }

    /**
     * 分页查询数据源列表base
     *
     * @param currentPage
     * @param pageCount
     * @return com.template.model.result.CommonResult
     */
    @Override
    public CommonResult queryPageSmartDataSources(int currentPage, int pageCount, SmartDataSource smartDataSource) {
        // The filled-in SmartDataSource acts as the filter, and paging is done by the service.
        PageUtils<SmartDataSource> result = smartDataSourceService.queryPageSmartDataSources(currentPage, pageCount, smartDataSource);
        return CommonResult.ok(result);
    }

    /**
     * 删除数据源base
     *
     * @return CommonResult
     */
    @Override
    public CommonResult deleteSmartDataSourceById(int id, HttpServletRequest httpServletRequest) {
        // Existence is checked first, so a missing id returns a clear message without creating a
        // log.
        SmartDataSource data = smartDataSourceService.getSmartById(id);
        if (data == null) {
            return CommonResult.fail("当前数据不存在，删除失败！");
        }
        SmartDataSourceLog smartDataSourceLog = CommonUtil.generateLog("删除数据源|【数据交换中心】→【数据源管理】|删除【数据源】|delete", httpServletRequest);
        int result = smartDataSourceService.deleteSmartDataSourceById(id);
        if (result > 0) {
            smartDataSourceLog.setLogActionStatus(1);
            smartDataSourceLogService.insertSmartDataSourceLog(smartDataSourceLog);
            return CommonResult.ok("删除成功");
        } else {
            // A failed delete returns without storing the log created above.
            return CommonResult.fail("删除失败");
        }
    }

}
