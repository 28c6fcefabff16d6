/*
 * Binds the attendance parameter to its API path and result class, so the SDK client knows where
 * to send it and what to parse the reply into.
 */
package com.template.model.seewo;

import com.seewo.open.sdk.OpenApiRequest;

/**
 * 希沃：班级考勤记录 请求
 */
public class AttendanceServiceListAttendClassRecordsRequest extends OpenApiRequest<AttendanceServiceListAttendClassRecordsParam, AttendanceServiceListAttendClassRecordsResult> {

    public AttendanceServiceListAttendClassRecordsRequest(AttendanceServiceListAttendClassRecordsParam param) {
        super(param, "/attendance-service/list-attend-class-records", AttendanceServiceListAttendClassRecordsResult.class);
    }
}
