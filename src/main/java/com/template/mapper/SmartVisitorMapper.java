package com.template.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.template.model.pojo.SmartVisitor;
import com.template.model.vo.VisitorPageVo;

import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;

/**
 * <p>
 * 访客表 Mapper 接口
 * </p>
 *
 */
@Repository
public interface SmartVisitorMapper extends BaseMapper<SmartVisitor> {

    /**
     * 访客记录列表
     *
     * @param iPage
     * @param userId
     * @param statu
     * @return
     */
    IPage<VisitorPageVo> queryVisitorPage(IPage<VisitorPageVo> iPage, @Param("userId") Integer userId,
                                          @Param("statu") Integer statu);

    /**
     * 查询该访客来校总数
     *
     * @param cardNo
     * @param startTime
     * @param endTime
     * @return Integer
     */
    Integer queryVisitorCount(@Param("cardNo") String cardNo, @Param("startTime") String startTime,
                              @Param("endTime") String endTime);

}
