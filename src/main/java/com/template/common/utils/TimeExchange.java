/*
 * Formats dates as strings in fixed GMT+8 regardless of the server's zone, and gives the current
 * Unix time in seconds.
 */
package com.template.common.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

/**
 * 时间转换(北京时间)
 */
public class TimeExchange {

    private static String format(String pattern, Date date) {
        // A new formatter is created per call because SimpleDateFormat keeps mutable state and
        // must not be shared across threads.
        SimpleDateFormat format = new SimpleDateFormat(pattern);
        format.setTimeZone(TimeZone.getTimeZone("GMT+8"));
        return format.format(date);
    }

    public static String DateToString(Date date) {
        return format("yyyy-MM-dd HH:mm:ss", date);
    }

    /**
     * 当前时间戳(秒)
     */
    public static String DateNowTimeStamp() {
        // Integer division truncates, e.g. 1999 ms gives "1".
        return String.valueOf(System.currentTimeMillis() / 1000);
    }

    /**
     * 当前日期 yyyy-MM-dd
     */
    public static String getDate() {
        return format("yyyy-MM-dd", new Date());
    }

    /**
     * 当前年份 yyyy
     */
    public static String getYear() {
        return format("yyyy", new Date());
    }
}
