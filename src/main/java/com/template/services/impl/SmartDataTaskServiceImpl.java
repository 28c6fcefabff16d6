/*
 * Manages data-exchange tasks through a three-step wizard: base info, column mapping and timing.
 * The insert and update entry points of each step share one private helper. It registers each task
 * as a Quartz job and trigger, both named "dataTask_" plus the task id, and mirrors the activation
 * state and next fire time into the task row through mark. runOnceJob opens fresh JDBC connections
 * through connect and copies the source query's rows into the destination table. For each row it
 * chooses skip, update or insert, and it stores the set of exchanged primary keys only after a
 * pass succeeds. Every reply is a CommonUtil return map, built through fail with code "1" or
 * through ok with code "0" plus a data entry.
 */
package com.template.services.impl;

import com.alibaba.fastjson2.JSON;
import com.alibaba.fastjson2.JSONArray;
import com.alibaba.fastjson2.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.template.common.utils.CommonUtil;
import com.template.common.utils.TimeExchange;
import com.template.mapper.SmartDataClassMapper;
import com.template.mapper.SmartDataSourceMapper;
import com.template.mapper.SmartDataTaskMapper;
import com.template.mapper.SmartDepartmentMapper;
import com.template.model.pojo.SmartDataClass;
import com.template.model.pojo.SmartDataSource;
import com.template.model.pojo.SmartDataTask;
import com.template.model.pojo.SmartDataTaskErr;
import com.template.model.pojo.SmartDepartment;
import com.template.model.pojo.SmartDsColumnCor;
import com.template.model.result.PageUtils;
import com.template.model.vo.SemesterVo;
import com.template.services.SmartDataTaskService;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import org.quartz.CronExpression;
import org.quartz.CronScheduleBuilder;
import org.quartz.CronTrigger;
import org.quartz.JobBuilder;
import org.quartz.JobKey;
import org.quartz.Scheduler;
import org.quartz.TriggerBuilder;
import org.quartz.TriggerKey;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.datasource.DriverManagerDataSource;
import org.springframework.stereotype.Service;
import org.springframework.util.StringUtils;

/**
 * 数据交换任务：配置向导、调度与执行
 */
@Service
public class SmartDataTaskServiceImpl extends ServiceImpl<SmartDataTaskMapper, SmartDataTask> implements SmartDataTaskService {

    @Autowired
    private SmartDataTaskMapper smartDataTaskMapper;

    @Autowired
    private SmartDataSourceMapper smartDataSourceMapper;

    @Autowired
    private SmartDataClassMapper smartDataClassMapper;

    @Autowired
    private SmartDepartmentMapper smartDepartmentMapper;

    @Autowired
    private Scheduler scheduler;

    /**
     * Refusal reply with code "1"; callers return it unchanged.
     */
    private static Map<String, Object> fail(String msg) {
        return CommonUtil.getReturnMap("1", msg);
    }

    /**
     * Success reply with code "0"; data carries the task id, a list of options or names, or the
     * run counters.
     */
    private static Map<String, Object> ok(String msg, Object data) {
        Map<String, Object> map = CommonUtil.getReturnMap("0", msg);
        map.put("data", data);
        return map;
    }

    /**
     * Quartz job name for a task, e.g. task 7 gives "dataTask_7"; trigger() builds its trigger key
     * from the same string, and updateJob relies on that to reschedule.
     */
    private static JobKey jobKey(int tkId) {
        return JobKey.jobKey("dataTask_" + tkId);
    }

    /**
     * 未删除的任务
     */
    @Override
    public SmartDataTask getSmartById(int id) {
        SmartDataTask task = smartDataTaskMapper.selectById(id);
        // A row with tkDeleted equal to 1 is reported as missing, so every "不存在" check in this
        // class also rejects logically deleted tasks; a null or any other flag counts as live.
        return task == null || Integer.valueOf(1).equals(task.getTkDeleted()) ? null : task;
    }

