/*
 * Adds admin-specific insert, update and lookups by account or by string id on top of the generic
 * MyBatis-Plus IService operations.
 */
package com.template.services;

import com.baomidou.mybatisplus.extension.service.IService;
import com.template.model.pojo.RepairAdmin;

/**
 * <p>
 * 管理员 服务类
 * </p>
 *
 */
public interface RepairAdminService extends IService<RepairAdmin> {

    public int insertRepairAdmin(RepairAdmin queryParam);

    public int updateRepairAdmin(RepairAdmin queryParam);

    public RepairAdmin getRepairByAccount(String account);

    public RepairAdmin getRepairById(String id);
}
