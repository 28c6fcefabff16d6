/*
 * Declares the class-record endpoints under /api/smartClass. Insert, update and the
 * insertSmartClassToBaisheng call take validated JSON bodies, while paging, listing and delete
 * take query parameters. Every method returns CommonResult.
 */
package com.template.api;

import com.template.model.pojo.SmartClass;
import com.template.model.request.insertSmartClassRequest;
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

@RequestMapping("/api/smartClass")
@Api(tags = "SmartClassControllerAPI", value = "班级")
public interface SmartClassControllerAPI {

    /**
     * Validation errors on the body land in errors rather than aborting the request, so the
     * implementation decides how to report them.
     */
    @PostMapping("/insertSmartClass")
    @ApiOperation(value = "添加班级", notes = "添加班级数据", httpMethod = "POST")
    public CommonResult insertSmartClass(@RequestBody @Validated SmartClass smartClass, BindingResult errors);

    @PostMapping("/updateSmartClassById")
    @ApiOperation(value = "编辑班级数据", notes = "编辑班级数据", httpMethod = "POST")
    public CommonResult updateSmartClassById(@RequestBody @Validated SmartClass smartClass, BindingResult errors);

    /**
     * Only keyword is optional and is null when omitted; a missing or non-numeric pageNum or
     * pageSize yields 400.
     */
    @GetMapping("/queryPageSmartClass")
    @ApiOperation(value = "班级分页数据", notes = "班级分页数据", httpMethod = "GET")
    public CommonResult queryPageSmartClasss(@RequestParam("pageNum") int pageNum, @RequestParam("pageSize") int pageSize, @RequestParam(value = "keyword", required = false) String keyword);

    /**
     * Deletion is mapped to GET, so it is triggered by a plain URL with a required int id; a
     * missing or non-numeric id yields 400.
     */
    @GetMapping("/deleteSmartClassById")
    @ApiOperation(value = "根据ID删除指定班级", notes = "根据ID删除指定班级", httpMethod = "GET")
    public CommonResult deleteSmartClassById(@RequestParam int id);

    @GetMapping("/querySmartClasss")
    @ApiOperation(value = "班级集合列表数据", notes = "班级集合列表数据", httpMethod = "GET")
    public CommonResult querySmartClasss(@RequestParam("id") int id);

    /**
     * Takes its own request type, insertSmartClassRequest, rather than SmartClass, and declares
     * throws Exception, so any checked failure propagates out to Spring's exception handling.
     */
    @PostMapping("/insertSmartClassToBaisheng")
    @ApiOperation(value = "将班级数据添加到百胜系统", notes = "将班级数据添加到百胜系统", httpMethod = "POST")
    public CommonResult insertSmartClassToBaisheng(@RequestBody @Validated insertSmartClassRequest insertSmartClassRequest, BindingResult errors) throws Exception;

}
