/*
 * Maps a system user, a teacher, in system_user: name, phone and creation time under a
 * database-generated key.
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
 * 系统用户(教师)
 */
@Data
@TableName("system_user")
@ApiModel(value = "SystemUser对象", description = "系统用户(教师)")
public class SystemUser {

    @ApiModelProperty("主键id")
    @TableId(type = IdType.AUTO)
    private Integer id;

    @ApiModelProperty("姓名")
    private String name;

    @ApiModelProperty("手机号")
    private String phone;

    /**
     * The JSON format yyyy-MM-dd HH:mm:ss at GMT+8 applies both when writing responses and when
     * reading requests.
     */
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", timezone = "GMT+8")
    @ApiModelProperty("创建时间")
    private Date createTime;
}
