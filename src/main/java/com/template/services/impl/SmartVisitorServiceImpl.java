package com.template.services.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.template.mapper.SmartVisitorMapper;
import com.template.model.pojo.SmartVisitor;
import com.template.model.result.PageUtils;
import com.template.model.vo.VisitorPageVo;
import com.template.services.SmartVisitorService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * <p>
 *  服务实现类
 * </p>
 */
@Service
public class SmartVisitorServiceImpl extends ServiceImpl<SmartVisitorMapper, SmartVisitor> implements SmartVisitorService {

    @Autowired
    private SmartVisitorMapper smartVisitorMapper;

    /**
     * 添加
     *
     * @param sa SmartVisitor实体
     * @return 数量
     */
    @Override
    public int insertSmartVisitor(SmartVisitor sa) {
        int result = smartVisitorMapper.insert(sa);
        return result;
    }

    /**
     * 修改
     *
     * @param sa SmartVisitor实体
     * @return 数量
     */
    @Override
    public int updateSmartVisitor(SmartVisitor sa) {
        int result = smartVisitorMapper.updateById(sa);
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
    public PageUtils<SmartVisitor> queryPageSmartVisitors(int pageIndex, int pageSize, String param) {
        Page<SmartVisitor> page = new Page<SmartVisitor>(pageIndex, pageSize);
        QueryWrapper<SmartVisitor> queryWrapper = new QueryWrapper<SmartVisitor>();

        IPage<SmartVisitor> result = smartVisitorMapper.selectPage(page, queryWrapper);
        return new PageUtils<SmartVisitor>(result);
    }

    /**
     * 删除
     *
     * @param id 主键id
     * @return 数量
     */
    @Override
    public int deleteSmartVisitorById(int id) {
        int result = smartVisitorMapper.deleteById(id);
        return result;
    }

    /**
     * 单个查询
     *
     * @param id 主键id
     * @return SmartVisitorpojo
     */
    @Override
    public SmartVisitor getSmartById(int id) {
        SmartVisitor result = smartVisitorMapper.selectById(id);
        return result;
    }

    /**
     * 批量添加
     *
     * @param smartVisitors list
     * @return boolean
     */
    @Override
    public boolean insertVisitorBatch(List<SmartVisitor> smartVisitors) {
        boolean result = this.saveBatch(smartVisitors);
        return result;
    }

    /**
     * 查询来访列表 分页
     *
     * @param pageIndex       页码
     * @param pageSize        每页数量
     * @param userId 用户ID
     * @param statu 状态
     * @return list
     */
    @Override
    public PageUtils<VisitorPageVo> smartVisitorPageByUserId(int pageIndex,
                                                             int pageSize,
                                                             Integer userId,
                                                             Integer statu) {

        Page<VisitorPageVo> page = new Page<>();
        page.setCurrent(pageIndex);
        page.setSize(pageSize);
        IPage<VisitorPageVo> datas =smartVisitorMapper.queryVisitorPage(page, userId, statu);
        return new PageUtils<VisitorPageVo>(datas);
    }

    /**
     * 查询来访数量
     *
     * @param cardNo 证件号
     * @param startTime 开始时间
     * @param endTime 结束时间
     * @return 数量
     */
    @Override
    public Integer queryVisitorCount(String cardNo, String startTime, String endTime) {
        Integer result = smartVisitorMapper.queryVisitorCount(cardNo,startTime,endTime);
        return result;
    }
}
