/*
 * Holds the settings under the control prefix. Spring Boot binds them through the setters that
 * Lombok's @Data generates, so properties such as control.app-id or control.url fill the fields.
 */
package com.template.config;

import lombok.Data;
import org.springframework.boot.context.properties.ConfigurationProperties;
import org.springframework.stereotype.Component;

/**
 * 教学空间(百胜)配置
 */
@Data
@Component
@ConfigurationProperties(prefix = "control")
public class ControlConfig {
    private String appId;
    private String appSecret;
    /**
     * 学校编号
     */
    private String schoolCode;
    /**
     * 教学空间接口地址
     */
    private String url;
}
