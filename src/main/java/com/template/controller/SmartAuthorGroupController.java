/*
 * Manages permission groups together with one SmartAuthority row per member user. Writes convert
 * the JSON body to AuthorAndGroup2 and check it with refusal, then save the group and create,
 * update or soft-delete the member rows. Reads rebuild the same shape from the active rows. A row
 * is active when deleted is 0, and a user entry counts as removed only when its deleted equals 1.
 * Writes are transactional, so an exception at any step undoes the group and authority changes
 * already made.
 */
package com.template.controller;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.template.api.SmartAuthorGroupControllerAPI;
import com.template.model.pojo.SmartAuthorGroup;
import com.template.model.pojo.SmartAuthority;
import com.template.model.result.CommonResult;
import com.template.model.weixin.AuthorAndGroup2;
import com.template.model.weixin.userAuthor;
import com.template.services.SmartAuthorGroupService;
import com.template.services.SmartAuthorityService;
import com.template.services.SmartUserService;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.StringUtils;
import org.springframework.web.bind.annotation.RestController;

/**
 * 权限组控制层
 */
@RestController
public class SmartAuthorGroupController implements SmartAuthorGroupControllerAPI {

    @Autowired
    private SmartAuthorGroupService smartAuthorGroupService;

    @Autowired
    private SmartAuthorityService smartAuthorityService;

    @Autowired
    private SmartUserService smartUserService;

    /**
     * A request without a user list is treated as an empty one, so a group can be saved without
     * members.
     */
    private static List<userAuthor> usersOf(AuthorAndGroup2 data) {
        return data.getUserAuthors() == null ? new ArrayList<>() : data.getUserAuthors();
    }

    /**
     * 名称与用户校验，通过时返回null
     */
    private String refusal(AuthorAndGroup2 data, Integer groupId) {
        SmartAuthorGroup group = data.getSmartAuthorGroup();
        if (group == null || !StringUtils.hasText(group.getName())) {
            return "权限组名称不能为空";
        }
        // On update the group's own id is excluded, so keeping its current name is not reported as
        // a duplicate.
        QueryWrapper<SmartAuthorGroup> sameName = new QueryWrapper<SmartAuthorGroup>().eq("name", group.getName()).eq("deleted", 0)
                .ne(groupId != null, "id", groupId);
        if (!smartAuthorGroupService.getAuthorGroupByKey(sameName).isEmpty()) {
            return "该权限组已存在";
        }
        // Only entries not marked deleted are checked, and duplicates are collapsed first: [3, 3,
        // 5] becomes [3, 5], so the user table must count 2.
        List<Integer> userIds = usersOf(data).stream().filter(u -> !Integer.valueOf(1).equals(u.getDeleted()))
                .map(userAuthor::getUserId).distinct().collect(Collectors.toList());
        // A null userId refuses the request at once, and any id missing from the user table leaves
        // the count below the list size.
        if (!userIds.isEmpty() && (userIds.contains(null) || smartUserService.getSmartUserCountByIds(userIds) != userIds.size())) {
            return "存在无效的用户";
        }
        return null;
    }

    private SmartAuthority authority(int groupId, userAuthor user, SmartAuthority authority) {
        authority.setGroupId(groupId);
        authority.setUserId(user.getUserId());
        authority.setDepartmentView(user.getDepartment_view());
        authority.setDepartmentManage(user.getDepartment_manage());
        // A null deleted flag is stored as 0, so only an explicit 1 soft-deletes the row.
        authority.setDeleted(Integer.valueOf(1).equals(user.getDeleted()) ? 1 : 0);
        return authority;
    }

