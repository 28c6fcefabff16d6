/*
 * Posts a JSON string to a URL through Hutool with a 10000 ms timeout and returns the response
 * body as text.
 */
package com.template.common.utils;

import cn.hutool.http.HttpRequest;

/**
 * http请求
 */
public class RequestUtils {

    public static String httpPost(String url, String json) {
        return HttpRequest.post(url).header("Content-Type", "application/json;charset=UTF-8").body(json).timeout(10000).execute().body();
    }
}
