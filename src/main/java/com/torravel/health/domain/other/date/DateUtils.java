/*
 * Formats and parses dates with a new SimpleDateFormat on every call, so no formatter is shared
 * between threads. Arithmetic goes through Calendar in the device's default time zone and locale.
 * The parse helpers return null for null, empty or unparseable input, and dateToString turns a
 * null Date into null, so the chained helpers pass a null on instead of throwing. Other helpers
 * build Chinese display text: relative times, weekday names and hour-minute durations.
 */
package com.torravel.health.domain.other.date;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Date helpers. Dates travel as "yyyy-MM-dd" (dateToString/stringToDate without a pattern) and
 * times as "yyyy-MM-dd HH:mm:ss"; day arithmetic works on local calendar days.
 */
public class DateUtils {

    public static final String DEFAULT_PATTERN = "yyyy-MM-dd";
    public static final String TIME_PATTERN = "yyyy-MM-dd HH:mm:ss";

    /**
     * Indexed by Calendar.DAY_OF_WEEK minus 1; Sunday is 1, so the array starts with Sunday.
     */
    private static final String[] WEEKS = {"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};

    public static String dateToString(Date date) {
        return dateToString(date, DEFAULT_PATTERN);
    }

    public static String dateToString(Date date, String pattern) {
        if (date == null) {
            return null;
        }
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }

    public static Date stringToDate(String s) {
        return stringToDate(s, DEFAULT_PATTERN);
    }

    /**
     * Null for null, empty or unparseable text.
     */
    public static Date stringToDate(String s, String pattern) {
        if (s == null || s.isEmpty()) {
            return null;
        }
        try {
            // parse reads from the start of the text and ignores anything left after the pattern,
            // so "2024-03-05 07:30:00" parses with DEFAULT_PATTERN to midnight of that day. The
            // formatter is lenient, so out-of-range fields roll over.
            return new SimpleDateFormat(pattern, Locale.getDefault()).parse(s);
        } catch (ParseException e) {
            return null;
        }
    }

    /**
     * A time given in seconds (10 digits or fewer) or milliseconds since 1970, formatted.
     */
    public static String stringToTime(String timeStamp, String pattern) {
        // Null or non-numeric text throws here. Example: "1700000000" has 10 digits, so it is
        // taken as seconds and becomes 1700000000000 ms; a 13-digit value is used as is.
        long t = Long.parseLong(timeStamp.trim());
        if (timeStamp.trim().length() <= 10) {
            t *= 1000L;
        }
        return dateToString(new Date(t), pattern);
    }

    /**
     * Calendar.add carries into larger fields and clamps the day; for example, January 31 plus one
     * month gives the last day of February.
     */
    private static Date add(Date date, int field, int amount) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        c.add(field, amount);
        return c.getTime();
    }

    public static Date getDifferDay(Date date, int days) {
        return add(date, Calendar.DAY_OF_MONTH, days);
    }

    public static Date getDifferMonth(Date date, int months) {
        return add(date, Calendar.MONTH, months);
    }

    public static Date getDifferYear(Date date, int years) {
        return add(date, Calendar.YEAR, years);
    }

    /**
     * @param field a Calendar field (Calendar.DATE, Calendar.YEAR, ...)
     */
    public static Date getDate(Date date, int field, int amount) {
        return add(date, field, amount);
    }

