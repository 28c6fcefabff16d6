/*
 * Maps one score for one student in one subject and exam in smart_score. The student is stored
 * both by user id and by student number, and the semester, grade and class are kept as text rather
 * than as ids.
 */
package com.template.model.pojo;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.Date;

import lombok.Data;

/**
 * 成绩
 */
@Data
@TableName("smart_score")
@ApiModel(value = "SmartScore对象", description = "成绩")
public class SmartScore {

    @ApiModelProperty("主键id")
    @TableId(type = IdType.AUTO)
    private Integer id;

    @ApiModelProperty("学生id")
    private Integer userId;

    @ApiModelProperty("学号")
    private String cardNo;

    @ApiModelProperty("学期")
    private String semester;

    @ApiModelProperty("年级")
    private String grade;

    @ApiModelProperty("班级")
    private String schoolClass;

    /**
     * Subject and exam type are integer codes; ScorePageVo adds their display names.
     */
    @ApiModelProperty("学科id")
    private Integer subjectId;

    @ApiModelProperty("考试类型")
    private Integer examType;

    /**
     * Stored as a Double, so fractional scores are kept.
     */
    @ApiModelProperty("成绩")
    private Double score;

    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", timezone = "GMT+8")
    @ApiModelProperty("创建时间")
    private Date createTime;
}
