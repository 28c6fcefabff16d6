/*
 * Declares grade operations: list all grades, insert, update, an existence check by id and name,
 * and a lookup by a string value. IService adds generic CRUD.
 */
package com.template.services;

import com.baomidou.mybatisplus.extension.service.IService;
import com.template.model.pojo.SmartGrade;

import java.util.List;

/**
 * <p>
 * 年级表 服务类
 * </p>
 *
 */
public interface SmartGradeService extends IService<SmartGrade> {

    List<SmartGrade> getSmartGrades();

    int insertSmartGrade(SmartGrade gradeParam);

    int updateSmartGrade(SmartGrade gradeParam);

    int existSmartGrade(Integer id, String gradeName);

    SmartGrade querySmartGradeByBaisheng(String baishengGrade);

}
