/*
 * Declares the SmartAuthority operations: create, update, delete and fetch by integer id, a paged
 * search with one string filter, and a condition-based lookup. IService adds generic MyBatis-Plus
 * CRUD.
 */
package com.template.services;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.extension.service.IService;
import com.template.model.pojo.SmartAuthority;
import com.template.model.result.PageUtils;

import java.util.List;

/**
 * <p>
 * 权限 服务类
 * </p>
 *
 */
public interface SmartAuthorityService extends IService<SmartAuthority> {

    public int insertSmartAuthority(SmartAuthority queryParam);

    public int updateSmartAuthority(SmartAuthority queryParam);


    public PageUtils<SmartAuthority> queryPageSmartAuthoritys(int pageNum, int pageSize, String queryParam);

    public int deleteSmartAuthorityById(int id);

    public SmartAuthority getSmartById(int id);

    /**
     * The caller builds the conditions in querySmartAuthority, and zero, one or many matches all
     * come back as a list.
     */
    public List<SmartAuthority> getAuthorByKey(QueryWrapper<SmartAuthority> querySmartAuthority);

}
