/*
 * Request body that pairs a non-empty list of user IDs with one required target department ID.
 */
package com.template.model.request;

import java.util.List;

import javax.validation.constraints.NotEmpty;
import javax.validation.constraints.NotNull;

import lombok.Data;

@Data
public class changeDepartmentRequest {

    @NotEmpty(message = "用户ID集合不能为空")
    private List<Integer> userIds;

    @NotNull(message = "部门ID不能为空")
    private  Integer departmentId;
}
