/*
 * Records and searches data source operation logs. The paged search adds one optional substring
 * condition for each text field of the example log passed in, then an optional time range, and
 * sorts newest first before handing the query to the mapper. Conditions are joined with AND, so a
 * row must satisfy every filled-in field. Single logs are fetched by id.
 */
package com.template.services.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.template.mapper.SmartDataSourceLogMapper;
import com.template.model.pojo.SmartDataSourceLog;
import com.template.model.result.PageUtils;
import com.template.services.SmartDataSourceLogService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.StringUtils;

@Service
public class SmartDataSourceLogServiceImpl extends ServiceImpl<SmartDataSourceLogMapper, SmartDataSourceLog> implements SmartDataSourceLogService {
    @Autowired
    private SmartDataSourceLogMapper smartDataSourceLogMapper;

    @Override
    public int insertSmartDataSourceLog(SmartDataSourceLog smartDataSourceLog) {
        int result = this.smartDataSourceLogMapper.insert(smartDataSourceLog);
        return result;
    }

    @Override
    public PageUtils<SmartDataSourceLog> queryPageSmartDataSourceLogs(int currentPage, int pageCount, String startTime, String endTime, SmartDataSourceLog smartDataSourceLog) {
        Page<SmartDataSourceLog> page = new Page<>(currentPage, pageCount);
        QueryWrapper<SmartDataSourceLog> queryWrapper = new QueryWrapper<>();
        // Each like applies only when the field has text, so an example with only the host set to
        // "10.0" matches any host containing that text.
        queryWrapper.like(StringUtils.hasText(smartDataSourceLog.getLogActionName()),"log_action_name", smartDataSourceLog.getLogActionName());
        queryWrapper.like(StringUtils.hasText(smartDataSourceLog.getLogActionHost()),"log_action_host", smartDataSourceLog.getLogActionHost());
        queryWrapper.like(StringUtils.hasText(smartDataSourceLog.getLogActionPeople()),"log_action_people", smartDataSourceLog.getLogActionPeople());
        queryWrapper.like(StringUtils.hasText(smartDataSourceLog.getLogActionModule()),"log_action_module", smartDataSourceLog.getLogActionModule());
        queryWrapper.like(StringUtils.hasText(smartDataSourceLog.getLogActionBusiness()),"log_action_business", smartDataSourceLog.getLogActionBusiness());
        queryWrapper.like(StringUtils.hasText(smartDataSourceLog.getLogActionRemote()),"log_action_remote", smartDataSourceLog.getLogActionRemote());
        queryWrapper.like(StringUtils.hasText(smartDataSourceLog.getLogActionClass()),"log_action_class", smartDataSourceLog.getLogActionClass());
        // Both bounds are needed, and with only one supplied no time filter is applied. BETWEEN
        // includes both ends, and the database compares the strings against the column.
        if (startTime != null && endTime != null) {
            queryWrapper.between("log_action_create_time", startTime, endTime);
        }
        queryWrapper.orderByDesc("log_action_create_time");
        IPage<SmartDataSourceLog> result = this.smartDataSourceLogMapper.selectPage(page, queryWrapper);
        return new PageUtils<>(result);
    }

    @Override
    public SmartDataSourceLog getSmartById(int id) {
        // Yields null when no log has this id.
        SmartDataSourceLog result = this.smartDataSourceLogMapper.selectById(id);
        return result;
    }

}
