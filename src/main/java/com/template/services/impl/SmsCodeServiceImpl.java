/*
 * Phone-code login for system users. sendCode checks that the phone belongs to a user, draws a
 * six-digit code and keeps it in memory with its expiry and a failure count. logIn takes that
 * entry out, counts wrong guesses, checks expiry and issues a JWT. The code map is the only shared
 * state and lives in this singleton's memory, so codes vanish on restart and are not shared
 * between running instances.
 */
package com.template.services.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.template.common.utils.AesUtils;
import com.template.common.utils.JWTUtil;
import com.template.mapper.SystemUserMapper;
import com.template.model.pojo.SmartUser;
import com.template.model.pojo.SystemUser;
import com.template.model.result.CommonResult;
import com.template.model.vo.LoginVO;

import java.security.SecureRandom;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.StringUtils;

/**
 * 短信验证码：发送(记录日志)与校验登录
 */
@Service
public class SmsCodeServiceImpl {

    private static final Logger log = LoggerFactory.getLogger(SmsCodeServiceImpl.class);

    /**
     * 验证码有效期(毫秒)
     */
    private static final long CODE_TTL = 5 * 60 * 1000L;

    /**
     * 验证码可尝试次数，用尽后失效
     */
    private static final int MAX_ATTEMPTS = 5;

    private final SecureRandom random = new SecureRandom();

    /**
     * 手机号 -> {验证码, 过期时间, 已错误次数}
     */
    private final Map<String, String[]> codes = new ConcurrentHashMap<>();

    @Autowired
    private SystemUserMapper systemUserMapper;

    private SystemUser getSystemUserByPhone(String phone) {
        QueryWrapper<SystemUser> queryWrapper = new QueryWrapper<>();
        queryWrapper.eq("phone", phone);
        // limit 1 stops selectOne from failing when several users share a phone; the first row
        // returned is used.
        queryWrapper.last("limit 1");
        return systemUserMapper.selectOne(queryWrapper);
    }

    /**
     * 向教师手机号发送6位验证码
     */
    public CommonResult sendCode(String phone) {
        if (!StringUtils.hasText(phone)) {
            return CommonResult.fail("手机号不能为空");
        }
        if (getSystemUserByPhone(phone) == null) {
            return CommonResult.fail("该手机号未注册");
        }
        // nextInt(1000000) gives 0 to 999999, and %06d pads it to six digits, so 4217 becomes
        // 004217.
        String code = String.format("%06d", random.nextInt(1000000));
        // The expiry is absolute: the send time plus five minutes.
        codes.put(phone, new String[]{code, String.valueOf(System.currentTimeMillis() + CODE_TTL), "0"});
        log.info("短信验证码 {} 已发送至 {}", code, phone);
        return CommonResult.ok("验证码已发送");
    }

    /**
     * 手机号+验证码登录，验证码只能使用一次，错误5次后失效
     */
    public CommonResult logIn(String phone, String code) {
        SystemUser user = getSystemUserByPhone(phone);
        if (user == null) {
            return CommonResult.fail("该手机号未注册");
        }
        // 取出验证码，同一验证码同时只有一个请求能校验
        String[] sent = codes.remove(phone);
        if (sent == null) {
            return CommonResult.fail("验证码无效，请重新获取");
        }
        // A wrong code is counted before expiry is checked, so an expired entry still uses up
        // attempts.
        if (!sent[0].equals(code)) {
            int failed = Integer.parseInt(sent[2]) + 1;
            // With MAX_ATTEMPTS 5, failure counts 1 to 4 put the entry back. The fifth wrong guess
            // reaches 5 and leaves it removed, so a new code must be requested.
            if (failed < MAX_ATTEMPTS) {
                // putIfAbsent keeps any code that sendCode stored meanwhile, instead of
                // overwriting it with this older one.
                codes.putIfAbsent(phone, new String[]{sent[0], sent[1], String.valueOf(failed)});
            }
            return CommonResult.fail("验证码错误");
        }
        // The entry is already removed here, so a correct but expired code cannot be retried.
        if (Long.parseLong(sent[1]) < System.currentTimeMillis()) {
            return CommonResult.fail("验证码已过期，请重新获取");
        }
        // The token carries only the user id.
        SmartUser tokenUser = new SmartUser();
        tokenUser.setId(user.getId());
        LoginVO login = new LoginVO();
        login.setToken(JWTUtil.getToken(tokenUser));
        login.setTokenTtl(JWTUtil.getExpired());
        login.setUserName(user.getName());
        login.setUserhead(AesUtils.encrypt(String.valueOf(user.getId())));
        return CommonResult.ok("登录成功", login);
    }
}
