/*
 * Quartz job that runs one data-exchange task each time its cron trigger fires, by passing the
 * task id from the job data to SmartDataTaskService.runOnceJob.
 */
package com.template.services.impl;

import com.template.model.pojo.SmartDataTask;
import com.template.services.SmartDataTaskService;

import org.quartz.JobExecutionContext;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.scheduling.quartz.QuartzJobBean;

/**
 * 定时执行的数据交换任务，按任务的cron触发
 */
public class DataExchangeJob extends QuartzJobBean {

    @Autowired
    private SmartDataTaskService smartDataTaskService;

    @Override
    protected void executeInternal(JobExecutionContext context) {
        // Only tkId is set, so every other field of the task stays null and runOnceJob receives
        // just the id. The merged map must hold a tkId entry that can be read as an int.
        SmartDataTask task = new SmartDataTask().setTkId(context.getMergedJobDataMap().getInt("tkId"));
        smartDataTaskService.runOnceJob(task);
    }
}
