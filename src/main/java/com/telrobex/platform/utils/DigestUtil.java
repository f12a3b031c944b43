/*
 * Computes MD5 and writes it as 32 lowercase hex characters; digest is another name for md5.
 */
package com.telrobex.platform.utils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Hex MD5 of some bytes, used to name cached files after their address.
 */
public class DigestUtil {

    public static String md5(byte[] bytes) {
        try {
            byte[] hash = MessageDigest.getInstance("MD5").digest(bytes);
            StringBuilder builder = new StringBuilder(hash.length * 2);
            for (byte b : hash) {
                // Masking with 0xff keeps negative bytes from printing as sign-extended values,
                // and %02x pads 0x0a to "0a".
                builder.append(String.format("%02x", b & 0xff));
            }
            return builder.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    public static String digest(byte[] bytes) {
        return md5(bytes);
    }
}
