/*
 * Maps one screenshot taken by a user in smart_screenshot_record, with a flag saying whether it
 * has already led to a freeze.
 */
package com.template.model.pojo;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.Date;
import javax.validation.constraints.NotNull;

import lombok.Data;

/**
 * 截屏记录
 */
@Data
@TableName("smart_screenshot_record")
@ApiModel(value = "SmartScreenshotRecord对象", description = "截屏记录")
public class SmartScreenshotRecord {

    @ApiModelProperty("主键id")
    @TableId(type = IdType.AUTO)
    private Integer id;

    /**
     * Must be non-null when validated; the other fields may be left empty by the caller.
     */
    @NotNull(message = "用户不能为空")
    @ApiModelProperty("用户id")
    private Integer userId;

    /**
     * 0 means not yet frozen; 1 means frozen.
     */
    @ApiModelProperty("是否已冻结：0否，1是")
    private Integer isFreeze;

    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", timezone = "GMT+8")
    @ApiModelProperty("创建时间")
    private Date createTime;
}
