/*
 * Stores and queries departments through SmartDepartmentMapper, with each method making a single
 * mapper call. Name filters are added only when the name has text, so a null or blank name drops
 * the filter and the query covers every row.
 */
package com.template.services.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.template.mapper.SmartDepartmentMapper;
import com.template.model.pojo.SmartDepartment;
import com.template.model.result.PageUtils;
import com.template.services.SmartDepartmentService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.StringUtils;

@Service
public class SmartDepartmentServiceImpl extends ServiceImpl<SmartDepartmentMapper, SmartDepartment>
        implements SmartDepartmentService {

    @Autowired
    private SmartDepartmentMapper smartDepartmentMapper;

    /**
     * Returns the mapper's count of affected rows, which is 1 on success, and this service
     * performs no validation before the write.
     */
    @Override
    public int insertSmartDepartment(SmartDepartment sa) {
        int result = smartDepartmentMapper.insert(sa);
        return result;
    }

    @Override
    public int updateSmartDepartment(SmartDepartment sa) {
        int result = smartDepartmentMapper.updateById(sa);
        return result;
    }

    /**
     * Matches departments whose name contains the given text. With a blank name the page is taken
     * over all departments.
     */
    @Override
    public PageUtils<SmartDepartment> queryPageSmartDepartments(int currentPage, int pageCount, String name) {
        Page<SmartDepartment> page = new Page<>(currentPage, pageCount);
        QueryWrapper<SmartDepartment> queryWrapper = new QueryWrapper<>();
        queryWrapper.like(StringUtils.hasText(name), "name", name);
        IPage<SmartDepartment> result = smartDepartmentMapper.selectPage(page, queryWrapper);
        return new PageUtils<>(result);
    }

    @Override
    public int deleteSmartDepartmentById(int id) {
        int result = smartDepartmentMapper.deleteById(id);
        return result;
    }

    @Override
    public SmartDepartment getSmartById(int id) {
        SmartDepartment result = smartDepartmentMapper.selectById(id);
        return result;
    }

    /**
     * Matches the name exactly. With a blank name no condition is added and selectOne runs over
     * the whole table.
     */
    @Override
    public SmartDepartment getSmartByName(String name) {
        QueryWrapper<SmartDepartment> queryWrapper = new QueryWrapper<>();
        queryWrapper.eq(StringUtils.hasText(name), "name", name);
        SmartDepartment result = smartDepartmentMapper.selectOne(queryWrapper);
        return result;
    }

    /**
     * Uses a contains match, so "Sales" also finds "Sales East".
     */
    @Override
    public List<SmartDepartment> getSmartsByName(String name) {
        QueryWrapper<SmartDepartment> queryWrapper = new QueryWrapper<>();
        queryWrapper.like(StringUtils.hasText(name), "name", name);
        List<SmartDepartment> result = smartDepartmentMapper.selectList(queryWrapper);
        return result;
    }

    /**
     * Counts exact-name matches, which a caller can test for a value above 0. A blank name counts
     * every department.
     */
    @Override
    public int existDataByName(String name) {
        QueryWrapper<SmartDepartment> queryWrapper = new QueryWrapper<>();
        queryWrapper.eq(StringUtils.hasText(name), "name", name);
        int existCount = smartDepartmentMapper.selectCount(queryWrapper);
        return existCount;
    }
}
