/*
 * Declares the administrator endpoints under /api/login for version info, registration, login and
 * password change, and an implementing controller inherits them with their Swagger descriptions.
 * Each method that takes a body pairs a @Validated body with a BindingResult, so validation errors
 * reach the method instead of failing the request.
 */
package com.template.api;

import com.template.model.pojo.RepairAdmin;
import com.template.model.request.changePasswordRequest;
import com.template.model.request.loginRequest;
import com.template.model.result.CommonResult;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import org.springframework.validation.BindingResult;
import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestHeader;
import org.springframework.web.bind.annotation.RequestMapping;

@RequestMapping("/api/login")
@Api(tags = "LoginControllerAPI", value = "管理员登录")
public interface LoginControllerAPI {

    @GetMapping("/queryReduce")
    @ApiOperation(value = "系统版本信息", notes = "系统版本信息", httpMethod = "GET")
    public CommonResult queryReduce();

    /**
     * BindingResult must come right after the validated body for Spring to hand it the errors. The
     * token header is optional, so registration requests without it still reach the method.
     */
    @PostMapping("/Register")
    @ApiOperation(value = "管理员注册", notes = "管理员注册", httpMethod = "POST")
    public CommonResult Register(@RequestBody @Validated RepairAdmin registerdo, BindingResult errors, @RequestHeader(value = "token", required = false) String token);

    @PostMapping("/Login")
    @ApiOperation(value = "管理员登录", notes = "管理员登录", httpMethod = "POST")
    public CommonResult Login(@RequestBody @Validated loginRequest request, BindingResult errors);

    /**
     * The user_head header is required here, so Spring rejects a request without it before
     * ChangePassword runs.
     */
    @PostMapping("/ChangePassword")
    @ApiOperation(value = "管理员修改密码", notes = "管理员修改密码", httpMethod = "POST")
    public CommonResult ChangePassword(@RequestBody @Validated changePasswordRequest cpr, BindingResult errors, @RequestHeader("user_head") String userhead);
}
