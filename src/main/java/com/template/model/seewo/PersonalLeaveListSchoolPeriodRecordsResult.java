/*
 * Reply of the leave-record call; the records stay untyped objects, and equals and hashCode
 * include the inherited SDK fields.
 */
package com.template.model.seewo;

import com.seewo.open.sdk.OpenApiResult;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 希沃：学生个人请假记录 出参
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class PersonalLeaveListSchoolPeriodRecordsResult extends OpenApiResult {

    private ResponseBody responseBody;

    @Data
    public static class ResponseBody {
        private String code;
        private String message;
        private List<Object> data;
    }
}
