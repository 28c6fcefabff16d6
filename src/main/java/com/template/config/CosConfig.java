/*
 * Binds cos.* properties and builds the COS client bean from them. Credentials come from secretId
 * and secretKey, the region from region, plus an optional custom endpoint.
 */
package com.template.config;

import com.qcloud.cos.COSClient;
import com.qcloud.cos.ClientConfig;
import com.qcloud.cos.auth.BasicCOSCredentials;
import com.qcloud.cos.endpoint.UserSpecifiedEndpointBuilder;
import com.qcloud.cos.http.HttpProtocol;
import com.qcloud.cos.region.Region;

import lombok.Data;
import org.springframework.boot.context.properties.ConfigurationProperties;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.util.StringUtils;

/**
 * 腾讯云COS配置
 */
@Data
@Configuration
@ConfigurationProperties(prefix = "cos")
public class CosConfig {
    private String secretId;
    private String secretKey;
    private String region;
    private String bucketName;
    /**
     * 访问文件的路径前缀
     */
    private String path;
    /**
     * 自定义服务地址(为空时使用腾讯云地址)
     */
    private String endpoint;

    @Bean
    public COSClient cosClient() {
        ClientConfig clientConfig = new ClientConfig(new Region(region));
        // With a custom endpoint, the client switches to plain HTTP and uses that host for both
        // general and service requests. Otherwise the SDK derives the endpoint from the region.
        if (StringUtils.hasText(endpoint)) {
            clientConfig.setHttpProtocol(HttpProtocol.http);
            clientConfig.setEndpointBuilder(new UserSpecifiedEndpointBuilder(endpoint, endpoint));
        }
        return new COSClient(new BasicCOSCredentials(secretId, secretKey), clientConfig);
    }
}
