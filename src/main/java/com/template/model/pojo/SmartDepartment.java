/*
 * Maps a department row of smart_department. Departments form a tree through parentId, and
 * children holds the sub-departments once code has assembled that tree.
 */
package com.template.model.pojo;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.Date;
import java.util.List;

import lombok.Data;

/**
 * 部门
 */
@Data
@TableName("smart_department")
@ApiModel(value = "SmartDepartment对象", description = "部门")
public class SmartDepartment {

    @ApiModelProperty("主键id")
    @TableId(type = IdType.AUTO)
    private Integer id;

    @ApiModelProperty("部门名称")
    private String name;

    /**
     * The value 0 marks a top-level department rather than pointing to a real parent row.
     */
    @ApiModelProperty("上级部门id，顶级为0")
    private Integer parentId;

    /**
     * Not a column, so MyBatis-Plus leaves it out of SQL; it stays null after a query until it is
     * filled in memory.
     */
    @TableField(exist = false)
    @ApiModelProperty("下级部门")
    private List<SmartDepartment> children;

    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", timezone = "GMT+8")
    @ApiModelProperty("创建时间")
    private Date createTime;
}
