/*
 * Encrypts and decrypts text with AES in ECB mode with PKCS5 padding under one fixed key, and
 * carries the ciphertext as Base64 text.
 */
package com.template.common.utils;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * 教学空间(百胜)接口数据AES加解密
 */
public class AesTestOne {

    private static final String KEY = "bs2023SchoolOpen";

    private static final String ALGORITHM = "AES/ECB/PKCS5Padding";

    public static String encrypt(String content) throws Exception {
        // A fresh Cipher is made on each call because Cipher instances hold state and cannot be
        // shared between threads.
        Cipher cipher = Cipher.getInstance(ALGORITHM);
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(KEY.getBytes(StandardCharsets.UTF_8), "AES"));
        return Base64.getEncoder().encodeToString(cipher.doFinal(content.getBytes(StandardCharsets.UTF_8)));
    }

    public static String decrypt(String content) throws Exception {
        Cipher cipher = Cipher.getInstance(ALGORITHM);
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(KEY.getBytes(StandardCharsets.UTF_8), "AES"));
        // Input that is not valid Base64 throws IllegalArgumentException, and ciphertext made
        // under a different key normally fails the padding check with BadPaddingException.
        return new String(cipher.doFinal(Base64.getDecoder().decode(content)), StandardCharsets.UTF_8);
    }
}
