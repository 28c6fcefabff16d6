/*
 * Maintains school records. Insert stores a validated SmartSchool as received. Update copies four
 * editable fields onto a new object keyed by id. The other endpoints read through
 * SmartSchoolService, or delete after checking that the id exists.
 */
package com.template.controller;

import com.template.api.SmartSchoolControllerAPI;
import com.template.common.utils.paramUtils;
import com.template.model.pojo.SmartSchool;
import com.template.model.request.UpdateSmartSchoolRequest;
import com.template.model.result.CommonResult;
import com.template.services.SmartSchoolService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.validation.BindingResult;
import org.springframework.web.bind.annotation.RestController;

/**
 * 学校基本信息控制层
 */
@RestController
public class SmartSchoolController implements SmartSchoolControllerAPI {

    @Autowired
    private SmartSchoolService smartSchoolService;

    @Override
    public CommonResult insertSmartSchool(SmartSchool smartSchool, BindingResult bindingResult) {
        if (bindingResult.hasErrors()) {
            return CommonResult.fail(paramUtils.getParamError(bindingResult));
        }
        int result = smartSchoolService.insertSmartSchool(smartSchool);
        return result > 0 ? CommonResult.ok("添加成功") : CommonResult.fail("添加失败");
    }

    @Override
    public CommonResult updateSmartSchoolById(UpdateSmartSchoolRequest request, BindingResult bindingResult) {
        if (bindingResult.hasErrors()) {
            return CommonResult.fail(paramUtils.getParamError(bindingResult));
        }
        // An unknown id is refused here, before any update is attempted.
        if (smartSchoolService.getSmartById(request.getId()) == null) {
            return CommonResult.fail("学校数据无效，修改失败");
        }
        // The new object carries only id, name, address and phone; every other field is null in
        // what updateSmartSchool receives.
        SmartSchool school = new SmartSchool();
        school.setId(request.getId());
        school.setName(request.getName());
        school.setAddress(request.getAddress());
        school.setPhone(request.getPhone());
        int result = smartSchoolService.updateSmartSchool(school);
        return result > 0 ? CommonResult.ok("修改成功") : CommonResult.fail("修改失败");
    }

    @Override
    public CommonResult querySmartSchool() {
        // Returns whatever getSmartSchool yields, with no paging or keyword filter, unlike
        // queryPageSmartSchools.
        return CommonResult.ok(smartSchoolService.getSmartSchool());
    }

    @Override
    public CommonResult queryPageSmartSchools(int pageNum, int pageSize, String keyword) {
        return CommonResult.ok(smartSchoolService.queryPageSmartSchools(pageNum, pageSize, keyword));
    }

    @Override
    public CommonResult deleteSmartSchoolById(int id) {
        if (smartSchoolService.getSmartById(id) == null) {
            return CommonResult.fail("当前数据不存在，删除失败！");
        }
        int result = smartSchoolService.deleteSmartSchoolById(id);
        return result > 0 ? CommonResult.ok("删除成功") : CommonResult.fail("删除失败");
    }
}
