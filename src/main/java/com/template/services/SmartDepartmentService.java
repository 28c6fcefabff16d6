/*
 * Declares SmartDepartment operations: insert, update, paged search with one string filter, delete
 * and fetch by id, and name-based lookups. IService adds generic CRUD.
 */
package com.template.services;

import com.baomidou.mybatisplus.extension.service.IService;
import com.template.model.pojo.SmartDepartment;
import com.template.model.result.PageUtils;

import java.util.List;

/**
 * <p>
 *  服务类
 * </p>
 *
 */
public interface SmartDepartmentService extends IService<SmartDepartment> {

    public int insertSmartDepartment(SmartDepartment queryParam);

    public int updateSmartDepartment(SmartDepartment queryParam);


    public PageUtils<SmartDepartment> queryPageSmartDepartments(int pageNum, int pageSize, String queryParam);

    public int deleteSmartDepartmentById(int id);

    public SmartDepartment getSmartById(int id);

    /**
     * Returns one department for the name.
     */
    public SmartDepartment getSmartByName(String name);

    /**
     * Returns a list for the name, so callers expecting several matches use this form.
     */
    public List<SmartDepartment> getSmartsByName(String name);

    /**
     * The existence check takes the name as realname and returns an int.
     */
    int existDataByName(String realname);


}
