/*
 * Manages the rules that map a screenshot count to a punishment: add, edit, paged query, delete,
 * and a list of the punishments a rule may trigger. Each write checks the bound request first. It
 * then checks that the trigger names an ePunish constant, and that no other rule already uses the
 * same screenshot count, so this controller keeps at most one rule per count. A service write
 * result above zero is reported as success.
 */
package com.template.controller;

import com.template.api.SmartScreenshotControllerAPI;
import com.template.common.utils.paramUtils;
import com.template.model.enumModel.ePunish;
import com.template.model.pojo.SmartScreenshot;
import com.template.model.request.insertScreenshotRequest;
import com.template.model.request.updateScreenshotRequest;
import com.template.model.result.CommonResult;
import com.template.model.vo.SemesterVo;
import com.template.services.SmartScreenshotService;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.validation.BindingResult;
import org.springframework.web.bind.annotation.RestController;

/**
 * 截屏风控规则控制层
 */
@RestController
public class SmartScreenshotController implements SmartScreenshotControllerAPI {

    @Autowired
    private SmartScreenshotService smartScreenshotService;

    @Override
    public CommonResult insertSmartScreenshot(insertScreenshotRequest request, BindingResult bindingResult) {
        if (bindingResult.hasErrors()) {
            return CommonResult.fail(paramUtils.getParamError(bindingResult));
        }
        if (ePunish.valueOf(request.getTrigger()) == null) {
            return CommonResult.fail("触发惩罚不存在");
        }
        // The count must be unique across rules: a second rule for, say, 3 screenshots is refused
        // before anything is inserted.
        if (smartScreenshotService.getSmartByTimes(request.getScreenshotNum()) != null) {
            return CommonResult.fail("该截屏次数的规则已存在");
        }
        SmartScreenshot rule = new SmartScreenshot();
        rule.setScreenshotNum(request.getScreenshotNum());
        rule.setTrigger(request.getTrigger());
        int result = smartScreenshotService.insertSmartScreenshot(rule);
        return result > 0 ? CommonResult.ok("添加成功") : CommonResult.fail("添加失败");
    }

    @Override
    public CommonResult updateSmartScreenshotById(updateScreenshotRequest request, BindingResult bindingResult) {
        if (bindingResult.hasErrors()) {
            return CommonResult.fail(paramUtils.getParamError(bindingResult));
        }
        // The stored rule is loaded first, so an unknown id fails early and the edit is applied to
        // the existing entity rather than a new one.
        SmartScreenshot rule = smartScreenshotService.getSmartById(request.getId());
        if (rule == null) {
            return CommonResult.fail("规则数据无效，修改失败");
        }
        if (ePunish.valueOf(request.getTrigger()) == null) {
            return CommonResult.fail("触发惩罚不存在");
        }
        SmartScreenshot same = smartScreenshotService.getSmartByTimes(request.getScreenshotNum());
        // A rule found for the new count blocks the edit only when it is a different row;
        // re-saving rule 7 with its own count of 3 finds rule 7 itself and passes.
        if (same != null && !same.getId().equals(rule.getId())) {
            return CommonResult.fail("该截屏次数的规则已存在");
        }
        rule.setScreenshotNum(request.getScreenshotNum());
        rule.setTrigger(request.getTrigger());
        int result = smartScreenshotService.updateSmartScreenshot(rule);
        return result > 0 ? CommonResult.ok("修改成功") : CommonResult.fail("修改失败");
    }

    @Override
    public CommonResult queryPageSmartScreenshots(int pageNum, int pageSize, String keyword) {
        return CommonResult.ok(smartScreenshotService.queryPageSmartScreenshots(pageNum, pageSize, keyword));
    }

    @Override
    public CommonResult deleteSmartScreenshotById(int id) {
        // Checking existence first gives a distinct message for an unknown id instead of the
        // generic delete failure.
        if (smartScreenshotService.getSmartById(id) == null) {
            return CommonResult.fail("当前数据不存在，删除失败！");
        }
        int result = smartScreenshotService.deleteSmartScreenshotById(id);
        return result > 0 ? CommonResult.ok("删除成功") : CommonResult.fail("删除失败");
    }

    @Override
    public CommonResult queryPunishs() {
        // One entry per ePunish constant in declaration order, carrying the punishment's numeric
        // value as id and its text from stringOf as name, for use as trigger choices.
        List<SemesterVo> result = new ArrayList<>();
        for (ePunish punish : ePunish.values()) {
            SemesterVo vo = new SemesterVo();
            vo.setId(punish.getValue());
            vo.setName(ePunish.stringOf(punish.getValue()));
            result.add(vo);
        }
        return CommonResult.ok(result);
    }
}
