/*
 * Formats a millisecond duration as days, hours, minutes and seconds text with Chinese unit
 * suffixes.
 */
package com.beldario.conmonbase.widget.timer;

import android.annotation.SuppressLint;

public class TimeUtil {

    /** 时间单位 */
    public static String[] units = {"天", "小时", "分钟", "秒"};

    /** 单位长度 */
    public static int[] unitLen = {86400000, 3600000, 60000, 1000};

    /**
     * 根据毫秒数得到对应的时间串
     *
     * @param millis 毫秒
     * @return 形如 *天*小时*分*秒 的时间串，millis ≤ 0 时返回 null
     */
    @SuppressLint("DefaultLocale")
    public static String millis2FitTimeSpan(long millis) {
        String fitTimeSpan = null;
        // Zero and negative durations give null, not an empty string.
        if (millis <= 0) return fitTimeSpan;
        // Each unit is the total in that unit minus what the larger units already hold; for
        // 90061000 ms this gives 1 day, 1 hour, 1 minute and 1 second, printed as 1天01小时01分01秒.
        long mDate = millis / 86400000L;
        long mHous = millis / 3600000L - 24 * mDate;

        long mMins = millis / 60000L - mDate * 24 * 60
                - mHous * 60;
        long secondd = millis / 1000L - mDate * 24 * 60 * 60
                - mHous * 60 * 60 - 60 * mMins;

        StringBuilder sb = new StringBuilder();

        if(mDate == 0){
            sb.append("").append("").toString();
        }else{
            sb.append(mDate + "天").toString();
        }

        // Hours are left out when both days and hours are zero, and zero-padded only when days are
        // present, so 3 hours gives 3小时00分00秒 while 61000 ms gives 01分01秒.
        if (mDate == 0 && mHous == 0) {
            sb.append("");
        } else if (mDate > 0 && mHous < 10 && mHous >= 0) {
            sb.append("0" + mHous + "小时").toString();
        } else {
            sb.append(mHous + "小时").toString();
        }

        // Minutes and seconds are always printed and padded to two digits.
        if (mMins < 10 && mMins >= 0) {
            sb.append("0" + mMins + "分").toString();
        } else {
            sb.append(mMins + "分").toString();
        }

        if (secondd < 10 && secondd >= 0) {
            sb.append("0" + secondd + "秒").toString();
        } else {
            sb.append(secondd + "秒").toString();
        }

        fitTimeSpan = sb.toString();
        return fitTimeSpan;
    }
}
