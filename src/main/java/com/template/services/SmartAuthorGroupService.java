/*
 * Declares the operations on SmartAuthorGroup records. These are insert, update, delete and fetch
 * by id, a full list, a paged search with one string filter, and a lookup driven by a caller-built
 * QueryWrapper. Extending MyBatis-Plus IService also gives implementations the library's generic
 * CRUD methods.
 */
package com.template.services;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.extension.service.IService;
import com.template.model.pojo.SmartAuthorGroup;
import com.template.model.result.PageUtils;

import java.util.List;

/**
 * <p>
 * 服务类
 * </p>
 *
 */
public interface SmartAuthorGroupService extends IService<SmartAuthorGroup> {

    public int insertSmartAuthorGroup(SmartAuthorGroup queryParam);

    public int updateSmartAuthorGroup(SmartAuthorGroup queryParam);


    public PageUtils<SmartAuthorGroup> queryPageSmartAuthorGroups(int pageNum, int pageSize, String queryParam);

    public int deleteSmartAuthorGroupById(int id);

    public SmartAuthorGroup getSmartById(int id);

    public List<SmartAuthorGroup> getAuthorGroupList();

    /**
     * The caller sets the filter here: the conditions in the QueryWrapper form the query, and any
     * number of matches comes back as a list.
     */
    List<SmartAuthorGroup> getAuthorGroupByKey(QueryWrapper<SmartAuthorGroup> queryWrapper);

}
