/*
 * Spring service for school records that passes inserts, updates, deletes and id lookups straight
 * to the injected mapper and returns its row counts or entity. It also pages through schools into
 * a PageUtils wrapper. It can fetch the newest school through the inherited getOne, which returns
 * an empty object instead of null.
 */
package com.template.services.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.template.mapper.SmartSchoolMapper;
import com.template.model.pojo.SmartSchool;
import com.template.model.result.PageUtils;
import com.template.services.SmartSchoolService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class SmartSchoolServiceImpl extends ServiceImpl<SmartSchoolMapper, SmartSchool>
        implements SmartSchoolService {

    @Autowired
    private SmartSchoolMapper smartSchoolMapper;

    @Override
    public int insertSmartSchool(SmartSchool sa) {
        int result = smartSchoolMapper.insert(sa);
        return result;
    }

    @Override
    public int updateSmartSchool(SmartSchool sa) {
        int result = smartSchoolMapper.updateById(sa);
        return result;
    }

    @Override
    public PageUtils<SmartSchool> queryPageSmartSchools(int currentPage, int pageCount, String name) {
        // The query wrapper carries no conditions, so the page is taken from all schools;
        // currentPage and pageCount set the page number and page size.
        Page<SmartSchool> page = new Page<>(currentPage, pageCount);
        QueryWrapper<SmartSchool> queryWrapper = new QueryWrapper<>();
        IPage<SmartSchool> result = smartSchoolMapper.selectPage(page, queryWrapper);
        return new PageUtils<>(result);
    }

    @Override
    public int deleteSmartSchoolById(int id) {
        // Returns the number of rows deleted, 0 when no row has that id.
        int result = smartSchoolMapper.deleteById(id);
        return result;
    }

    @Override
    public SmartSchool getSmartById(int id) {
        // Returns null when no row has that id.
        SmartSchool result = smartSchoolMapper.selectById(id);
        return result;
    }

    /**
     * orderBy(true, false, ...) sorts createTime descending, and the raw "limit 1" appended by
     * last() caps the result at one row, so getOne sees at most a single match.
     */
    @Override
    public SmartSchool getSmartSchool() {
        // newest record by creation time
        SmartSchool newOne = getOne(new LambdaQueryWrapper<SmartSchool>()
                .orderBy(true, false, SmartSchool::getCreateTime)
                .last("limit 1"));
        // With an empty table, callers get a new SmartSchool whose fields are unset rather than
        // null, so they need no null check.
        return newOne == null ? new SmartSchool() : newOne;
    }
}
