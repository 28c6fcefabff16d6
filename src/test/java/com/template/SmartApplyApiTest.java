/*
 * Walks one application through add, duplicate, empty name, paged search, update, full listing and
 * delete, reusing a single map as the request body and changing its fields between calls.
 */
package com.template;

import com.fasterxml.jackson.databind.JsonNode;

import java.util.HashMap;
import java.util.Map;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

class SmartApplyApiTest extends ApiTestBase {

    @Test
    void applicationsAreAddedPagedUpdatedAndDeleted() throws Exception {
        String name = unique("应用");
        Map<String, Object> apply = new HashMap<>();
        apply.put("name", name);
        apply.put("url", "http://apps.local/a");
        assertEquals("添加成功", postAuthed("/api/smartApply/insertSmartApply", apply).get("msg").asText());
        assertEquals("该应用管理已存在", postAuthed("/api/smartApply/insertSmartApply", apply).get("msg").asText());
        // Blanking the name is refused with its own message.
        apply.put("name", "");
        assertEquals("应用名称不能为空", postAuthed("/api/smartApply/insertSmartApply", apply).get("msg").asText());

        JsonNode page = getAuthed("/api/smartApply/queryPageSmartApply", "pageNum", 1, "pageSize", 10, "keyword", name).get("data");
        assertEquals(1, page.get("totalCount").asInt());
        int id = page.get("list").get(0).get("id").asInt();

        // Adding id to the map turns the same body into an update; id -1 afterwards matches no
        // row.
        apply.put("id", id);
        apply.put("name", name + "新");
        assertEquals("修改成功", postAuthed("/api/smartApply/updateSmartApplyById", apply).get("msg").asText());
        apply.put("id", -1);
        assertEquals("应用管理数据无效，修改失败", postAuthed("/api/smartApply/updateSmartApplyById", apply).get("msg").asText());
        boolean listed = false;
        // queryApplys lists applications without paging, so the test scans it for the renamed
        // entry.
        for (JsonNode vo : getAuthed("/api/smartApply/queryApplys").get("data")) {
            listed |= vo.get("id").asInt() == id && vo.get("name").asText().equals(name + "新");
        }
        assertTrue(listed);

        assertEquals("删除成功", getAuthed("/api/smartApply/deleteSmartApplyById", "id", id).get("msg").asText());
        // A second delete finds nothing to delete.
        assertEquals("当前数据不存在，删除失败！", getAuthed("/api/smartApply/deleteSmartApplyById", "id", id).get("msg").asText());
    }
}
