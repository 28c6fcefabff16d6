/*
 * Declares the HTTP contract for school basic-information records under /api/smartSchool, as a
 * Spring MVC interface whose mappings and Swagger annotations an implementing controller takes on.
 * Writes arrive as validated JSON bodies paired with a BindingResult, so validation failures reach
 * the method as data instead of aborting the request. Reads and the delete take query parameters.
 */
package com.template.api;

import com.template.model.pojo.SmartSchool;
import com.template.model.request.UpdateSmartSchoolRequest;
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

@RequestMapping("/api/smartSchool")
@Api(tags = "SmartSchoolControllerAPI", value = "学校基本信息")
public interface SmartSchoolControllerAPI {

    /**
     * Insert binds straight to the SmartSchool model, while update uses a separate request type,
     * so the validation constraints for each path live on different classes.
     */
    @PostMapping("/insertSmartSchool")
    @ApiOperation(value = "添加学校基本信息", notes = "添加学校基本信息数据", httpMethod = "POST")
    CommonResult insertSmartSchool(
            @Validated @RequestBody SmartSchool smartSchool,
            BindingResult bindingResult);

    @PostMapping("/updateSmartSchoolById")
    @ApiOperation(value = "编辑学校基本信息数据", notes = "编辑学校基本信息数据", httpMethod = "POST")
    CommonResult updateSmartSchoolById(
            @Validated @RequestBody UpdateSmartSchoolRequest updateSmartSchoolRequest,
            BindingResult bindingResult);

    @GetMapping("/querySmartSchool")
    @ApiOperation(value = "获取学校基本信息数据", notes = "获取学校基本信息数据", httpMethod = "GET")
    CommonResult querySmartSchool();

    /**
     * pageNum and pageSize are required, and a missing or non-numeric value is rejected before the
     * method runs; keyword has no annotation, so it binds from a same-named query parameter and is
     * null when absent.
     */
    @GetMapping("/queryPageSmartSchool")
    @ApiOperation(value = "学校基本信息分页数据", notes = "学校基本信息分页数据", httpMethod = "GET")
    CommonResult queryPageSmartSchools(
            @RequestParam int pageNum,
            @RequestParam int pageSize,
            String keyword);

    @GetMapping("/deleteSmartSchoolById")
    @ApiOperation(value = "根据ID删除指定学校基本信息", notes = "根据ID删除指定学校基本信息", httpMethod = "GET")
    CommonResult deleteSmartSchoolById(
            @RequestParam int id);




}
