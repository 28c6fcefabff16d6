/*
 * Maps the smart_visitor table with only an id, which IdType.AUTO leaves to the database's
 * auto-increment on insert.
 */
package com.template.model.pojo;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.Data;

/**
 * 访客
 */
@Data
@TableName("smart_visitor")
@ApiModel(value = "SmartVisitor对象", description = "访客")
public class SmartVisitor {

    @ApiModelProperty("主键id")
    @TableId(type = IdType.AUTO)
    private Integer id;
}
