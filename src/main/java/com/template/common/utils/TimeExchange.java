package com.template.common.utils;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 时间转换
 */
public class TimeExchange {

    public static String DateToString(Date date) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(date);
    }

    /**
     * 当前时间戳(秒)
     */
    public static String DateNowTimeStamo() {
        return String.valueOf(System.currentTimeMillis() / 1000);
    }

    /**
     * 当前日期 yyyy-MM-dd
     */
    public static String getDate() {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    }

    /**
     * 当前年份 yyyy
     */
    public static String getYear() {
        return new SimpleDateFormat("yyyy").format(new Date());
    }
}
