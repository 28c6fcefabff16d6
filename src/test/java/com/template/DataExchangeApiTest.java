/*
 * Tests the data exchange endpoints: data-source classes (a name and a JDBC driver), data sources
 * (a class plus a URL and credentials), their connection test, and the operation log. Data sources
 * point at the local MySQL test schema, so connection checks open real connections and their error
 * text comes from the driver. Rows are found again by their unique names through the paged
 * queries, taking the first list entry. Results are read back through the API, not the database.
 */
package com.template;

import com.fasterxml.jackson.databind.JsonNode;

import java.util.Map;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

class DataExchangeApiTest extends ApiTestBase {

    /**
     * Package-visible so that DataTaskApiTest builds its data sources from the same driver and
     * URL.
     */
    static final String DRIVER = "com.mysql.cj.jdbc.Driver";

    /**
     * Names the same schema as the DB_NAME property set in ApiTestBase.
     */
    static final String URL = "jdbc:mysql://127.0.0.1:3306/smart_campus_test";

    private JsonNode logsOf(String name) throws Exception {
        // The time window runs from 2000 to 2999, so only the action name narrows the result.
        return getAuthed("/api/smartDataSourceLog/queryPageSmartDataSourceLog", "pageNum", 1, "pageSize", 10,
                "logActionName", name, "startTime", "2000-01-01 00:00:00", "endTime", "2999-01-01 00:00:00").get("data");
    }

    private int classId(String name) throws Exception {
        // Takes the first match of a keyword search; the unique names callers use make that the
        // row they just created.
        return getAuthed("/api/smartDataClass/queryPageSmartDataClass", "pageNum", 1, "pageSize", 5, "keyword", name)
                .get("data").get("list").get(0).get("dsClsId").asInt();
    }

    private JsonNode sourcePage(String name) throws Exception {
        return getAuthed("/api/smartDataClass/queryPageSmartDataSource", "pageNum", 1, "pageSize", 5, "dsName", name).get("data");
    }

    @Test
    void dataSourceClassesAreManagedAndLogged() throws Exception {
        String name = unique("MariaDB");
        // The name is checked before the driver, so a body holding only a driver fails on the
        // name.
        assertEquals("数据源分类名称为空！", postAuthed("/api/smartDataClass/insertSmartDataClass", body("dsClsDriver", DRIVER)).get("msg").asText());
        assertEquals("数据源驱动为空！", postAuthed("/api/smartDataClass/insertSmartDataClass", body("dsClsName", name)).get("msg").asText());
        assertEquals("添加成功", postAuthed("/api/smartDataClass/insertSmartDataClass", body("dsClsName", name, "dsClsDriver", DRIVER)).get("msg").asText());
        // A repeated name and driver together count as a duplicate.
        assertEquals("数据源分类名称和驱动有重复，新增失败！", postAuthed("/api/smartDataClass/insertSmartDataClass", body("dsClsName", name, "dsClsDriver", DRIVER)).get("msg").asText());
        int id = classId(name);
        assertEquals("修改成功", postAuthed("/api/smartDataClass/updateSmartDataClassById", body("dsClsId", id, "dsClsName", name + "改", "dsClsDriver", DRIVER)).get("msg").asText());
        // Saving identical values a second time still succeeds, so the duplicate check on update
        // does not match the row against itself.
        assertEquals("修改成功", postAuthed("/api/smartDataClass/updateSmartDataClassById", body("dsClsId", id, "dsClsName", name + "改", "dsClsDriver", DRIVER)).get("msg").asText());
        postAuthed("/api/smartDataClass/insertSmartDataSource", body("dsClsId", id, "dsName", unique("源"), "dsUrl", URL, "dsUser", "smart", "dsPassword", "smart", "dsDescrition", "x"));
        // A class with a data source under it cannot be deleted.
        assertEquals("当前类别下有数据，不能删除，删除失败！", getAuthed("/api/smartDataClass/deleteSmartDataClassById", "id", id).get("msg").asText());

        // list[0] is taken as the newest entry, so this relies on the log page listing newest
        // first.
        JsonNode newest = logsOf("修改数据源分类").get("list").get(0);
        assertEquals("update", newest.get("logActionClass").asText());
        assertEquals("【数据交换中心】→【数据源分类管理】", newest.get("logActionModule").asText());
        assertEquals(1, newest.get("logActionStatus").asInt());
    }

