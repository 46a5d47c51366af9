package com.geetest.onelogin.operator.internal.jiyan.vm;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

final class KeyUtils {
    /**
     * The MD5 of the name in hex.
     */
    static String toKey(String name) throws Exception {
        return md5Hex(name.getBytes(StandardCharsets.UTF_8));
    }

    /**
     * The MD5 of the bytes in lower-case hex.
     */
    static String md5Hex(byte[] bytes) throws Exception {
        StringBuilder hex = new StringBuilder();
        for (byte b : MessageDigest.getInstance("MD5").digest(bytes)) {
            hex.append(String.format("%02x", b));
        }
        return hex.toString();
    }
}
