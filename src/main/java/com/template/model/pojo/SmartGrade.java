/*
 * Maps a grade row of smart_grade. It holds the local name and ordering number plus the
 * identifiers the grade has in two outside systems.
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
import javax.validation.constraints.NotNull;

import lombok.Data;

/**
 * 年级
 */
@Data
@TableName("smart_grade")
@ApiModel(value = "SmartGrade对象", description = "年级")
public class SmartGrade {

    @ApiModelProperty("主键id")
    @TableId(type = IdType.AUTO)
    private Integer id;

    /**
     * Checked only when the bean is validated: a null, empty or whitespace-only name is rejected
     * with the given message.
     */
    @NotBlank(message = "年级名称不能为空")
    @ApiModelProperty("年级名称")
    private String name;

    /**
     * Ordering number; it must be present on validation, but any integer is accepted.
     */
    @NotNull(message = "年级序号不能为空")
    @ApiModelProperty("年级序号")
    private Integer gradeNo;

    @ApiModelProperty("百胜年级编号")
    private String bsGradeNo;

    @ApiModelProperty("希沃年级uid")
    private String gradeUid;

    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", timezone = "GMT+8")
    @ApiModelProperty("创建时间")
    private Date createTime;
}
