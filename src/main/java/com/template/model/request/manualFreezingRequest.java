/*
 * Request body for freezing several users at once with one freeze type, deadline and reason.
 */
package com.template.model.request;

import com.fasterxml.jackson.annotation.JsonFormat;

import java.util.Date;
import java.util.List;
import javax.validation.constraints.NotEmpty;
import javax.validation.constraints.NotNull;

import lombok.Data;

@Data
public class manualFreezingRequest {

    /**
     * NotEmpty rejects both a null list and an empty one; the elements themselves are not checked.
     */
    @NotEmpty(message = "用户ID集合不能为空")
    private List<Integer> userIds;

    @NotNull(message = "冻结方式不能为空")
    private Integer freezeType;

    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", timezone = "GMT+8")
    private Date deadline;

    private String reason;
}
