/*
 * Declares the application-management endpoints under /api/smartApply: a full list, add, edit, a
 * paged list and delete by id. Add and edit take a validated SmartApply body followed by its
 * BindingResult, which leaves the implementation to decide how field errors are reported.
 */
package com.template.api;

import com.template.model.pojo.SmartApply;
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

@RequestMapping("/api/smartApply")
@Api(tags = "SmartApplyControllerAPI", value = "应用管理")
public interface SmartApplyControllerAPI {

    @GetMapping("/queryApplys")
    @ApiOperation(value = "应用集合列表数据", notes = "应用集合列表数据", httpMethod = "GET")
    public CommonResult queryApplys();

    @PostMapping("/insertSmartApply")
    @ApiOperation(value = "添加应用", notes = "添加应用数据", httpMethod = "POST")
    public CommonResult insertSmartApply(@RequestBody @Validated SmartApply smartApply, BindingResult errors);

    @PostMapping("/updateSmartApplyById")
    @ApiOperation(value = "编辑应用数据", notes = "编辑应用数据", httpMethod = "POST")
    public CommonResult updateSmartApplyById(@RequestBody @Validated SmartApply smartApply, BindingResult errors);

    /**
     * pageNum and pageSize are required and must parse as int, or Spring rejects the request;
     * keyword may be left out and then arrives as null.
     */
    @GetMapping("/queryPageSmartApply")
    @ApiOperation(value = "应用分页数据", notes = "应用分页数据", httpMethod = "GET")
    public CommonResult queryPageSmartApplys(@RequestParam("pageNum") int pageNum, @RequestParam("pageSize") int pageSize, @RequestParam(value = "keyword", required = false) String keyword);

    /**
     * Deletion is mapped to GET, so a plain query-string request carrying the id triggers it.
     */
    @GetMapping("/deleteSmartApplyById")
    @ApiOperation(value = "根据ID删除指定应用", notes = "根据ID删除指定应用", httpMethod = "GET")
    public CommonResult deleteSmartApplyById(@RequestParam("id") int id);
}
