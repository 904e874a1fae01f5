/*
 * Logs a user in against the in-process server, writes four readings straight into the local
 * database, and opens the chart either as the main screen's third tab or as its own curve screen.
 * The tests read the Y values of the first line data set and switch between day and year views.
 * They also check the goal limit line and the popup of day parts, tap a point to open that day's
 * history, and chart the master's body fat while a child is the current user. Each test sets
 * screen, which tearDown closes before the server stops and the readings are deleted.
 */
package com.torravel.health.system;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.torravel.health.R;
import com.torravel.health.Tap;
import com.torravel.health.chart.view.activity.NewChartFragment;
import com.torravel.health.chart.view.activity.WristChartActivity;
import com.torravel.health.domain.base.dao.DbHelper;
import com.torravel.health.domain.other.date.DateUtils;
import com.torravel.health.domain.user.repository.impl.UserRepositoryImpl;
import com.torravel.health.main.view.activity.MainActivity;
import com.torravel.health.measure.mapper.MeasuredDataModelMapper;
import com.torravel.health.measure.model.MeasuredDataModel;
import com.torravel.health.measure.view.activity.NewHistoryActivity;
import com.torravel.health.user.model.CurUser;
import com.torravel.health.user.model.UserModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/** The weight curve: as Main's third tab, and as the screen the service menu and the measure screens open. */
@RunWith(RobolectricTestRunner.class)
public class ChartScreenTest {

    /**
     * The logged-in master's server id, used for the readings and for the curve screen's intent.
     */
    private long userId;
    /**
     * A bare Activity that serves only as the context for call intents.
     */
    private Activity host;
    /**
     * The screen under test; tearDown needs it set, so each test must assign it.
     */
    private org.robolectric.android.controller.ActivityController<?> screen;

