/*
 * Provides create, read, update, delete and paging for application entries (SmartApply) by
 * delegating to SmartApplyService. Before writing, it checks field validation, name uniqueness or
 * that the entry exists, and turns a positive affected-row count into a success message.
 */
package com.template.controller;

import com.template.api.SmartApplyControllerAPI;
import com.template.common.utils.paramUtils;
import com.template.model.pojo.SmartApply;
import com.template.model.result.CommonResult;
import com.template.model.result.PageUtils;
import com.template.model.vo.ApplyVo;
import com.template.services.SmartApplyService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.validation.BindingResult;
import org.springframework.web.bind.annotation.RestController;

/**
 * @Description:     应用管理控制层
 */
@RestController
public class SmartApplyController implements SmartApplyControllerAPI {
    @Autowired
    private SmartApplyService smartApplyService;
    @Override
    public CommonResult queryApplys() {
        List<ApplyVo> result=smartApplyService.queryApplys();
        return CommonResult.ok(result);
    }

    @Override
    public CommonResult insertSmartApply(SmartApply smartApply, BindingResult bindingResult) {
        if(bindingResult.hasErrors()){
            String st=paramUtils.getParamError(bindingResult);
            return CommonResult.fail(st);
        }
        // Names must be unique. An existing row with the same name blocks the insert before the
        // service is called.
        SmartApply data=smartApplyService.queryApplyByName(smartApply.getName());
        if(data!=null){
            return CommonResult.fail("该应用管理已存在");
        }
        int result=smartApplyService.insertSmartApply(smartApply);
        return result>0?CommonResult.ok("添加成功"):CommonResult.fail("添加失败");
    }

    @Override
    public CommonResult updateSmartApplyById(SmartApply sa, BindingResult bindingResult) {
        if(bindingResult.hasErrors()){
            String st=paramUtils.getParamError(bindingResult);
            return CommonResult.fail(st);
        }
        SmartApply oldData=smartApplyService.getSmartById(sa.getId());
        if(oldData==null){
            return CommonResult.fail("应用管理数据无效，修改失败");
        }
        // The uniqueness check only runs when a new, non-null name differs from the stored one.
        // This lets an update keep its own name without colliding with itself, while a null name
        // skips the check.
        if(sa.getName()!=null&&!sa.getName().equals(oldData.getName())){
            SmartApply data=smartApplyService.queryApplyByName(sa.getName());
            if(data!=null){
                return CommonResult.fail("该应用管理已存在");
            }
        }
        int result=smartApplyService.updateSmartApply(sa);
        return result>0?CommonResult.ok("修改成功"):CommonResult.fail("修改失败");
    }

    @Override
    public CommonResult queryPageSmartApplys(int currentPage, int pageCount, String name) {
        // Paging and the optional name filter are handled entirely by the service. This method
        // only wraps the PageUtils result.
        PageUtils<SmartApply> result=smartApplyService.queryPageSmartApplys(currentPage,pageCount,name);
        return CommonResult.ok(result);
    }

    @Override
    public CommonResult deleteSmartApplyById(int id) {
        // The existence lookup lets a missing id return a specific "not found" message instead of
        // a generic delete failure.
        SmartApply data=smartApplyService.getSmartById(id);
        if(data==null){
            return CommonResult.fail("当前数据不存在，删除失败！");
        }
        int result=smartApplyService.deleteSmartApplyById(id);
        return result>0?CommonResult.ok("删除成功"):CommonResult.fail("删除失败");
    }
}
