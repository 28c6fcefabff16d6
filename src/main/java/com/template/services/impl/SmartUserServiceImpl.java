package com.template.services.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.template.mapper.SmartUserMapper;
import com.template.model.enumModel.eIdentityStatu;
import com.template.model.enumModel.eLogOff;
import com.template.model.pojo.SmartUser;
import com.template.model.result.PageUtils;
import com.template.model.vo.AffiliateUserVo;
import com.template.model.vo.GradeVo;
import com.template.model.vo.UserVo;
import com.template.services.SmartUserService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * <p>
 *  服务实现类
 * </p>
 */
@Service
public class SmartUserServiceImpl extends ServiceImpl<SmartUserMapper, SmartUser> implements SmartUserService {

    @Autowired
    private SmartUserMapper smartUserMapper;

    /**
     * 添加
     *
     * @param sa SmartUser实体
     * @return 数量
     */
    @Override
    public int insertSmartUser(SmartUser sa) {
        int result = smartUserMapper.insert(sa);
        return result;
    }

    /**
     * 修改
     *
     * @param sa SmartUser实体
     * @return 数量
     */
    @Override
    public int updateSmartUser(SmartUser sa) {
        int result = smartUserMapper.updateById(sa);
        return result;
    }

    /**
     * 查询 分页
     *
     * @param pageIndex       页码
     * @param pageSize        每页数量
     * @param departmentIds 角色
     * @return list
     */
    @Override
    public PageUtils<SmartUser> queryPageSmartUsers(int pageIndex, int pageSize, List<Integer> departmentIds) {
        Page<SmartUser> page = new Page<SmartUser>(pageIndex, pageSize);
        // The null wrapper applies no condition, so cancelled users are included too.
        IPage<SmartUser> result = smartUserMapper.selectPage(page, null);
        return new PageUtils<SmartUser>(result);
    }

    /**
     * 分页 机构角色查询员工
     *
     * @param pageIndex    页码
     * @param pageSize     每页数量
     * @param departmentId 机构
     * @param name         搜素条件
     * @return 员工列表
     */
    @Override
    public PageUtils<UserVo> querySmartUserPages(int pageIndex, int pageSize, List<Integer> departmentId, String name) {
        // MyBatis-Plus numbers pages from 1, so pageIndex is passed as given.
        Page<UserVo> page = new Page<>();
        page.setCurrent(pageIndex);
        page.setSize(pageSize);
        IPage<UserVo> result = smartUserMapper.querySmartUserPages(page, departmentId, name);
        return new PageUtils<UserVo>(result);
    }

    /**
     * 分页查询
     *
     * @param pageIndex 页码
     * @param pageSize  每页数量
     * @param name      搜素条件
     * @return 年级列表
     */
    @Override
    public PageUtils<GradeVo> querySmartSecordPage(int pageIndex, int pageSize, String name) {
        Page<GradeVo> page = new Page<>();
        page.setCurrent(pageIndex);
        page.setSize(pageSize);
        IPage<GradeVo> result = smartUserMapper.querySmartSecordPage(page, name);
        return new PageUtils<GradeVo>(result);
    }

    /**
     * 机构角色查询员工  list
     *
     * @param name      搜素条件
     * @param departmentId 机构
     * @return 员工列表
     */
    @Override
    public List<SmartUser> querySmartUsers(List<Integer> departmentId, String name) {
        List<SmartUser> result = smartUserMapper.querySmartUsers(departmentId, name);
        return result;
    }

    /**
     * 查询 list
     *
     * @param userIds ids
     * @return list
     */
    @Override
    public List<SmartUser> getSmartUserByIds(List<Integer> userIds) {
        QueryWrapper<SmartUser> queryWrapper = new QueryWrapper<SmartUser>();
        queryWrapper.in("id", userIds);
        // Only users not cancelled are returned. Ids repeated in the list still match each row
        // once.
        queryWrapper.eq("is_cancel", eLogOff.Unlogout.getValue());
        List<SmartUser> result = smartUserMapper.selectList(queryWrapper);
        return result;
    }

