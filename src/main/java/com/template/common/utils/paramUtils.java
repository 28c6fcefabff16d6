/*
 * Joins the default messages of all binding errors with commas, e.g. "A" and "B" give "A,B"; no
 * errors give an empty string.
 */
package com.template.common.utils;

import java.util.stream.Collectors;

import org.springframework.validation.BindingResult;
import org.springframework.validation.ObjectError;

/**
 * 参数校验错误信息
 */
public class paramUtils {

    public static String getParamError(BindingResult bindingResult) {
        return bindingResult.getAllErrors().stream()
                .map(ObjectError::getDefaultMessage)
                .collect(Collectors.joining(","));
    }
}
