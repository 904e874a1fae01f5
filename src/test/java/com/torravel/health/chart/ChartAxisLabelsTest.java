package com.torravel.health.chart;

import static org.junit.Assert.assertEquals;

import com.torravel.health.chart.view.custom.ChartDayAxisValueFormatter;
import com.torravel.health.domain.other.date.DateUtils;

import org.junit.Test;

import java.util.Date;

/**
 * The curve tab's x labels: the first label and a new year carry the year, the same month only
 * the day, a new month "M-d"; the year view counts months; indexes past the data stay blank.
 */
public class ChartAxisLabelsTest {

    private static Date[] days(String... values) {
        Date[] dates = new Date[values.length];
        for (int i = 0; i < values.length; i++) {
            dates[i] = DateUtils.stringToDate(values[i], "yyyy-MM-dd");
        }
        return dates;
    }

    private static String labels(ChartDayAxisValueFormatter formatter, int count) {
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < count; i++) {
            out.append(formatter.getFormattedValue(i, null)).append('|');
        }
        return out.toString();
    }

    @Test
    public void labelsShortenWithinAMonthAndRestartOnANewYear() {
        ChartDayAxisValueFormatter formatter = new ChartDayAxisValueFormatter(null, null, 0);
        formatter.setDateArray(days("2025-12-30", "2025-12-31", "2026-01-01", "2026-01-02", "2026-02-01"));
        assertEquals("25-12-30|31|26-1-1|2|2-1||", labels(formatter, 6));

        formatter.setDateArray(days("2026-01-02", "2026-01-03"));
        assertEquals("26-1-2|3|", labels(formatter, 2));
        // the chart draws its labels again: the first still carries the year
        assertEquals("26-1-2|3|", labels(formatter, 2));

        // the year view counts months
        ChartDayAxisValueFormatter months = new ChartDayAxisValueFormatter(null, null, 2);
        months.setDateArray(days("2025-11-15", "2025-12-15", "2026-01-15", "2026-02-15"));
        assertEquals("25年11月|12|26年1月|2|", labels(months, 4));
    }
}
