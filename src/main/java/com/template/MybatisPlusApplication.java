/*
 * Boots the Spring application with caching, transaction management and scheduled-task support
 * switched on.
 */
package com.template;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.cache.annotation.EnableCaching;
import org.springframework.scheduling.annotation.EnableScheduling;
import org.springframework.transaction.annotation.EnableTransactionManagement;

@EnableCaching
@SpringBootApplication
@EnableTransactionManagement
@EnableScheduling
public class MybatisPlusApplication {

	/**
	 * Hands start-up to Spring Boot, which reads command-line arguments such as --key=value as
	 * property overrides.
	 */
	public static void main(String[] args) {
		SpringApplication.run(MybatisPlusApplication.class, args);
	}

}
