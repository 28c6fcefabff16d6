/*
 * Maps the school's basic information in smart_school; UpdateSmartSchoolRequest carries the same
 * editable fields.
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
 * 学校基本信息
 */
@Data
@TableName("smart_school")
@ApiModel(value = "SmartSchool对象", description = "学校基本信息")
public class SmartSchool {

    @ApiModelProperty("主键id")
    @TableId(type = IdType.AUTO)
    private Integer id;

    /**
     * Required only on validation: null, empty or blank names fail, while address and phone have
     * no constraints.
     */
    @NotBlank(message = "学校名称不能为空")
    @ApiModelProperty("学校名称")
    private String name;

    @ApiModelProperty("地址")
    private String address;

    @ApiModelProperty("联系电话")
    private String phone;

    /**
     * Creation time, serialized as yyyy-MM-dd HH:mm:ss at GMT+8.
     */
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", timezone = "GMT+8")
    @ApiModelProperty("创建时间")
    private Date createTime;
}
