/*
 * Repair-admin persistence over MyBatis-Plus. Registration hashes the password and sets the normal
 * status before insert. Update and the two lookups go straight to the mapper, and update does no
 * hashing, so a password placed on the entity is stored as given.
 */
package com.template.services.impl;

import cn.hutool.crypto.digest.BCrypt;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.template.mapper.RepairAdminMapper;
import com.template.model.enumModel.eStatu;
import com.template.model.pojo.RepairAdmin;
import com.template.services.RepairAdminService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class RepairAdminServiceImpl extends ServiceImpl<RepairAdminMapper, RepairAdmin> implements RepairAdminService {
    @Autowired
    private RepairAdminMapper repairAdminMapper;

    /**
     * 注册管理员，密码以BCrypt散列保存，状态为正常
     */
    @Override
    public int insertRepairAdmin(RepairAdmin ra) {
        // Hutool's hashpw with no salt argument makes a fresh salt, so equal passwords get
        // different hashes and must be compared with BCrypt.checkpw, not equality.
        ra.setPassword(BCrypt.hashpw(ra.getPassword()));
        ra.setStatu(eStatu.Normal.getValue());
        int result = this.repairAdminMapper.insert(ra);
        return result;
    }

    @Override
    public int updateRepairAdmin(RepairAdmin ra) {
        int result = this.repairAdminMapper.updateById(ra);
        return result;
    }

    @Override
    public RepairAdmin getRepairByAccount(String account) {
        QueryWrapper<RepairAdmin> queryWrapper = new QueryWrapper<>();
        queryWrapper.eq("account", account);
        // Returns null when no row has this account.
        RepairAdmin result = this.repairAdminMapper.selectOne(queryWrapper);
        return result;
    }

    @Override
    public RepairAdmin getRepairById(String id) {
        // Returns null when no row has this id.
        RepairAdmin result = this.repairAdminMapper.selectById(id);
        return result;
    }
}
