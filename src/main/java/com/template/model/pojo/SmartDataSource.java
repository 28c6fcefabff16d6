/*
 * Holds one data source setting: connection address, user, password, status and description, plus
 * creation and update times. Unlike the other entities it declares no TableName, so MyBatis-Plus
 * derives the table name from the class name. It implements Serializable, and Lombok's chained
 * accessors make each setter return the object, so calls can be strung together.
 */
package com.template.model.pojo;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableId;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.Date;

import lombok.Data;
import lombok.experimental.Accessors;

/**
 * <p>Description : SmartDataSource实体类</p>
 */
@Data
@Accessors(chain = true)
@ApiModel(value = "SmartDataSource对象", description = "数据源配置")
public class SmartDataSource implements Serializable {

    /**
     * A fixed serialVersionUID keeps serialized copies readable after compatible changes to the
     * class.
     */
    private static final long serialVersionUID = 1L;

    /**
     * The key column is named explicitly as ds_id and filled by the database's auto-increment.
     */
    @ApiModelProperty(value = "主键id")
    @TableId(value = "ds_id", type = IdType.AUTO)
    private Integer dsId;

    @ApiModelProperty(value = "数据源类别id")
    private Integer dsClsId;

    @ApiModelProperty(value = "数据源名称")
    private String dsName;

    @ApiModelProperty(value = "数据源连接地址")
    private String dsUrl;

    @ApiModelProperty(value = "数据源用户")
    private String dsUser;

    @ApiModelProperty(value = "数据源密码")
    private String dsPassword;

    /**
     * A plain integer with no validation, so codes other than 1 and 0 are not rejected here.
     */
    @ApiModelProperty(value = "连接状态：1可用，0不可用")
    private Integer dsStatus;

    @ApiModelProperty(value = "数据源描述")
    private String dsDescrition;

    /**
     * Both timestamps are serialized to JSON as yyyy-MM-dd HH:mm:ss in GMT+8.
     */
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", timezone = "GMT+8")
    @ApiModelProperty(value = "创建时间")
    private Date dsCreateTime;

    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", timezone = "GMT+8")
    @ApiModelProperty(value = "更新时间")
    private Date dsUpdateTime;
}
