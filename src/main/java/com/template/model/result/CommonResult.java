/*
 * Gives responses one shape of code, message and payload. The ok factories set code 200 with
 * either a default or a given message, and fail sets 500 with no data.
 */
package com.template.model.result;

import lombok.Data;

/**
 * 统一返回结果
 */
@Data
public class CommonResult {

    /**
     * 200:成功 500:失败
     */
    private Integer code;

    private String msg;

    private Object data;

    public CommonResult(Integer code, String msg, Object data) {
        this.code = code;
        this.msg = msg;
        this.data = data;
    }

    public static CommonResult ok() {
        return new CommonResult(200, "操作成功", null);
    }

    public static CommonResult ok(String msg) {
        return new CommonResult(200, msg, null);
    }

    /**
     * Overloads are chosen by static type: passing a String picks ok(String msg), so a string
     * meant as data must go through ok(msg, data).
     */
    public static CommonResult ok(Object data) {
        return new CommonResult(200, "操作成功", data);
    }

    public static CommonResult ok(String msg, Object data) {
        return new CommonResult(200, msg, data);
    }

    public static CommonResult fail(String msg) {
        return new CommonResult(500, msg, null);
    }
}
