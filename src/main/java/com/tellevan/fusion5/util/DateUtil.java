/*
 * Static helpers that format and parse dates in the default locale, turn a count of seconds into a
 * clock-style string, and do simple millisecond arithmetic on timestamps. Each call builds its own
 * SimpleDateFormat or Formatter.
 */
package com.tellevan.fusion5.util;

import com.blankj.utilcode.util.TimeUtils;

import dji.sdk.keyvalue.value.camera.DateTime;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Formatter;
import java.util.Locale;

public class DateUtil {
    public static String parseDateString(String format, long date) {
        SimpleDateFormat formatter = new SimpleDateFormat(format, Locale.getDefault());
        return formatter.format(date);
    }

    public static Date stringParseToDate(String dateStr) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        // The ParsePosition form returns null instead of throwing when the text does not start
        // with a yyyy-MM-dd date, and it ignores any text after the date.
        return formatter.parse(dateStr,new ParsePosition(0));
    }

    public static String parseDate(String format, Date date) {
        SimpleDateFormat formatter = new SimpleDateFormat(format, Locale.getDefault());
        return formatter.format(date);
    }

    /**
     * 返回相对时间的格式化文本
     *
     * @param timeSecond 秒
     * @return XX:XX:XX
     */
    public static String stringForTime(float timeSecond) {
        // Input at or below zero, or at or above 86,400,000, gives 00:00.
        if (timeSecond <= 0 || timeSecond >= 24 * 60 * 60 * 1000) {
            return "00:00";
        }
        // Hours appear only when non-zero: 3725 seconds gives 1:02:05, while 125 seconds gives
        // 02:05.
        int totalSeconds = (int) (timeSecond % 60);
        int minutes = (int) ((timeSecond / 60) % 60);
        int hours = (int) (timeSecond / 3600);
        StringBuilder stringBuilder = new StringBuilder();
        Formatter mFormatter = new Formatter(stringBuilder, Locale.getDefault());
        if (hours > 0) {
            return mFormatter.format("%d:%02d:%02d", hours, minutes, totalSeconds).toString();
        } else {
            return mFormatter.format("%02d:%02d", minutes, totalSeconds).toString();
        }
    }

    /**
     * 获取天数
     */
    public static Long getDay(Long dateTime) {
        // Integer division by 86,400,000 ms drops the partial day, so 90,000,000 gives 1.
        return (dateTime) / (24 * 3600 * 1000);
    }

    /**
     * 获取昨天
     */
    public static Long get24hours(Long dateTime) {
        return (dateTime - (24 * 3600 * 1000));
    }

    /**
     * 获取当前时间
     */
    public static Long getNow() {
        // Dividing by 1000 and multiplying back truncates to whole seconds, so 1,234,567 ms
        // becomes 1,234,000.
        return (System.currentTimeMillis() / 1000) * 1000;
    }

    public static Long dateTimeToMillis(DateTime dateTime) {
        // Each DateTime field is written as it stands into a yyyy-MM-dd HH:mm:ss string, which
        // TimeUtils parses back to milliseconds; a month of 3 becomes 03.
        return TimeUtils.string2Millis(String.format(Locale.getDefault(), "%04d-%02d-%02d %02d:%02d:%02d", dateTime.getYear(), dateTime.getMonth(), dateTime.getDay(), dateTime.getHour(), dateTime.getMinute(), dateTime.getSecond()), "yyyy-MM-dd HH:mm:ss");
    }
}
