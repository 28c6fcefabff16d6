/*
 * Application-management service that extends the generic MyBatis-Plus service with listing,
 * lookup by name, create, update, paged search, delete and get by id.
 */
package com.template.services;

import com.baomidou.mybatisplus.extension.service.IService;
import com.template.model.pojo.SmartApply;
import com.template.model.result.PageUtils;
import com.template.model.vo.ApplyVo;

import java.util.List;

/**
 * <p>
 * 应用管理 服务类
 * </p>
 *
 */
public interface SmartApplyService extends IService<SmartApply> {

    public List<ApplyVo> queryApplys();

    public SmartApply queryApplyByName(String name);

    public int insertSmartApply(SmartApply queryParam);

    public int updateSmartApply(SmartApply queryParam);

    /**
     * In SmartApplyServiceImpl the string is an optional name substring, and pageNum is 1-based.
     */
    public PageUtils<SmartApply> queryPageSmartApplys(int pageNum, int pageSize, String queryParam);

    public int deleteSmartApplyById(int id);

    public SmartApply getSmartById(int id);
}
