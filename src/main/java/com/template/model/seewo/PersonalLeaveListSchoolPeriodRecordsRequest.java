/*
 * Binds the leave-record parameter to its API path and result class, so the SDK client can send it
 * and parse the reply.
 */
package com.template.model.seewo;

import com.seewo.open.sdk.OpenApiRequest;

/**
 * 希沃：学生个人请假记录 请求
 */
public class PersonalLeaveListSchoolPeriodRecordsRequest extends OpenApiRequest<PersonalLeaveListSchoolPeriodRecordsParam, PersonalLeaveListSchoolPeriodRecordsResult> {

    public PersonalLeaveListSchoolPeriodRecordsRequest(PersonalLeaveListSchoolPeriodRecordsParam param) {
        super(param, "/personal-leave/list-school-period-records", PersonalLeaveListSchoolPeriodRecordsResult.class);
    }
}