    private SmartAuthorGroup groupInUse(int id) {
        SmartAuthorGroup group = smartAuthorGroupService.getSmartById(id);
        return group == null || Integer.valueOf(1).equals(group.getDeleted()) ? null : group;
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public CommonResult insertSmartAuthorGroup(JSONObject jsonObject, Integer id) {
        AuthorAndGroup2 data = jsonObject.toJavaObject(AuthorAndGroup2.class);
        String refusal = refusal(data, null);
        if (refusal != null) {
            return CommonResult.fail(refusal);
        }
        SmartAuthorGroup group = data.getSmartAuthorGroup();
        // The id is cleared so that the insert does not reuse a client-supplied one. The id read
        // back after the insert is the one each authority row links to and the one returned.
        group.setId(null);
        group.setDeleted(0);
        smartAuthorGroupService.insertSmartAuthorGroup(group);
        for (userAuthor user : usersOf(data)) {
            // Entries marked deleted are skipped, because a new group has no existing row to
            // remove.
            if (!Integer.valueOf(1).equals(user.getDeleted())) {
                smartAuthorityService.insertSmartAuthority(authority(group.getId(), user, new SmartAuthority()));
            }
        }
        return CommonResult.ok("添加成功", group.getId());
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public CommonResult updateSmartAuthorGroup(JSONObject jsonObject, Integer id) {
        // id is checked for null first because groupInUse takes an int, and unboxing null would
        // throw NullPointerException.
        SmartAuthorGroup group = id == null ? null : groupInUse(id);
        if (group == null) {
            return CommonResult.fail("权限组不存在");
        }
        AuthorAndGroup2 data = jsonObject.toJavaObject(AuthorAndGroup2.class);
        String refusal = refusal(data, id);
        if (refusal != null) {
            return CommonResult.fail(refusal);
        }
        // Only name and remark are taken from the request; the group's other fields keep their
        // loaded values.
        group.setName(data.getSmartAuthorGroup().getName());
        group.setRemark(data.getSmartAuthorGroup().getRemark());
        smartAuthorGroupService.updateSmartAuthorGroup(group);
        for (userAuthor user : usersOf(data)) {
            // Looks up this user's active row in the group. Users left out of the request keep
            // their rows unchanged.
            List<SmartAuthority> existing = smartAuthorityService.getAuthorByKey(new QueryWrapper<SmartAuthority>()
                    .eq("group_id", id).eq("user_id", user.getUserId()).eq("deleted", 0));
            if (!existing.isEmpty()) {
                // An existing row is overwritten, which soft-deletes it when the entry is marked
                // deleted; if there are several matches, only the first is updated.
                smartAuthorityService.updateSmartAuthority(authority(id, user, existing.get(0)));
            } else if (!Integer.valueOf(1).equals(user.getDeleted())) {
                smartAuthorityService.insertSmartAuthority(authority(id, user, new SmartAuthority()));
            }
        }
        return CommonResult.ok("修改成功");
    }

    @Override
    public CommonResult querySmartAuthorGroup(Integer id) {
        SmartAuthorGroup group = groupInUse(id);
        if (group == null) {
            return CommonResult.fail("权限组不存在");
        }
        AuthorAndGroup2 result = new AuthorAndGroup2();
        result.setSmartAuthorGroup(group);
        // Only active rows are listed, so every returned entry has deleted set to 0.
        result.setUserAuthors(smartAuthorityService.getAuthorByKey(new QueryWrapper<SmartAuthority>().eq("group_id", id).eq("deleted", 0))
                .stream().map(authority -> {
                    userAuthor user = new userAuthor();
                    user.setUserId(authority.getUserId());
                    user.setDepartment_view(authority.getDepartmentView());
                    user.setDepartment_manage(authority.getDepartmentManage());
                    user.setDeleted(authority.getDeleted());
                    return user;
                }).collect(Collectors.toList()));
        return CommonResult.ok(result);
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public CommonResult deleteSmartAuthorGroupById(int id) {
        if (smartAuthorGroupService.getSmartById(id) == null) {
            return CommonResult.fail("当前数据不存在，删除失败！");
        }
        // All of the group's authority rows are removed first, including rows already
        // soft-deleted, and then the group itself.
        smartAuthorityService.remove(new QueryWrapper<SmartAuthority>().eq("group_id", id));
        int result = smartAuthorGroupService.deleteSmartAuthorGroupById(id);
        return result > 0 ? CommonResult.ok("删除成功") : CommonResult.fail("删除失败");
    }
}