    /**
     * 任务基本信息校验，通过时返回null
     */
    private Map<String, Object> checkBase(SmartDataTask task) {
        if (!StringUtils.hasText(task.getTkName())) {
            return fail("【任务名称】不能为空！");
        }
        // For a new task the duplicate-name query gets 0 in place of a null id, and the original
        // id is put back right after. This lets insertSmartDataTask1 still insert with a null id.
        Integer tkId = task.getTkId();
        task.setTkId(tkId == null ? 0 : tkId);
        int repeatName = smartDataTaskMapper.isRepeatTaskName(task);
        task.setTkId(tkId);
        if (repeatName > 0) {
            return fail("【任务名称】已存在！");
        }
        // A null department id is refused before the mapper is asked, and so are the null
        // data-source ids below.
        if (task.getTkDtId() == null || smartDataTaskMapper.isHaveDepartmentById(task.getTkDtId()) == 0) {
            return fail("选择的【部门】不存在！");
        }
        if (task.getTkDsIdSource() == null || smartDataSourceMapper.selectById(task.getTkDsIdSource()) == null) {
            return fail("选择的【源数据源】不存在！");
        }
        if (task.getTkDsIdDestination() == null || smartDataSourceMapper.selectById(task.getTkDsIdDestination()) == null) {
            return fail("选择的【目的数据源】不存在！");
        }
        if (!StringUtils.hasText(task.getTkSql())) {
            return fail("【查询sql】不能为空！");
        }
        if (!StringUtils.hasText(task.getTkDestTable())) {
            return fail("【目的表】不能为空！");
        }
        // The whole task goes to the mapper's duplicate check, after the name and the referenced
        // rows have passed.
        if (smartDataTaskMapper.isRepeatTask(task) > 0) {
            return fail("有重复任务！");
        }
        // Null means every check passed; callers treat any non-null map as the reply to return.
        return null;
    }

    @Override
    public Map<String, Object> insertSmartDataTask1(SmartDataTask task) {
        // Clearing the id makes checkBase treat the task as new, whatever id the client sent; the
        // success reply carries the id read from the task after insert.
        task.setTkId(null);
        Map<String, Object> refused = checkBase(task);
        if (refused != null) {
            return refused;
        }
        return smartDataTaskMapper.insert(task) > 0 ? ok("任务添加成功！", task.getTkId()) : fail("任务添加失败！");
    }

    @Override
    public Map<String, Object> updateSmartDataTaskById1(SmartDataTask task) {
        // The existence check runs before checkBase, so an unknown or logically deleted task is
        // refused before the name checks.
        if (task.getTkId() == null || getSmartById(task.getTkId()) == null) {
            return fail("要修改的【任务】不存在！");
        }
        Map<String, Object> refused = checkBase(task);
        if (refused != null) {
            return refused;
        }
        return smartDataTaskMapper.updateById(task) > 0 ? ok("任务修改成功！", task.getTkId()) : fail("任务修改失败！");
    }

    /**
     * 保存字段对应关系
     */
    private Map<String, Object> saveColumns(JSONObject jsonData) {
        // The task must exist and not be deleted; a missing tkId gives the same refusal as an
        // unknown one.
        Integer tkId = jsonData.getInteger("tkId");
        SmartDataTask task = tkId == null ? null : getSmartById(tkId);
        if (task == null) {
            return fail("选择的【任务】不存在！");
        }
        JSONArray array = jsonData.getJSONArray("tkColRelationship");
        List<SmartDsColumnCor> columns = array == null ? new ArrayList<>() : array.toJavaList(SmartDsColumnCor.class);
        // A missing tkColRelationship array becomes an empty list and is refused here, because no
        // column has isExchange equal to 1.
        if (columns.stream().noneMatch(c -> c.getIsExchange() == 1)) {
            return fail("至少选择一个交换字段！");
        }
        // Exchange type 2 is "新增和更新" (options numbers from 1). runOnceJob needs an exchanged key
        // column to find existing destination rows to update.
        if (Integer.valueOf(2).equals(task.getTkExchangeType())
                && columns.stream().noneMatch(c -> c.getIsExchange() == 1 && c.getIsUpdatePrimaryKey() == 1)) {
            return fail("新增和更新方式至少选择一个主键字段！");
        }
        // The whole list is stored as JSON, including columns that are not exchanged; runOnceJob
        // filters it again when it reads it.
        smartDataTaskMapper.insertColRelationship(tkId, JSON.toJSONString(columns));
        return ok("字段配置保存成功！", tkId);
    }

