/*
 * A user row plus the names of its department and identity; equality also covers the inherited
 * columns.
 */
package com.template.model.vo;

import com.template.model.pojo.SmartUser;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

/**
 * 用户列表项
 */
@Data
@EqualsAndHashCode(callSuper = true)
@ToString(callSuper = true)
public class UserVo extends SmartUser {

    private String departmentName;

    private String identityName;
}
