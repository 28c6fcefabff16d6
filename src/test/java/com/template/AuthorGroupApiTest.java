/*
 * Tests permission-group CRUD through the API, including the user authorities stored with each
 * group. Users are created directly through the service. Groups are sent as a nested body that
 * holds the group's name and remark plus an array of per-user authority entries. The single test
 * walks through insert, the duplicate and validation checks, query, rename clashes, a replacement
 * of authorities, and delete.
 */
package com.template;

import com.fasterxml.jackson.databind.JsonNode;
import com.template.model.pojo.SmartUser;
import com.template.services.SmartUserService;

import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

import static org.junit.jupiter.api.Assertions.assertEquals;

class AuthorGroupApiTest extends ApiTestBase {

    @Autowired
    private SmartUserService smartUserService;

    /**
     * save fills the generated id into the entity, and that id is returned for use as a userId.
     */
    private int user() {
        SmartUser user = new SmartUser();
        user.setRealName(unique("管理员"));
        user.setIsCancel(0);
        smartUserService.save(user);
        return user.getId();
    }

    private static Map<String, Object> group(String name, Object... userAuthors) {
        // The varargs become a JSON array, which is empty when no authors are given, so group("x")
        // sends userAuthors: [].
        return body("smartAuthorGroup", body("name", name, "remark", "备注"), "userAuthors", userAuthors);
    }

    private static Map<String, Object> author(int userId, String view, int deleted) {
        // These keys are snake_case while userId is camelCase, matching the names the query
        // endpoint returns below.
        return body("userId", userId, "department_view", view, "department_manage", "1", "deleted", deleted);
    }

    private String msg(JsonNode answer) {
        return answer.get("msg").asText();
    }

    @Test
    void groupsCarryTheirUsersAuthorities() throws Exception {
        int first = user();
        int second = user();
        String name = unique("教务权限");
        JsonNode inserted = postAuthed("/api/smartAuthorGroup/insertSmartAuthorGroup", group(name, author(first, "1,2", 0)));
        assertEquals("添加成功", msg(inserted));
        // Insert answers the new group's id in data.
        int id = inserted.get("data").asInt();
        assertEquals("该权限组已存在", msg(postAuthed("/api/smartAuthorGroup/insertSmartAuthorGroup", group(name))));
        assertEquals("权限组名称不能为空", msg(postAuthed("/api/smartAuthorGroup/insertSmartAuthorGroup", group(""))));
        // User id -1 never exists, so the whole insert is refused.
        assertEquals("存在无效的用户", msg(postAuthed("/api/smartAuthorGroup/insertSmartAuthorGroup", group(unique("g"), author(-1, "1", 0)))));

        JsonNode queried = getAuthed("/api/smartAuthorGroup/querySmartAuthorGroup", "id", id).get("data");
        assertEquals(name, queried.get("smartAuthorGroup").get("name").asText());
        assertEquals("1,2", queried.get("userAuthors").get(0).get("department_view").asText());

        String other = unique("后勤权限");
        postAuthed("/api/smartAuthorGroup/insertSmartAuthorGroup", group(other));
        // Renaming this group to a name another group holds is rejected. The id goes in the query
        // string, not the body.
        assertEquals("该权限组已存在", msg(postAuthed("/api/smartAuthorGroup/updateSmartAuthorGroup?id=" + id, group(other))));
        assertEquals("权限组不存在", msg(postAuthed("/api/smartAuthorGroup/updateSmartAuthorGroup?id=-1", group(name))));
        // The first user's entry is marked deleted 1 and the second user's entry is new, so
        // afterwards only the second user's authority remains, as the asserts below check.
        assertEquals("修改成功", msg(postAuthed("/api/smartAuthorGroup/updateSmartAuthorGroup?id=" + id,
                group(name + "改", author(first, "3", 1), author(second, "4", 0)))));
        queried = getAuthed("/api/smartAuthorGroup/querySmartAuthorGroup", "id", id).get("data");
        assertEquals(name + "改", queried.get("smartAuthorGroup").get("name").asText());
        assertEquals(1, queried.get("userAuthors").size());
        assertEquals(second, queried.get("userAuthors").get(0).get("userId").asInt());
        assertEquals("4", queried.get("userAuthors").get(0).get("department_view").asText());

        assertEquals("删除成功", msg(getAuthed("/api/smartAuthorGroup/deleteSmartAuthorGroupById", "id", id)));
        // After delete, the query reports the group missing rather than returning empty data.
        assertEquals("权限组不存在", msg(getAuthed("/api/smartAuthorGroup/querySmartAuthorGroup", "id", id)));
        assertEquals("当前数据不存在，删除失败！", msg(getAuthed("/api/smartAuthorGroup/deleteSmartAuthorGroupById", "id", id)));
    }
}
