/*
 * Reuses every field and constraint of the add-user request and adds the required user id.
 */
package com.template.model.request;

import javax.validation.constraints.NotNull;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

/**
 * 编辑用户：新增用户的字段加用户ID
 */
@Data
@EqualsAndHashCode(callSuper = true)
@ToString(callSuper = true)
public class updateSmartUserRequest extends insertSmartUserRequest {

    @NotNull(message = "用户ID不能为空")
    private Integer id;
}
