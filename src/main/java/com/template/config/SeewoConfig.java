/*
 * Binds seewo.appId, seewo.appSecret and seewo.schoolId into a Spring component that other beans
 * can inject.
 */
package com.template.config;

import lombok.Data;
import org.springframework.boot.context.properties.ConfigurationProperties;
import org.springframework.stereotype.Component;

/**
 * 希沃开放平台配置
 */
@Data
@Component
@ConfigurationProperties(prefix = "seewo")
public class SeewoConfig {
    private String appId;
    private String appSecret;
    /**
     * 希沃校园 schoolUid
     */
    private String schoolId;
}