    @Override
    public Map<String, Object> insertSmartDataTask2(JSONObject jsonData) {
        return saveColumns(jsonData);
    }

    @Override
    public Map<String, Object> updateSmartDataTaskById2(JSONObject jsonData) {
        return saveColumns(jsonData);
    }

    /**
     * 保存定时信息
     */
    private Map<String, Object> saveTiming(SmartDataTask task) {
        // Cron syntax is checked with Quartz's own parser, so a stored expression can later build
        // a trigger in createJob.
        if (task.getTkId() == null || getSmartById(task.getTkId()) == null) {
            return fail("选择的【任务】不存在！");
        }
        if (task.getTkCron() == null || !CronExpression.isValidExpression(task.getTkCron())) {
            return fail("【cron表达式】不正确！");
        }
        if (task.getTkManualOrAuto() == null || task.getTkExeType() == null || task.getTkRepetTime() == null) {
            return fail("【执行方式】和【重复次数】不能为空！");
        }
        // A fresh entity holding only the id and the timing fields. With MyBatis-Plus's default
        // non-null update strategy, the other stored columns stay as they are.
        SmartDataTask timing = new SmartDataTask().setTkId(task.getTkId()).setTkCron(task.getTkCron())
                .setTkManualOrAuto(task.getTkManualOrAuto()).setTkExeType(task.getTkExeType()).setTkRepetTime(task.getTkRepetTime());
        return smartDataTaskMapper.updateById(timing) > 0 ? ok("定时信息保存成功！", task.getTkId()) : fail("定时信息保存失败！");
    }

    @Override
    public Map<String, Object> insertSmartDataTask3(SmartDataTask task) {
        return saveTiming(task);
    }

    @Override
    public Map<String, Object> updateSmartDataTaskById3(SmartDataTask task) {
        return saveTiming(task);
    }

    /**
     * Only rows with tk_deleted 0 are listed. Each filter applies only when its query field is
     * set, and ordering is newest first with tk_id as the tie-breaker.
     */
    @Override
    public PageUtils<SmartDataTask> queryPageSmartDataTasks(int pageNum, int pageSize, SmartDataTask query) {
        QueryWrapper<SmartDataTask> queryWrapper = new QueryWrapper<>();
        queryWrapper.eq("tk_deleted", 0);
        queryWrapper.like(StringUtils.hasText(query.getTkName()), "tk_name", query.getTkName());
        queryWrapper.eq(query.getTkDtId() != null, "tk_dt_id", query.getTkDtId());
        queryWrapper.eq(query.getTkDsIdSource() != null, "tk_ds_id_source", query.getTkDsIdSource());
        queryWrapper.eq(query.getTkDsIdDestination() != null, "tk_ds_id_destination", query.getTkDsIdDestination());
        queryWrapper.eq(query.getTkSyncPolicy() != null, "tk_sync_policy", query.getTkSyncPolicy());
        queryWrapper.eq(query.getTkExchangeType() != null, "tk_exchange_type", query.getTkExchangeType());
        queryWrapper.eq(query.getTkActivation() != null, "tk_activation", query.getTkActivation());
        queryWrapper.orderByDesc("tk_create_time", "tk_id");
        return new PageUtils<>(smartDataTaskMapper.selectPage(new Page<>(pageNum, pageSize), queryWrapper));
    }

    /**
     * The Quartz job is removed first. If that throws, the row is not marked deleted; a task that
     * was never scheduled passes this step.
     */
    @Override
    public Map<String, Object> deleteSmartDataTaskById(int id, int userId) {
        if (getSmartById(id) == null) {
            return fail("要删除的【任务】不存在！");
        }
        try {
            scheduler.deleteJob(jobKey(id));
        } catch (Exception e) {
            return fail("任务调度删除失败：" + e.getMessage());
        }
        return smartDataTaskMapper.logicDeleteMarkTaskById(id) > 0 ? ok("任务删除成功！", id) : fail("任务删除失败！");
    }

