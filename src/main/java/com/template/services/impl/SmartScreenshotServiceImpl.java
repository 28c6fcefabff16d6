/*
 * Reads and writes screenshot rows that carry a screenshot_num count. The basic insert, update,
 * delete, get-by-id and page methods pass straight to the injected mapper. Two lookups select by
 * screenshot_num: one wants an exact match, and the other wants the row with the largest count
 * above a threshold.
 */
package com.template.services.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.template.mapper.SmartScreenshotMapper;
import com.template.model.pojo.SmartScreenshot;
import com.template.model.result.PageUtils;
import com.template.services.SmartScreenshotService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * <p>
 *  服务实现类
 * </p>
 */
@Service
public class SmartScreenshotServiceImpl extends ServiceImpl<SmartScreenshotMapper, SmartScreenshot> implements SmartScreenshotService {

    /**
     * The pass-through methods use this mapper, while getSmartLastOneByTimes uses the base class
     * getOne, which queries through the base class's own mapper.
     */
    @Autowired
    private SmartScreenshotMapper smartScreenshotMapper;

    /**
     * 添加
     *
     * @param sa SmartScreenshot实体
     * @return 数量
     */
    @Override
    public int insertSmartScreenshot(SmartScreenshot sa) {
        int result = smartScreenshotMapper.insert(sa);
        return result;
    }

    /**
     * 修改
     *
     * @param sa SmartScreenshot实体
     * @return 数量
     */
    @Override
    public int updateSmartScreenshot(SmartScreenshot sa) {
        int result = smartScreenshotMapper.updateById(sa);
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
    public PageUtils<SmartScreenshot> queryPageSmartScreenshots(int pageIndex, int pageSize, String param) {
        // The page number is 1-based, so pageIndex 1 with pageSize 20 returns the first 20 rows.
        Page<SmartScreenshot> page = new Page<SmartScreenshot>(pageIndex, pageSize);
        QueryWrapper<SmartScreenshot> queryWrapper = new QueryWrapper<SmartScreenshot>();

        IPage<SmartScreenshot> result = smartScreenshotMapper.selectPage(page, queryWrapper);
        return new PageUtils<SmartScreenshot>(result);
    }

    /**
     * 删除
     *
     * @param id 主键id
     * @return 数量
     */
    @Override
    public int deleteSmartScreenshotById(int id) {
        int result = smartScreenshotMapper.deleteById(id);
        return result;
    }

    /**
     * 单个查询
     *
     * @param id 主键id
     * @return SmartScreenshotpojo
     */
    @Override
    public SmartScreenshot getSmartById(int id) {
        SmartScreenshot result = smartScreenshotMapper.selectById(id);
        return result;
    }

    /**
     * 按截图次数查询
     *
     * @param num 截图次数
     * @return SmartScreenshotpojo
     */
    @Override
    public SmartScreenshot getSmartByTimes(int num) {
        QueryWrapper<SmartScreenshot> queryWrapper = new QueryWrapper<>();
        // The equality filter is applied only for a positive num. For 0 or below, selectOne runs
        // without any condition.
        queryWrapper.eq(num > 0, "screenshot_num", num);
        // selectOne expects at most one matching row and returns null when none matches.
        SmartScreenshot result = smartScreenshotMapper.selectOne(queryWrapper);
        return result;
    }

    /**
     * 查询截图次数大于给定值中次数最大的一条
     *
     * @param num 截图次数
     * @return SmartScreenshotpojo
     */
    @Override
    public SmartScreenshot getSmartLastOneByTimes(int num) {
        // gt adds screenshot_num > num only for a positive num. orderBy(true, false, ...) sorts
        // that column in descending order, and last appends limit 1 to the SQL so only the top row
        // comes back. With counts 3, 5 and 8 and num 4, rows 5 and 8 pass and 8 is returned; with
        // num 0, the largest count overall is returned.
        SmartScreenshot result = getOne(new LambdaQueryWrapper<SmartScreenshot>()
                .gt(num > 0,SmartScreenshot::getScreenshotNum,num)
                .orderBy(true, false, SmartScreenshot::getScreenshotNum)
                .last("limit 1")
        );
        return result;
    }
}
