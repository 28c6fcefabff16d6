/*
 * Declares the REST contract for department records under /api/smartDepartment, which an
 * implementing controller inherits along with its routes and Swagger metadata. Writes arrive as
 * validated JSON bodies, while reads and deletes take query parameters. Every endpoint answers
 * with a CommonResult.
 */
package com.template.api;

import com.template.model.request.insertDepartmentRequest;
import com.template.model.request.updateDepartmentRequest;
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

@Api(tags = "SmartDepartmentControllerAPI", value = "部门")
@RequestMapping("/api/smartDepartment")
public interface SmartDepartmentControllerAPI {

    @PostMapping("/insertSmartDepartment")
    @ApiOperation(value="添加部门",notes = "添加部门数据",httpMethod = "POST" )
    CommonResult insertSmartDepartment(@Validated @RequestBody insertDepartmentRequest insertDepartmentRequest, BindingResult errors) throws Exception;

    @PostMapping("/updateSmartDepartmentById")
    @ApiOperation(value="编辑部门数据",notes = "编辑部门数据",httpMethod = "POST")
    CommonResult updateSmartDepartmentById(@Validated @RequestBody updateDepartmentRequest updateDepartmentRequest, BindingResult errors) throws Exception;

    /**
     * pageNum and pageSize are required ints, so a missing or non-numeric value is rejected with a
     * 400. keyword has no annotation, so it is optional and arrives as null when absent.
     */
    @GetMapping("/queryPageSmartDepartment")
    @ApiOperation(value="部门分页数据",notes = "部门分页数据",httpMethod = "GET")
    CommonResult queryPageSmartDepartments(@RequestParam int pageNum,@RequestParam int pageSize, String keyword);

    @GetMapping("/deleteSmartDepartmentById")
    @ApiOperation(value="根据ID删除指定部门",notes = "根据ID删除指定部门",httpMethod = "GET")
    CommonResult deleteSmartDepartmentById(@RequestParam int id);

    /**
     * The tree query takes only the optional keyword and has no paging parameters.
     */
    @GetMapping("/queryDepartmentTree")
    @ApiOperation(value="查询部门树形结构数据",notes = "查询部门树形结构数据",httpMethod = "GET")
    CommonResult queryDepartmentTree(String keyword);
}
