package com.template.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.template.model.pojo.SmartScore;
import com.template.model.vo.ScorePageVo;

import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;

/**
 * <p>
 * 成绩 Mapper 接口
 * </p>
 *
 */
@Repository
public interface SmartScoreMapper extends BaseMapper<SmartScore> {

    /**
     * 成绩分页列表
     *
     * @param name
     * @param semester
     * @param grade
     * @param schoolClass
     * @param subject
     * @param examType
     * @param MinScore
     * @param MaxScore
     * @return
     */
    IPage<ScorePageVo> querySmartScorePage(IPage<ScorePageVo> page,
                                           @Param("name") String name,
                                           @Param("semester") String semester,
                                           @Param("grade") String grade,
                                           @Param("schoolClass") String schoolClass,
                                           @Param("subject") Integer subject,
                                           @Param("examType") Integer examType,
                                           @Param("MinScore") Double MinScore,
                                           @Param("MaxScore") Double MaxScore
    );

    /**
     * 成绩列表
     *
     * @param name
     * @param semester
     * @param grade
     * @param schoolClass
     * @param subject
     * @param examType
     * @param MinScore
     * @param MaxScore
     * @return
     */
    List<ScorePageVo> querySmartScores(@Param("name") String name,
                                       @Param("semester") String semester,
                                       @Param("grade") String grade,
                                       @Param("schoolClass") String schoolClass,
                                       @Param("subject") Integer subject,
                                       @Param("examType") Integer examType,
                                       @Param("MinScore") Double MinScore,
                                       @Param("MaxScore") Double MaxScore
    );

}
