package com.torravel.health.measure.hist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torravel.health.domain.base.dao.DbHelper;
import com.torravel.health.domain.measure.MeasuredData;
import com.torravel.health.domain.measure.dao.MeasuredDataDao;
import com.torravel.health.measure.view.activity.ReportNewActivity;
import com.torravel.health.measure.view.adapter.DeepReportAdapter;

import org.junit.Test;

/** The deep report of a record measured with the deep analysis: the report's second tab. */
public class DeepReportTest extends HistTestBase {

    @Test
    public void deepTabShowsTheDeepAnalysisCards() {
        measured(70.5);
        MeasuredDataDao dao = DbHelper.INSTANCE.getDaoSession().getMeasuredDataDao();
        MeasuredData record = dao.loadAll().get(0);
        record.setDepthReportFlag(1);
        dao.update(record);

        ReportNewActivity report = (ReportNewActivity) open(ReportNewActivity.Companion.getCallIntentWithServerId(app, record.getServerId(), false));
        pumpUntil(() -> report.getHasDeepReport());
        tap(clickableWithText(report.getTitleBar(), "深度评估"));
        RecyclerView deep = report.getDeepRecyclerView();
        pumpUntil(() -> deep.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, deep.getVisibility());
        assertEquals(View.GONE, report.getNormalRecyclerView().getVisibility());
        deep.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        deep.layout(0, 0, 1080, 20000);
        assertEquals(8, deep.getAdapter().getItemCount());
        for (int i = 0; i < 8; i++) {
            assertTrue("card " + i, deep.findViewHolderForAdapterPosition(i) != null);
        }
        DeepReportAdapter.AvatarHolder avatar = (DeepReportAdapter.AvatarHolder) deep.findViewHolderForAdapterPosition(0);
        assertTrue(((TextView) avatar.itemView.findViewById(com.torravel.health.R.id.weightValueTv)).getText().toString().startsWith("70.5"));
    }
}
