/*
 * Reply of the attendance call; the records are left as untyped objects, and equality also
 * compares the inherited SDK fields.
 */
package com.template.model.seewo;

import com.seewo.open.sdk.OpenApiResult;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 希沃：班级考勤记录 出参
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class AttendanceServiceListAttendClassRecordsResult extends OpenApiResult {

    private ResponseBody responseBody;

    @Data
    public static class ResponseBody {
        private String code;
        private String message;
        private List<Object> data;
    }
}
