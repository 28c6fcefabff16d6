/*
 * Looks up and adds school class records through the injected mapper, with optional grade and name
 * filters. A filter joins the query only when its value is present, so a missing value widens the
 * search instead of matching null.
 */
package com.template.services.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.template.mapper.SmartClassMapper;
import com.template.model.pojo.SmartClass;
import com.template.services.SmartClassService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.StringUtils;

@Service
public class SmartClassServiceImpl extends ServiceImpl<SmartClassMapper, SmartClass> implements SmartClassService {
    @Autowired
    private SmartClassMapper smartClassMapper;

    @Override
    public List<SmartClass> getSmartClasss() {
        // A null wrapper means no conditions, so every class row is returned.
        List<SmartClass> result = this.smartClassMapper.selectList(null);
        return result;
    }

    @Override
    public int existSmartClass(String className, Integer gradeId) {
        QueryWrapper<SmartClass> queryWrapper = new QueryWrapper<>();
        // Both conditions are optional: with gradeId null and className "A" the count covers every
        // class named A in any grade, and with both missing it counts all classes.
        queryWrapper.eq((gradeId != null), "grade_id", gradeId);
        queryWrapper.eq(StringUtils.hasText(className),"name", className);
        int existCount = this.smartClassMapper.selectCount(queryWrapper);
        return existCount;
    }

    @Override
    public int insertSmartClass(SmartClass sc) {
        int result = this.smartClassMapper.insert(sc);
        return result;
    }

    @Override
    public SmartClass getSmartClassById(int id) {
        SmartClass result = this.smartClassMapper.selectById(id);
        return result;
    }

    @Override
    public List<SmartClass> getSmartClassByGradeID(Integer gradeId) {
        QueryWrapper<SmartClass> queryWrapper = new QueryWrapper<>();
        // A null gradeId skips the condition and returns all classes.
        queryWrapper.eq((gradeId != null), "grade_id", gradeId);
        List<SmartClass> result = this.smartClassMapper.selectList(queryWrapper);
        return result;
    }

}
