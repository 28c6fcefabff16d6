/*
 * Stores screenshot records and applies the screenshot rules to them. userScreenshotRecord is the
 * core path. It rejects unknown users and users the freeze service reports as frozen, then inserts
 * a record and counts the user's records. It then picks the rule for that count and, for a
 * freezing punishment, writes a time-limited freeze record and flags the user's unflagged
 * screenshot records as frozen. The other methods are plain create, update, paged query and delete
 * wrappers over the record service.
 */
package com.template.controller;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.template.api.SmartScreenshotRecordControllerAPI;
import com.template.common.utils.TimeExchange;
import com.template.common.utils.paramUtils;
import com.template.model.enumModel.eFreezeRecord;
import com.template.model.enumModel.ePunish;
import com.template.model.pojo.SmartFreezeRecord;
import com.template.model.pojo.SmartScreenshot;
import com.template.model.pojo.SmartScreenshotRecord;
import com.template.model.result.CommonResult;
import com.template.services.SmartFreezeRecordService;
import com.template.services.SmartScreenshotRecordService;
import com.template.services.SmartScreenshotService;
import com.template.services.SmartUserService;

import java.util.Collections;
import java.util.Comparator;
import java.util.Date;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.validation.BindingResult;
import org.springframework.web.bind.annotation.RestController;

/**
 * 截屏记录及截屏风控控制层
 */
@RestController
public class SmartScreenshotRecordController implements SmartScreenshotRecordControllerAPI {

    /**
     * 冻结类惩罚对应的冻结小时数，下标为ePunish的值
     */
    private static final int[] FREEZE_HOURS = {0, 1, 2, 4, 8, 24};

    @Autowired
    private SmartScreenshotRecordService smartScreenshotRecordService;

    @Autowired
    private SmartScreenshotService smartScreenshotService;

    @Autowired
    private SmartFreezeRecordService smartFreezeRecordService;

    @Autowired
    private SmartUserService smartUserService;

    @Override
    public CommonResult insertSmartScreenshotRecord(SmartScreenshotRecord record, BindingResult bindingResult) {
        if (bindingResult.hasErrors()) {
            return CommonResult.fail(paramUtils.getParamError(bindingResult));
        }
        int result = smartScreenshotRecordService.insertSmartScreenshotRecord(record);
        return result > 0 ? CommonResult.ok("添加成功") : CommonResult.fail("添加失败");
    }

    @Override
    public CommonResult updateSmartScreenshotRecordById(SmartScreenshotRecord record, BindingResult bindingResult) {
        if (bindingResult.hasErrors()) {
            return CommonResult.fail(paramUtils.getParamError(bindingResult));
        }
        // A missing id is rejected before the lookup, so only records that already exist reach the
        // update call.
        if (record.getId() == null || smartScreenshotRecordService.getSmartById(record.getId()) == null) {
            return CommonResult.fail("截屏记录无效，修改失败");
        }
        int result = smartScreenshotRecordService.updateSmartScreenshotRecord(record);
        return result > 0 ? CommonResult.ok("修改成功") : CommonResult.fail("修改失败");
    }

    @Override
    public CommonResult queryPageSmartScreenshotRecord(int pageNum, int pageSize, String keyword) {
        return CommonResult.ok(smartScreenshotRecordService.queryPageSmartScreenshotRecords(pageNum, pageSize, keyword));
    }

    @Override
    public CommonResult deleteSmartScreenshotRecordById(int id) {
        if (smartScreenshotRecordService.getSmartById(id) == null) {
            return CommonResult.fail("当前数据不存在，删除失败！");
        }
        int result = smartScreenshotRecordService.deleteSmartScreenshotRecordById(id);
        return result > 0 ? CommonResult.ok("删除成功") : CommonResult.fail("删除失败");
    }

    /**
     * 记录一次截屏，按截屏次数规则提醒或冻结
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public CommonResult userScreenshotRecord(int userId) {
        // The whole method runs in one transaction that rolls back on any Exception, so the new
        // record, the freeze record and the bulk flag update persist together or not at all.
        if (smartUserService.getSmartById(userId) == null) {
            return CommonResult.fail("用户不存在");
        }
        // While a freeze is reported, no record is stored; the reply shows the latest deadline
        // among the user's freeze records, or nothing after the colon when the list is empty.
        if (smartFreezeRecordService.getSmartByUserId(userId) > 0) {
            Date deadline = smartFreezeRecordService.getSmartByUserIds(Collections.singletonList(userId)).stream()
                    .map(SmartFreezeRecord::getDeadline).max(Comparator.naturalOrder()).orElse(null);
            return CommonResult.fail("账号已冻结，解冻时间：" + (deadline == null ? "" : TimeExchange.DateToString(deadline)));
        }
        SmartScreenshotRecord record = new SmartScreenshotRecord();
        record.setUserId(userId);
        record.setIsFreeze(0);
        // The record is inserted before counting, so the count includes this screenshot: a user's
        // third screenshot is looked up as count 3.
        smartScreenshotRecordService.insertSmartScreenshotRecord(record);
        int count = smartScreenshotRecordService.querySmartScreenshotRecords(userId);
        // An exact-count rule wins. If none exists and getSmartLastOneByTimes(count) also returns
        // null, the lookup is retried with 0. If that too finds nothing, the screenshot is only
        // recorded.
        SmartScreenshot rule = smartScreenshotService.getSmartByTimes(count);
        if (rule == null && smartScreenshotService.getSmartLastOneByTimes(count) == null) {
            rule = smartScreenshotService.getSmartLastOneByTimes(0);
        }
        if (rule == null) {
            return CommonResult.ok("截屏已记录");
        }
        ePunish punish = ePunish.valueOf(rule.getTrigger());
        // A trigger that maps to no ePunish constant is handled like a code reminder: the user is
        // told, and nothing is frozen.
        if (punish == null || punish == ePunish.CodeReminder) {
            return CommonResult.ok("身份码提醒");
        }
        // The punishment's value indexes FREEZE_HOURS, so a punishment with value 3 freezes for 4
        // hours and one with value 5 for 24 hours.
        int hours = FREEZE_HOURS[punish.getValue()];
        SmartFreezeRecord freeze = new SmartFreezeRecord();
        freeze.setUserId(userId);
        freeze.setFreezeType(eFreezeRecord.SpecifyTime.getValue());
        // The long literal makes the millisecond product a long; a 4-hour freeze ends at now plus
        // 14,400,000 ms.
        freeze.setDeadline(new Date(System.currentTimeMillis() + hours * 3600 * 1000L));
        freeze.setReason("截屏");
        smartFreezeRecordService.insertSmartFreezeRecord(freeze);
        SmartScreenshotRecord frozen = new SmartScreenshotRecord();
        frozen.setIsFreeze(1);
        // The entity carries only isFreeze = 1, and the wrapper limits the update to this user's
        // rows still at is_freeze 0, which includes the record inserted above.
        smartScreenshotRecordService.update(frozen, new QueryWrapper<SmartScreenshotRecord>().eq("user_id", userId).eq("is_freeze", 0));
        return CommonResult.ok("截屏次数过多，账号已冻结" + hours + "小时");
    }

    @Override
    public CommonResult queryScreenshotRecordPageList(int pageNum, int pageSize) {
        return CommonResult.ok(smartScreenshotRecordService.queryScreenshotRecordPageList(pageNum, pageSize));
    }
}
