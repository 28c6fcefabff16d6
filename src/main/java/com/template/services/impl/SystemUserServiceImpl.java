/*
 * Serves SystemUser records through the generic CRUD inherited from MyBatis-Plus ServiceImpl; it
 * injects an SMS-code service and MySecurity but defines no methods of its own.
 */
package com.template.services.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.template.config.MySecurity;
import com.template.mapper.SystemUserMapper;
import com.template.model.pojo.SystemUser;
import com.template.services.SystemUserService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class SystemUserServiceImpl extends ServiceImpl<SystemUserMapper, SystemUser> implements SystemUserService {

    @Autowired
    SmsCodeServiceImpl smsCodeService;

    @Autowired
    MySecurity mySecurity;
}
