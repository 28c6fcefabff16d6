/*
 * Declares the screenshot record endpoints under /api/smartScreenshotRecord: create and update
 * from one SmartScreenshotRecord model, two paged queries, delete by id, and a per-user record
 * lookup. Because insert and update share the model and both use @Validated without groups, both
 * paths check the same constraints.
 */
package com.template.api;

import com.template.model.pojo.SmartScreenshotRecord;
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

@RequestMapping("/api/smartScreenshotRecord")
@Api(tags = "SmartScreenshotRecordControllerAPI", value = "截屏记录")
public interface SmartScreenshotRecordControllerAPI {

    @PostMapping("/insertSmartScreenshotRecord")
    @ApiOperation(value = "添加截屏记录", notes = "添加截屏记录数据", httpMethod = "POST")
    CommonResult insertSmartScreenshotRecord(
            @Validated @RequestBody SmartScreenshotRecord smartScreenshotRecord,
            BindingResult bindingResult);

    @PostMapping("/updateSmartScreenshotRecordById")
    @ApiOperation(value = "编辑截屏记录数据", notes = "编辑截屏记录数据", httpMethod = "POST")
    CommonResult updateSmartScreenshotRecordById(
            @Validated @RequestBody SmartScreenshotRecord smartScreenshotRecord,
            BindingResult bindingResult);

    @GetMapping("/queryPageSmartScreenshotRecord")
    @ApiOperation(value = "截屏记录分页数据", notes = "截屏记录分页数据", httpMethod = "GET")
    CommonResult queryPageSmartScreenshotRecord(
            @RequestParam int pageNum,
            @RequestParam int pageSize,
            String keyword);

    @GetMapping("/deleteSmartScreenshotRecordById")
    @ApiOperation(value = "根据ID删除指定截屏记录", notes = "根据ID删除指定截屏记录", httpMethod = "GET")
    CommonResult deleteSmartScreenshotRecordById(
            @RequestParam int id);
    /**
     * Declared to throw Exception, so any failure in the lookup propagates to Spring's exception
     * handling instead of being wrapped in a CommonResult; userId is a required int.
     */
    @GetMapping("/userScreenshotRecord")
    @ApiOperation(value = "用户截屏记录", notes = "用户截屏记录", httpMethod = "GET")
    CommonResult userScreenshotRecord(@RequestParam int userId) throws Exception;


    @GetMapping("/queryScreenshotRecordPage")
    @ApiOperation(value = "截屏记录分页数据", notes = "截屏记录分页数据", httpMethod = "GET")
    CommonResult queryScreenshotRecordPageList(
            int pageNum,
            int pageSize);

}
