/*
 * Request body for adding a user; name, sex, identity, department and card number are required
 * when validated.
 */
package com.template.model.request;

import javax.validation.constraints.NotBlank;
import javax.validation.constraints.NotNull;

import lombok.Data;

@Data
public class insertSmartUserRequest {

    @NotBlank(message = "姓名不能为空")
    private String realName;

    @NotNull(message = "性别不能为空")
    private Integer sex;

    @NotNull(message = "身份不能为空")
    private Integer identityId;

    @NotNull(message = "部门不能为空")
    private Integer departmentId;

    @NotBlank(message = "身份证号不能为空")
    private String cardNo;

    /**
     * Optional: phone and the student-only grade, class and parent ids may be null.
     */
    private String phone;

    private Integer gradeId;

    private Integer classId;

    private Integer parentId;
}