    /**
     * 查询 list
     *
     * @param ids String ids
     * @return list
     */
    @Override
    public List<SmartUser> getSmartUserIds(List<String> ids) {
        QueryWrapper<SmartUser> queryWrapper = new QueryWrapper<SmartUser>();
        // Same filter as getSmartUserByIds, but the ids are bound as strings against the id
        // column.
        queryWrapper.in("id", ids);
        queryWrapper.eq("is_cancel", eLogOff.Unlogout.getValue());
        List<SmartUser> result = smartUserMapper.selectList(queryWrapper);
        return result;
    }

    /**
     * 查询数量
     *
     * @param userIds ids
     * @return 数量
     */
    @Override
    public int getSmartUserCountByIds(List<Integer> userIds) {
        QueryWrapper<SmartUser> queryWrapper = new QueryWrapper<SmartUser>();
        queryWrapper.in("id", userIds);
        queryWrapper.eq("is_cancel", eLogOff.Unlogout.getValue());
        // This counts only matching users that are not cancelled. It can be smaller than
        // userIds.size() when ids are missing, cancelled or repeated.
        int result = smartUserMapper.selectCount(queryWrapper);
        return result;
    }

    /**
     * 批量修改
     *
     * @param smartUsers list
     * @return boolean
     */
    @Override
    public boolean updateUserBatchById(List<SmartUser> smartUsers) {
        // Uses the inherited ServiceImpl batch update by primary key. The result is a success
        // flag, not a row count.
        boolean result = this.updateBatchById(smartUsers);
        return result;
    }

    /**
     * 根据身份证号校验是否已存在
     * @param cardNo 身份证
     * @return int
     */
    @Override
    public Integer querySmartUserByCardNo(String cardNo) {
        QueryWrapper<SmartUser> queryWrapper = new QueryWrapper<>();
        queryWrapper.eq("card_no", cardNo);
        queryWrapper.eq("is_cancel", eLogOff.Unlogout.getValue());
        // A value above 0 means an active user already holds this card number. Cancelled users are
        // not counted.
        int existCount =  smartUserMapper.selectCount(queryWrapper);
        return existCount;
    }


    /**
     * 删除
     *
     * @param id 主键id
     * @return 数量
     */
    @Override
    public int deleteSmartUserById(int id) {
        // Unlike the queries above, no is_cancel condition is added, so cancelled rows are deleted
        // as well.
        int result = smartUserMapper.deleteById(id);
        return result;
    }

    /**
     * 批量删除
     *
     * @param ids 主键id
     * @return 数量
     */
    @Override
    public int deleteSmartUserByIds(List<Integer> ids) {
        int result = smartUserMapper.deleteBatchIds(ids);
        return result;
    }

    /**
     * 查询 单个
     *
     * @param id 主键id
     * @return SmartUserpojo
     */
    @Override
    public SmartUser getSmartById(int id) {
        QueryWrapper<SmartUser> queryWrapper = new QueryWrapper<SmartUser>();
        queryWrapper.eq("is_cancel", eLogOff.Unlogout.getValue());
        queryWrapper.eq("id", id);
        // Returns null when the id is missing or the user is cancelled. selectOne throws if more
        // than one row matches.
        SmartUser result = smartUserMapper.selectOne(queryWrapper);
        return result;
    }

    /**
     * 查询成员下关联的人员
     *
     * @param userId 主键userId
     * @return list
     */
    @Override
    public List<AffiliateUserVo> queryAffiliateUserById(Integer userId) {
        List<AffiliateUserVo> data = smartUserMapper.queryAffiliateUserById(userId);
        return data;
    }
    /**
     * 返回学生列表
     *
     * @return 学生列表
     */
    @Override
    public List<SmartUser> queryStudentDatas() {
        QueryWrapper<SmartUser> queryWrapper = new QueryWrapper<SmartUser>();
        queryWrapper.eq("is_cancel", eLogOff.Unlogout.getValue());
        // Returns only students who are not cancelled.
        queryWrapper.eq("identity_id", eIdentityStatu.Student.getValue());
        List<SmartUser> result = smartUserMapper.selectList(queryWrapper);
        return result;
    }
}
