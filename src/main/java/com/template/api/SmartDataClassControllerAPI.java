/*
 * Declares the HTTP contract for adding, editing, paging and deleting data source categories, each
 * answered with a CommonResult. Spring MVC joins the type-level path with each method path, and a
 * controller implementing this interface inherits these mappings.
 */
package com.template.api;

import com.template.model.pojo.SmartDataClass;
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
@Api(tags = "SmartDataClassControllerAPI", value = "数据源类别")
public interface SmartDataClassControllerAPI {

    /**
     * Because BindingResult directly follows the validated body, constraint violations reach the
     * implementation instead of rejecting the request, so the implementation must inspect errors
     * itself.
     */
    @PostMapping("/insertSmartDataClass")
    @ApiOperation(value = "添加数据源类别", notes = "添加数据源类别数据", httpMethod = "POST")
    public CommonResult insertSmartDataClass(@RequestBody @Validated SmartDataClass smartDataClass, BindingResult errors, HttpServletRequest request);

    @PostMapping("/updateSmartDataClassById")
    @ApiOperation(value = "编辑数据源类别数据", notes = "编辑数据源类别数据", httpMethod = "POST")
    public CommonResult updateSmartDataClassById(@RequestBody @Validated SmartDataClass smartDataClass, BindingResult errors, HttpServletRequest request);

    /**
     * pageNum and pageSize are required primitives, so a missing or non-numeric value is rejected
     * before the method runs, while keyword is null when omitted.
     */
    @GetMapping("/queryPageSmartDataClass")
    @ApiOperation(value = "数据源类别分页数据", notes = "数据源类别分页数据", httpMethod = "GET")
    public CommonResult queryPageSmartDataClass(@RequestParam("pageNum") int pageNum, @RequestParam("pageSize") int pageSize, @RequestParam(value = "keyword", required = false) String keyword);

    /**
     * Deletion is mapped to GET, with the id taken as a required integer query parameter.
     */
    @GetMapping("/deleteSmartDataClassById")
    @ApiOperation(value = "根据ID删除指定数据源类别", notes = "根据ID删除指定数据源类别", httpMethod = "GET")
    public CommonResult deleteSmartDataClassById(@RequestParam int id, HttpServletRequest request);

}
