/*
 * Handles freeze records, each tying a user to a freeze type, a deadline and a reason. A record
 * counts as freezing while its deadline lies after the current time. New records get their
 * deadline from deadlineOf, which pins permanent freezes to PERMANENT and requires every other
 * type to end in the future. manualFreezing applies this to many users at once, and thawFreezing
 * ends a freeze by moving its deadline to now.
 */
package com.template.controller;

import com.template.api.SmartFreezeRecordControllerAPI;
import com.template.common.utils.paramUtils;
import com.template.model.enumModel.eFreezeRecord;
import com.template.model.pojo.SmartFreezeRecord;
import com.template.model.request.insertFreezeRecordRequest;
import com.template.model.request.manualFreezingRequest;
import com.template.model.result.CommonResult;
import com.template.services.SmartFreezeRecordService;
import com.template.services.SmartUserService;

import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.validation.BindingResult;
import org.springframework.web.bind.annotation.RestController;

/**
 * 冻结记录控制层
 */
@RestController
public class SmartFreezeRecordController implements SmartFreezeRecordControllerAPI {

    /**
     * 永久冻结的截止时间 9999-12-31 23:59:59(北京时间)
     */
    private static final Date PERMANENT = Date.from(LocalDateTime.of(9999, 12, 31, 23, 59, 59).atZone(ZoneId.of("GMT+8")).toInstant());

    @Autowired
    private SmartFreezeRecordService smartFreezeRecordService;

    @Autowired
    private SmartUserService smartUserService;

    /**
     * 按冻结方式得出截止时间，无效时返回null
     */
    private static Date deadlineOf(Integer freezeType, Date deadline) {
        if (freezeType == null || eFreezeRecord.valueOf(freezeType) == null) {
            return null;
        }
        // For a permanent freeze the supplied deadline is ignored and the shared PERMANENT instant
        // is used instead.
        if (freezeType == eFreezeRecord.PermanentFreeze.getValue()) {
            return PERMANENT;
        }
        // The deadline must be strictly after now: one equal to the current instant, or already
        // past, yields null, which callers report as invalid.
        return deadline != null && deadline.after(new Date()) ? deadline : null;
    }

    private SmartFreezeRecord record(Integer userId, Integer freezeType, Date deadline, String reason) {
        SmartFreezeRecord record = new SmartFreezeRecord();
        record.setUserId(userId);
        record.setFreezeType(freezeType);
        record.setDeadline(deadline);
        record.setReason(reason);
        return record;
    }

    @Override
    public CommonResult insertSmartFreezeRecord(insertFreezeRecordRequest request, BindingResult bindingResult) {
        if (bindingResult.hasErrors()) {
            return CommonResult.fail(paramUtils.getParamError(bindingResult));
        }
        if (smartUserService.getSmartById(request.getUserId()) == null) {
            return CommonResult.fail("用户不存在");
        }
        Date deadline = deadlineOf(request.getFreezeType(), request.getDeadline());
        if (deadline == null) {
            return CommonResult.fail("冻结方式无效或冻结截止时间不晚于当前时间");
        }
        // The stored deadline comes from deadlineOf, so a permanent freeze stores PERMANENT and
        // not the request's deadline.
        int result = smartFreezeRecordService.insertSmartFreezeRecord(record(request.getUserId(), request.getFreezeType(), deadline, request.getReason()));
        return result > 0 ? CommonResult.ok("冻结成功") : CommonResult.fail("冻结失败");
    }

    @Override
    public CommonResult updateSmartFreezeRecordById(SmartFreezeRecord record, BindingResult bindingResult) {
        if (bindingResult.hasErrors()) {
            return CommonResult.fail(paramUtils.getParamError(bindingResult));
        }
        if (record.getId() == null || smartFreezeRecordService.getSmartById(record.getId()) == null) {
            return CommonResult.fail("冻结记录无效，修改失败");
        }
        // The record is saved as received, without going through deadlineOf.
        int result = smartFreezeRecordService.updateSmartFreezeRecord(record);
        return result > 0 ? CommonResult.ok("修改成功") : CommonResult.fail("修改失败");
    }

    @Override
    public CommonResult queryPageSmartFreezeRecords(int pageNum, int pageSize, String keyword) {
        return CommonResult.ok(smartFreezeRecordService.queryPageSmartFreezeRecords(pageNum, pageSize, keyword));
    }

    @Override
    public CommonResult deleteSmartFreezeRecordById(int id) {
        if (smartFreezeRecordService.getSmartById(id) == null) {
            return CommonResult.fail("当前数据不存在，删除失败！");
        }
        int result = smartFreezeRecordService.deleteSmartFreezeRecordById(id);
        return result > 0 ? CommonResult.ok("删除成功") : CommonResult.fail("删除失败");
    }

    @Override
    public CommonResult manualFreezing(manualFreezingRequest request, BindingResult bindingResult) {
        if (bindingResult.hasErrors()) {
            return CommonResult.fail(paramUtils.getParamError(bindingResult));
        }
        // Duplicates are removed so that each user gets one record: [4, 4, 7] becomes [4, 7], and
        // the user table must then count 2.
        List<Integer> userIds = request.getUserIds().stream().distinct().collect(Collectors.toList());
        // Users are checked before the type and deadline, so a request with both problems reports
        // the invalid users.
        if (smartUserService.getSmartUserCountByIds(userIds) != new HashSet<>(userIds).size()) {
            return CommonResult.fail("存在无效的用户，冻结失败");
        }
        Date deadline = deadlineOf(request.getFreezeType(), request.getDeadline());
        if (deadline == null) {
            return CommonResult.fail("冻结方式无效或冻结截止时间不晚于当前时间");
        }
        // Every record shares the same type, deadline and reason.
        List<SmartFreezeRecord> records = userIds.stream()
                .map(userId -> record(userId, request.getFreezeType(), deadline, request.getReason()))
                .collect(Collectors.toList());
        return smartFreezeRecordService.saveBatch(records) ? CommonResult.ok("冻结成功") : CommonResult.fail("冻结失败");
    }

    @Override
    public CommonResult queryPageFreezeRecord(int pageNum, int pageSize) {
        return CommonResult.ok(smartFreezeRecordService.queryFreezeRecordPageList(pageNum, pageSize));
    }

    @Override
    public CommonResult thawFreezing(int id) {
        SmartFreezeRecord record = smartFreezeRecordService.getSmartById(id);
        // Only a freeze that is still running can be thawed; a missing record, a null deadline or
        // a deadline not after now is refused.
        if (record == null || record.getDeadline() == null || !record.getDeadline().after(new Date())) {
            return CommonResult.fail("该记录不在冻结中，解冻失败");
        }
        // Moving the deadline to now ends the freeze, including a permanent one. A second thaw
        // then fails because the deadline is no longer after the current time.
        record.setDeadline(new Date());
        int result = smartFreezeRecordService.updateSmartFreezeRecord(record);
        return result > 0 ? CommonResult.ok("解冻成功") : CommonResult.fail("解冻失败");
    }
}
