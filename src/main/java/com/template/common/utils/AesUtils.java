/*
 * Turns strings into Base64 AES ciphertext and back, with each call building a fresh Cipher from
 * the shared key string and transformation. Encrypt throws IllegalStateException on any failure,
 * while decrypt returns null instead.
 */
package com.template.common.utils;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES加解密(密码、用户标识)
 */
public class AesUtils {

    /**
     * The key comes from system property aes.key, else env AES_KEY, else the built-in default. Its
     * UTF-8 bytes are used as the raw key, so they must be 16, 24 or 32 bytes long or cipher init
     * fails.
     */
    private static final String KEY = System.getProperty("aes.key", System.getenv().getOrDefault("AES_KEY", "SmartCampus@2024"));

    private static final String ALGORITHM = "AES/ECB/PKCS5Padding";

    public static String encrypt(String content) {
        try {
            Cipher cipher = Cipher.getInstance(ALGORITHM);
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(KEY.getBytes(StandardCharsets.UTF_8), "AES"));
            return Base64.getEncoder().encodeToString(cipher.doFinal(content.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException("加密失败", e);
        }
    }

    /**
     * 解密，密文无效时返回null
     */
    public static String decrypt(String content) {
        try {
            Cipher cipher = Cipher.getInstance(ALGORITHM);
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(KEY.getBytes(StandardCharsets.UTF_8), "AES"));
            return new String(cipher.doFinal(Base64.getDecoder().decode(content)), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return null;
        }
    }
}
