package com.template.services;

import com.baomidou.mybatisplus.extension.service.IService;
import com.template.model.pojo.SystemUser;

/**
 * <p>
 * 系统用户表 服务类
 * </p>
 *
 */
public interface SystemUserService extends IService<SystemUser> {

}
