/*
 * Exposes the teacher login flow as a web controller: one endpoint sends a verification code to a
 * phone number, and the other logs in with that phone and code. Both endpoints only delegate to
 * SmsCodeServiceImpl and skip the token check through @PassToken.
 */
package com.template.controller;

import com.template.annotation.PassToken;
import com.template.api.LogInfoControllerAPI;
import com.template.model.result.CommonResult;
import com.template.services.impl.SmsCodeServiceImpl;
import com.template.services.impl.SystemUserServiceImpl;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * @Description:     老师登入
 */
@RestController
public class LogInfoController implements LogInfoControllerAPI {
    @Autowired
    SystemUserServiceImpl systemUserService;
    @Autowired
    SmsCodeServiceImpl smsCodeService;
    //手机号验证
    @Override
    @PassToken
    public CommonResult verifyPhone(@RequestParam String phone) {
        // The returned CommonResult comes straight from the service, so the success or failure
        // text of sending a code is decided there.
        return smsCodeService.sendCode(phone);
    }
    //教师登入
    @Override
    @PassToken
    public CommonResult logInfo(String phone, String code) {
        // Pairs with verifyPhone: the code checked here is the one sent by sendCode for the same
        // phone.
        return smsCodeService.logIn(phone,code);
    }
}
