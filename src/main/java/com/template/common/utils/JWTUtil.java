/*
 * Issues HMAC-SHA256 signed tokens that carry a user id as their audience and expire one day after
 * issue. It reads that id back only after checking both signature and expiry.
 */
package com.template.common.utils;

import com.auth0.jwt.JWT;
import com.auth0.jwt.algorithms.Algorithm;
import com.auth0.jwt.interfaces.DecodedJWT;
import com.template.model.pojo.SmartUser;

import java.util.Date;

/**
 * token生成与校验
 */
public class JWTUtil {

    /**
     * token有效期(毫秒)
     */
    private static final long EXPIRE_TIME = 24 * 60 * 60 * 1000L;

    /**
     * The secret resolves from system property jwt.secret, then env JWT_SECRET, then the built-in
     * default. Changing it makes every previously issued token fail verification.
     */
    private static final Algorithm ALGORITHM = Algorithm.HMAC256(
            System.getProperty("jwt.secret", System.getenv().getOrDefault("JWT_SECRET", "smart-campus-token-secret")));

    public static String getToken(SmartUser user) {
        return getToken(String.valueOf(user.getId()));
    }

    public static String getToken(String userId) {
        return JWT.create()
                .withAudience(userId)
                .withIssuedAt(new Date())
                .withExpiresAt(new Date(System.currentTimeMillis() + EXPIRE_TIME))
                .sign(ALGORITHM);
    }

    public static long getExpired() {
        return EXPIRE_TIME;
    }

    /**
     * 校验token，无效或过期时抛出异常
     */
    public static DecodedJWT verify(String token) {
        return JWT.require(ALGORITHM).build().verify(token);
    }

    /**
     * token中的用户id，token无效或过期时返回null
     */
    public static String getUserId(String token) {
        try {
            // The id is the first audience entry. A bad signature, expiry or malformed token
            // throws inside verify and yields null here.
            return verify(token).getAudience().get(0);
        } catch (Exception e) {
            return null;
        }
    }
}
