/*
 * Department id, new name and parent id, all required; parentId 0 moves the department to the top
 * level.
 */
package com.template.model.request;

import javax.validation.constraints.NotBlank;
import javax.validation.constraints.NotNull;

import lombok.Data;

@Data
public class updateDepartmentRequest {

    @NotNull(message = "部门ID不能为空")
    private Integer id;

    @NotBlank(message = "部门名称不能为空")
    private String name;

    @NotNull(message = "上级部门不能为空")
    private Integer parentId;
}
