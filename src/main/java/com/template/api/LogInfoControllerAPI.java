/*
 * Declares the phone-and-code login endpoints under /api/logInfo, and a controller implementing
 * this interface inherits these mappings. A caller first posts the phone to verifyPhone to have a
 * code sent, then posts the same phone with that code to logInfo.
 */
package com.template.api;

import com.template.model.result.CommonResult;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;

@RequestMapping("/api/logInfo")
@Api(tags = "LogInfoControllerAPI", value = "教师登录")
public interface LogInfoControllerAPI {

    @PostMapping("/verifyPhone")
    @ApiOperation(value = "手机号验证并发送验证码", notes = "手机号验证并发送验证码", httpMethod = "POST")
    public CommonResult verifyPhone(@RequestParam("phone") String phone);

    @PostMapping("/logInfo")
    @ApiOperation(value = "教师手机号验证码登录", notes = "教师手机号验证码登录", httpMethod = "POST")
    public CommonResult logInfo(@RequestParam("phone") String phone, @RequestParam("code") String code);
}
