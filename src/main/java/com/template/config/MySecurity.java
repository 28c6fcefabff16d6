package com.template.config;

import org.springframework.context.annotation.Configuration;

/**
 * 安全配置：接口的token校验由TokenInterceptor完成，注册见WebConfig
 */
@Configuration
public class MySecurity {
}
