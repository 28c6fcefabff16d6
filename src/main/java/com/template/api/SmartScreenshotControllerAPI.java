/*
 * Declares the screenshot risk-control endpoints under /api/smartScreenshot: create and update
 * from validated request bodies, a keyword-filtered page query, delete by id, and a list of
 * punishment rules. Create and update use separate request types, each validated with its errors
 * collected in the BindingResult beside it.
 */
package com.template.api;

import com.template.model.request.insertScreenshotRequest;
import com.template.model.request.updateScreenshotRequest;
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

@RequestMapping("/api/smartScreenshot")
@Api(tags = "SmartScreenshotControllerAPI", value = "截屏风控")
public interface SmartScreenshotControllerAPI {

    /**
     * The BindingResult has to be the parameter right after the validated body; otherwise Spring
     * raises a validation exception instead of handing the errors to the method.
     */
    @PostMapping("/insertSmartScreenshot")
    @ApiOperation(value = "添加截屏风控", notes = "添加截屏风控数据", httpMethod = "POST")
    CommonResult insertSmartScreenshot(
            @Validated @RequestBody insertScreenshotRequest insertScreenshotRequest,
            BindingResult bindingResult);

    @PostMapping("/updateSmartScreenshotById")
    @ApiOperation(value = "编辑截屏风控数据", notes = "编辑截屏风控数据", httpMethod = "POST")
    CommonResult updateSmartScreenshotById(
            @Validated @RequestBody updateScreenshotRequest updateScreenshotRequest,
            BindingResult bindingResult);

    /**
     * keyword is optional and null when absent, while both page parameters are required ints.
     */
    @GetMapping("/queryPageSmartScreenshot")
    @ApiOperation(value = "截屏风控分页数据", notes = "截屏风控分页数据", httpMethod = "GET")
    CommonResult queryPageSmartScreenshots(
            @RequestParam int pageNum,
            @RequestParam int pageSize,
            String keyword);

    @GetMapping("/deleteSmartScreenshotById")
    @ApiOperation(value = "根据ID删除指定截屏风控", notes = "根据ID删除指定截屏风控", httpMethod = "GET")
    CommonResult deleteSmartScreenshotById(
            @RequestParam int id);

    @GetMapping("/queryPunishs")
    @ApiOperation(value = "获取触发惩罚规则列表", notes = "获取触发惩罚规则列表", httpMethod = "GET")
    CommonResult queryPunishs();

}
