/*
 * Nests the leave-record query under requestBody.query. The query selects a school and a date
 * range, is paged by page and pageSize, and is built through the inner builders.
 */
package com.template.model.seewo;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 希沃：学生个人请假记录 入参
 */
@Data
public class PersonalLeaveListSchoolPeriodRecordsParam {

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
        private String schoolUid;
        private String startDate;
        private String endDate;
        private Integer page;
        private Integer pageSize;
        private String appId;
    }
}
