/*
 * Turns a millisecond-count string into a "yyyy-MM-dd HH:mm" date in the default time zone; null,
 * empty or non-numeric text comes back unchanged.
 */
package com.velverex.study.velverex.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 时间格式化
 */
public class DateUtils {

    /**
     * 毫秒数字符串转为 "yyyy-MM-dd HH:mm"；不是数字时原样返回
     */
    public static String timedate(String time) {
        long millis;
        try {
            millis = Long.parseLong(time);
        } catch (NumberFormatException e) {
            return time;
        }
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date(millis));
    }
}
