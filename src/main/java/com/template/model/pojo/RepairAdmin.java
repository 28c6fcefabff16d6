/*
 * Entity for the repair_admin table: an administrator's login account, password, display name,
 * status and creation time, with Lombok generating the accessors.
 */
package com.template.model.pojo;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.Date;
import javax.validation.constraints.NotBlank;

import lombok.Data;

/**
 * 管理员
 */
@Data
@TableName("repair_admin")
@ApiModel(value = "RepairAdmin对象", description = "管理员")
public class RepairAdmin {

    /**
     * With ASSIGN_UUID, MyBatis-Plus fills in a UUID string on insert when id is null, instead of
     * using a database counter.
     */
    @ApiModelProperty("主键id")
    @TableId(type = IdType.ASSIGN_UUID)
    private String id;

    @NotBlank(message = "账号不能为空")
    @ApiModelProperty("账号")
    private String account;

    @NotBlank(message = "密码不能为空")
    @ApiModelProperty("密码")
    private String password;

    @NotBlank(message = "用户名不能为空")
    @ApiModelProperty("用户名")
    private String username;

    /**
     * Uses the same codes as eStatu.
     */
    @ApiModelProperty("状态：0正常，1冻结")
    private Integer statu;

    /**
     * Serialized to JSON as yyyy-MM-dd HH:mm:ss in GMT+8.
     */
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", timezone = "GMT+8")
    @ApiModelProperty("创建时间")
    private Date createTime;
}
