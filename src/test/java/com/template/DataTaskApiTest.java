/*
 * Tests the three-step data-task wizard, one-off exchange runs, cron scheduling and the source
 * lookups, with one data source on the test schema serving as both source and destination. Before
 * each test, fresh tables are named with a nanoTime suffix: a source holding rows (1,'a') and
 * (2,'b'), and an empty destination with different column names, so the mapping id→code and
 * name→title is exercised. The driver class and data source are created through the API and the
 * department through its service, and their ids are kept in fields for task().
 */
package com.template;

import com.fasterxml.jackson.databind.JsonNode;
import com.template.model.pojo.SmartDepartment;
import com.template.services.SmartDepartmentService;

import java.util.Map;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

class DataTaskApiTest extends ApiTestBase {

    @Autowired
    private JdbcTemplate jdbc;

    @Autowired
    private SmartDepartmentService smartDepartmentService;

    /**
     * These fields are set anew before each test, since JUnit creates one instance per test
     * method.
     */
    private String src;

    private String dst;

    private int dsId;

    private int departmentId;

    @BeforeEach
    void fixtures() throws Exception {
        String suffix = String.valueOf(System.nanoTime());
        src = "exchange_src_" + suffix;
        dst = "exchange_dst_" + suffix;
        // The table names are built into the SQL; they come only from the numeric suffix above.
        jdbc.execute("CREATE TABLE " + src + " (id INT PRIMARY KEY, name VARCHAR(32))");
        jdbc.execute("CREATE TABLE " + dst + " (code INT PRIMARY KEY, title VARCHAR(32))");
        jdbc.update("INSERT INTO " + src + " VALUES (1, 'a'), (2, 'b')");
        String cls = unique("MariaDB驱动");
        postAuthed("/api/smartDataClass/insertSmartDataClass", body("dsClsName", cls, "dsClsDriver", DataExchangeApiTest.DRIVER));
        // pageSize 1 with the unique name returns just the new class.
        int clsId = getAuthed("/api/smartDataClass/queryPageSmartDataClass", "pageNum", 1, "pageSize", 1, "keyword", cls)
                .get("data").get("list").get(0).get("dsClsId").asInt();
        String source = unique("交换库");
        postAuthed("/api/smartDataClass/insertSmartDataSource", body("dsClsId", clsId, "dsName", source,
                "dsUrl", DataExchangeApiTest.URL, "dsUser", "smart", "dsPassword", "smart", "dsDescrition", "交换"));
        dsId = getAuthed("/api/smartDataClass/queryPageSmartDataSource", "pageNum", 1, "pageSize", 1, "dsName", source)
                .get("data").get("list").get(0).get("dsId").asInt();
        SmartDepartment department = new SmartDepartment();
        department.setName(unique("信息中心"));
        department.setParentId(0);
        smartDepartmentService.save(department);
        departmentId = department.getId();
    }

    private Map<String, Object> task(String name) {
        // Both data-source ids name the same source, so the exchange reads src and writes dst in
        // one schema.
        return body("tkName", name, "tkDtId", departmentId, "tkDsIdSource", dsId, "tkDsIdDestination", dsId,
                "tkSyncPolicy", 1, "tkExchangeType", 2, "tkSql", "SELECT id, name FROM " + src, "tkDestTable", dst);
    }

    private static Map<String, Object> column(String source, String destination, int key, int update) {
        // isExchange is always 1 here; the key and update flags come from the caller.
        return body("colSource", source, "colDestination", destination, "isUpdatePrimaryKey", key, "isExchange", 1, "isUpdate", update);
    }

    private int createTask(String name) throws Exception {
        // Step 1 answers the new task id, which steps 2 and 3 must carry.
        int tkId = postAuthed("/api/smartDataTask/insertSmartDataTask1", task(name)).get("data").asInt();
        postAuthed("/api/smartDataTask/insertSmartDataTask2", body("tkId", tkId,
                "tkColRelationship", new Object[]{column("id", "code", 1, 0), column("name", "title", 0, 1)}));
        // The six-field cron has seconds first, so 0 0 3 * * ? fires daily at 03:00:00.
        postAuthed("/api/smartDataTask/insertSmartDataTask3", body("tkId", tkId, "tkCron", "0 0 3 * * ?", "tkManualOrAuto", 1, "tkExeType", 1, "tkRepetTime", 0));
        return tkId;
    }

    private JsonNode run(int tkId) throws Exception {
        // Answers the run's counts, such as inserted, updated and skipped, from data.
        return postAuthed("/api/smartDataTask/runOnceJob", body("tkId", tkId)).get("data");
    }

