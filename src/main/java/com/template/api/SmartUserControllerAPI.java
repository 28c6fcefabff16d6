/*
 * Declares the user management endpoints under /api/smartUser: create, update, paged listing and
 * export, deletion and account logoff by id lists, moving users between departments, bulk import
 * from Excel or zip uploads, a template download, and lookups of students linked to a user. Batch
 * operations take a JSON body validated into a BindingResult, while the lookups use required query
 * parameters.
 */
package com.template.api;

import com.template.model.request.changeDepartmentRequest;
import com.template.model.request.insertSmartUserRequest;
import com.template.model.request.updateSmartUserRequest;
import com.template.model.request.useridsRequest;
import com.template.model.result.CommonResult;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.io.IOException;

import javax.servlet.http.HttpServletResponse;

import org.springframework.validation.BindingResult;
import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.multipart.MultipartFile;

@RequestMapping("/api/smartUser")
@Api(tags = "SmartUserControllerAPI", value = "用户")
public interface SmartUserControllerAPI {

    /**
     * Logoff and deleteSmartUserById accept the same useridsRequest body, so a change to that type
     * affects both operations.
     */
    @PostMapping("logoffAccount")
    @ApiOperation(value = "注销账号", notes = "注销账号", httpMethod = "POST")
    CommonResult logoffAccount(
            @Validated @RequestBody useridsRequest useridsRequest,
            BindingResult bindingResult);

    @PostMapping("changeDepartment")
    @ApiOperation(value = "移动多个用户到其他部门", notes = "移动多个用户到其他部门", httpMethod = "POST")
    CommonResult changeDepartment(
            @Validated @RequestBody changeDepartmentRequest changeDepartmentRequest,
            BindingResult bindingResult);

    /**
     * Sent as multipart form data: the file part is named file, and departmentId is a required
     * form field read as a String, unlike the Integer departmentId filter of the query endpoints.
     */
    @PostMapping("importExcelUsers")
    @ApiOperation(value = "批量导入用户信息", notes = "批量导入用户信息", httpMethod = "POST")
    CommonResult importExcelUsers(
            @RequestParam("file") MultipartFile file,
            @RequestParam String departmentId) throws IOException;


    @PostMapping("importZipUsers")
    @ApiOperation(value = "批量导入", notes = "批量导入", httpMethod = "POST")
    CommonResult importZipUsers(
            @RequestParam("file") MultipartFile file) throws IOException;




    /**
     * Insert and update declare throws Exception, so errors beyond validation propagate to
     * Spring's exception handling rather than returning a CommonResult.
     */
    @PostMapping("/insertSmartUser")
    @ApiOperation(value = "添加用户", notes = "添加用户数据", httpMethod = "POST")
    CommonResult insertSmartUser(
            @Validated @RequestBody insertSmartUserRequest insertSmartUserRequest,
            BindingResult bindingResult) throws Exception;

    @PostMapping("/updateSmartUserById")
    @ApiOperation(value = "编辑用户数据", notes = "编辑用户数据", httpMethod = "POST")
    CommonResult updateSmartUserById(
            @Validated @RequestBody updateSmartUserRequest updateSmartUserRequest,
            BindingResult bindingResult) throws Exception;

    /**
     * departmentId is a boxed Integer, so an omitted department arrives as null rather than zero;
     * keyword is likewise null when absent.
     */
    @GetMapping("/queryPageSmartUser")
    @ApiOperation(value = "用户分页数据", notes = "用户分页数据", httpMethod = "GET")
    CommonResult queryPageSmartUser(
            @RequestParam int pageNum,
            @RequestParam int pageSize,
            Integer departmentId,
            String keyword);

    /**
     * Writes straight to the HttpServletResponse and returns nothing; it takes the same
     * departmentId and keyword filters as queryPageSmartUser but no paging.
     */
    @GetMapping("smartUserExport")
    @ApiOperation(value = "导出用户数据", notes = "导出用户数据", httpMethod = "GET")
    void smartUserExport(HttpServletResponse response,
                         Integer departmentId,
                         String keyword);

    @PostMapping("/deleteSmartUserById")
    @ApiOperation(value = "根据ID删除指定用户", notes = "根据ID删除指定用户", httpMethod = "POST")
    CommonResult deleteSmartUserById(
            @Validated @RequestBody useridsRequest useridsRequest,
            BindingResult bindingResult);

    @GetMapping("/queryAffiliateUserById")
    @ApiOperation(value = "根据当前用户ID获取受访学生数据", notes = "根据当前用户ID获取受访学生数据", httpMethod = "GET")
    CommonResult queryAffiliateUserById(
            @RequestParam int userId);

    @GetMapping("/downloadUserExcel")
    @ApiOperation(value = "导出人员Excel模板", notes = "导出人员Excel模板", httpMethod = "GET")
    CommonResult downloadUserExcel();

    @GetMapping("/queryStudents")
    @ApiOperation(value = "根据用户ID查询学生", notes = "根据用户ID查询学生", httpMethod = "GET")
    CommonResult queryStudents(
            @RequestParam int userId);


}
