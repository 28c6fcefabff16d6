/*
 * Implements application management with plain MyBatis-Plus mapper calls. Each method builds at
 * most one query condition, calls the mapper once and returns its result; queryApplys also copies
 * the rows into ApplyVo.
 */
package com.template.services.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.template.mapper.SmartApplyMapper;
import com.template.model.pojo.SmartApply;
import com.template.model.result.PageUtils;
import com.template.model.vo.ApplyVo;
import com.template.services.SmartApplyService;

import java.util.List;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.StringUtils;

@Service
public class SmartApplyServiceImpl extends ServiceImpl<SmartApplyMapper, SmartApply> implements SmartApplyService {
    @Autowired
    private SmartApplyMapper smartApplyMapper;

    @Override
    public List<ApplyVo> queryApplys() {
        // A null wrapper means no conditions, so the whole table is read and each row is mapped to
        // its id, name and url.
        List<SmartApply> datas = this.smartApplyMapper.selectList(null);
        return datas.stream().map(data -> {
            ApplyVo vo = new ApplyVo();
            vo.setId(data.getId());
            vo.setName(data.getName());
            vo.setUrl(data.getUrl());
            return vo;
        }).collect(Collectors.toList());
    }

    @Override
    public SmartApply queryApplyByName(String name) {
        QueryWrapper<SmartApply> queryWrapper = new QueryWrapper<>();
        queryWrapper.eq("name", name);
        // Returns null when no row has this name; selectOne fails if more than one does.
        SmartApply result = this.smartApplyMapper.selectOne(queryWrapper);
        return result;
    }

    @Override
    public int insertSmartApply(SmartApply sa) {
        // Returns the number of rows inserted.
        int result = this.smartApplyMapper.insert(sa);
        return result;
    }

    @Override
    public int updateSmartApply(SmartApply sa) {
        // Updates by primary key; by default MyBatis-Plus leaves null fields out of the update,
        // and 0 is returned when no row has that id.
        int result = this.smartApplyMapper.updateById(sa);
        return result;
    }

    @Override
    public PageUtils<SmartApply> queryPageSmartApplys(int currentPage, int pageCount, String name) {
        // Pages are 1-based: currentPage 2 with pageCount 10 asks for rows 11 to 20.
        Page<SmartApply> page = new Page<>(currentPage, pageCount);
        QueryWrapper<SmartApply> queryWrapper = new QueryWrapper<>();
        // The LIKE filter is added only when name has non-whitespace text, so a null or blank name
        // returns all rows, paged. A name of ab matches any name containing ab.
        queryWrapper.like(StringUtils.hasText(name), "name", name);
        IPage<SmartApply> result = this.smartApplyMapper.selectPage(page, queryWrapper);
        return new PageUtils<>(result);
    }

    @Override
    public int deleteSmartApplyById(int id) {
        // Returns 0 when no row has this id.
        int result = this.smartApplyMapper.deleteById(id);
        return result;
    }

    @Override
    public SmartApply getSmartById(int id) {
        SmartApply result = this.smartApplyMapper.selectById(id);
        return result;
    }
}
