/*
 * Identity service that adds create, update, paged query, delete, get by id, a full listing and a
 * check by name to the generic MyBatis-Plus operations.
 */
package com.template.services;

import com.baomidou.mybatisplus.extension.service.IService;
import com.template.model.pojo.SmartIdentity;
import com.template.model.result.PageUtils;

import java.util.List;

/**
 * <p>
 * 身份 服务类
 * </p>
 *
 */
public interface SmartIdentityService extends IService<SmartIdentity> {

    public int insertSmartIdentity(SmartIdentity queryParam);

    public int updateSmartIdentity(SmartIdentity queryParam);

    public PageUtils<SmartIdentity> queryPageSmartIdentitys(int pageNum, int pageSize, String queryParam);

    public int deleteSmartIdentityById(int id);

    public SmartIdentity getSmartById(int id);

    public List<SmartIdentity> getSmartIdentitys();

    int existDataByName(String name);
}
