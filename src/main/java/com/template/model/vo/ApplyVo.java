/*
 * An application's id, name and url, as listed by SmartApplyServiceImpl.queryApplys.
 */
package com.template.model.vo;

import lombok.Data;

/**
 * 应用
 */
@Data
public class ApplyVo {

    private Integer id;

    private String name;

    private String url;
}
