/*
 * Entity for the smart_apply table: an application's name, address and creation time, with
 * accessors generated by Lombok.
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
 * 应用管理
 */
@Data
@TableName("smart_apply")
@ApiModel(value = "SmartApply对象", description = "应用管理")
public class SmartApply {

    /**
     * AUTO leaves id generation to the database's auto-increment.
     */
    @ApiModelProperty("主键id")
    @TableId(type = IdType.AUTO)
    private Integer id;

    /**
     * Only the name is required when the object is validated; url may be left empty.
     */
    @NotBlank(message = "应用名称不能为空")
    @ApiModelProperty("应用名称")
    private String name;

    @ApiModelProperty("应用地址")
    private String url;

    /**
     * Serialized to JSON as yyyy-MM-dd HH:mm:ss in GMT+8.
     */
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", timezone = "GMT+8")
    @ApiModelProperty("创建时间")
    private Date createTime;
}
