/*
 * Maps a screenshot risk-control rule in smart_screenshot: a screenshot count and the penalty it
 * triggers.
 */
package com.template.model.pojo;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.Date;

import lombok.Data;

/**
 * 截屏风控规则
 */
@Data
@TableName("smart_screenshot")
@ApiModel(value = "SmartScreenshot对象", description = "截屏风控规则")
public class SmartScreenshot {

    @ApiModelProperty("主键id")
    @TableId(type = IdType.AUTO)
    private Integer id;

    @ApiModelProperty("截屏次数")
    private Integer screenshotNum;

    /**
     * The column name is quoted with backticks because TRIGGER is an SQL keyword; without the
     * quotes, generated SQL that names this column would fail to parse.
     */
    @TableField("`trigger`")
    @ApiModelProperty("触发惩罚")
    private Integer trigger;

    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", timezone = "GMT+8")
    @ApiModelProperty("创建时间")
    private Date createTime;
}
