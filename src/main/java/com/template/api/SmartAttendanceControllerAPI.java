/*
 * Declares the attendance HTTP endpoints under /api/smartAttendance as a Spring MVC contract, and
 * an implementing controller inherits these mappings. Writes take a validated JSON body, while
 * reads and deletes use query parameters. Every method returns CommonResult.
 */
package com.template.api;

import com.template.model.pojo.SmartAttendance;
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

@RequestMapping("/api/smartAttendance")
@Api(tags = "SmartAttendanceControllerAPI", value = "考勤")
public interface SmartAttendanceControllerAPI {

    @PostMapping("/insertSmartAttendance")
    @ApiOperation(value = "添加考勤", notes = "添加考勤数据", httpMethod = "POST")
    public CommonResult insertSmartAttendance(@RequestBody @Validated SmartAttendance smartAttendance, BindingResult errors);

    @PostMapping("/updateSmartAttendanceById")
    @ApiOperation(value = "编辑考勤数据", notes = "编辑考勤数据", httpMethod = "POST")
    public CommonResult updateSmartAttendanceById(@RequestBody @Validated SmartAttendance smartAttendance, BindingResult errors);

    /**
     * pageNum and pageSize are required, so a request missing either fails with 400 before the
     * method runs; keyword may be omitted and then arrives as null.
     */
    @GetMapping("/queryPageSmartAttendance")
    @ApiOperation(value = "考勤分页数据", notes = "考勤分页数据", httpMethod = "GET")
    public CommonResult queryPageSmartAttendances(@RequestParam("pageNum") int pageNum, @RequestParam("pageSize") int pageSize, @RequestParam(value = "keyword", required = false) String keyword);

    /**
     * Deletion is mapped to GET, so a plain URL carrying a numeric id triggers it.
     */
    @GetMapping("/deleteSmartAttendanceById")
    @ApiOperation(value = "根据ID删除指定考勤", notes = "根据ID删除指定考勤", httpMethod = "GET")
    public CommonResult deleteSmartAttendanceById(@RequestParam int id);

    @GetMapping("/queryLeaveRecords")
    @ApiOperation(value = "获取请假记录数据", notes = "获取请假记录数据", httpMethod = "GET")
    public CommonResult queryLeaveRecords();
}
