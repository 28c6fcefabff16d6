package com.template.config;

import lombok.Data;
import org.springframework.boot.context.properties.ConfigurationProperties;
import org.springframework.stereotype.Component;

/**
 * 定时任务配置
 */
@Data
@Component
@ConfigurationProperties(prefix = "schedule")
public class ScheduleConfig {
    /**
     * 0:关闭定时任务 1:开启定时任务
     */
    private String isOpen;
}
