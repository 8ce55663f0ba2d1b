package com.se.zhcw.common.util;

import java.security.MessageDigest;
import java.util.regex.Pattern;

/**
 * 字符串工具
 */
public class StringUtils {

    /**
     * Lower-case hex MD5 of the UTF-8 text (the sign of a cell number); "" for null.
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

    /**
     * Splits at each occurrence of the separator taken literally (not as a pattern), e.g.
     * split("a?b=1", "?") gives [a, b=1].
     */
    public static String[] split(String text, String separator) {
        return text.split(Pattern.quote(separator));
    }
}
