/*
 * Spring service for grade records that hands each call to the injected MyBatis-Plus mapper. It
 * updates by primary key, lists every row, inserts, counts rows matching a grade number and/or
 * name, and finds one grade by its bs_grade_no column; the int results are the mapper's
 * affected-row or match counts.
 */
package com.template.services.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.template.mapper.SmartGradeMapper;
import com.template.model.pojo.SmartGrade;
import com.template.services.SmartGradeService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.StringUtils;

@Service
public class SmartGradeServiceImpl extends ServiceImpl<SmartGradeMapper, SmartGrade> implements SmartGradeService {

    @Autowired
    private SmartGradeMapper smartGradeMapper;

    @Override
    public int updateSmartGrade(SmartGrade sg) {
        int result = smartGradeMapper.updateById(sg);
        return result;
    }

    @Override
    public List<SmartGrade> getSmartGrades() {
        List<SmartGrade> result = smartGradeMapper.selectList(null);
        return result;
    }

    @Override
    public int insertSmartGrade(SmartGrade sg) {
        int result = smartGradeMapper.insert(sg);
        return result;
    }

    @Override
    public int existSmartGrade(Integer gradeNo, String gradeName) {
        QueryWrapper<SmartGrade> queryWrapper = new QueryWrapper<>();
        // Each eq adds its clause only when its condition holds. For example, gradeNo 3 with a
        // blank name filters on grade_no = 3 alone; if both are absent, the count covers the whole
        // table.
        queryWrapper.eq(gradeNo != null, "grade_no", gradeNo);
        queryWrapper.eq(StringUtils.hasText(gradeName), "name", gradeName);
        int existCount = smartGradeMapper.selectCount(queryWrapper);
        return existCount;
    }

    @Override
    public SmartGrade querySmartGradeByBaisheng(String bsGradeNo) {
        QueryWrapper<SmartGrade> queryWrapper = new QueryWrapper<>();
        // A blank bsGradeNo adds no filter. selectOne returns null when no row matches and throws
        // if more than one row matches.
        queryWrapper.eq(StringUtils.hasText(bsGradeNo), "bs_grade_no", bsGradeNo);
        SmartGrade result = smartGradeMapper.selectOne(queryWrapper);
        return result;
    }
}