    /**
     * Writes activation (1 scheduled, 0 paused or removed) and the next fire time into the task
     * row.
     */
    private void mark(int tkId, int activation, Date nextFireTime) {
        smartDataTaskMapper.markTaskById(new SmartDataTask().setTkId(tkId).setTkActivation(activation).setTkNextExeTime(nextFireTime));
    }

    /**
     * Takes the first non-null next fire time among the job's triggers, or null when none has one.
     */
    private Date nextFireTime(int tkId) throws Exception {
        return scheduler.getTriggersOfJob(jobKey(tkId)).stream().map(t -> t.getNextFireTime())
                .filter(d -> d != null).findFirst().orElse(null);
    }

    /**
     * A cron trigger whose key name matches the job name, e.g. "dataTask_7".
     */
    private static CronTrigger trigger(int tkId, String cron) {
        return TriggerBuilder.newTrigger().withIdentity(TriggerKey.triggerKey("dataTask_" + tkId))
                .withSchedule(CronScheduleBuilder.cronSchedule(cron)).build();
    }

    /**
     * Needs both the saved column mapping and the cron from the earlier wizard steps; these are
     * read from the stored row, not from param.
     */
    @Override
    public Map<String, Object> createJob(SmartDataTask param) {
        SmartDataTask task = param.getTkId() == null ? null : getSmartById(param.getTkId());
        if (task == null) {
            return fail("选择的【任务】不存在！");
        }
        if (!StringUtils.hasText(task.getTkColRelationship()) || !StringUtils.hasText(task.getTkCron())) {
            return fail("请先完成【字段配置】和【定时信息】！");
        }
        try {
            // Refuses a second job for the same task instead of letting scheduleJob fail on the
            // duplicate key.
            if (scheduler.checkExists(jobKey(task.getTkId()))) {
                return fail("任务已在调度中！");
            }
            // The job carries only tkId in its data map, so each run reads the current task row.
            scheduler.scheduleJob(JobBuilder.newJob(DataExchangeJob.class).withIdentity(jobKey(task.getTkId()))
                    .usingJobData("tkId", task.getTkId()).build(), trigger(task.getTkId(), task.getTkCron()));
            // The row is marked active only after scheduleJob succeeds; an exception leaves the
            // row untouched and returns the message.
            mark(task.getTkId(), 1, nextFireTime(task.getTkId()));
            return ok("任务启动成功！", task.getTkId());
        } catch (Exception e) {
            return fail("任务启动失败：" + e.getMessage());
        }
    }

    /**
     * 暂停、恢复或删除已调度的任务
     */
    private Map<String, Object> control(SmartDataTask param, String action) {
        if (param.getTkId() == null || getSmartById(param.getTkId()) == null) {
            return fail("选择的【任务】不存在！");
        }
        int tkId = param.getTkId();
        try {
            if (!scheduler.checkExists(jobKey(tkId))) {
                return fail("任务未在调度中！");
            }
            if ("pause".equals(action)) {
                scheduler.pauseJob(jobKey(tkId));
                mark(tkId, 0, null);
                return ok("任务暂停成功！", tkId);
            }
            if ("resume".equals(action)) {
                scheduler.resumeJob(jobKey(tkId));
                // After resume the next fire time is read back from the trigger so the row shows
                // the coming run.
                mark(tkId, 1, nextFireTime(tkId));
                return ok("任务恢复成功！", tkId);
            }
            scheduler.deleteJob(jobKey(tkId));
            mark(tkId, 0, null);
            return ok("任务删除成功！", tkId);
        } catch (Exception e) {
            return fail("任务调度失败：" + e.getMessage());
        }
    }

    @Override
    public Map<String, Object> pauseJob(SmartDataTask smartDataTask) {
        return control(smartDataTask, "pause");
    }

