package com.template.services;

import com.baomidou.mybatisplus.extension.service.IService;
import com.template.model.pojo.SmartAttendance;

/**
 * <p>
 * 服务类
 * </p>
 *
 */
public interface SmartAttendanceService extends IService<SmartAttendance> {

}
