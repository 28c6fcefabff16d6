/*
 * Maps an identity row of smart_identity, holding only a name; users refer to it through
 * identityId.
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
 * 身份
 */
@Data
@TableName("smart_identity")
@ApiModel(value = "SmartIdentity对象", description = "身份")
public class SmartIdentity {

    /**
     * Database-generated key; this is the value SmartUser stores in identityId.
     */
    @ApiModelProperty("主键id")
    @TableId(type = IdType.AUTO)
    private Integer id;

    @ApiModelProperty("身份名称")
    private String name;

    /**
     * Written to and read from JSON as yyyy-MM-dd HH:mm:ss at GMT+8.
     */
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", timezone = "GMT+8")
    @ApiModelProperty("创建时间")
    private Date createTime;
}
