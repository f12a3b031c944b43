/*
 * MD5 hashing helpers that return lowercase hexadecimal text. md5 hashes a String's bytes and
 * prints its results to standard output. md5Hex hashes a byte array and returns "" on any
 * exception.
 */
package com.telrobex.langya.util;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Md5加密工具类
 */

public class Md5Utils {

    /**
     * The private constructor keeps this a static-only utility.
     */
    private Md5Utils() {
    }

    /**
     * @Description:计算字符串的MD5值
     */
    public static String md5(String text) {
        MessageDigest msgDigest = null;
        try {
            msgDigest = MessageDigest.getInstance("MD5");
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            return null;
        }
        // getBytes() uses the platform default charset, so non-ASCII text hashes according to that
        // charset.
        msgDigest.update(text.getBytes());

        byte[] bytes = msgDigest.digest();
        StringBuffer buf = new StringBuffer("");
        for (int offset = 0; offset < bytes.length; offset++) {
            int i = bytes[offset];
            // Maps signed bytes to 0..255 and pads single digits. For example, byte -1 becomes 255
            // and then "ff"; byte 10 becomes "0a". Sixteen digest bytes give 32 characters.
            if(i<0) i+=256;
            if(i<16) buf.append("0");
            buf.append(Integer.toHexString(i));
        }
        // Prints the full 32-character value and the middle 16 characters (indices 8 to 23) to
        // standard output before returning the full value.
        System.out.println("result: " + buf.toString());// 32位的加密
        System.out.println("result: " + buf.toString().substring(8,24));// 16位的加密
        return buf.toString();
    }

    /**
     * 计算字节数组的MD5值，返回十六进制字符串
     */
    public static final String md5Hex(byte[] bytes) {
        // 用来将字节转换成 16 进制表示的字符
        char hexDigits[] =
                { '0', '1', '2', '3', '4', '5',
                        '6', '7', '8', '9', 'a', 'b',
                        'c', 'd', 'e', 'f' };
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            md.update(bytes);
            byte[] mds = md.digest();
            int j = mds.length;
            char str[] = new char[j * 2];
            int k = 0;
            for (int i = 0; i < j; i++) {
                byte byte0 = mds[i];
                // After sign extension, >>> 4 & 0xf still yields the high nibble. For example,
                // byte 0xAB (-85) gives 'a' here and 'b' from the low nibble on the next line.
                str[k++] = hexDigits[byte0 >>> 4 & 0xf];
                str[k++] = hexDigits[byte0 & 0xf];
            }
            return new String(str);
        } catch (Exception e) {
            return "";
        }
    }
}
