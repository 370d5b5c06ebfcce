/*
 * Parses date strings and turns them into coarse "time ago" labels.
 */
package co.telnofen.bxsdkdemo.ui.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DateUtil {
    /**
     * Returns null when pubTime is null or does not match pattern; a parse failure only prints a
     * stack trace.
     */
    public static Date getDateByString(String pubTime, String pattern) {
        Date date = null;
        if (pubTime != null) {
            SimpleDateFormat ft = new SimpleDateFormat(pattern);
            try {
                date = ft.parse(pubTime);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        return date;
    }

    /**
     * Returns null whenever getDateByString does, so callers must handle a missing label.
     */
    public static String getShortTime(String pubTime,String pattern) {
        String shortString = null;
        long curTimeMillis = Calendar.getInstance().getTimeInMillis();
        Date date = getDateByString(pubTime,pattern);
        if (date!=null){
            // Age in seconds, using strict thresholds and 365-day years. For example, 90000 s
            // exceeds 86400 and yields 1 day, while exactly 3600 s falls through to 60 minutes.
            // Future dates give a negative value and reach the final branch.
            long delTime = (curTimeMillis - date.getTime()) / 1000;
            if (delTime > 365 * 24 * 60 * 60) {
                shortString = ((int) (delTime / (365 * 24 * 60 * 60))) + "年前";
            } else if (delTime > 24 * 60 * 60) {
                shortString = ((int) (delTime / (24 * 60 * 60))) + "天前";
            } else if (delTime > 60 * 60) {
                shortString = ((int) (delTime / (60 * 60))) + "小时前";
            } else if (delTime > 60) {
                shortString = ((int) (delTime / 60)) + "分前";
            } else if (delTime > 1) {
                shortString = delTime + "秒前";
            } else {
                shortString = "1秒前";
            }
        }
        return shortString;
    }
}
