/*
 * Declares the REST contract for grade records under /api/smartGrade: create, edit, paged and full
 * listings, delete, and insertSmartGradeToBaisheng. Create and edit bind the SmartGrade model
 * directly, while the last endpoint takes its own request type. Validation failures reach each
 * method through its BindingResult.
 */
package com.template.api;

import com.template.model.pojo.SmartGrade;
import com.template.model.request.insertSmartGradeRequest;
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

@Api(tags = "SmartGradeControllerAPI", value = "年级")
@RequestMapping("/api/smartGrade")
public interface SmartGradeControllerAPI {

    @PostMapping("/insertSmartGrade")
    @ApiOperation(value="添加年级",notes = "添加年级数据",httpMethod = "POST" )
    CommonResult insertSmartGrade(@Validated @RequestBody SmartGrade smartGrade, BindingResult errors);

    @PostMapping("/updateSmartGradeById")
    @ApiOperation(value="编辑年级数据",notes = "编辑年级数据",httpMethod = "POST")
    CommonResult updateSmartGradeById(@Validated @RequestBody SmartGrade smartGrade, BindingResult errors);

    @GetMapping("/queryPageSmartGrade")
    @ApiOperation(value="年级分页数据",notes = "年级分页数据",httpMethod = "GET")
    CommonResult queryPageSmartGrades(@RequestParam int pageNum, @RequestParam int pageSize, String keyword);

    @GetMapping("/deleteSmartGradeById")
    @ApiOperation(value="根据ID删除指定年级",notes = "根据ID删除指定年级",httpMethod = "GET")
    CommonResult deleteSmartGradeById(@RequestParam int id);

    /**
     * This is the unpaged counterpart of queryPageSmartGrades and takes no paging or keyword
     * parameters.
     */
    @GetMapping("/querySmartGrades")
    @ApiOperation(value="年级集合列表数据",notes = "年级集合列表数据",httpMethod = "GET")
    CommonResult querySmartGrades();

    /**
     * This is the only method in this interface that declares throws Exception, so its
     * implementation may let checked exceptions escape to Spring's exception handling.
     */
    @PostMapping("/insertSmartGradeToBaisheng")
    @ApiOperation(value="将年级数据添加到百胜系统",notes = "将年级数据添加到百胜系统",httpMethod = "POST")
    CommonResult insertSmartGradeToBaisheng(@Validated @RequestBody insertSmartGradeRequest smartGradeRequest, BindingResult errors) throws Exception;
}