    private JsonNode listed(String name) throws Exception {
        return getAuthed("/api/smartDataTask/queryPageSmartDataTask", "pageNum", 1, "pageSize", 5, "tkName", name).get("data").get("list");
    }

    @Test
    void wizardRefusesIncompleteSteps() throws Exception {
        String name = unique("任务");
        // base is changed step by step so each post fails on the next check: empty name, then
        // unknown department, then empty SQL.
        Map<String, Object> base = task("");
        assertEquals("【任务名称】不能为空！", postAuthed("/api/smartDataTask/insertSmartDataTask1", base).get("msg").asText());
        base.put("tkName", name);
        base.put("tkDtId", -1);
        assertEquals("选择的【部门】不存在！", postAuthed("/api/smartDataTask/insertSmartDataTask1", base).get("msg").asText());
        base.put("tkDtId", departmentId);
        base.put("tkSql", "");
        assertEquals("【查询sql】不能为空！", postAuthed("/api/smartDataTask/insertSmartDataTask1", base).get("msg").asText());
        int tkId = postAuthed("/api/smartDataTask/insertSmartDataTask1", task(name)).get("data").asInt();
        // A second task with the same name is refused.
        assertEquals("【任务名称】已存在！", postAuthed("/api/smartDataTask/insertSmartDataTask1", task(name)).get("msg").asText());
        assertEquals("任务修改成功！", postAuthed("/api/smartDataTask/updateSmartDataTaskById1", body("tkId", tkId, "tkName", name,
                "tkDtId", departmentId, "tkDsIdSource", dsId, "tkDsIdDestination", dsId, "tkSql", "SELECT 1", "tkDestTable", dst)).get("msg").asText());

        Map<String, Object> noKey = column("id", "code", 0, 0);
        // Step 2 refuses a mapping that has no key column.
        assertEquals("新增和更新方式至少选择一个主键字段！", postAuthed("/api/smartDataTask/insertSmartDataTask2",
                body("tkId", tkId, "tkColRelationship", new Object[]{noKey})).get("msg").asText());
        // With no exchanged column either, the step-2 update reports the exchange-field message.
        noKey.put("isExchange", 0);
        assertEquals("至少选择一个交换字段！", postAuthed("/api/smartDataTask/updateSmartDataTaskById2",
                body("tkId", tkId, "tkColRelationship", new Object[]{noKey})).get("msg").asText());
        assertEquals("【cron表达式】不正确！", postAuthed("/api/smartDataTask/insertSmartDataTask3",
                body("tkId", tkId, "tkCron", "every day", "tkManualOrAuto", 1, "tkExeType", 1, "tkRepetTime", 0)).get("msg").asText());
        // Steps 2 and 3 never succeeded for this task, so starting its job is refused.
        assertEquals("请先完成【字段配置】和【定时信息】！", postAuthed("/api/smartDataTask/createJob", body("tkId", tkId)).get("msg").asText());
    }

    @Test
    void exchangeInsertsUpdatesThenSkipsSwappedKeys() throws Exception {
        String name = unique("同步任务");
        int tkId = createTask(name);
        JsonNode first = run(tkId);
        // The first run, with dst empty, inserts both source rows.
        assertEquals(2, first.get("inserted").asInt());
        assertEquals("a", jdbc.queryForObject("SELECT title FROM " + dst + " WHERE code = 1", String.class));

        jdbc.update("UPDATE " + src + " SET name = 'a2' WHERE id = 1");
        // Under policy 1 both existing rows are updated, matched on code, so updated is 2 although
        // only row 1 changed.
        assertEquals(2, run(tkId).get("updated").asInt());
        assertEquals("a2", jdbc.queryForObject("SELECT title FROM " + dst + " WHERE code = 1", String.class));

        Map<String, Object> incremental = task(name);
        incremental.put("tkId", tkId);
        // The policy is switched through the step-1 update, keyed by tkId.
        incremental.put("tkSyncPolicy", 2);
        postAuthed("/api/smartDataTask/updateSmartDataTaskById1", incremental);
        jdbc.update("INSERT INTO " + src + " VALUES (3, 'c')");
        JsonNode third = run(tkId);
        // Under policy 2 the two rows already in dst are skipped and only id 3 is inserted,
        // leaving 3 rows.
        assertEquals(2, third.get("skipped").asInt());
        assertEquals(1, third.get("inserted").asInt());
        assertEquals(3, jdbc.queryForObject("SELECT COUNT(*) FROM " + dst, Integer.class));

        jdbc.execute("DROP TABLE " + src);
        // With the source table gone the run fails, and the message carries the cause after a
        // fixed prefix.
        assertTrue(postAuthed("/api/smartDataTask/runOnceJob", body("tkId", tkId)).get("msg").asText().startsWith("任务执行失败："));
        postAuthed("/api/smartDataTask/runOnceJob", body("tkId", tkId));
        // The second failing run makes e_num 2, so a task's error row counts failures across runs.
        assertEquals(2, jdbc.queryForObject("SELECT e_num FROM smart_data_task_err WHERE e_task_id = ?", Integer.class, tkId));
    }

