/*
 * Opens the report screen by the stored record's server id and checks what it shows. One test
 * reads the weight, the layout under the title bar, the texts of the body-fat bar, the share sheet
 * and the body-shape link. The other stores two morning readings and checks that the comparison
 * line names the earlier one's distance in days.
 */
package com.torravel.health.measure.hist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.RectF;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.torravel.health.R;
import com.torravel.health.Tap;
import com.torravel.health.base.adapter.BaseSectionViewHolder;
import com.torravel.health.measure.SetGoalTest;
import com.torravel.health.measure.store.MeasuredDataStore;
import com.torravel.health.measure.view.activity.BodyShapeActivity;
import com.torravel.health.measure.view.activity.ReportNewActivity;
import com.torravel.health.measure.view.adapter.CaptionHolderConverter;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

/** The report of one record, as the mood diary and the plan open it, and its body-shape page. */
public class ReportTest extends HistTestBase {

    @Test
    public void reportShowsTheRecordAndOpensTheBodyShapePage() {
        measured(70.5);
        // The server id the stored reading was given, which the report's call intent takes.
        long serverId = MeasuredDataStore.INSTANCE.getAllMeasuredDataWithUserId(userId()).get(0).getServerId();
        ReportNewActivity report = (ReportNewActivity) open(ReportNewActivity.Companion.getCallIntentWithServerId(app, serverId, false));
        // reportData stays null until the report is loaded, so the test waits before reading the
        // weight.
        pumpUntil(() -> report.reportData != null);
        assertEquals(70.5, report.reportData.md.weight, 0.01);

        RecyclerView rc = report.getNormalRecyclerView();
        assertTrue(rc.getAdapter().getItemCount() > 1);
        // as it opens, before any scrolling: the report's rows right under the title bar, the weight among them
        pumpUntil(() -> shownText(rc, "70.5") != null);
        // There is no gap between the title bar's bottom edge and the list's top.
        assertEquals(report.getTitleBar().getBottom(), rc.getTop());
        // the body-fat row opened: the figures over its bar and the level names under it stand apart
        tapRow(rc, "体脂率");
        // The bar is looked up inside the parent of the body-fat label, so it is that row's bar
        // and not another row's.
        View bar = ((View) clickableWithText(rc, "体脂率").getParent()).findViewById(R.id.reportBarView);
        List<RectF> texts = new ArrayList<>(SetGoalTest.drawnTexts(bar).values());
        assertEquals(7, texts.size());
        // Every pair is checked once because j starts after i, so seven rects give 21 pairs.
        for (int i = 0; i < texts.size(); i++) {
            for (int j = i + 1; j < texts.size(); j++) {
                assertFalse(texts.get(i) + " overlaps " + texts.get(j), RectF.intersects(texts.get(i), texts.get(j)));
            }
        }
        // the share button opens the sheet of share targets under its title
        Tap.on(report.getTitleBar().getRightIv());
        android.app.Dialog sheet = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing() && shownText(sheet.getWindow().getDecorView(), "分享") != null);
        // The sheet is dismissed before the caption row is tapped.
        sheet.dismiss();
        // Row 0 of the list holds the caption, whose body area links to the body-shape page.
        CaptionHolderConverter caption = (CaptionHolderConverter) ((BaseSectionViewHolder) Tap.shownRow(rc, 0)).getConverter();
        assertEquals(View.VISIBLE, caption.getBodyRly().getVisibility());
        Tap.on(caption.getBodyRly());

        Intent next = nextStarted(report);
        assertEquals(BodyShapeActivity.class.getName(), next.getComponent().getClassName());
        open(next);
    }

    @Test
    public void reportComparesWithTheReadingOfTheSameMorningAWeekBefore() {
        // java.util.Date counts years from 1900 and months from zero, so these readings are on 2
        // and 10 November 2026, both at 08:00.
        measuredAt(new java.util.Date(126, 10, 2, 8, 0), 72.0);
        measuredAt(new java.util.Date(126, 10, 10, 8, 0), 70.5);
        long serverId = MeasuredDataStore.INSTANCE.getAllMeasuredDataWithUserId(userId()).get(0).getServerId();
        ReportNewActivity report = (ReportNewActivity) open(ReportNewActivity.Companion.getCallIntentWithServerId(app, serverId, false));
        pumpUntil(() -> report.reportData != null);

        RecyclerView rc = report.getNormalRecyclerView();
        pumpUntil(() -> shownText(rc, "70.5") != null);
        // 10 November minus 2 November is 8 days, the figure the expected sentence carries.
        assertTrue("the morning of 2 November is compared", shownText(rc, "与 8 天前的同一时间段的测量相比") != null);
    }
}
