package com.torravel.health.chart;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.github.mikephil.charting.charts.LineChart;
import com.torravel.health.R;
import com.torravel.health.chart.view.activity.NewChartFragment;
import com.torravel.health.chart.view.custom.ChartDayAxisValueFormatter;
import com.torravel.health.domain.base.dao.DbHelper;
import com.torravel.health.domain.other.date.DateUtils;
import com.torravel.health.main.view.activity.MainActivity;
import com.torravel.health.measure.mapper.MeasuredDataModelMapper;
import com.torravel.health.measure.model.MeasuredDataModel;
import com.torravel.health.user.UserScreenTestBase;
import com.torravel.health.user.model.CurUser;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.Date;

/**
 * The curve tab's x labels: the first label and a new year carry the year, the same month only
 * the day, a new month "M-d"; the year view counts months; indexes past the data stay blank.
 */
public class ChartAxisLabelsTest extends UserScreenTestBase {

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

    /** The readings stay in the process's database, where the next test's user would find them. */
    @After
    public void forgetReadings() {
        DbHelper.INSTANCE.getDaoSession().getMeasuredDataDao().deleteAll();
    }

    /** The labels a draw of the chart writes under its plot, left to right (not the corner's empty description). */
    private static String xLabels(LineChart chart) {
        StringBuilder out = new StringBuilder();
        chart.draw(new Canvas(Bitmap.createBitmap(chart.getWidth(), chart.getHeight(), Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawText(String text, float x, float y, Paint paint) {
                if (!text.isEmpty() && y >= chart.getViewPortHandler().contentBottom() + paint.getTextSize()) {
                    out.append(text).append('|');
                }
            }
        });
        return out.toString();
    }

    @Test
    public void theMonthViewKeepsTheYearOnItsFirstLabelWhenDrawnAgain() throws Exception {
        loggedIn("13900000038", "pass1234");
        CurUser.INSTANCE.initMasterUserAsCurUser(true);
        DbHelper.INSTANCE.getDaoSession().getMeasuredDataDao().deleteAll();
        // 56 days from 22 October 2026: the month view shows x 25.5 to 55.5, labelled every 5 from x 30 (21 November)
        for (int i = 0; i < 56; i++) {
            MeasuredDataModel m = new MeasuredDataModel();
            m.userId = CurUser.INSTANCE.getCurUser().serverId;
            m.scaleName = "scale";
            m.internalModel = "0000";
            m.weight = 60f;
            m.date = new Date(126, 9, 22 + i, 8, 0);
            DbHelper.INSTANCE.getDaoSession().getMeasuredDataDao().insert(new MeasuredDataModelMapper().modelToEntity(m));
        }
        MainActivity main = start(MainActivity.class, MainActivity.getCallIntent(RuntimeEnvironment.getApplication()));
        tap(main.findViewById(R.id.serviceLy));
        NewChartFragment chart = (NewChartFragment) main.getTabFragments()[2];
        tap(withText(chart.getView(), "月"));

        assertEquals("26-11-21|26|12-1|6|11|16|", xLabels(chart.mChart));
        // drawn again, as every frame of a scroll is: the first label lies past x 26 and keeps its year
        assertEquals("26-11-21|26|12-1|6|11|16|", xLabels(chart.mChart));
    }
}
