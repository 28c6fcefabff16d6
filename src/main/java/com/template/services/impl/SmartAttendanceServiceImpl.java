/*
 * Exposes the generic MyBatis-Plus create, read, update and delete operations for attendance
 * records, adding no methods of its own.
 */
package com.template.services.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.template.mapper.SmartAttendanceMapper;
import com.template.model.pojo.SmartAttendance;
import com.template.services.SmartAttendanceService;

import org.springframework.stereotype.Service;

@Service
public class SmartAttendanceServiceImpl extends ServiceImpl<SmartAttendanceMapper, SmartAttendance> implements SmartAttendanceService {
}
