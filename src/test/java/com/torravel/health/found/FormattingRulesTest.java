package com.torravel.health.found;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.torravel.health.domain.other.date.DateUtils;
import com.torravel.health.domain.other.number.NumberUtils;
import com.torravel.health.domain.other.string.StringUtils;

import org.junit.Test;

import java.util.Calendar;
import java.util.Date;

/**
 * The date, number and phone rules the screens and the server parameters rest on.
 */
public class FormattingRulesTest {

    private static Date date(int y, int m, int d, int h, int min) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(y, m - 1, d, h, min, 0);
        return c.getTime();
    }

    @Test
    public void datesTravelAsDayStringsAndTimesWithSeconds() {
        Date d = date(2024, 3, 5, 7, 30);
        assertEquals("2024-03-05", DateUtils.dateToString(d));
        assertEquals("2024-03-05 07:30:00", DateUtils.dateToString(d, "yyyy-MM-dd HH:mm:ss"));
        assertEquals(date(2024, 3, 5, 0, 0), DateUtils.stringToDate("2024-03-05"));
        assertEquals(d, DateUtils.stringToDate("2024-03-05 07:30:00", "yyyy-MM-dd HH:mm:ss"));
        // the stored "real name" reminder time is read back with the same pattern
        assertTrue(DateUtils.currentTime().matches("\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}:\\d{2}"));
        assertNull(DateUtils.stringToDate("not a date"));
        assertNull(DateUtils.stringToDate(""));
    }

    @Test
    public void dayArithmeticCountsCalendarDays() {
        // late evening to early morning is still one day; a leap day is counted
        assertEquals(1, DateUtils.getDaysDiff(date(2024, 2, 28, 23, 50), date(2024, 2, 29, 0, 10)));
        assertEquals(2, DateUtils.getDaysDiff(date(2024, 2, 28, 8, 0), date(2024, 3, 1, 8, 0)));
        assertEquals(-1, DateUtils.getDaysDiff(date(2024, 3, 1, 8, 0), date(2024, 2, 29, 8, 0)));
        assertEquals(date(2024, 3, 1, 8, 0), DateUtils.getDifferDay(date(2024, 2, 29, 8, 0), 1));
        assertEquals(date(2024, 2, 29, 0, 0), DateUtils.getDifferMonth(date(2024, 1, 31, 0, 0), 1));
        assertEquals(13, DateUtils.getMonthsDiff(date(2023, 12, 31, 0, 0), date(2025, 1, 1, 0, 0)));
        assertEquals(date(2024, 4, 1, 0, 0), DateUtils.getSeasonFromDay(date(2024, 5, 20, 9, 0)));
        assertEquals(date(2024, 5, 1, 0, 0), DateUtils.getMonthFromDay(date(2024, 5, 20, 9, 0)));
        assertArrayEquals(new int[]{2024, 5, 20}, DateUtils.getData(date(2024, 5, 20, 9, 0)));
    }

    @Test
    public void ageCountsOnlyBirthdaysReached() {
        Date birthday = date(2000, 6, 15, 0, 0);
        assertEquals(23, DateUtils.getAge(date(2024, 6, 14, 12, 0), birthday));
        assertEquals(24, DateUtils.getAge(date(2024, 6, 15, 0, 0), birthday));
    }

    @Test
    public void sleepMinutesSplitIntoHoursAndMinutes() {
        assertArrayEquals(new String[]{"7", "5"}, DateUtils.minTransformToStr2(425));
        assertEquals("7小时5分", DateUtils.minTransformToStr(425));
        assertEquals("45分", DateUtils.minTransformToStr(45));
    }

    @Test
    public void weightsRoundHalfUp() {
        assertEquals(60.3f, NumberUtils.getOnePrecision(60.25f), 0f);
        assertEquals(1.01f, NumberUtils.getTwoPrecision(1.005f), 0f);
        assertEquals(0.857f, NumberUtils.getPrecision(0.8567f, 3), 0f);
        assertEquals("60.3", NumberUtils.format(60.25f));
        assertEquals("60.00", NumberUtils.format2(59.999f));
        assertEquals("-0.5", NumberUtils.format(-0.45f));
        assertTrue(NumberUtils.getRandomNumberString().matches("\\d{4}"));
    }

    @Test
    public void phoneNumbersAreCheckedPerRegion() {
        assertTrue(StringUtils.checkMobilePhone(0, "13800138000"));
        assertFalse(StringUtils.checkMobilePhone(0, "1380013800"));
        assertFalse(StringUtils.checkMobilePhone(0, "23800138000"));
        assertTrue(StringUtils.checkMobilePhone(1, "61234567"));
        assertFalse(StringUtils.checkMobilePhone(1, "13800138000"));
        assertTrue(StringUtils.checkMobilePhone(3, "912345678"));
        assertTrue(StringUtils.checkPassWord("abc123"));
        assertFalse(StringUtils.checkPassWord("abc 123"));
        assertFalse(StringUtils.checkPassWord("abc12"));
    }
}