    @Override
    public Map<String, Object> resumeJob(SmartDataTask smartDataTask) {
        return control(smartDataTask, "resume");
    }

    @Override
    public Map<String, Object> deleteJob(SmartDataTask smartDataTask) {
        return control(smartDataTask, "delete");
    }

    /**
     * The new cron is written to the row before the scheduler is touched. An unscheduled task just
     * keeps it for its next createJob, and a failed reschedule still leaves the new cron stored.
     */
    @Override
    public Map<String, Object> updateJob(SmartDataTask param) {
        if (param.getTkId() == null || getSmartById(param.getTkId()) == null) {
            return fail("选择的【任务】不存在！");
        }
        if (param.getTkCron() == null || !CronExpression.isValidExpression(param.getTkCron())) {
            return fail("【cron表达式】不正确！");
        }
        int tkId = param.getTkId();
        smartDataTaskMapper.updateById(new SmartDataTask().setTkId(tkId).setTkCron(param.getTkCron()));
        try {
            if (scheduler.checkExists(jobKey(tkId))) {
                // Replaces the trigger under the shared "dataTask_" name, so the job keeps its
                // data and only its timing changes.
                scheduler.rescheduleJob(TriggerKey.triggerKey("dataTask_" + tkId), trigger(tkId, param.getTkCron()));
                mark(tkId, 1, nextFireTime(tkId));
            }
            return ok("任务修改成功！", tkId);
        } catch (Exception e) {
            return fail("任务修改失败：" + e.getMessage());
        }
    }

    /**
     * Builds a new DriverManagerDataSource for each call, so each connection is a fresh one that
     * the caller must close. The driver class comes from the class row referenced by the source's
     * dsClsId.
     */
    private Connection connect(Integer dsId) throws Exception {
        SmartDataSource source = dsId == null ? null : smartDataSourceMapper.selectById(dsId);
        if (source == null) {
            throw new IllegalArgumentException("数据源不存在");
        }
        SmartDataClass cls = smartDataClassMapper.selectById(source.getDsClsId());
        DriverManagerDataSource dataSource = new DriverManagerDataSource(source.getDsUrl(), source.getDsUser(), source.getDsPassword());
        dataSource.setDriverClassName(cls.getDsClsDriver());
        return dataSource.getConnection();
    }

