/*
 * A Spring MVC interceptor that lets a request reach its handler only when the handler method
 * carries @PassToken or the token header passes JWTUtil.verify. Otherwise it writes a JSON fail
 * result and stops the request.
 */
package com.template.config;

import com.alibaba.fastjson.JSON;
import com.template.annotation.PassToken;
import com.template.common.utils.JWTUtil;
import com.template.model.result.CommonResult;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.util.StringUtils;
import org.springframework.web.method.HandlerMethod;
import org.springframework.web.servlet.HandlerInterceptor;

/**
 * token校验拦截器：未标注@PassToken的接口需在请求头token中携带有效token
 */
public class TokenInterceptor implements HandlerInterceptor {

    @Override
    public boolean preHandle(HttpServletRequest request, HttpServletResponse response, Object handler) throws Exception {
        // Handlers that are not controller methods pass straight through. For controller methods,
        // only the annotation on the handler method itself is consulted.
        if (!(handler instanceof HandlerMethod) || ((HandlerMethod) handler).hasMethodAnnotation(PassToken.class)) {
            return true;
        }
        String token = request.getHeader("token");
        String msg = null;
        if (!StringUtils.hasText(token)) {
            msg = "无token，请重新登录";
        } else {
            try {
                // Any exception thrown by verify counts as an invalid token, whatever its cause.
                JWTUtil.verify(token);
            } catch (Exception e) {
                msg = "token无效，请重新登录";
            }
        }
        if (msg == null) {
            return true;
        }
        response.setContentType("application/json;charset=UTF-8");
        response.getWriter().write(JSON.toJSONString(CommonResult.fail(msg)));
        // Returning false ends the handler chain, so the fail result written above is the whole
        // response body.
        return false;
    }
}
