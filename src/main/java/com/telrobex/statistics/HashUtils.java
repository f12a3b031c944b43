/*
 * Computes an MD5 digest with MessageDigest and writes each byte as two lower-case hex digits, 32
 * characters in all.
 */
package com.telrobex.statistics;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Session ids for the analytics events: the MD5 digest of the given bytes in lower-case hex.
 */
public class HashUtils {

    public static String hash(byte[] bytes) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(bytes);
            StringBuilder sb = new StringBuilder(digest.length * 2);
            for (byte b : digest) {
                // Masking to the range 0 to 255 makes a byte such as -1 print as ff.
                sb.append(String.format("%02x", b & 0xFF));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            return "";
        }
    }
}
