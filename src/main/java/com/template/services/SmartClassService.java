/*
 * Declares SmartClass operations: list all classes, an existence check by name and id, insert,
 * lookup by id, and a list by one Integer. IService supplies generic CRUD.
 */
package com.template.services;

import com.baomidou.mybatisplus.extension.service.IService;
import com.template.model.pojo.SmartClass;

import java.util.List;

/**
 * <p>
 *  服务类
 * </p>
 *
 */
public interface SmartClassService extends IService<SmartClass> {
    List<SmartClass> getSmartClasss();

    int existSmartClass(String className, Integer classId);

    int insertSmartClass(SmartClass smartClass);

    SmartClass getSmartClassById(int id);

    List<SmartClass> getSmartClassByGradeID(Integer classId);
}
