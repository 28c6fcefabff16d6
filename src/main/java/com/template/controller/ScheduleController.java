/*
 * Runs a scheduled job every minute that, when the schedule.isOpen property is "1", builds a
 * SeewoClient from the configured app id and secret. It queries class attendance records for
 * today's date using a query built from fixed event, grade, class and attend-type values plus the
 * configured school id. The request and the response are only printed to standard output; nothing
 * is stored.
 */
package com.template.controller;

import com.seewo.open.sdk.DefaultSeewoClient;
import com.seewo.open.sdk.SeewoClient;
import com.seewo.open.sdk.auth.Account;
import com.template.common.utils.TimeExchange;
import com.template.config.ScheduleConfig;
import com.template.config.SeewoConfig;
import com.template.model.seewo.AttendanceServiceListAttendClassRecordsParam;
import com.template.model.seewo.AttendanceServiceListAttendClassRecordsRequest;
import com.template.model.seewo.AttendanceServiceListAttendClassRecordsResult;

import javax.annotation.Resource;

import org.springframework.scheduling.annotation.Async;
import org.springframework.scheduling.annotation.Scheduled;
import org.springframework.stereotype.Component;
import org.springframework.transaction.annotation.Transactional;

/**
 * 定时调度测试客户端
 */
@Component
public class ScheduleController {

    @Resource
    private SeewoConfig seewoConfig;

    @Resource
    private ScheduleConfig scheduleConfig;

    @Async
    //配置定时执行的注解,每分钟一次
    @Scheduled(cron="0 */1 * * * ? ")
    @Transactional(rollbackFor = Exception.class)
    public void autoDispatch() throws Exception {
        // Only the exact string "1" turns the job on. A null, "0" or any other value skips the
        // whole body.
        if ("1".equals(scheduleConfig.getIsOpen())) {
            //客户端
            SeewoClient seewoClient = new DefaultSeewoClient(new Account(seewoConfig.getAppId(), seewoConfig.getAppSecret()));
            //入参
            AttendanceServiceListAttendClassRecordsParam param = new AttendanceServiceListAttendClassRecordsParam();
            AttendanceServiceListAttendClassRecordsParam.RequestBody requestBody = AttendanceServiceListAttendClassRecordsParam.RequestBody.builder().build();
            param.setRequestBody(requestBody);
            AttendanceServiceListAttendClassRecordsParam.Query query = AttendanceServiceListAttendClassRecordsParam.Query.builder()
                    .eventId("1316302749783220225")
                    .attendDate(TimeExchange.getDate())
                    //@Nonnull appId
                    .appId(seewoConfig.getAppId())
                    //@Nonnull  年级（数字）
                    .grade(1)
                    .classUid("123456789")
                    //班级编码，从1开始
                    .clazz(1)
                    //@Nonnull 希沃校园 schoolUid
                    .schoolUid(seewoConfig.getSchoolId())
                    //@Nonnull 上课类型
                    .attendType(1)
                    .build();
            requestBody.setQuery(query);
            param.setRequestBody(requestBody);
            AttendanceServiceListAttendClassRecordsRequest request = new AttendanceServiceListAttendClassRecordsRequest(param);
            System.out.println("入参：" + request);
            // An exception from invoke propagates out of the method because it declares throws
            // Exception.
            AttendanceServiceListAttendClassRecordsResult result = seewoClient.invoke(request);
            System.out.println("出参：" + result);
        }
    }
}
