/*
 * Declares SmartSchool operations: insert, update, paged search with one string filter, and delete
 * and fetch by id. IService adds generic CRUD.
 */
package com.template.services;

import com.baomidou.mybatisplus.extension.service.IService;
import com.template.model.pojo.SmartSchool;
import com.template.model.result.PageUtils;

/**
 * <p>
 *  服务类
 * </p>
 *
 */
public interface SmartSchoolService extends IService<SmartSchool> {

    public int insertSmartSchool(SmartSchool schoolParam);

    public int updateSmartSchool(SmartSchool schoolParam);


    public PageUtils<SmartSchool> queryPageSmartSchools(int pageNum, int pageSize, String queryParam);

    public int deleteSmartSchoolById(int id);

    public SmartSchool getSmartById(int id);

    /**
     * Takes no arguments and returns one SmartSchool, unlike getSmartById, which needs an id.
     */
    public SmartSchool getSmartSchool();


}