    /**
     * 执行一次数据交换：源sql结果按字段关系写入目的表
     */
    @Override
    public Map<String, Object> runOnceJob(SmartDataTask param) {
        SmartDataTask task = param.getTkId() == null ? null : getSmartById(param.getTkId());
        if (task == null) {
            return fail("选择的【任务】不存在！");
        }
        if (!StringUtils.hasText(task.getTkColRelationship())) {
            return fail("请先完成【字段配置】！");
        }
        // Only columns with isExchange 1 take part. Keys are those also marked isUpdatePrimaryKey
        // 1, and updates are those marked isUpdate 1.
        List<SmartDsColumnCor> columns = JSON.parseArray(task.getTkColRelationship(), SmartDsColumnCor.class).stream()
                .filter(c -> c.getIsExchange() == 1).collect(Collectors.toList());
        List<SmartDsColumnCor> keys = columns.stream().filter(c -> c.getIsUpdatePrimaryKey() == 1).collect(Collectors.toList());
        List<SmartDsColumnCor> updates = columns.stream().filter(c -> c.getIsUpdate() == 1).collect(Collectors.toList());
        // Keys exchanged in earlier runs, stored as a JSON string array. The set drops duplicates
        // and keeps insertion order for saving back.
        String swappedJson = smartDataTaskMapper.selectColSwappedPrimaryKeys(task.getTkId()).getTkSwappedPrimaryKeys();
        Set<String> swapped = new LinkedHashSet<>(swappedJson == null ? new ArrayList<>() : JSON.parseArray(swappedJson, String.class));
        String table = task.getTkDestTable();
        // For key destination columns id and code this gives "id = ? AND code = ?"; it is shared
        // by the existence count and the UPDATE.
        String where = keys.stream().map(c -> c.getColDestination() + " = ?").collect(Collectors.joining(" AND "));
        int inserted = 0;
        int updated = 0;
        int skipped = 0;
        // Both connections, the statement and the result set are closed in reverse order when the
        // loop ends or throws.
        try (Connection source = connect(task.getTkDsIdSource()); Connection destination = connect(task.getTkDsIdDestination());
             Statement query = source.createStatement(); ResultSet rows = query.executeQuery(task.getTkSql())) {
            while (rows.next()) {
                List<Object> keyValues = new ArrayList<>();
                for (SmartDsColumnCor c : keys) {
                    keyValues.add(rows.getObject(c.getColSource()));
                }
                // The key is the JSON of the row's key values, e.g. [12,"A01"]. With no key
                // columns, every row is inserted without a lookup and nothing is recorded as
                // swapped.
                String key = keys.isEmpty() ? null : JSON.toJSONString(keyValues);
                // Sync policy 2 is "增量同步": a row whose key was exchanged before, in an earlier run
                // or earlier in this run, is skipped without touching the destination.
                if (key != null && Integer.valueOf(2).equals(task.getTkSyncPolicy()) && swapped.contains(key)) {
                    skipped++;
                    continue;
                }
                boolean exists = false;
                if (key != null) {
                    try (PreparedStatement count = destination.prepareStatement("SELECT COUNT(*) FROM " + table + " WHERE " + where)) {
                        bind(count, keyValues, 0);
                        try (ResultSet found = count.executeQuery()) {
                            exists = found.next() && found.getInt(1) > 0;
                        }
                    }
                }
                // An existing row is updated only under exchange type 2 with at least one update
                // column; otherwise it is counted as skipped.
                if (exists && (!Integer.valueOf(2).equals(task.getTkExchangeType()) || updates.isEmpty())) {
                    skipped++;
                } else if (exists) {
                    String set = updates.stream().map(c -> c.getColDestination() + " = ?").collect(Collectors.joining(", "));
                    try (PreparedStatement update = destination.prepareStatement("UPDATE " + table + " SET " + set + " WHERE " + where)) {
                        List<Object> values = new ArrayList<>();
                        for (SmartDsColumnCor c : updates) {
                            values.add(rows.getObject(c.getColSource()));
                        }
                        // SET values are bound first and key values after them, e.g. two update
                        // columns and one key put the key at parameter 3.
                        bind(update, values, 0);
                        bind(update, keyValues, values.size());
                        update.executeUpdate();
                    }
                    updated++;
                } else {
                    // An insert writes every exchanged column, keys included, in mapping order.
                    String names = columns.stream().map(SmartDsColumnCor::getColDestination).collect(Collectors.joining(", "));
                    String marks = columns.stream().map(c -> "?").collect(Collectors.joining(", "));
                    try (PreparedStatement insert = destination.prepareStatement("INSERT INTO " + table + " (" + names + ") VALUES (" + marks + ")")) {
                        List<Object> values = new ArrayList<>();
                        for (SmartDsColumnCor c : columns) {
                            values.add(rows.getObject(c.getColSource()));
                        }
                        bind(insert, values, 0);
                        insert.executeUpdate();
                    }
                    inserted++;
                }
                // The key is recorded whether the row was inserted, updated or skipped as
                // existing, so a later incremental run skips it.
                if (key != null) {
                    swapped.add(key);
                }
            }
        } catch (Exception e) {
            // On failure the swapped set is not saved. Rows already written stay in the
            // destination, but their keys are not recorded, so a later incremental run processes
            // them again.
            recordError(task.getTkId(), e.getMessage());
            return fail("任务执行失败：" + e.getMessage());
        }
        // Reached only after every row is processed; the whole set, old and new keys together,
        // overwrites the stored JSON.
        smartDataTaskMapper.saveSwappedPrimaryKeys(new SmartDataTask().setTkId(task.getTkId()).setTkSwappedPrimaryKeys(JSON.toJSONString(swapped)));
        JSONObject counts = new JSONObject();
        counts.put("inserted", inserted);
        counts.put("updated", updated);
        counts.put("skipped", skipped);
        return ok("任务执行成功！", counts);
    }

