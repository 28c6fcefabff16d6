/*
 * Data-source category service that adds create, update, paged query, delete and get by id to the
 * generic MyBatis-Plus operations.
 */
package com.template.services;

import com.baomidou.mybatisplus.extension.service.IService;
import com.template.model.pojo.SmartDataClass;
import com.template.model.result.PageUtils;

/**
 * <p>
 * 数据源类别 服务类
 * </p>
 *
 */
public interface SmartDataClassService extends IService<SmartDataClass> {

    public int insertSmartDataClass(SmartDataClass queryParam);

    public int updateSmartDataClass(SmartDataClass queryParam);

    public PageUtils<SmartDataClass> queryPageSmartDataClasss(int pageNum, int pageSize, String queryParam);

    public int deleteSmartDataClassById(int id);

    public SmartDataClass getSmartById(int id);
}
