/*
 * Manages data class records: insert, update by id, delete by id, lookup by id and a paged search
 * by name. Every method delegates to the injected mapper and returns its result as-is. The paged
 * search wraps the MyBatis-Plus page output in PageUtils.
 */
package com.template.services.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.template.mapper.SmartDataClassMapper;
import com.template.model.pojo.SmartDataClass;
import com.template.model.result.PageUtils;
import com.template.services.SmartDataClassService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.StringUtils;

@Service
public class SmartDataClassServiceImpl extends ServiceImpl<SmartDataClassMapper, SmartDataClass> implements SmartDataClassService {
    @Autowired
    private SmartDataClassMapper smartDataClassMapper;

    @Override
    public int insertSmartDataClass(SmartDataClass smartDataClass) {
        int result = this.smartDataClassMapper.insert(smartDataClass);
        return result;
    }

    @Override
    public int updateSmartDataClass(SmartDataClass smartDataClass) {
        // Updates the row whose primary key matches the entity's id and returns the number of rows
        // changed, or 0 if none match.
        int result = this.smartDataClassMapper.updateById(smartDataClass);
        return result;
    }

    @Override
    public PageUtils<SmartDataClass> queryPageSmartDataClasss(int currentPage, int pageCount, String name) {
        Page<SmartDataClass> page = new Page<>(currentPage, pageCount);
        QueryWrapper<SmartDataClass> queryWrapper = new QueryWrapper<>();
        // The name filter is a substring match, so "abc" finds "xabcy". A null or blank name
        // leaves the filter out and pages over all rows.
        queryWrapper.like(StringUtils.hasText(name),"ds_cls_name", name);
        // The most recently updated entries come first.
        queryWrapper.orderByDesc("ds_cls_update_time");
        IPage<SmartDataClass> result = this.smartDataClassMapper.selectPage(page, queryWrapper);
        return new PageUtils<>(result);
    }

    @Override
    public int deleteSmartDataClassById(int id) {
        int result = this.smartDataClassMapper.deleteById(id);
        return result;
    }

    @Override
    public SmartDataClass getSmartById(int id) {
        SmartDataClass result = this.smartDataClassMapper.selectById(id);
        return result;
    }

}
