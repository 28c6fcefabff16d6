/*
 * Maps one freeze of a user account in smart_freeze_record: who is frozen, for how long and why.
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
 * 冻结记录
 */
@Data
@TableName("smart_freeze_record")
@ApiModel(value = "SmartFreezeRecord对象", description = "冻结记录")
public class SmartFreezeRecord {

    @ApiModelProperty("主键id")
    @TableId(type = IdType.AUTO)
    private Integer id;

    @ApiModelProperty("用户id")
    private Integer userId;

    /**
     * 0 means frozen permanently; 1 means frozen until the time in deadline.
     */
    @ApiModelProperty("冻结方式：0永久，1指定时间")
    private Integer freezeType;

    /**
     * Formatted as yyyy-MM-dd HH:mm:ss at GMT+8 in JSON; it matters only when freezeType is 1.
     */
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", timezone = "GMT+8")
    @ApiModelProperty("冻结截止时间")
    private Date deadline;

    @ApiModelProperty("冻结原因")
    private String reason;

    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", timezone = "GMT+8")
    @ApiModelProperty("创建时间")
    private Date createTime;
}
