/*
 * Nests the class-attendance query under requestBody.query to match the JSON the open API expects.
 * The builders on the inner classes let callers set only the fields they need and leave the rest
 * null.
 */
package com.template.model.seewo;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 希沃：班级考勤记录 入参
 */
@Data
public class AttendanceServiceListAttendClassRecordsParam {

    private RequestBody requestBody;

    @Data
    @Builder
    @NoArgsConstructor
    @AllArgsConstructor
    public static class RequestBody {
        private Query query;
    }

    @Data
    @Builder
    @NoArgsConstructor
    @AllArgsConstructor
    public static class Query {
        private String eventId;
        private String attendDate;
        private String appId;
        private Integer grade;
        private String classUid;
        private Integer clazz;
        private String schoolUid;
        private Integer attendType;
    }
}
