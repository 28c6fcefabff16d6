/*
 * Manages identities, which users refer to through identity_id. Names stay unique because
 * existDataByName is checked before an insert and before a rename. Deletion is refused while any
 * user still refers to the identity, and the full list is returned as id and name pairs.
 */
package com.template.controller;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.template.api.SmartIdentityControllerAPI;
import com.template.common.utils.paramUtils;
import com.template.model.pojo.SmartIdentity;
import com.template.model.pojo.SmartUser;
import com.template.model.request.insertIdentityRequest;
import com.template.model.request.updateIdentityRequest;
import com.template.model.result.CommonResult;
import com.template.model.vo.SemesterVo;
import com.template.services.SmartIdentityService;
import com.template.services.SmartUserService;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.validation.BindingResult;
import org.springframework.web.bind.annotation.RestController;

/**
 * 身份管理控制层
 */
@RestController
public class SmartIdentityController implements SmartIdentityControllerAPI {

    @Autowired
    private SmartIdentityService smartIdentityService;

    @Autowired
    private SmartUserService smartUserService;

    @Override
    public CommonResult insertSmartIdentity(insertIdentityRequest request, BindingResult bindingResult) {
        if (bindingResult.hasErrors()) {
            return CommonResult.fail(paramUtils.getParamError(bindingResult));
        }
        if (smartIdentityService.existDataByName(request.getName()) > 0) {
            return CommonResult.fail("该身份已存在");
        }
        // Only the name is taken from the request; the identity's other fields stay at their
        // defaults.
        SmartIdentity identity = new SmartIdentity();
        identity.setName(request.getName());
        int result = smartIdentityService.insertSmartIdentity(identity);
        return result > 0 ? CommonResult.ok("添加成功") : CommonResult.fail("添加失败");
    }

    @Override
    public CommonResult updateSmartIdentityById(updateIdentityRequest request, BindingResult bindingResult) {
        if (bindingResult.hasErrors()) {
            return CommonResult.fail(paramUtils.getParamError(bindingResult));
        }
        // The stored record is loaded first so that its current name can be compared with the
        // requested one.
        SmartIdentity oldData = smartIdentityService.getSmartById(request.getId());
        if (oldData == null) {
            return CommonResult.fail("身份数据无效，修改失败");
        }
        // The uniqueness check runs only when the name changes, so saving an identity under its
        // own name is not refused. Renaming "A" to "B" fails if an identity named "B" already
        // exists.
        if (!request.getName().equals(oldData.getName()) && smartIdentityService.existDataByName(request.getName()) > 0) {
            return CommonResult.fail("该身份已存在");
        }
        oldData.setName(request.getName());
        int result = smartIdentityService.updateSmartIdentity(oldData);
        return result > 0 ? CommonResult.ok("修改成功") : CommonResult.fail("修改失败");
    }

    @Override
    public CommonResult queryPageSmartIdentitys(int pageNum, int pageSize, String keyword) {
        return CommonResult.ok(smartIdentityService.queryPageSmartIdentitys(pageNum, pageSize, keyword));
    }

    @Override
    public CommonResult deleteSmartIdentityById(int id) {
        if (smartIdentityService.getSmartById(id) == null) {
            return CommonResult.fail("当前数据不存在，删除失败！");
        }
        // Counts the users whose identity_id is this id, so even one such user blocks the delete.
        if (smartUserService.count(new QueryWrapper<SmartUser>().eq("identity_id", id)) > 0) {
            return CommonResult.fail("该身份下存在用户，不能删除");
        }
        int result = smartIdentityService.deleteSmartIdentityById(id);
        return result > 0 ? CommonResult.ok("删除成功") : CommonResult.fail("删除失败");
    }

    @Override
    public CommonResult querySmartIdentitys() {
        List<SemesterVo> result = new ArrayList<>();
        for (SmartIdentity data : smartIdentityService.getSmartIdentitys()) {
            // Only id and name are copied, using SemesterVo as a plain id and name pair.
            SemesterVo model = new SemesterVo();
            model.setId(data.getId());
            model.setName(data.getName());
            result.add(model);
        }
        return CommonResult.ok(result);
    }
}
