/*
 * Declares the permission-group endpoints under /api/smartAuthorGroup. Insert and update take a
 * raw JSON object plus an id rather than a typed body, and every method returns CommonResult.
 */
package com.template.api;

import com.alibaba.fastjson.JSONObject;
import com.template.model.result.CommonResult;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.text.ParseException;

import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;

@RequestMapping("/api/smartAuthorGroup")
@Api(tags = "SmartAuthorGroupControllerAPI", value = "权限组")
public interface SmartAuthorGroupControllerAPI {

    @RequestMapping("/insertSmartAuthorGroup")
    @ApiOperation(value = "添加权限组", notes = "添加权限组数据", httpMethod = "POST")
    public CommonResult insertSmartAuthorGroup(@RequestBody @Validated JSONObject jsonObject, Integer id) throws ParseException;

    @RequestMapping("/updateSmartAuthorGroup")
    @ApiOperation(value = "编辑权限组数据", notes = "编辑权限组数据", httpMethod = "POST")
    public CommonResult updateSmartAuthorGroup(@RequestBody @Validated JSONObject jsonObject, Integer id) throws ParseException;

    @RequestMapping("/querySmartAuthorGroup")
    @ApiOperation(value = "权限组分页数据", notes = "权限组分页数据", httpMethod = "GET")
    public CommonResult querySmartAuthorGroup(@RequestParam Integer id);

    @RequestMapping("/deleteSmartAuthorGroupById")
    @ApiOperation(value = "根据ID删除指定权限组", notes = "根据ID删除指定权限组", httpMethod = "GET")
    public CommonResult deleteSmartAuthorGroupById(@RequestParam int id);
}
