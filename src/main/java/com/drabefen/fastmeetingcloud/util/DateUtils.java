/*
 * Static helpers that format epoch milliseconds or Dates as text, parse text back to a Date, and
 * count days between two Dates. Each call builds its own SimpleDateFormat, so no instance of that
 * non-thread-safe class is shared between threads. Formatting uses Locale.CHINA and the device's
 * default time zone.
 */
package com.drabefen.fastmeetingcloud.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateUtils {

    /**
     * 获取crash文件保存到本地的时候，存入的目录名
     *
     * @param crashTime 存入的crash时间
     * @return 格式化之后的时间
     */
    public static String getCrashFileDir(long crashTime) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        Date date = new Date(crashTime);
        return sdf.format(date);
    }

    /**
     * 获取crash文件保存到本地的时候，导出文件名
     *
     * @param crashTime 存入的crash时间
     * @return 格式化之后的时间
     */
    public static String getCrashFileName(long crashTime) {
        // Appending the raw millisecond value keeps names unique even within one second, and
        // Feedback.zipFile builds its zip name the same way.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss", Locale.CHINA);
        Date date = new Date(crashTime);
        return sdf.format(date) + "-" + crashTime;
    }

    /**
     * 当前系统时间(年月日时分秒)
     *
     * @return 格式化的字符串
     */
    public static String getCurrDate() {
        Date date = new Date();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
        return sdf.format(date);
    }

    /**
     * 获取聊天时间(时分秒)
     *
     **/
    public static String getChatData() {
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss",Locale.CHINA);
        Date data = new Date();
        return sdf.format(data);
    }


    /**
     * crash发生的时间
     * @param crashTime crash时间
     */
    public static String getCrashTime(long crashTime) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
        return sdf.format(new Date(crashTime));
    }

    /**
     * 获取两个时间相差的天数，任一为空时返回-1
     */
    public static int getIntervalDays(Date start, Date end) {
        if (start == null || end == null) {
            return -1;
        }
        // Counts whole 24-hour spans, truncating toward zero: 47 hours gives 1, and an end before
        // the start gives a negative result.
        long interval = (end.getTime() - start.getTime()) / (24 * 3600 * 1000);
        return (int) interval;
    }

    /**
     * Counts calendar-day boundaries rather than elapsed hours, using day-of-year numbers plus the
     * lengths of the years in between. Both arguments must be non-null.
     */
    public static int daysOfTwo(Date fDate, Date oDate) {
        Calendar aCalendar = Calendar.getInstance();

        aCalendar.setTime(fDate);

        int day1 = aCalendar.get(Calendar.DAY_OF_YEAR);
        int year1 = aCalendar.get(Calendar.YEAR);

        aCalendar.setTime(oDate);

        int day2 = aCalendar.get(Calendar.DAY_OF_YEAR);
        int year2 = aCalendar.get(Calendar.YEAR);

        int days = day2 - day1;
        Calendar yearCal = Calendar.getInstance();
        // clear() leaves only the year set, so getActualMaximum returns 365 or 366 for that year.
        yearCal.clear();
        for (int y = Math.min(year1, year2); y < Math.max(year1, year2); y++) {
            yearCal.set(Calendar.YEAR, y);
            int len = yearCal.getActualMaximum(Calendar.DAY_OF_YEAR);
            // Example: from day 365 of a 365-day year to day 1 of the next, days starts at 1 - 365
            // = -364 and this adds 365, giving 1. With the arguments reversed it subtracts
            // instead, giving -1.
            days += year1 < year2 ? len : -len;
        }
        return days;
    }

    /**
     * 将字符串 转 换成日期
     *
     * @param dateStr 字符串日期
     * @return Date
     */
    public static Date covStringToDate(String dateStr) {
        // Returns null when the text does not match yyyy-MM-dd HH:mm:ss.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
        Date newDate = null;
        try {
            newDate = sdf.parse(dateStr);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return newDate;
    }

}
