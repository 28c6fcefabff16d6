/*
 * Entity for the smart_class table: a class within a grade, with its name, a sequence number, two
 * external identifiers kept as strings, and a creation time.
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
 * 班级
 */
@Data
@TableName("smart_class")
@ApiModel(value = "SmartClass对象", description = "班级")
public class SmartClass {

    @ApiModelProperty("主键id")
    @TableId(type = IdType.AUTO)
    private Integer id;

    /**
     * gradeId and name are required when the object is validated; every other field may be left
     * null.
     */
    @NotNull(message = "年级不能为空")
    @ApiModelProperty("年级id")
    private Integer gradeId;

    @NotBlank(message = "班级名称不能为空")
    @ApiModelProperty("班级名称")
    private String name;

    @ApiModelProperty("班级序号")
    private Integer classNo;

    /**
     * Both identifiers are free text, and no format is checked in this class.
     */
    @ApiModelProperty("百胜班级编号")
    private String bsClassNo;

    @ApiModelProperty("希沃班级uid")
    private String classUid;

    /**
     * Serialized to JSON as yyyy-MM-dd HH:mm:ss in GMT+8.
     */
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", timezone = "GMT+8")
    @ApiModelProperty("创建时间")
    private Date createTime;
}
