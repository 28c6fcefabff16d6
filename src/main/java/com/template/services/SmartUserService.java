/*
 * Declares SmartUser operations. These are insert, update, delete and fetch by id, batch lookups,
 * counts and deletes by id lists, a batch update, a card-number lookup, and paged and unpaged
 * searches over roles and nameCard. IService adds generic CRUD.
 */
package com.template.services;

import com.baomidou.mybatisplus.extension.service.IService;
import com.template.model.pojo.SmartUser;
import com.template.model.result.PageUtils;
import com.template.model.vo.AffiliateUserVo;
import com.template.model.vo.GradeVo;
import com.template.model.vo.UserVo;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * <p>
 *  服务类
 * </p>
 *
 */
public interface SmartUserService extends IService<SmartUser> {

    public int insertSmartUser(SmartUser queryParam);

    public int updateSmartUser(SmartUser queryParam);


    /**
     * The page filter here is a list of Integers, not the single string the other services' paged
     * queries take.
     */
    public PageUtils<SmartUser> queryPageSmartUsers(int pageNum, int pageSize, List<Integer> queryParam);

    public List<SmartUser> getSmartUserByIds(List<Integer> useridList);

    /**
     * Takes a list of card strings and returns SmartUser entities.
     */
    public List<SmartUser> getSmartUserIds(List<String> cards);



    public int getSmartUserCountByIds(List<Integer> ids);

    /**
     * Returns a boolean for the whole batch, not a row count.
     */
    boolean updateUserBatchById(List<SmartUser> users);

    /**
     * Returns a boxed Integer, so the result can be null.
     */
    Integer querySmartUserByCardNo(String studentCardNo);

    public int deleteSmartUserById(int id);

    public int deleteSmartUserByIds(List<Integer> ids);

    public SmartUser getSmartById(int id);

    public List<AffiliateUserVo> queryAffiliateUserById(@Param("id") Integer id);

    /**
     * Shares the roleIds and nameCard filters with querySmartUsers; this one pages UserVo views.
     */
    public PageUtils<UserVo> querySmartUserPages(int current, int pageSize, List<Integer> roleIds, String nameCard);

    public PageUtils<GradeVo> querySmartSecordPage(int current, int pageSize, String nameCard);

    /**
     * Unpaged counterpart of querySmartUserPages, returning all matching SmartUser entities.
     */
    List<SmartUser> querySmartUsers(List<Integer> roleIds, String nameCard);

    /**
     * Takes no filter and returns a list of SmartUser entities.
     */
    List<SmartUser> queryStudentDatas();
}