    private static Calendar startOfDay(Date date) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        // Clears hour, minute, second and millisecond in the default zone, giving local midnight.
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c;
    }

    /**
     * Calendar days from start to end (negative when end is earlier); times of day are ignored.
     */
    public static int getDaysDiff(Date start, Date end) {
        Calendar a = startOfDay(start);
        Calendar b = startOfDay(end);
        // Adding the zone and DST offsets maps each local midnight onto a whole-day count, so a
        // 23- or 25-hour day around a DST change still counts as one, and Math.round absorbs any
        // remainder. Example: 2024-03-05 23:50 to 2024-03-06 00:10 gives 1, while 00:10 to 23:50
        // on the same day gives 0.
        long utcA = a.getTimeInMillis() + a.get(Calendar.ZONE_OFFSET) + a.get(Calendar.DST_OFFSET);
        long utcB = b.getTimeInMillis() + b.get(Calendar.ZONE_OFFSET) + b.get(Calendar.DST_OFFSET);
        return (int) Math.round((utcB - utcA) / 86400000.0);
    }

    /**
     * Calendar months from start to end.
     */
    public static int getMonthsDiff(Date start, Date end) {
        Calendar a = Calendar.getInstance();
        a.setTime(start);
        Calendar b = Calendar.getInstance();
        b.setTime(end);
        // Days are ignored: January 31 to February 1 counts as 1, and December to the next January
        // also counts as 1 (12 + 0 - 11).
        return (b.get(Calendar.YEAR) - a.get(Calendar.YEAR)) * 12 + b.get(Calendar.MONTH) - a.get(Calendar.MONTH);
    }

    /**
     * Today at 00:00.
     */
    public static Date getCurrentDate() {
        return startOfDay(new Date()).getTime();
    }

    public static Date getCurrentStartTime() {
        return getCurrentDate();
    }

    /**
     * Now.
     */
    public static Date getCurrentTime() {
        return new Date();
    }

    public static String currentDate() {
        return dateToString(new Date());
    }

    public static String currentTime() {
        return dateToString(new Date(), TIME_PATTERN);
    }

    public static int getAge(Date birthday) {
        return getAge(new Date(), birthday);
    }

    /**
     * Whole years from birthday to date (the date first, as MeasuredDataModel.calcAge passes it); a
     * birthday not reached yet in that year is not counted.
     */
    public static int getAge(Date date, Date birthday) {
        if (birthday == null) {
            return 0;
        }
        Calendar b = Calendar.getInstance();
        b.setTime(birthday);
        Calendar d = Calendar.getInstance();
        d.setTime(date);
        int age = d.get(Calendar.YEAR) - b.get(Calendar.YEAR);
        // Example: a birthday of 1990-06-15 with a date of 2024-06-14 gives 34, lowered to 33
        // because June 15 has not arrived yet; on 2024-06-15 the result is 34. A null birthday
        // gives 0.
        if (d.get(Calendar.MONTH) < b.get(Calendar.MONTH)
                || (d.get(Calendar.MONTH) == b.get(Calendar.MONTH) && d.get(Calendar.DAY_OF_MONTH) < b.get(Calendar.DAY_OF_MONTH))) {
            age--;
        }
        return age;
    }

    public static boolean isSameDay(Date a, Date b) {
        if (a == null || b == null) {
            return false;
        }
        Calendar x = Calendar.getInstance();
        x.setTime(a);
        Calendar y = Calendar.getInstance();
        y.setTime(b);
        // Same year and same day of year in the default zone, so the time of day is ignored; a
        // null on either side gives false.
        return x.get(Calendar.YEAR) == y.get(Calendar.YEAR) && x.get(Calendar.DAY_OF_YEAR) == y.get(Calendar.DAY_OF_YEAR);
    }

    public static boolean isSameMonth(Date a, Date b) {
        if (a == null || b == null) {
            return false;
        }
        Calendar x = Calendar.getInstance();
        x.setTime(a);
        Calendar y = Calendar.getInstance();
        y.setTime(b);
        return x.get(Calendar.YEAR) == y.get(Calendar.YEAR) && x.get(Calendar.MONTH) == y.get(Calendar.MONTH);
    }

    /**
     * Minutes as "7小时5分" ("5分" under an hour).
     */
    public static String minTransformToStr(int minutes) {
        String[] hm = minTransformToHourMin(minutes);
        // Example: 425 gives "7小时5分", while 45 gives "45分" because the hour part is dropped below
        // 60.
        return minutes >= 60 ? hm[0] + "小时" + hm[1] + "分" : hm[1] + "分";
    }

    /**
     * Minutes as {hours, minutes}, e.g. 425 gives {"7", "5"}.
     */
    public static String[] minTransformToHourMin(int minutes) {
        // Uses integer division and remainder, so a negative total gives negative parts; for
        // example, -65 gives {"-1", "-5"}.
        return new String[]{String.valueOf(minutes / 60), String.valueOf(minutes % 60)};
    }

    /**
     * "2024-03-05" as "2024年03月05日".
     */
    public static String stringToFormatString(String s) {
        // Unparseable or empty input yields null.
        return dateToString(stringToDate(s), "yyyy年MM月dd日");
    }

    /**
     * "2024-03-05 07:30:00" as "07:30".
     */
    public static String stringToHourMinString(String s) {
        return dateToHourMinString(stringToDate(s, TIME_PATTERN));
    }

    public static String dateToHourMinString(Date date) {
        return dateToString(date, "HH:mm");
    }

    public static String dateToDayString(Date date) {
        return dateToString(date, "MM-dd");
    }

    /** A "yyyy-MM-dd..." text as "MM-dd". */
    public static String dateToDayString(String date) {
        // Because parsing ignores trailing text, a full "yyyy-MM-dd HH:mm:ss" string works here
        // too.
        return dateToDayString(stringToDate(date));
    }

    /**
     * "今天" for today, else "3月5日".
     */
    public static String dateToStringForTitle(Date date) {
        // isSameDay compares calendar days, so any time today gives "今天"; a null date falls
        // through to dateToString and gives null.
        if (isSameDay(date, new Date())) {
            return "今天";
        }
        return dateToString(date, "M月d日");
    }

    public static String convertShortTip(String time) {
        return convertShortTip(stringToDate(time, TIME_PATTERN));
    }

    /**
     * How long ago: "刚刚" under a minute, "N分钟前", "N小时前" today, "昨天", the date in this
     * year as "MM-dd", else "yyyy-MM-dd".
     */
    public static String convertShortTip(Date date) {
        if (date == null) {
            return "";
        }
        Date now = new Date();
        long diff = now.getTime() - date.getTime();
        // days counts calendar days from date to now, so a future date on another day is negative
        // and skips both relative branches.
        int days = getDaysDiff(date, now);
        // Applies to the same day and not in the future. For example, 3 hours 20 minutes ago gives
        // "3小时前" because the division truncates.
        if (days == 0 && diff >= 0) {
            if (diff < 60000L) {
                return "刚刚";
            } else if (diff < 3600000L) {
                return diff / 60000L + "分钟前";
            }
            return diff / 3600000L + "小时前";
        }
        // Any time on the previous calendar day gives "昨天", even 5 minutes before midnight when it
        // is now 00:01.
        if (days == 1) {
            return "昨天";
        }
        Calendar c = Calendar.getInstance();
        int year = c.get(Calendar.YEAR);
        c.setTime(date);
        // c starts at now to capture the current year, then moves to date. Dates two or more days
        // back, or on a later day, show "MM-dd" within this year and "yyyy-MM-dd" otherwise.
        return c.get(Calendar.YEAR) == year ? dateToString(date, "MM-dd") : dateToString(date);
    }

    /**
     * The next moment at a clock time "HH:mm": today if still ahead, else tomorrow.
     */
    public static long getClockTime(String time) {
        // Expects "HH:mm"; text without a colon or with non-numeric parts throws.
        String[] parts = time.split(":");
        Calendar c = Calendar.getInstance();
        c.set(Calendar.HOUR_OF_DAY, Integer.parseInt(parts[0].trim()));
        c.set(Calendar.MINUTE, Integer.parseInt(parts[1].trim()));
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        // A time equal to now also counts as passed. For example, "07:30" asked at 07:30:00.000 or
        // at 08:00 gives tomorrow at 07:30, while asked at 07:00 it gives today at 07:30.
        if (c.getTimeInMillis() <= System.currentTimeMillis()) {
            c.add(Calendar.DAY_OF_MONTH, 1);
        }
        return c.getTimeInMillis();
    }

    /**
     * First day of the date's month, 00:00.
     */
    public static Date getMonthFromDay(Date date) {
        Calendar c = startOfDay(date);
        c.set(Calendar.DAY_OF_MONTH, 1);
        return c.getTime();
    }

    /**
     * First day of the date's quarter, 00:00.
     */
    public static Date getSeasonFromDay(Date date) {
        Calendar c = startOfDay(date);
        // The day is set to 1 before the month changes, so a date such as May 31 cannot roll over
        // when moved to April, which has 30 days.
        c.set(Calendar.DAY_OF_MONTH, 1);
        // Months are 0-based: May (4) becomes 4 / 3 * 3 = 3, which is April, the first month of
        // its quarter.
        c.set(Calendar.MONTH, c.get(Calendar.MONTH) / 3 * 3);
        return c.getTime();
    }

    /**
     * January 1st of the date's year, 00:00.
     */
    public static Date getYearFromDay(Date date) {
        Calendar c = startOfDay(date);
        c.set(Calendar.DAY_OF_YEAR, 1);
        return c.getTime();
    }

    public static int getDayOfMonth(Date date) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        return c.get(Calendar.DAY_OF_MONTH);
    }

    public static String getWeekString(Date date) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        // Sunday is DAY_OF_WEEK 1, which gives index 0, "星期日".
        return WEEKS[c.get(Calendar.DAY_OF_WEEK) - 1];
    }

    /**
     * {year, month (1-12), day of month}.
     */
    public static int[] getYearMonthDay(Date date) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        // Calendar.MONTH is 0-based, hence the +1.
        return new int[]{c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH)};
    }

    /**
     * The device's offset from UTC in whole hours (8 in China).
     */
    public static int getTimeZone() {
        // getOffset includes any daylight saving in effect now, and integer division drops
        // fractions, so an offset of 5:30 gives 5.
        return TimeZone.getDefault().getOffset(System.currentTimeMillis()) / 3600000;
    }
}
