/*
 * Maps a user of smart_user. One table holds several kinds of user, and the grade, class and
 * parent fields apply only to students.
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
 * 用户
 */
@Data
@TableName("smart_user")
@ApiModel(value = "SmartUser对象", description = "用户")
public class SmartUser {

    @ApiModelProperty("主键id")
    @TableId(type = IdType.AUTO)
    private Integer id;

    @ApiModelProperty("姓名")
    private String realName;

    /**
     * Coded as 0 for female and 1 for male.
     */
    @ApiModelProperty("性别：0女，1男")
    private Integer sex;

    /**
     * Refers to SmartIdentity.id; departmentId likewise refers to SmartDepartment.id.
     */
    @ApiModelProperty("身份id")
    private Integer identityId;

    @ApiModelProperty("部门id")
    private Integer departmentId;

    /**
     * One column holds either an ID card number or a student number.
     */
    @ApiModelProperty("身份证号或学号")
    private String cardNo;

    @ApiModelProperty("手机号")
    private String phone;

    @ApiModelProperty("年级id(学生)")
    private Integer gradeId;

    @ApiModelProperty("班级id(学生)")
    private Integer classId;

    /**
     * The id of another user in this same table: the student's parent account.
     */
    @ApiModelProperty("家长用户id(学生)")
    private Integer parentId;

    /**
     * 0 means not cancelled; 1 means cancelled.
     */
    @ApiModelProperty("注销状态：0未注销，1已注销")
    private Integer isCancel;

    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", timezone = "GMT+8")
    @ApiModelProperty("创建时间")
    private Date createTime;
}
