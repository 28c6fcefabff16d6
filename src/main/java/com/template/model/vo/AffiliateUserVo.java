/*
 * A related user reduced to id, real name and the display names of identity, grade and class.
 */
package com.template.model.vo;

import lombok.Data;

/**
 * 关联用户
 */
@Data
public class AffiliateUserVo {

    private Integer id;

    private String realName;

    private String identityName;

    private String gradeName;

    private String className;
}