    @Test
    void jobsAreScheduledPausedResumedAndDeleted() throws Exception {
        String name = unique("定时任务");
        int tkId = createTask(name);
        assertEquals("任务启动成功！", postAuthed("/api/smartDataTask/createJob", body("tkId", tkId)).get("msg").asText());
        // While the job is scheduled, starting it again is refused.
        assertEquals("任务已在调度中！", postAuthed("/api/smartDataTask/createJob", body("tkId", tkId)).get("msg").asText());
        assertEquals(1, listed(name).get(0).get("tkActivation").asInt());
        // Scheduling sets tkActivation to 1 and fills the next run time.
        assertTrue(listed(name).get(0).hasNonNull("tkNextExeTime"));
        assertEquals("任务暂停成功！", postAuthed("/api/smartDataTask/pauseJob", body("tkId", tkId)).get("msg").asText());
        assertEquals(0, listed(name).get(0).get("tkActivation").asInt());
        assertEquals("任务恢复成功！", postAuthed("/api/smartDataTask/resumeJob", body("tkId", tkId)).get("msg").asText());
        // The every-second cron makes the scheduler run the exchange soon after.
        assertEquals("任务修改成功！", postAuthed("/api/smartDataTask/updateJob", body("tkId", tkId, "tkCron", "* * * * * ?")).get("msg").asText());
        assertEquals("* * * * * ?", listed(name).get(0).get("tkCron").asText());
        // Polls up to 50 times at 100 ms, about 5 seconds, until the scheduled run has copied both
        // rows.
        for (int i = 0; i < 50 && jdbc.queryForObject("SELECT COUNT(*) FROM " + dst, Integer.class) < 2; i++) {
            Thread.sleep(100);
        }
        assertEquals(2, jdbc.queryForObject("SELECT COUNT(*) FROM " + dst, Integer.class));
        assertEquals("任务删除成功！", postAuthed("/api/smartDataTask/deleteJob", body("tkId", tkId)).get("msg").asText());
        // After deleteJob the task is no longer scheduled, so pausing is refused.
        assertEquals("任务未在调度中！", postAuthed("/api/smartDataTask/pauseJob", body("tkId", tkId)).get("msg").asText());

        // Removing the task record is a separate call from deleting its job.
        assertEquals("任务删除成功！", getAuthed("/api/smartDataTask/deleteSmartDataTaskById", "id", tkId, "extraId", 1).get("msg").asText());
        assertEquals(0, listed(name).size());
        assertEquals("要删除的【任务】不存在！", getAuthed("/api/smartDataTask/deleteSmartDataTaskById", "id", tkId, "extraId", 1).get("msg").asText());
    }

    @Test
    void lookUpsReadTheSourceDatabase() throws Exception {
        // A view over src lets the test tell tables apart from views.
        String view = "exchange_view_" + System.nanoTime();
        jdbc.execute("CREATE VIEW " + view + " AS SELECT id FROM " + src);
        String tables = postAuthed("/api/smartDataTask/getTables", body("dsId", dsId)).get("data").toString();
        // getTables lists the table but not the view, which must appear in getViews instead.
        assertTrue(tables.contains(src) && !tables.contains(view));
        assertTrue(postAuthed("/api/smartDataTask/getViews", body("dsId", dsId)).get("data").toString().contains(view));
        // testSql answers the column names of the result, in order.
        assertEquals("[\"id\",\"name\"]", postAuthed("/api/smartDataTask/testSql", body("dsId", dsId, "sql", "SELECT id, name FROM " + src)).get("data").toString());
        // A bad column fails with the database's own error text.
        assertTrue(postAuthed("/api/smartDataTask/testSql", body("dsId", dsId, "sql", "SELECT nope FROM " + src)).get("msg").asText().contains("Unknown column"));
        // Each lookup list is checked by the name at index 1.
        assertEquals("增量同步", getAuthed("/api/smartDataTask/getSyncPolicy").get("data").get(1).get("name").asText());
        assertEquals("新增和更新", getAuthed("/api/smartDataTask/getExchangeType").get("data").get(1).get("name").asText());
        // The trailing comma stops a longer id from matching: with departmentId 12, "id":123, does
        // not contain "id":12,.
        assertTrue(getAuthed("/api/smartDataTask/getDepart").get("data").toString().contains("\"id\":" + departmentId + ","));
    }
}
