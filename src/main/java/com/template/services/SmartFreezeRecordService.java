/*
 * Declares SmartFreezeRecord operations: insert, update, paged search, delete and fetch by id,
 * plus user-based lookups and a paged view-object listing. IService adds generic CRUD.
 */
package com.template.services;

import com.baomidou.mybatisplus.extension.service.IService;
import com.template.model.pojo.SmartFreezeRecord;
import com.template.model.result.PageUtils;
import com.template.model.vo.SmartFreezeRecordPageVo;

import java.util.List;

/**
 * <p>
 * 服务类
 * </p>
 *
 */
public interface SmartFreezeRecordService extends IService<SmartFreezeRecord> {

    public int insertSmartFreezeRecord(SmartFreezeRecord queryParam);

    public int updateSmartFreezeRecord(SmartFreezeRecord queryParam);


    public PageUtils<SmartFreezeRecord> queryPageSmartFreezeRecords(int pageNum, int pageSize, String queryParam);

    public int deleteSmartFreezeRecordById(int id);

    public SmartFreezeRecord getSmartById(int id);

    /**
     * Despite the get prefix, this returns an int for the given user, not a SmartFreezeRecord.
     */
    public int getSmartByUserId(int userId);

    /**
     * Batch form: takes a list of user ids and returns the matching records as a list.
     */
    public List<SmartFreezeRecord> getSmartByUserIds(List<Integer> userIds);

    /**
     * Pages SmartFreezeRecordPageVo views instead of raw entities, and takes only page number and
     * size, with no filter.
     */
    PageUtils<SmartFreezeRecordPageVo> queryFreezeRecordPageList(int pageNum, int pageSize);
}
