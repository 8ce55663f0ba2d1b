/*
 * Gives today's date as an eight-digit yyyyMMdd string.
 */
package com.wh.zhcw.common.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateUtils {

    /**
     * Today as yyyyMMdd, e.g. 20200301.
     */
    public static String formatTodayCompact() {
        // A new formatter is made on each call, so no SimpleDateFormat instance is shared between
        // threads.
        return new SimpleDateFormat("yyyyMMdd", Locale.CHINA).format(new Date());
    }
}
