/*
 * Declares SmartVisitor operations: insert, update, paged search, delete and fetch by id, a batch
 * insert, a per-user paged view, and a count. IService adds generic CRUD.
 */
package com.template.services;

import com.baomidou.mybatisplus.extension.service.IService;
import com.template.model.pojo.SmartVisitor;
import com.template.model.result.PageUtils;
import com.template.model.vo.VisitorPageVo;

import java.util.List;

/**
 * <p>
 * 服务类
 * </p>
 *
 */
public interface SmartVisitorService extends IService<SmartVisitor> {

    public int insertSmartVisitor(SmartVisitor queryParam);

    public int updateSmartVisitor(SmartVisitor queryParam);


    public PageUtils<SmartVisitor> queryPageSmartVisitors(int pageNum, int pageSize, String queryParam);

    public int deleteSmartVisitorById(int id);

    public SmartVisitor getSmartById(int id);

    /**
     * Inserts the whole list at once and reports success as one boolean.
     */
    boolean insertVisitorBatch(List<SmartVisitor> visitorList);

    /**
     * Pages VisitorPageVo views for one userId, with state as a further boxed filter.
     */
    PageUtils<VisitorPageVo> smartVisitorPageByUserId(int current, int pageSize, Integer userId,Integer state);

    /**
     * All three filters, time included, are strings; the result is a boxed Integer.
     */
    Integer queryVisitorCount(String orcCode, String time, String name);

}