    /**
     * JDBC parameters are 1-based, so the value at list index i goes to position offset + i + 1.
     */
    private static void bind(PreparedStatement statement, List<Object> values, int offset) throws Exception {
        for (int i = 0; i < values.size(); i++) {
            statement.setObject(offset + i + 1, values.get(i));
        }
    }

    /**
     * 记录任务错误，相同错误累加次数
     */
    private void recordError(int tkId, String msg) {
        // The lookup runs before the timestamp is set, so only task id and message decide whether
        // an earlier error row matches.
        SmartDataTaskErr err = new SmartDataTaskErr().setETaskId(tkId).setEMsg(msg);
        SmartDataTaskErr existing = smartDataTaskMapper.selectErrorMsg(err);
        err.setEDateTime(TimeExchange.DateToString(new Date()));
        if (existing != null) {
            smartDataTaskMapper.updateErrorMsg(err.setEId(existing.getEId()));
        } else {
            smartDataTaskMapper.insertErrorMsg(err);
        }
    }

    @Override
    public Map<String, Object> testSql(String testSql) {
        // Expects JSON with dsId and sql. At most one row is fetched, and only the column labels
        // (aliases where given) are returned.
        JSONObject json = JSON.parseObject(testSql);
        try (Connection connection = connect(json.getInteger("dsId")); Statement statement = connection.createStatement()) {
            statement.setMaxRows(1);
            try (ResultSet rows = statement.executeQuery(json.getString("sql"))) {
                ResultSetMetaData meta = rows.getMetaData();
                List<String> names = new ArrayList<>();
                for (int i = 1; i <= meta.getColumnCount(); i++) {
                    names.add(meta.getColumnLabel(i));
                }
                return ok("sql执行成功！", names);
            }
        } catch (Exception e) {
            return fail(e.getMessage());
        }
    }

    /**
     * Expects JSON with dsId. Lists names in the connection's current catalog across all schemas,
     * matching any name with "%", for the given JDBC table type.
     */
    private Map<String, Object> tablesOfType(String dataSource, String type) {
        try (Connection connection = connect(JSON.parseObject(dataSource).getInteger("dsId"));
             ResultSet tables = connection.getMetaData().getTables(connection.getCatalog(), null, "%", new String[]{type})) {
            List<String> names = new ArrayList<>();
            while (tables.next()) {
                names.add(tables.getString("TABLE_NAME"));
            }
            return ok("查询成功！", names);
        } catch (Exception e) {
            return fail(e.getMessage());
        }
    }

    @Override
    public Map<String, Object> getTables(String dbName) {
        return tablesOfType(dbName, "TABLE");
    }

    @Override
    public Map<String, Object> getViews(String dbName) {
        return tablesOfType(dbName, "VIEW");
    }

    /**
     * Ids follow argument order from 1, e.g. ("全量同步", "增量同步") gives 1 and 2. These are the codes
     * that tkSyncPolicy and tkExchangeType are compared against.
     */
    private static List<SemesterVo> options(String... names) {
        List<SemesterVo> result = new ArrayList<>();
        for (int i = 0; i < names.length; i++) {
            SemesterVo option = new SemesterVo();
            option.setId(i + 1);
            option.setName(names[i]);
            result.add(option);
        }
        return result;
    }

    /**
     * Unlike options(), department options keep the department's own id so the client can send it
     * back as tkDtId.
     */
    @Override
    public Map<String, Object> getDepart() {
        List<SemesterVo> result = new ArrayList<>();
        for (SmartDepartment department : smartDepartmentMapper.selectList(null)) {
            SemesterVo option = new SemesterVo();
            option.setId(department.getId());
            option.setName(department.getName());
            result.add(option);
        }
        return ok("查询成功！", result);
    }

    @Override
    public Map<String, Object> getSyncPolicy() {
        return ok("查询成功！", options("全量同步", "增量同步"));
    }

    @Override
    public Map<String, Object> getExchangeType() {
        return ok("查询成功！", options("新增", "新增和更新"));
    }
}