    @Before
    public void setUp() throws Exception {
        // Its string answer is parsed as the user id.
        userId = Long.parseLong(SystemTestSupport.startServerAndLogIn("13900000041"));
        // The app's repository logs in as well, and toBlocking().first() waits for that to finish
        // before the current user is set.
        new UserRepositoryImpl().login("13900000041", "pass1234").toBlocking().first();
        CurUser.INSTANCE.initMasterUserAsCurUser(true);
        // two readings on 2 March (the later one stands for the day), one on 5 March, one on 10 April
        String[] dates = {"2026-03-02 08:00", "2026-03-02 20:00", "2026-03-05 08:00", "2026-04-10 08:00"};
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        for (int i = 0; i < dates.length; i++) {
            MeasuredDataModel m = new MeasuredDataModel();
            m.userId = userId;
            m.scaleName = "scale";
            m.internalModel = "0000";
            // Weights run 60, 61, 62 and 63 in date order, so each chart point can be traced back
            // to its date.
            m.weight = 60f + i;
            m.bmi = 20.5f;
            m.bodyfat = 20f;
            m.date = format.parse(dates[i]);
            // The rows go through the mapper straight into the DAO, not through the server.
            DbHelper.INSTANCE.getDaoSession().getMeasuredDataDao().insert(new MeasuredDataModelMapper().modelToEntity(m));
        }
        host = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void tearDown() {
        // the screen closes, so its receivers leave the process-wide broadcast manager
        screen.pause().stop().destroy();
        server.ApiServer.stop();
        // The table is emptied so that the next setUp inserts its four rows into an empty table.
        DbHelper.INSTANCE.getDaoSession().getMeasuredDataDao().deleteAll();
    }

    /**
     * A depth-first, pre-order search: each view is tested before its children, and the first
     * match wins.
     */
    @SuppressWarnings("unchecked")
    private static <T extends View> T find(View view, Class<T> type, String text) {
        // A non-null text casts the view to TextView, so text may only be given together with a
        // TextView type; a null text matches on type alone.
        if (type.isInstance(view) && (text == null || text.equals(((TextView) view).getText().toString()))) {
            return (T) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type, text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Returns the Y values of the first data set in entry order; the last test uses it to read
     * body fat.
     */
    private static float[] weights(LineChart chart) {
        List<Entry> values = ((com.github.mikephil.charting.data.LineDataSet) chart.getData().getDataSetByIndex(0)).getValues();
        float[] out = new float[values.size()];
        for (int i = 0; i < out.length; i++) {
            out[i] = values.get(i).getY();
        }
        return out;
    }

    @Test
    public void mainChartTabShowsDaysOrMonthsWithTheGoalLine() throws Exception {
        // The goal is set before the main screen is built, and the first left-axis limit line is
        // expected at that value.
        CurUser.INSTANCE.getCurUser().goal = 61.5f;
        screen = Robolectric.buildActivity(MainActivity.class, MainActivity.getCallIntent(host)).setup();
        MainActivity main = (MainActivity) screen.get();
        // Tapping serviceLy and idling the main looper brings up the tab at index 2, and the chart
        // is taken from that fragment's view.
        Tap.on(main.findViewById(R.id.serviceLy));
        shadowOf(Looper.getMainLooper()).idle();
        View tab = ((NewChartFragment) main.getTabFragments()[2]).getView();
        LineChart chart = find(tab, LineChart.class, null);

        // Day view: the two readings of 2 March give one point, 61 from the 20:00 reading,
        // followed by 62 for 5 March and 63 for 10 April.
        assertTrue(java.util.Arrays.equals(new float[]{61f, 62f, 63f}, weights(chart)));
        assertTrue(chart.getData().getDataSetByIndex(0).isDrawValuesEnabled());
        assertEquals(61.5f, chart.getAxisLeft().getLimitLines().get(0).getLimit(), 0.001f);

        Tap.on(find(tab, TextView.class, "年"));
        // Year view: one point per month, 62 for March from the 5 March reading and 63 for April.
        assertTrue(java.util.Arrays.equals(new float[]{62f, 63f}, weights(chart)));

        Tap.on(find(tab, TextView.class, "月"));
        assertTrue(java.util.Arrays.equals(new float[]{61f, 62f, 63f}, weights(chart)));
        // Back on 月 the same three points stand, but value labels are no longer drawn.
        assertFalse(chart.getData().getDataSetByIndex(0).isDrawValuesEnabled());

        // the 数据来源 popup shows its three day parts on the screen at once
        Tap.on(find(tab, TextView.class, "数据来源:  全天  "));
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        for (String part : new String[]{"  上午  ", "  下午  ", "  全天  "}) {
            TextView row = find(popup, TextView.class, part);
            assertTrue(part + " is not laid out", row != null);
            Rect seen = new Rect();
            int[] at = new int[2];
            row.getLocationOnScreen(at);
            // Each row must be fully visible, with its visible rect as tall as the row, and must
            // end above the display's bottom edge.
            assertTrue(part + " is not on the screen", row.getGlobalVisibleRect(seen) && seen.height() == row.getHeight()
                    && at[1] + row.getHeight() <= main.getResources().getDisplayMetrics().heightPixels);
        }
    }

    @Test
    public void tappingAPointOfTheCurveScreenOpensThatDaysHistory() throws Exception {
        screen = Robolectric.buildActivity(WristChartActivity.class, WristChartActivity.Companion.getCallIntent(host, userId)).setup();
        WristChartActivity curve = (WristChartActivity) screen.get();
        shadowOf(Looper.getMainLooper()).idle();
        LineChart chart = find(curve.findViewById(R.id.fragmentContainer), LineChart.class, null);
        assertEquals(3, chart.getData().getEntryCount());
        // the curve as the screen draws it, then a finger's tap on the 5 March point
        chart.draw(new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(chart.getWidth(), chart.getHeight(), android.graphics.Bitmap.Config.ARGB_8888)));
        // Entry 1 of the three day points is 5 March, and its pixel position is taken.
        com.github.mikephil.charting.utils.MPPointF point = chart.getPosition(chart.getData().getDataSetByIndex(0).getEntryForIndex(1),
                com.github.mikephil.charting.components.YAxis.AxisDependency.LEFT);
        chart.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, point.x, point.y, 0));
        // A down at 0 ms and an up at 50 ms on the same spot make a tap, not a drag.
        chart.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 50, android.view.MotionEvent.ACTION_UP, point.x, point.y, 0));
        shadowOf(Looper.getMainLooper()).idle();
        Intent history = shadowOf(curve).getNextStartedActivity();
        assertEquals(NewHistoryActivity.class.getName(), history.getComponent().getClassName());
        assertEquals("2026-03-05", history.getStringExtra(NewHistoryActivity.KEY_DATE_STRING));
        assertEquals(userId, history.getLongExtra(NewHistoryActivity.KEY_USER_ID, 0));
    }

    @Test
    public void theCurveOfAnAdultShowsBodyFatWhileAChildIsTheCurrentUser() throws Exception {
        // a six-year-old member chosen in 用户管理 is the current user; the curve screen opens for the master
        UserModel child = new UserModel();
        // An id 1000 past the master's keeps the child apart from the master's readings.
        child.serverId = userId + 1000;
        child.accountName = "Xiaoming";
        // A birthday six years back from today makes the child six.
        child.birthday = DateUtils.getDifferYear(new Date(), -6);
        CurUser.INSTANCE.initCurUser(child);
        screen = Robolectric.buildActivity(WristChartActivity.class, WristChartActivity.Companion.getCallIntent(host, userId)).setup();
        WristChartActivity curve = (WristChartActivity) screen.get();
        shadowOf(Looper.getMainLooper()).idle();
        View container = curve.findViewById(R.id.fragmentContainer);
        Tap.on(find(container, TextView.class, "体脂率"));

        LineChart chart = find(container, LineChart.class, null);
        assertTrue("the master's body fat is charted", chart.getData() != null);
        // Three points at 20, the body fat of the master's three charted days, even though the
        // current user is the child.
        assertTrue(java.util.Arrays.equals(new float[]{20f, 20f, 20f}, weights(chart)));
    }
}
