/*
 * Spring service for SmartAuthorGroup rows that passes each call to the injected MyBatis-Plus
 * mapper and returns its result, wrapping only the paged search in PageUtils; only the paged
 * search and the full list build their own query conditions.
 */
package com.template.services.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.template.mapper.SmartAuthorGroupMapper;
import com.template.model.pojo.SmartAuthorGroup;
import com.template.model.result.PageUtils;
import com.template.services.SmartAuthorGroupService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.StringUtils;

@Service
public class SmartAuthorGroupServiceImpl extends ServiceImpl<SmartAuthorGroupMapper, SmartAuthorGroup> implements SmartAuthorGroupService {
    @Autowired
    private SmartAuthorGroupMapper smartAuthorGroupMapper;

    @Override
    public int insertSmartAuthorGroup(SmartAuthorGroup sa) {
        // The value is the mapper's affected-row count.
        int result = this.smartAuthorGroupMapper.insert(sa);
        return result;
    }

    @Override
    public int updateSmartAuthorGroup(SmartAuthorGroup sa) {
        int result = this.smartAuthorGroupMapper.updateById(sa);
        return result;
    }

    @Override
    public PageUtils<SmartAuthorGroup> queryPageSmartAuthorGroups(int currentPage, int pageCount, String name) {
        // currentPage is the page number and pageCount the page size, so (2, 10) asks for rows 11
        // to 20.
        Page<SmartAuthorGroup> page = new Page<>(currentPage, pageCount);
        QueryWrapper<SmartAuthorGroup> queryWrapper = new QueryWrapper<>();
        // A null, empty or blank name turns the condition off and returns every row; otherwise it
        // matches names containing the text anywhere.
        queryWrapper.like(StringUtils.hasText(name), "name", name);
        IPage<SmartAuthorGroup> result = this.smartAuthorGroupMapper.selectPage(page, queryWrapper);
        return new PageUtils<>(result);
    }

    @Override
    public int deleteSmartAuthorGroupById(int id) {
        // Returns 0 when no row has this id.
        int result = this.smartAuthorGroupMapper.deleteById(id);
        return result;
    }

    @Override
    public SmartAuthorGroup getSmartById(int id) {
        // Yields null when no row has this id.
        SmartAuthorGroup result = this.smartAuthorGroupMapper.selectById(id);
        return result;
    }

    @Override
    public List<SmartAuthorGroup> getAuthorGroupList() {
        QueryWrapper<SmartAuthorGroup> queryWrapper = new QueryWrapper<>();
        // Only rows whose deleted column is 0; no other method here adds this filter.
        queryWrapper.eq("deleted", 0);
        List<SmartAuthorGroup> result = this.smartAuthorGroupMapper.selectList(queryWrapper);
        return result;
    }

    @Override
    public List<SmartAuthorGroup> getAuthorGroupByKey(QueryWrapper<SmartAuthorGroup> queryWrapper) {
        // The caller's wrapper supplies every condition used.
        List<SmartAuthorGroup> result = this.smartAuthorGroupMapper.selectList(queryWrapper);
        return result;
    }

}
