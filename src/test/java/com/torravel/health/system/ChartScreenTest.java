package com.torravel.health.system;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.github.mikephil.charting.charts.LineChart;
import com.torravel.health.chart.view.activity.WristChartActivity;
import com.torravel.health.domain.base.dao.DbHelper;
import com.torravel.health.domain.measure.MeasuredData;
import com.torravel.health.domain.user.repository.impl.UserRepositoryImpl;
import com.torravel.health.user.model.CurUser;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Date;

/** The weight curve screen the service menu and the measure screens open. */
@RunWith(RobolectricTestRunner.class)
public class ChartScreenTest {

    private static LineChart find(View view) {
        if (view instanceof LineChart) {
            return (LineChart) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                LineChart chart = find(((ViewGroup) view).getChildAt(i));
                if (chart != null) {
                    return chart;
                }
            }
        }
        return null;
    }

    @After
    public void tearDown() {
        server.ApiServer.stop();
    }

    @Test
    public void curveScreenDrawsTheUsersMeasurements() throws Exception {
        long userId = Long.parseLong(SystemTestSupport.startServerAndLogIn("13900000041"));
        new UserRepositoryImpl().login("13900000041", "pass1234").toBlocking().first();
        CurUser.INSTANCE.initMasterUserAsCurUser(true);
        long now = System.currentTimeMillis();
        for (int day = 0; day < 2; day++) {
            MeasuredData m = new MeasuredData();
            m.setUserId(userId);
            m.setScaleName("scale");
            m.setInternalModel("0000");
            m.setWeight(60f + day);
            m.setBmi(20.5f);
            m.setBodyfat(20f);
            m.setDate(new Date(now - day * 86_400_000L));
            DbHelper.INSTANCE.getDaoSession().getMeasuredDataDao().insert(m);
        }
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        WristChartActivity chart = Robolectric.buildActivity(WristChartActivity.class, WristChartActivity.Companion.getCallIntent(host, userId)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        LineChart line = find(chart.findViewById(com.torravel.health.R.id.fragmentContainer));
        assertNotNull(line.getData());
        assertTrue(line.getData().getEntryCount() >= 2);
    }
}
