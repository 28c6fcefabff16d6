/*
 * Provides create, update, delete, lookup, list and paged search for identity records, each method
 * passing straight to one MyBatis-Plus mapper call and returning its affected-row count or entity.
 */
package com.template.services.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.template.mapper.SmartIdentityMapper;
import com.template.model.pojo.SmartIdentity;
import com.template.model.result.PageUtils;
import com.template.services.SmartIdentityService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.StringUtils;

@Service
public class SmartIdentityServiceImpl extends ServiceImpl<SmartIdentityMapper, SmartIdentity>
        implements SmartIdentityService {

    @Autowired
    private SmartIdentityMapper smartIdentityMapper;

    @Override
    public int insertSmartIdentity(SmartIdentity sa) {
        int result = smartIdentityMapper.insert(sa);
        return result;
    }

    @Override
    public int updateSmartIdentity(SmartIdentity sa) {
        int result = smartIdentityMapper.updateById(sa);
        return result;
    }

    /**
     * The name filter is a LIKE match added only when name has text; a blank name pages through
     * all records.
     */
    @Override
    public PageUtils<SmartIdentity> queryPageSmartIdentitys(int currentPage, int pageCount, String name) {
        Page<SmartIdentity> page = new Page<>(currentPage, pageCount);
        QueryWrapper<SmartIdentity> queryWrapper = new QueryWrapper<>();
        queryWrapper.like(StringUtils.hasText(name), "name", name);
        IPage<SmartIdentity> result = smartIdentityMapper.selectPage(page, queryWrapper);
        return new PageUtils<>(result);
    }

    @Override
    public int deleteSmartIdentityById(int id) {
        int result = smartIdentityMapper.deleteById(id);
        return result;
    }

    @Override
    public SmartIdentity getSmartById(int id) {
        // Null when no row has this id.
        SmartIdentity result = smartIdentityMapper.selectById(id);
        return result;
    }

    @Override
    public List<SmartIdentity> getSmartIdentitys() {
        List<SmartIdentity> result = smartIdentityMapper.selectList(null);
        return result;
    }

    /**
     * With a blank name no condition is added, so the count covers every row instead of zero.
     */
    @Override
    public int existDataByName(String name) {
        QueryWrapper<SmartIdentity> queryWrapper = new QueryWrapper<>();
        queryWrapper.eq(StringUtils.hasText(name), "name", name);
        int existCount = smartIdentityMapper.selectCount(queryWrapper);
        return existCount;
    }
}
