package com.wh.zhcw.common.util;

import java.security.MessageDigest;

/**
 * 摘要工具
 */
public class HashUtil {

    /**
     * Lower-case hex MD5 of the UTF-8 text, e.g. the sign of a cell number; "" for null.
     */
    public static String md5(String text) {
        if (text == null) {
            return "";
        }
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"))) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            return "";
        }
    }
}
