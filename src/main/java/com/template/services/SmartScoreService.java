/*
 * Declares SmartScore operations: insert, update, delete and fetch by id, batch delete, and
 * searches over score views. The paged and unpaged searches share the same eight filters. IService
 * adds generic CRUD.
 */
package com.template.services;

import com.baomidou.mybatisplus.extension.service.IService;
import com.template.model.pojo.SmartScore;
import com.template.model.result.PageUtils;
import com.template.model.vo.ScorePageVo;

import java.util.List;

/**
 * <p>
 *  服务类
 * </p>
 *
 */
public interface SmartScoreService extends IService<SmartScore> {

    public int insertSmartScore(SmartScore queryParam);

    public int updateSmartScore(SmartScore queryParam);


    public PageUtils<SmartScore> queryPageSmartScores(int pageNum, int pageSize, String queryParam);

    public int deleteSmartScoreById(int id);

    public SmartScore getSmartById(int id);

    /**
     * Batch delete: takes a list of ids and returns an int, like the single-id delete.
     */
    public int deleteSmartScoreByIds(List<Integer> idList);

    /**
     * Pages ScorePageVo rows filtered by text fields, ids, and a score range from scoreLowerBound
     * to scoreUpperBound. The ids and bounds are boxed Integer and Double, so callers can pass
     * null.
     */
    public PageUtils<ScorePageVo> querySmartScorePage(int current, int pageSize, String nameCard, String examName, String subjectName, String studentGrade, Integer studentId, Integer gradeId, Double scoreLowerBound, Double scoreUpperBound);

    /**
     * Takes the same filters as querySmartScorePage without paging, and returns the whole matching
     * list.
     */
    List<ScorePageVo> querySmartScores(String nameCard, String examName, String subjectName, String studentGrade, Integer studentId, Integer gradeId, Double scoreLowerBound, Double scoreUpperBound);
}
