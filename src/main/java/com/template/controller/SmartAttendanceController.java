package com.template.controller;

import com.seewo.open.sdk.DefaultSeewoClient;
import com.seewo.open.sdk.SeewoClient;
import com.seewo.open.sdk.auth.Account;
import com.template.api.SmartAttendanceControllerAPI;
import com.template.config.SeewoConfig;
import com.template.model.pojo.SmartAttendance;
import com.template.model.result.CommonResult;
import com.template.model.seewo.PersonalLeaveListSchoolPeriodRecordsParam;
import com.template.model.seewo.PersonalLeaveListSchoolPeriodRecordsRequest;
import com.template.model.seewo.PersonalLeaveListSchoolPeriodRecordsResult;

import javax.annotation.Resource;

import org.springframework.validation.BindingResult;
import org.springframework.web.bind.annotation.RestController;

/**
 * @Description:     考勤管理控制层
 */
@RestController
public class SmartAttendanceController implements SmartAttendanceControllerAPI {

    @Resource
    private SeewoConfig seewoConfig;

    @Override
    public CommonResult insertSmartAttendance(SmartAttendance smartApply, BindingResult bindingResult) {
        return null;
    }

    @Override
    public CommonResult updateSmartAttendanceById(SmartAttendance ra, BindingResult bindingResult) {
        return null;
    }

    @Override
    public CommonResult queryPageSmartAttendances(int currentPage, int pageCount, String name) {
        return null;
    }

    @Override
    public CommonResult deleteSmartAttendanceById(int id) {
        return null;
    }

    //学生个人请假记录
    @Override
    public CommonResult queryLeaveRecords() {
        //客户端
        SeewoClient seewoClient = new DefaultSeewoClient(new Account(seewoConfig.getAppId(), seewoConfig.getAppSecret()));
        //入参
        PersonalLeaveListSchoolPeriodRecordsParam param = new PersonalLeaveListSchoolPeriodRecordsParam();
        PersonalLeaveListSchoolPeriodRecordsParam.RequestBody requestBody = PersonalLeaveListSchoolPeriodRecordsParam.RequestBody.builder().build();
        param.setRequestBody(requestBody);
        PersonalLeaveListSchoolPeriodRecordsParam.Query query = PersonalLeaveListSchoolPeriodRecordsParam.Query.builder()
                .schoolUid(seewoConfig.getSchoolId())
                //@Nonnull 区间开始日期 e.g : 2023-01-01
                .startDate("2024-01-05")
                //@Nonnull 区间结束日期 e.g : 2023-05-05
                .endDate("2024-01-05")
                //@Nonnull  当前页 从1开始
                .page(1)
                //@Nonnull  页面数据条数
                .pageSize(20)
                //@Nonnull appId 应用编码
                .appId(seewoConfig.getAppId())
                .build();
        requestBody.setQuery(query);
        param.setRequestBody(requestBody);
        PersonalLeaveListSchoolPeriodRecordsRequest request = new PersonalLeaveListSchoolPeriodRecordsRequest(param);
        System.out.println("入参：" + request);
        PersonalLeaveListSchoolPeriodRecordsResult result = seewoClient.invoke(request);
        System.out.println("出参：" + result);
        return CommonResult.ok("操作成功");
    }

}
