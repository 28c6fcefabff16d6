/*
 * A plain pair of id and name.
 */
package com.template.model.vo;

import lombok.Data;

/**
 * id与名称
 */
@Data
public class SemesterVo {

    private Integer id;

    private String name;
}
