/*
 * Stores and queries freeze records for users through SmartFreezeRecordMapper, with each method
 * making a single mapper call. Besides plain insert, update, delete and id lookup, two queries
 * return records whose deadline is later than the current time, one for a single user and one for
 * many. A paged view model is filled by a custom mapper query.
 */
package com.template.services.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.template.mapper.SmartFreezeRecordMapper;
import com.template.model.pojo.SmartFreezeRecord;
import com.template.model.result.PageUtils;
import com.template.model.vo.SmartFreezeRecordPageVo;
import com.template.services.SmartFreezeRecordService;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class SmartFreezeRecordServiceImpl extends ServiceImpl<SmartFreezeRecordMapper, SmartFreezeRecord>
        implements SmartFreezeRecordService {

    @Autowired
    private SmartFreezeRecordMapper smartFreezeRecordMapper;

    @Override
    public int insertSmartFreezeRecord(SmartFreezeRecord sa) {
        int result = smartFreezeRecordMapper.insert(sa);
        return result;
    }

    @Override
    public int updateSmartFreezeRecord(SmartFreezeRecord sa) {
        int result = smartFreezeRecordMapper.updateById(sa);
        return result;
    }

    /**
     * The wrapper has no conditions, so the page is taken over all freeze records in the
     * database's default order.
     */
    @Override
    public PageUtils<SmartFreezeRecord> queryPageSmartFreezeRecords(int currentPage, int pageCount, String name) {
        Page<SmartFreezeRecord> page = new Page<>(currentPage, pageCount);
        QueryWrapper<SmartFreezeRecord> queryWrapper = new QueryWrapper<>();
        IPage<SmartFreezeRecord> result = smartFreezeRecordMapper.selectPage(page, queryWrapper);
        return new PageUtils<>(result);
    }

    @Override
    public int deleteSmartFreezeRecordById(int id) {
        int result = smartFreezeRecordMapper.deleteById(id);
        return result;
    }

    @Override
    public SmartFreezeRecord getSmartById(int id) {
        SmartFreezeRecord result = smartFreezeRecordMapper.selectById(id);
        return result;
    }

    /**
     * Counts one user's records whose deadline is after now. Both conditions depend on userId > 0,
     * so for 0 or a negative id neither is added and every record in the table is counted.
     */
    @Override
    public int getSmartByUserId(int userId) {
        QueryWrapper<SmartFreezeRecord> queryWrapper = new QueryWrapper<>();
        queryWrapper.eq(userId > 0, "user_id", userId);
        // The current time is taken once when the wrapper is built, so "after now" means after the
        // moment of this call.
        queryWrapper.gt(userId > 0, "deadline", new Date());
        int result = smartFreezeRecordMapper.selectCount(queryWrapper);
        return result;
    }

    /**
     * Returns the matching records themselves, possibly several per user, and an empty list when
     * no user has a record with a later deadline.
     */
    @Override
    public List<SmartFreezeRecord> getSmartByUserIds(List<Integer> userIds) {
        // The early return keeps an empty IN list out of the query. A null list is not handled and
        // throws at isEmpty.
        if (userIds.isEmpty()) {
            return new ArrayList<>();
        }
        QueryWrapper<SmartFreezeRecord> queryWrapper = new QueryWrapper<>();
        queryWrapper.in("user_id", userIds);
        queryWrapper.gt("deadline", new Date());
        List<SmartFreezeRecord> result = smartFreezeRecordMapper.selectList(queryWrapper);
        return result;
    }

    @Override
    public PageUtils<SmartFreezeRecordPageVo> queryFreezeRecordPageList(int currentPage, int pageCount) {
        Page<SmartFreezeRecordPageVo> page = new Page<>(currentPage, pageCount);
        IPage<SmartFreezeRecordPageVo> result = smartFreezeRecordMapper.querySmartFreezeRecordPageList(page);
        return new PageUtils<>(result);
    }
}
