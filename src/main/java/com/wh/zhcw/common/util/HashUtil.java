package com.wh.zhcw.common.util;

import com.se.zhcw.common.util.StringUtils;

/**
 * 摘要工具
 */
public class HashUtil {

    /**
     * Lower-case hex MD5 of the UTF-8 text, e.g. the sign of a cell number; "" for null.
     */
    public static String md5(String text) {
        return StringUtils.md5(text);
    }
}
