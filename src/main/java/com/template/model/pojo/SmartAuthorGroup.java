/*
 * Entity for the smart_author_group table: a named permission group with a remark, a delete flag
 * and a creation time.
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
 * 权限组
 */
@Data
@TableName("smart_author_group")
@ApiModel(value = "SmartAuthorGroup对象", description = "权限组")
public class SmartAuthorGroup {

    /**
     * AUTO leaves id generation to the database's auto-increment.
     */
    @ApiModelProperty("主键id")
    @TableId(type = IdType.AUTO)
    private Integer id;

    /**
     * No validation annotations are declared, so any field may arrive null when bound.
     */
    @ApiModelProperty("权限组名称")
    private String name;

    @ApiModelProperty("备注")
    private String remark;

    @ApiModelProperty("是否删除：0否，1是")
    private Integer deleted;

    /**
     * Serialized to JSON as yyyy-MM-dd HH:mm:ss in GMT+8.
     */
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", timezone = "GMT+8")
    @ApiModelProperty("创建时间")
    private Date createTime;
}
