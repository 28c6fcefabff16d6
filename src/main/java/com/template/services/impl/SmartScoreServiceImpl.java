package com.template.services.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.template.mapper.SmartScoreMapper;
import com.template.model.pojo.SmartScore;
import com.template.model.result.PageUtils;
import com.template.model.vo.ScorePageVo;
import com.template.services.SmartScoreService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * <p>
 *  服务实现类
 * </p>
 */
@Service
public class SmartScoreServiceImpl extends ServiceImpl<SmartScoreMapper, SmartScore> implements SmartScoreService {

    @Autowired
    private SmartScoreMapper smartScoreMapper;

    /**
    * 添加
    *
    * @param sa SmartScore实体
    * @return 数量
    */
    @Override
    public int insertSmartScore(SmartScore sa) {
        int result = smartScoreMapper.insert(sa);
        return result;
    }

    /**
    * 修改
    *
    * @param sa SmartScore实体
    * @return 数量
    */
    @Override
    public int updateSmartScore(SmartScore sa) {
        int result = smartScoreMapper.updateById(sa);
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
    public PageUtils<SmartScore> queryPageSmartScores(int pageIndex, int pageSize, String param) {
        Page<SmartScore> page = new Page<SmartScore>(pageIndex, pageSize);
        QueryWrapper<SmartScore> queryWrapper = new QueryWrapper<SmartScore>();

        IPage<SmartScore> result = smartScoreMapper.selectPage(page, queryWrapper);
        return new PageUtils<SmartScore>(result);
    }

    /**
    * 删除
    *
    * @param id 主键id
    * @return 数量
    */
    @Override
    public int deleteSmartScoreById(int id) {
        int result = smartScoreMapper.deleteById(id);
        return result;
    }

    /**
     * 单个查询
     *
     * @param id 主键id
     * @return SmartScorepojo
     */
    @Override
    public SmartScore getSmartById(int id) {
        SmartScore result = smartScoreMapper.selectById(id);
        return result;
    }

    /**
     * 删除成绩项
     *
     * @param ids 主键id
     * @return 数量
     */
    @Override
    public int deleteSmartScoreByIds(List<Integer> ids) {
        int result = smartScoreMapper.deleteBatchIds(ids);
        return result;
    }

    /**
     * 查询成绩管理分页
     *
     * @param pageIndex 页码
     * @param pageSize  每页数量
     * @param userName  姓名
     * @param semesterCode 学期
     * @param gradeCode 年级
     * @param classCode 班级
     * @param typeId 学科ID
     * @param types 考试类型ID
     * @param minScore 最小成绩
     * @param maxScore 最大成绩
     * @return 列表
     */
    @Override
    public PageUtils<ScorePageVo> querySmartScorePage(int pageIndex, int pageSize,
                                                      String userName,
                                                      String semesterCode,
                                                      String gradeCode,
                                                      String classCode,
                                                      Integer typeId,
                                                      Integer types,
                                                      Double minScore,
                                                      Double maxScore) {
        Page<ScorePageVo> page = new Page<ScorePageVo>(pageIndex, pageSize);
        IPage<ScorePageVo> result = smartScoreMapper.querySmartScorePage(page,userName,semesterCode,gradeCode,classCode,typeId,types,minScore,maxScore);
        return new PageUtils<ScorePageVo>(result);
    }

    /**
     * 查询成绩管理列表
     *
     * @param userName  姓名
     * @param semesterCode 学期
     * @param gradeCode 年级
     * @param classCode 班级
     * @param typeId 学科ID
     * @param types 考试类型ID
     * @param minScore 最小成绩
     * @param maxScore 最大成绩
     * @return 列表
     */
    @Override
    public List<ScorePageVo> querySmartScores(String userName,
                                              String semesterCode,
                                              String gradeCode,
                                              String classCode,
                                              Integer typeId,
                                              Integer types,
                                              Double minScore,
                                              Double maxScore) {
        List<ScorePageVo> result = smartScoreMapper.querySmartScores(userName,semesterCode,gradeCode,classCode,typeId,types,minScore,maxScore);
        return result;
    }
}
