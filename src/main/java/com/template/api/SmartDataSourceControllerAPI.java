/*
 * Declares the HTTP contract for data sources, with add, edit, page and delete operations plus a
 * connection check, each answered with a CommonResult. An implementing controller inherits these
 * mappings, and each method path is appended to the type-level prefix.
 */
package com.template.api;

import com.template.model.pojo.SmartDataSource;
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

@RequestMapping("/api/smartDataClass")
@Api(tags = "SmartDataClassControllerAPI", value = "数据源")
public interface SmartDataSourceControllerAPI {

    @PostMapping("/insertSmartDataSource")
    @ApiOperation(value = "添加数据源", notes = "添加数据源数据", httpMethod = "POST")
    public CommonResult insertSmartDataSource(@RequestBody @Validated SmartDataSource smartDataSource, BindingResult errors, HttpServletRequest request);

    /**
     * Unlike insert and update, this takes no request object, so the check sees only the validated
     * body. Validation errors still arrive through BindingResult rather than as an exception.
     */
    @PostMapping("/vcoSmartDataSource")
    @ApiOperation(value = "测试数据源连接有效性", notes = "测试数据源连接有效性", httpMethod = "POST")
    public CommonResult vcoSmartDataSource(@RequestBody @Validated SmartDataSource smartDataSource, BindingResult errors);

    @PostMapping("/updateSmartDataSourceById")
    @ApiOperation(value = "编辑数据源数据", notes = "编辑数据源数据", httpMethod = "POST")
    public CommonResult updateSmartDataSourceById(@RequestBody @Validated SmartDataSource smartDataSource, BindingResult errors, HttpServletRequest request);

    /**
     * The unannotated query object is filled from query-string parameters whose names match its
     * properties. pageNum and pageSize stay required.
     */
    @GetMapping("/queryPageSmartDataSource")
    @ApiOperation(value = "数据源分页数据", notes = "数据源分页数据", httpMethod = "GET")
    public CommonResult queryPageSmartDataSources(@RequestParam("pageNum") int pageNum, @RequestParam("pageSize") int pageSize, SmartDataSource query);

    /**
     * A missing or non-integer id is rejected before the method runs, because the parameter is a
     * required int.
     */
    @GetMapping("/deleteSmartDataSourceById")
    @ApiOperation(value = "根据ID删除指定数据源", notes = "根据ID删除指定数据源", httpMethod = "GET")
    public CommonResult deleteSmartDataSourceById(@RequestParam int id, HttpServletRequest request);

}
