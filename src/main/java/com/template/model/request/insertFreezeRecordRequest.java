/*
 * Request body for freezing one user. userId and freezeType are required on validation; deadline,
 * read as yyyy-MM-dd HH:mm:ss at GMT+8, and reason are optional at this level.
 */
package com.template.model.request;

import com.fasterxml.jackson.annotation.JsonFormat;

import java.util.Date;
import javax.validation.constraints.NotNull;

import lombok.Data;

@Data
public class insertFreezeRecordRequest {

    @NotNull(message = "用户不能为空")
    private Integer userId;

    @NotNull(message = "冻结方式不能为空")
    private Integer freezeType;

    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", timezone = "GMT+8")
    private Date deadline;

    private String reason;
}
