/*
 * Entity for the smart_attendance table: an attendance entry for one user on one date, with a
 * type, a status, a remark and a creation time. Lombok generates the accessors.
 */
package com.template.model.pojo;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.time.LocalDate;
import java.util.Date;
import javax.validation.constraints.NotNull;

import lombok.Data;

/**
 * 考勤
 */
@Data
@TableName("smart_attendance")
@ApiModel(value = "SmartAttendance对象", description = "考勤")
public class SmartAttendance {

    @ApiModelProperty("主键id")
    @TableId(type = IdType.AUTO)
    private Integer id;

    /**
     * userId and attendDate are the only fields required when the object is validated.
     */
    @NotNull(message = "用户不能为空")
    @ApiModelProperty("用户id")
    private Integer userId;

    /**
     * A date-only value, read and written in JSON as yyyy-MM-dd with no time zone applied.
     */
    @JsonFormat(pattern = "yyyy-MM-dd")
    @NotNull(message = "考勤日期不能为空")
    @ApiModelProperty("考勤日期")
    private LocalDate attendDate;

    /**
     * The type and status are plain integers whose codes are not fixed in this class.
     */
    @ApiModelProperty("考勤类型")
    private Integer attendType;

    @ApiModelProperty("考勤状态")
    private Integer status;

    @ApiModelProperty("备注")
    private String remark;

    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", timezone = "GMT+8")
    @ApiModelProperty("创建时间")
    private Date createTime;
}
