/*
 * Shared helpers: a code/message map, a lowercase hex MD5 digest, and a builder that turns a
 * pipe-separated description and the current request into a SmartDataSourceLog row.
 */
package com.template.common.utils;

import com.template.model.pojo.SmartDataSourceLog;

import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

/**
 * 公共工具
 */
public class CommonUtil {

    public static Map<String, Object> getReturnMap(String code, String msg) {
        Map<String, Object> map = new HashMap<>();
        map.put("code", code);
        map.put("msg", msg);
        return map;
    }

    public static String MD5(String str) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(str.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                // %02x prints a byte as unsigned, so byte -1 becomes "ff"; each of the 16 digest
                // bytes gives two digits, 32 characters in all.
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * 生成操作日志，info格式：名称|模块|业务|类型
     */
    public static SmartDataSourceLog generateLog(String info, HttpServletRequest request) {
        // The pipe is escaped because split takes a regex, and a bare | there matches the empty
        // string between every character. info needs four parts, and split drops trailing empty
        // parts, so "a|b|c|" gives only three and parts[3] throws ArrayIndexOutOfBoundsException.
        String[] parts = info.split("\\|");
        SmartDataSourceLog log = new SmartDataSourceLog();
        log.setLogActionName(parts[0]);
        log.setLogActionModule(parts[1]);
        log.setLogActionBusiness(parts[2]);
        log.setLogActionClass(parts[3]);
        try {
            log.setLogActionHost(InetAddress.getLocalHost().getHostAddress());
        } catch (Exception e) {
            log.setLogActionHost(request.getLocalAddr());
        }
        log.setLogActionRemote(request.getRemoteAddr());
        String userHead = request.getHeader("user_head");
        if (userHead != null) {
            // The operator is set only when the user_head header is present, after AesUtils
            // decrypts it; without the header, no operator is set on the log.
            log.setLogActionPeople(AesUtils.decrypt(userHead));
        }
        log.setLogActionCreateTime(new Date());
        return log;
    }
}
