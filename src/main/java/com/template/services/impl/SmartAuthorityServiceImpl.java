/*
 * Provides database access for authority records by passing each call straight to the injected
 * mapper and returning its result unchanged. Writes return the affected row count, and reads
 * return an entity, a list or a paged wrapper. getAuthorByKey takes a caller-built query wrapper,
 * so other code chooses its conditions.
 */
package com.template.services.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.template.mapper.SmartAuthorityMapper;
import com.template.model.pojo.SmartAuthority;
import com.template.model.result.PageUtils;
import com.template.services.SmartAuthorityService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class SmartAuthorityServiceImpl extends ServiceImpl<SmartAuthorityMapper, SmartAuthority> implements SmartAuthorityService {
    @Autowired
    private SmartAuthorityMapper smartAuthorityMapper;

    @Override
    public int insertSmartAuthority(SmartAuthority sa) {
        // Returns the number of rows inserted, normally 1.
        int result = this.smartAuthorityMapper.insert(sa);
        return result;
    }

    @Override
    public int updateSmartAuthority(SmartAuthority sa) {
        // Matches on the entity's primary key and returns 0 when no row has that id.
        int result = this.smartAuthorityMapper.updateById(sa);
        return result;
    }

    @Override
    public PageUtils<SmartAuthority> queryPageSmartAuthoritys(int currentPage, int pageCount, String name) {
        // Page numbers start at 1 in MyBatis-Plus, so (2, 10) selects rows 11 to 20.
        Page<SmartAuthority> page = new Page<>(currentPage, pageCount);
        QueryWrapper<SmartAuthority> queryWrapper = new QueryWrapper<>();
        IPage<SmartAuthority> result = this.smartAuthorityMapper.selectPage(page, queryWrapper);
        return new PageUtils<>(result);
    }

    @Override
    public int deleteSmartAuthorityById(int id) {
        int result = this.smartAuthorityMapper.deleteById(id);
        return result;
    }

    @Override
    public SmartAuthority getSmartById(int id) {
        // Yields null when no row has this id.
        SmartAuthority result = this.smartAuthorityMapper.selectById(id);
        return result;
    }

    @Override
    public List<SmartAuthority> getAuthorByKey(QueryWrapper<SmartAuthority> queryWrapper) {
        List<SmartAuthority> result = this.smartAuthorityMapper.selectList(queryWrapper);
        return result;
    }

}
