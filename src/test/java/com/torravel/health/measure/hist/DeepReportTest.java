package com.torravel.health.measure.hist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.torravel.health.R;
import com.torravel.health.Tap;
import com.torravel.health.domain.base.dao.DbHelper;
import com.torravel.health.domain.measure.MeasuredData;
import com.torravel.health.domain.measure.dao.MeasuredDataDao;
import com.torravel.health.measure.view.activity.ReportNewActivity;

import org.junit.Test;

/** The deep report of a record measured with the deep analysis: the report's second tab, as the phone shows it. */
public class DeepReportTest extends HistTestBase {

    @Test
    public void deepTabShowsTheDeepAnalysisCards() {
        measured(70.5);
        MeasuredDataDao dao = DbHelper.INSTANCE.getDaoSession().getMeasuredDataDao();
        MeasuredData record = dao.loadAll().get(0);
        record.setDepthReportFlag(1);
        record.setScore(85f);
        dao.update(record);

        ReportNewActivity report = (ReportNewActivity) open(ReportNewActivity.Companion.getCallIntentWithServerId(app, record.getServerId(), false));
        pumpUntil(() -> report.getHasDeepReport());
        Tap.on(clickableWithText(report.getTitleBar(), "深度评估"));
        RecyclerView deep = report.getDeepRecyclerView();
        pumpUntil(() -> deep.isShown());
        assertEquals(View.GONE, report.getNormalRecyclerView().getVisibility());
        assertEquals(8, deep.getAdapter().getItemCount());

        // each card as a user scrolls to it: the values it computed are on the screen
        assertTrue(textOnScreen(Tap.shownRow(deep, 0).itemView, R.id.weightValueTv).startsWith("70.5"));
        View fat = Tap.shownRow(deep, 4).itemView;
        assertOnScreen(fat.findViewById(R.id.shapeTypeBar));
        assertEquals("未输入腰围臀围", textOnScreen(fat, R.id.notInputWaiHipTv));
        // bmr 1500 (stored /10) is above this man's standard, and no body age above his age was measured
        View energy = Tap.shownRow(deep, 5).itemView;
        assertEquals("达标", textOnScreen(energy, R.id.basalValTv));
        assertEquals("达标", textOnScreen(energy, R.id.bodyAgeValStandardTv));
        assertOnScreen(Tap.shownRow(deep, 7).itemView.findViewById(R.id.scoreValueView));
    }
}
