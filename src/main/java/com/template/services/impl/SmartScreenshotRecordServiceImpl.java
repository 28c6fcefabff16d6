/*
 * Manages screenshot-queue records through the injected mapper. Insert, update, delete and lookup
 * by primary key pass straight to the mapper and return its result. The list methods build a
 * MyBatis-Plus Page and wrap the returned IPage in PageUtils. The last method counts a user's
 * records whose is_freeze column is 0.
 */
package com.template.services.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.template.mapper.SmartScreenshotRecordMapper;
import com.template.model.pojo.SmartScreenshotRecord;
import com.template.model.result.PageUtils;
import com.template.model.vo.ScreenshotRecordPageVo;
import com.template.services.SmartScreenshotRecordService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * <p>
 *  用户截图队列表 服务实现类
 * </p>
 */
@Service
public class SmartScreenshotRecordServiceImpl extends ServiceImpl<SmartScreenshotRecordMapper, SmartScreenshotRecord> implements SmartScreenshotRecordService {

    /**
     * Every method here calls this mapper directly rather than going through the base class
     * helpers.
     */
    @Autowired
    private SmartScreenshotRecordMapper smartScreenshotRecordMapper;

    /**
     * 添加
     *
     * @param sa SmartScreenshotRecord实体
     * @return 数量
     */
    @Override
    public int insertSmartScreenshotRecord(SmartScreenshotRecord sa) {
        // Returns the affected-row count from the mapper, so 1 means the row was written.
        int result = smartScreenshotRecordMapper.insert(sa);
        return result;
    }

    /**
     * 修改
     *
     * @param sa SmartScreenshotRecord实体
     * @return 数量
     */
    @Override
    public int updateSmartScreenshotRecord(SmartScreenshotRecord sa) {
        int result = smartScreenshotRecordMapper.updateById(sa);
        return result;
    }

    /**
     * 查询 分页
     *
     * @param pageIndex 页码
     * @param pageSize  每页数量
     * @param param 搜索条件
     * @return list
     */
    @Override
    public PageUtils<SmartScreenshotRecord> queryPageSmartScreenshotRecords(int pageIndex, int pageSize, String param) {
        // Page takes the 1-based page number and the page size, so pageIndex 2 with pageSize 10
        // covers rows 11 to 20.
        Page<SmartScreenshotRecord> page = new Page<SmartScreenshotRecord>(pageIndex, pageSize);
        // The wrapper gets no conditions, so the page is taken over the whole table.
        QueryWrapper<SmartScreenshotRecord> queryWrapper = new QueryWrapper<SmartScreenshotRecord>();

        IPage<SmartScreenshotRecord> result = smartScreenshotRecordMapper.selectPage(page, queryWrapper);
        return new PageUtils<SmartScreenshotRecord>(result);
    }

    /**
     * 删除
     *
     * @param id 主键id
     * @return 数量
     */
    @Override
    public int deleteSmartScreenshotRecordById(int id) {
        int result = smartScreenshotRecordMapper.deleteById(id);
        return result;
    }

    /**
     * 单个查询
     *
     * @param id 主键id
     * @return SmartScreenshotRecordpojo
     */
    @Override
    public SmartScreenshotRecord getSmartById(int id) {
        // selectById yields null when no row has this id, and that null is returned as is.
        SmartScreenshotRecord result = smartScreenshotRecordMapper.selectById(id);
        return result;
    }

    /**
     * 查询截图列表
     *
     * @param pageIndex 页码
     * @param pageSize  每页数量
     * @return list
     */
    @Override
    public PageUtils<ScreenshotRecordPageVo> queryScreenshotRecordPageList(int pageIndex, int pageSize) {
        Page<ScreenshotRecordPageVo> page = new Page<>(pageIndex, pageSize);

        // The custom mapper query fills this same page with the total and the records, which
        // PageUtils then wraps.
        IPage<ScreenshotRecordPageVo> result = smartScreenshotRecordMapper.queryScreenshotRecordPageList(page);
        return new PageUtils<>(result);
    }

    /**
     * 查询未冻结的截图记录数量
     * @param userId 用户ID
     * @return int
     */
    @Override
    public int querySmartScreenshotRecords(int userId) {
        QueryWrapper<SmartScreenshotRecord> queryWrapper = new QueryWrapper<>();
        // The user filter is added only when userId is positive. With userId 0 the count spans all
        // users, and only the is_freeze = 0 condition applies.
        queryWrapper.eq(userId > 0, "user_id", userId);
        queryWrapper.eq("is_freeze",0);
        // The Integer count is unboxed into the int return value.
        Integer count = smartScreenshotRecordMapper.selectCount(queryWrapper);
        return count;
    }
}
