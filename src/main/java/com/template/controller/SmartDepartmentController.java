/*
 * Manages a department tree where parentId 0 marks a top-level department. Insert and update
 * validate the request, keep names unique and check that the parent exists; update also walks the
 * new parent's ancestors so a move cannot form a loop. Delete is refused while children or users
 * still point at the department. The tree query loads all departments once, groups them by parent,
 * and attaches children recursively in memory.
 */
package com.template.controller;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.template.api.SmartDepartmentControllerAPI;
import com.template.common.utils.paramUtils;
import com.template.model.pojo.SmartDepartment;
import com.template.model.pojo.SmartUser;
import com.template.model.request.insertDepartmentRequest;
import com.template.model.request.updateDepartmentRequest;
import com.template.model.result.CommonResult;
import com.template.services.SmartDepartmentService;
import com.template.services.SmartUserService;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.StringUtils;
import org.springframework.validation.BindingResult;
import org.springframework.web.bind.annotation.RestController;

/**
 * 部门管理控制层
 */
@RestController
public class SmartDepartmentController implements SmartDepartmentControllerAPI {

    @Autowired
    private SmartDepartmentService smartDepartmentService;

    @Autowired
    private SmartUserService smartUserService;

    @Override
    public CommonResult insertSmartDepartment(insertDepartmentRequest request, BindingResult bindingResult) {
        // Must run before parentId is compared below, since an unbound null parentId would throw
        // when unboxed.
        if (bindingResult.hasErrors()) {
            return CommonResult.fail(paramUtils.getParamError(bindingResult));
        }
        if (smartDepartmentService.existDataByName(request.getName()) > 0) {
            return CommonResult.fail("该部门已存在");
        }
        // Parent 0 skips the lookup, so any department can be created at the top level.
        if (request.getParentId() != 0 && smartDepartmentService.getSmartById(request.getParentId()) == null) {
            return CommonResult.fail("上级部门不存在");
        }
        SmartDepartment department = new SmartDepartment();
        department.setName(request.getName());
        department.setParentId(request.getParentId());
        int result = smartDepartmentService.insertSmartDepartment(department);
        return result > 0 ? CommonResult.ok("添加成功") : CommonResult.fail("添加失败");
    }

    @Override
    public CommonResult updateSmartDepartmentById(updateDepartmentRequest request, BindingResult bindingResult) {
        if (bindingResult.hasErrors()) {
            return CommonResult.fail(paramUtils.getParamError(bindingResult));
        }
        SmartDepartment oldData = smartDepartmentService.getSmartById(request.getId());
        if (oldData == null) {
            return CommonResult.fail("部门数据无效，修改失败");
        }
        // Uniqueness is checked only when the name changes, so saving with the same name does not
        // clash with the row itself.
        if (!request.getName().equals(oldData.getName()) && smartDepartmentService.existDataByName(request.getName()) > 0) {
            return CommonResult.fail("该部门已存在");
        }
        if (request.getParentId().equals(request.getId())) {
            return CommonResult.fail("上级部门不能是部门自身");
        }
        SmartDepartment parent = smartDepartmentService.getSmartById(request.getParentId());
        if (request.getParentId() != 0 && parent == null) {
            return CommonResult.fail("上级部门不存在");
        }
        // Follows parent links upward from the new parent until a lookup returns null; meeting
        // this department means the move would put it under its own descendant. E.g. with
        // A(1)→B(2)→C(3), moving A under C visits 3, then 2, then 1, and fails.
        for (SmartDepartment up = parent; up != null; up = smartDepartmentService.getSmartById(up.getParentId())) {
            if (up.getId().equals(request.getId())) {
                return CommonResult.fail("上级部门不能是本部门的下级部门");
            }
        }
        oldData.setName(request.getName());
        oldData.setParentId(request.getParentId());
        int result = smartDepartmentService.updateSmartDepartment(oldData);
        return result > 0 ? CommonResult.ok("修改成功") : CommonResult.fail("修改失败");
    }

    @Override
    public CommonResult queryPageSmartDepartments(int pageNum, int pageSize, String keyword) {
        return CommonResult.ok(smartDepartmentService.queryPageSmartDepartments(pageNum, pageSize, keyword));
    }

    @Override
    public CommonResult deleteSmartDepartmentById(int id) {
        if (smartDepartmentService.getSmartById(id) == null) {
            return CommonResult.fail("当前数据不存在，删除失败！");
        }
        // Checks children before users; either one blocks the delete.
        if (smartDepartmentService.count(new QueryWrapper<SmartDepartment>().eq("parent_id", id)) > 0) {
            return CommonResult.fail("该部门下存在子部门，不能删除");
        }
        if (smartUserService.count(new QueryWrapper<SmartUser>().eq("department_id", id)) > 0) {
            return CommonResult.fail("该部门下存在用户，不能删除");
        }
        int result = smartDepartmentService.deleteSmartDepartmentById(id);
        return result > 0 ? CommonResult.ok("删除成功") : CommonResult.fail("删除失败");
    }

    @Override
    public CommonResult queryDepartmentTree(String keyword) {
        // groupingBy rejects a null key, so every department needs a non-null parentId here.
        Map<Integer, List<SmartDepartment>> byParent = smartDepartmentService.list().stream()
                .collect(Collectors.groupingBy(SmartDepartment::getParentId));
        // With a keyword, matching departments become roots with their full subtrees whatever
        // their level, so a match and its ancestor can both show the same branch. Without a
        // keyword, the roots are the parentId 0 group.
        List<SmartDepartment> roots = StringUtils.hasText(keyword)
                ? smartDepartmentService.getSmartsByName(keyword)
                : byParent.getOrDefault(0, new ArrayList<>());
        roots.forEach(root -> fillChildren(root, byParent));
        return CommonResult.ok(roots);
    }

    private void fillChildren(SmartDepartment department, Map<Integer, List<SmartDepartment>> byParent) {
        // Each child list is the shared list from the map, and recursion depth equals tree depth.
        department.setChildren(byParent.getOrDefault(department.getId(), new ArrayList<>()));
        department.getChildren().forEach(child -> fillChildren(child, byParent));
    }
}
