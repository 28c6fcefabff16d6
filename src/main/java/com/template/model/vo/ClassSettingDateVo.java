/*
 * Three-field result with Lombok-generated accessors, describing where a date falls in the
 * semester.
 */
package com.template.model.vo;

import lombok.Data;

@Data
public class ClassSettingDateVo {
    private Integer week;  //当前时间在当前学期是否是第几周
    private String weekStr; //对week结果包装
    private String dateStr;   //给的日期和比对的周几所构成的时间
}