    @Test
    void dataSourcesAreTestedAgainstTheDatabase() throws Exception {
        String clsName = unique("驱动");
        postAuthed("/api/smartDataClass/insertSmartDataClass", body("dsClsName", clsName, "dsClsDriver", DRIVER));
        int clsId = classId(clsName);
        String name = unique("数据源");
        Map<String, Object> source = body("dsClsId", clsId, "dsName", name, "dsUrl", URL, "dsUser", "smart", "dsPassword", "smart", "dsDescrition", "测试库");

        // The connection test answers its success text in data, but failures in msg.
        assertEquals("连接成功！", postAuthed("/api/smartDataClass/vcoSmartDataSource", source).get("data").asText());
        // The same map is changed step by step through this test, so each step depends on the
        // fields the one before left behind.
        source.put("dsPassword", "wrong");
        JsonNode refused = postAuthed("/api/smartDataClass/vcoSmartDataSource", source);
        // The prefix is fixed and the rest is the driver's error, here MySQL's Access denied for a
        // wrong password.
        assertTrue(refused.get("msg").asText().startsWith("连接失败：Access denied"));
        String badDriver = unique("坏驱动");
        postAuthed("/api/smartDataClass/insertSmartDataClass", body("dsClsName", badDriver, "dsClsDriver", "no.such.Driver"));
        source.put("dsClsId", classId(badDriver));
        // A class whose driver class does not exist gives the same failure prefix.
        assertTrue(postAuthed("/api/smartDataClass/vcoSmartDataSource", source).get("msg").asText().startsWith("连接失败："));
        source.put("dsClsId", clsId);
        source.put("dsPassword", "smart");
        assertEquals("数据源添加成功！", postAuthed("/api/smartDataClass/insertSmartDataSource", source).get("data").asText());
        assertEquals("有重复记录！", postAuthed("/api/smartDataClass/insertSmartDataSource", source).get("msg").asText());
        JsonNode stored = sourcePage(name).get("list").get(0);
        // dsStatus 1 records that the connection worked when the source was saved.
        assertEquals(1, stored.get("dsStatus").asInt());

        source.put("dsName", name + "坏");
        source.put("dsPassword", "wrong");
        // With the wrong password the insert is still stored, but dsStatus 0 records the failed
        // connection.
        postAuthed("/api/smartDataClass/insertSmartDataSource", source);
        assertEquals(0, sourcePage(name + "坏").get("list").get(0).get("dsStatus").asInt());

        // Adding dsId turns the same map into an update of the stored source, and the update
        // succeeds even though the password is still the wrong one at this point.
        source.put("dsId", stored.get("dsId").asInt());
        source.put("dsName", name + "新");
        assertEquals("数据源修改成功！", postAuthed("/api/smartDataClass/updateSmartDataSourceById", source).get("data").asText());
        assertEquals(1, sourcePage(name + "新").get("totalCount").asInt());
        assertEquals("删除成功", getAuthed("/api/smartDataClass/deleteSmartDataSourceById", "id", stored.get("dsId").asInt()).get("msg").asText());
        // A second delete of the same id reports it missing.
        assertEquals("当前数据不存在，删除失败！", getAuthed("/api/smartDataClass/deleteSmartDataSourceById", "id", stored.get("dsId").asInt()).get("msg").asText());
    }

    @Test
    void missingDataSourceFieldsAreNamed() throws Exception {
        // Fields are checked in turn and the first gap is named: class id, then whether the class
        // exists, then name, and so on up to password.
        assertEquals("【数据源类型id】不能为空！", postAuthed("/api/smartDataClass/insertSmartDataSource", body("dsName", "a")).get("msg").asText());
        assertEquals("选择的【数据源类型】不存在！", postAuthed("/api/smartDataClass/insertSmartDataSource", body("dsClsId", -1)).get("msg").asText());
        String clsName = unique("驱动");
        postAuthed("/api/smartDataClass/insertSmartDataClass", body("dsClsName", clsName, "dsClsDriver", DRIVER));
        int clsId = classId(clsName);
        assertEquals("【数据源名称】不能为空！", postAuthed("/api/smartDataClass/insertSmartDataSource", body("dsClsId", clsId)).get("msg").asText());
        // URL and user are given here, so the password is the first missing field.
        assertEquals("【数据源密码】不能为空！", postAuthed("/api/smartDataClass/insertSmartDataSource",
                body("dsClsId", clsId, "dsName", "a", "dsUrl", URL, "dsUser", "smart")).get("msg").asText());
        // An unknown dsId is reported before any other field is looked at.
        assertEquals("要修改的【数据源】不存在！", postAuthed("/api/smartDataClass/updateSmartDataSourceById", body("dsId", -1)).get("msg").asText());
    }

    @Test
    void operationLogIsRecordedAndFilteredByTime() throws Exception {
        String name = unique("手工日志");
        // The create time is given explicitly so the filters below have a fixed point: 10:00 on
        // 2024-05-01.
        assertEquals("添加成功", postAuthed("/api/smartDataSourceLog/insertSmartDataSourceLog",
                body("logActionName", name, "logActionClass", "select", "logActionStatus", 1, "logActionCreateTime", "2024-05-01 10:00:00")).get("msg").asText());
        assertEquals(1, logsOf(name).get("totalCount").asInt());
        // The window from 09:00 to 11:00 contains 10:00 and gives 1; the window starting in 2025
        // excludes it and gives 0.
        assertEquals(1, getAuthed("/api/smartDataSourceLog/queryPageSmartDataSourceLog", "pageNum", 1, "pageSize", 10,
                "logActionName", name, "startTime", "2024-05-01 09:00:00", "endTime", "2024-05-01 11:00:00").get("data").get("totalCount").asInt());
        assertEquals(0, getAuthed("/api/smartDataSourceLog/queryPageSmartDataSourceLog", "pageNum", 1, "pageSize", 10,
                "logActionName", name, "startTime", "2025-01-01 00:00:00", "endTime", "2999-01-01 00:00:00").get("data").get("totalCount").asInt());
    }
}
