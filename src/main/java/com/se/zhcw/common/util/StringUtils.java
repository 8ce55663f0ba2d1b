package com.se.zhcw.common.util;

import java.util.regex.Pattern;

import okio.ByteString;

/**
 * 字符串工具
 */
public class StringUtils {

    /**
     * Lower-case hex MD5 of the UTF-8 text (the sign of a cell number); "" for null.
     */
    public static String md5(String text) {
        return text == null ? "" : ByteString.encodeUtf8(text).md5().hex();
    }

    /**
     * Splits at each occurrence of the separator taken literally (not as a pattern), e.g.
     * split("a?b=1", "?") gives [a, b=1].
     */
    public static String[] split(String text, String separator) {
        return text.split(Pattern.quote(separator));
    }
}
