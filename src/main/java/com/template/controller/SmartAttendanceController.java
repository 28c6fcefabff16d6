/*
 * Manages attendance records (SmartAttendance) through MyBatis-Plus service methods: save,
 * getById, updateById, page and removeById. Each write is guarded by field validation or an
 * existence check. queryLeaveRecords separately calls the remote student-leave API through
 * SeewoClient with the configured school id and app credentials. That call uses a fixed single-day
 * range, page 1 and 20 rows, and only prints the request and response.
 */
package com.template.controller;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.seewo.open.sdk.DefaultSeewoClient;
import com.seewo.open.sdk.SeewoClient;
import com.seewo.open.sdk.auth.Account;
import com.template.api.SmartAttendanceControllerAPI;
import com.template.common.utils.paramUtils;
import com.template.config.SeewoConfig;
import com.template.model.pojo.SmartAttendance;
import com.template.model.result.CommonResult;
import com.template.model.result.PageUtils;
import com.template.model.seewo.PersonalLeaveListSchoolPeriodRecordsParam;
import com.template.model.seewo.PersonalLeaveListSchoolPeriodRecordsRequest;
import com.template.model.seewo.PersonalLeaveListSchoolPeriodRecordsResult;
import com.template.services.SmartAttendanceService;

import javax.annotation.Resource;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.StringUtils;
import org.springframework.validation.BindingResult;
import org.springframework.web.bind.annotation.RestController;

/**
 * @Description:     考勤管理控制层
 */
@RestController
public class SmartAttendanceController implements SmartAttendanceControllerAPI {

    @Resource
    private SeewoConfig seewoConfig;

    @Autowired
    private SmartAttendanceService smartAttendanceService;

    @Override
    public CommonResult insertSmartAttendance(SmartAttendance smartAttendance, BindingResult bindingResult) {
        if (bindingResult.hasErrors()) {
            return CommonResult.fail(paramUtils.getParamError(bindingResult));
        }
        // save returns a boolean rather than a row count, so the message is picked directly from
        // it.
        return smartAttendanceService.save(smartAttendance) ? CommonResult.ok("添加成功") : CommonResult.fail("添加失败");
    }

    @Override
    public CommonResult updateSmartAttendanceById(SmartAttendance smartAttendance, BindingResult bindingResult) {
        if (bindingResult.hasErrors()) {
            return CommonResult.fail(paramUtils.getParamError(bindingResult));
        }
        // A null id is rejected first, so getById is never called with null. An id with no stored
        // row gives the same "invalid data" message.
        if (smartAttendance.getId() == null || smartAttendanceService.getById(smartAttendance.getId()) == null) {
            return CommonResult.fail("考勤数据无效，修改失败");
        }
        return smartAttendanceService.updateById(smartAttendance) ? CommonResult.ok("修改成功") : CommonResult.fail("修改失败");
    }

    @Override
    public CommonResult queryPageSmartAttendances(int currentPage, int pageCount, String name) {
        QueryWrapper<SmartAttendance> queryWrapper = new QueryWrapper<>();
        // The name parameter filters the remark column with LIKE, and only when it has non-blank
        // text. An empty or null name returns every row.
        queryWrapper.like(StringUtils.hasText(name), "remark", name);
        // Newest attend_date comes first. For example, currentPage 2 with pageCount 10 returns the
        // 11th to 20th rows in that order.
        queryWrapper.orderByDesc("attend_date");
        return CommonResult.ok(new PageUtils<>(smartAttendanceService.page(new Page<>(currentPage, pageCount), queryWrapper)));
    }

    @Override
    public CommonResult deleteSmartAttendanceById(int id) {
        if (smartAttendanceService.getById(id) == null) {
            return CommonResult.fail("当前数据不存在，删除失败！");
        }
        return smartAttendanceService.removeById(id) ? CommonResult.ok("删除成功") : CommonResult.fail("删除失败");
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
        // The remote result is only printed. The method returns "操作成功" whenever invoke does not
        // throw, whatever the result contains.
        PersonalLeaveListSchoolPeriodRecordsResult result = seewoClient.invoke(request);
        System.out.println("出参：" + result);
        return CommonResult.ok("操作成功");
    }

}
