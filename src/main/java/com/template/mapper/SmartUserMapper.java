/*
 * User data access: BaseMapper supplies CRUD on SmartUser, and the added queries return related
 * users by id, paged or full user lists filtered by department ids and name, and a paged
 * user-with-grade list.
 */
package com.template.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.template.model.pojo.SmartUser;
import com.template.model.vo.AffiliateUserVo;
import com.template.model.vo.GradeVo;
import com.template.model.vo.UserVo;

import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;

/**
 * <p>
 * 用户表 Mapper 接口
 * </p>
 *
 */
@Repository
public interface SmartUserMapper extends BaseMapper<SmartUser> {

    /**
     * 关联用户列表
     *
     * @param id
     * @return
     */
    List<AffiliateUserVo> queryAffiliateUserById(@Param("id") Integer id);

    /**
     * The real-name argument is bound under the name "name", so the statement must refer to name,
     * not realName; departmentIds arrives as a list the statement can iterate.
     */
    IPage<UserVo> querySmartUserPages(IPage<UserVo> iPage, @Param("departmentIds") List<Integer> departmentIds,
                                      @Param("name") String realName);

    /**
     * Takes the same named parameters as querySmartUserPages but no IPage, so MyBatis-Plus
     * pagination does not apply and results come back as one list.
     */
    List<SmartUser> querySmartUsers(@Param("departmentIds") List<Integer> departmentIds,
                                    @Param("name") String realName);

    /**
     * 用户带年级列表
     *
     * @param iPage
     * @return
     */
    IPage<GradeVo> querySmartSecordPage(IPage<GradeVo> iPage, @Param("name") String name);
}
