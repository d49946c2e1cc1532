/*
 * Turns a timestamp into a short Chinese "time ago" label by comparing it with the current clock.
 * parseAndFormat parses text in a year, month, day, hour and minute pattern with Chinese unit
 * characters, then hands the Date to formatTimeAgo. formatTimeAgo picks a unit band from the
 * millisecond difference and divides down through the to* helpers.
 */
package com.fenvevia.tzz.widget;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class RelativeTimeUtils {
    private static final long MINUTE_MS = 1000 * 60;
    private static final long HOUR_MS = MINUTE_MS * 60;
    private static final long DAY_MS = HOUR_MS * 24;
    private static final long WEEK_MS = DAY_MS * 7;
    private static final String SECOND_SUFFIX = "秒前";
    private static final String MINUTE_SUFFIX = "分钟前";
    private static final String HOUR_SUFFIX = "小时前";
    private static final String DAY_SUFFIX = "天前";
    private static final String MONTH_SUFFIX = "月前";
    private static final String YEAR_SUFFIX = "年前";

    /**
     * Prints the label for a fixed sample date-time, parsed with a pattern that accepts
     * single-digit minutes and seconds.
     */
    public static void main(String[] args) throws ParseException {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:m:s");
        Date date = formatter.parse("2015-9-23 17:31:35");
        System.out.println(formatTimeAgo(date));
    }

    public static String parseAndFormat(String string) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy年MM月dd日 HH:m");
        Date date = null;
        try {
            // If parsing fails, the text is given back as it came.
            date = formatter.parse(string);
        } catch (ParseException e) {
            e.printStackTrace();
            return string;
        }
        return formatTimeAgo(date);
    }

    public static String formatTimeAgo(Date time) {
        Date nowDate = new Date();
        long timeDiff = nowDate.getTime() - time.getTime();

        // The bands are: under 1 minute, seconds; under 45 minutes, minutes; under 1 day, hours;
        // under 2 days, the word for yesterday; under 30 days, days; under 336 days, months of 30
        // days; otherwise years of 365 days. A future time gives a negative difference, lands in
        // the first band and is shown as 1 second.
        if (timeDiff < MINUTE_MS) {
            long seconds = toSeconds(timeDiff);
            return (seconds > 0 ? seconds : 1) + SECOND_SUFFIX;
        } else if (timeDiff < (MINUTE_MS * 45)) {
            long minutes = toMinutes(timeDiff);
            return (minutes > 0 ? minutes : 1) + MINUTE_SUFFIX;
        } else if (timeDiff < DAY_MS) {
            // Counts truncate toward zero, so 50 minutes gives 0 hours and the guard shows 1.
            long hours = toHours(timeDiff);
            return (hours > 0 ? hours : 1) + HOUR_SUFFIX;
        } else if (timeDiff < DAY_MS * 2) {
            return "昨天";
        } else if (timeDiff < DAY_MS * 30) {
            long days = toDays(timeDiff);
            return (days > 0 ? days : 1) + DAY_SUFFIX;
        } else if (timeDiff < WEEK_MS * 4 * 12) {
            long months = toMonths(timeDiff);
            return (months > 0 ? months : 1) + MONTH_SUFFIX;
        } else {
            // Between 336 and 364 days toYears yields 0, which the guard also shows as 1.
            long years = toYears(timeDiff);
            return (years > 0 ? years : 1) + YEAR_SUFFIX;
        }
    }

    private static long toSeconds(long date) {
        return date / 1000;
    }

    private static long toMinutes(long date) {
        return toSeconds(date) / 60;
    }

    private static long toHours(long date) {
        return toMinutes(date) / 60;
    }

    private static long toDays(long date) {
        return toHours(date) / 24;
    }

    private static long toMonths(long date) {
        return toDays(date) / 30;
    }

    private static long toYears(long date) {
        return toDays(date) / 365;
    }
}
