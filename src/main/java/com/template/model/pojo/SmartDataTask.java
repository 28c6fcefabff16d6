/*
 * Holds one data-exchange task as a MyBatis-Plus entity and a Swagger-documented API model. It
 * records where rows are read from (the source data source and SQL), where they are written (the
 * destination data source and table), and how the exchange is scheduled, tuned and tracked.
 * Chained setters let callers build a partial task in one expression, as the scheduled exchange
 * job does with only the id.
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
 * <p>Description : SmartDataTask实体类</p>
 */
@Data
@Accessors(chain = true)
@ApiModel(value = "SmartDataTask对象", description = "数据交换任务")
public class SmartDataTask implements Serializable {

    /**
     * Fixed version for Java serialization; changing it makes tasks serialized before the change
     * unreadable.
     */
    private static final long serialVersionUID = 1L;

    /**
     * The primary key is in column tk_id and is generated by the database; after an insert,
     * MyBatis-Plus writes the new key back into this field.
     */
    @ApiModelProperty(value = "主键id")
    @TableId(value = "tk_id", type = IdType.AUTO)
    private Integer tkId;

    @ApiModelProperty(value = "任务名称")
    private String tkName;

    @ApiModelProperty(value = "部门id")
    private Integer tkDtId;

    @ApiModelProperty(value = "源数据源id")
    private Integer tkDsIdSource;

    /**
     * Integer codes: 1 is full sync and 2 is incremental sync.
     */
    @ApiModelProperty(value = "同步策略：1全量同步，2增量同步")
    private Integer tkSyncPolicy;

    @ApiModelProperty(value = "交换方式：1新增，2新增和更新")
    private Integer tkExchangeType;

    @ApiModelProperty(value = "源数据查询sql")
    private String tkSql;

    @ApiModelProperty(value = "目的数据源id")
    private Integer tkDsIdDestination;

    @ApiModelProperty(value = "目的表")
    private String tkDestTable;

    @ApiModelProperty(value = "交换服务器")
    private String tkExchangeServer;

    @ApiModelProperty(value = "交换服务器id")
    private Integer tkExchangeServerId;

    @ApiModelProperty(value = "优化配置：自动或手动")
    private Integer tkOptCfgAutoManual;

    @ApiModelProperty(value = "优化配置：结果集数量")
    private Integer tkOptCfgRsNum;

    @ApiModelProperty(value = "优化配置：线程数")
    private Integer tkOptCfgThreadsNum;

    @ApiModelProperty(value = "错误数据处理")
    private Integer tkRsIncorrectData;

    @ApiModelProperty(value = "源数据源字符集")
    private String tkDsSourceCharset;

    @ApiModelProperty(value = "目的数据源字符集")
    private String tkDsDestinationCharset;

    /**
     * The column mapping is kept as a raw JSON string; nothing in this class parses or checks it.
     */
    @ApiModelProperty(value = "字段对应关系json")
    private String tkColRelationship;

    @ApiModelProperty(value = "cron表达式")
    private String tkCron;

    @ApiModelProperty(value = "手动或自动")
    private Integer tkManualOrAuto;

    @ApiModelProperty(value = "执行方式")
    private Integer tkExeType;

    @ApiModelProperty(value = "重复次数")
    private Integer tkRepetTime;

    @ApiModelProperty(value = "是否激活：1是，0否")
    private Integer tkActivation;

    @ApiModelProperty(value = "任务描述")
    private String tkDescrition;

    @ApiModelProperty(value = "是否删除：1是，0否")
    private Integer tkDeleted;

    /**
     * Read from and written to JSON as yyyy-MM-dd HH:mm:ss at a fixed GMT+8 offset, whatever the
     * server's time zone; the other date fields work the same way.
     */
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", timezone = "GMT+8")
    @ApiModelProperty(value = "下次执行时间")
    private Date tkNextExeTime;

    @ApiModelProperty(value = "已交换的主键json")
    private String tkSwappedPrimaryKeys;

    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", timezone = "GMT+8")
    @ApiModelProperty(value = "创建时间")
    private Date tkCreateTime;

    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", timezone = "GMT+8")
    @ApiModelProperty(value = "更新时间")
    private Date tkUpdateTime;
}
