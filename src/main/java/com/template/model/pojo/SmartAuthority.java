/*
 * Entity for the smart_authority table: links a user and a permission group to the departments
 * that user may view and manage, with a delete flag and a creation time.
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
 * 权限
 */
@Data
@TableName("smart_authority")
@ApiModel(value = "SmartAuthority对象", description = "权限")
public class SmartAuthority {

    @ApiModelProperty("主键id")
    @TableId(type = IdType.AUTO)
    private Integer id;

    @ApiModelProperty("权限组id")
    private Integer groupId;

    @ApiModelProperty("用户id")
    private Integer userId;

    /**
     * Both department fields hold ids as one comma-separated string, such as "3,5,8", so callers
     * split and join the text themselves.
     */
    @ApiModelProperty("可查看的部门id，逗号分隔")
    private String departmentView;

    @ApiModelProperty("可管理的部门id，逗号分隔")
    private String departmentManage;

    @ApiModelProperty("是否删除：0否，1是")
    private Integer deleted;

    /**
     * Serialized to JSON as yyyy-MM-dd HH:mm:ss in GMT+8.
     */
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", timezone = "GMT+8")
    @ApiModelProperty("创建时间")
    private Date createTime;
}
