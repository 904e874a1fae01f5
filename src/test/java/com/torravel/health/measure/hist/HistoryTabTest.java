package com.torravel.health.measure.hist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.torravel.health.Tap;
import com.torravel.health.base.adapter.BaseSectionViewHolder;
import com.torravel.health.measure.store.MeasuredDataStore;
import com.torravel.health.measure.view.activity.HistoryDataCompareActivity;
import com.torravel.health.measure.view.activity.ShowReportActivity;
import com.torravel.health.measure.view.fragment.HistoryFragment;
import com.torravel.health.measure.widget.history.HistoryMeasureDataHc;

import org.junit.Test;

/** The history tab, the second tab of the main screen: the day's records, compare, delete, report. */
public class HistoryTabTest extends HistTestBase {

    /** Row {@code position} of the laid-out list, scrolled into sight as a user scrolls to it. */
    private HistoryMeasureDataHc row(HistoryFragment history, int position) {
        return (HistoryMeasureDataHc) ((BaseSectionViewHolder) Tap.shownRow(history.contentRc, position)).getConverter();
    }

    /** The day's records are listed under the calendar; two picked records open the compare screen. */
    @Test
    public void twoPickedRecordsOpenTheCompareScreen() {
        measured(70.5, 69.8);
        HistoryFragment history = openHistoryTab();
        assertEquals(3, history.getRecycleViewAdapter().getItemCount());
        // each figure's name under its value has the height of its line
        androidx.recyclerview.widget.RecyclerView strip = row(history, 1).recyclerView;
        pumpUntil(() -> strip.getChildCount() > 0);
        for (int i = 0; i < strip.getChildCount(); i++) {
            android.widget.TextView name = (android.widget.TextView) ((android.view.ViewGroup) strip.getChildAt(i)).getChildAt(1);
            assertTrue(name.getText() + " cut", name.getHeight() - name.getTotalPaddingTop() - name.getTotalPaddingBottom() >= name.getLayout().getHeight());
        }
        // and the figures are parted by upright lines
        int[] lines = {0};
        strip.draw(new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(strip.getWidth(), strip.getHeight(), android.graphics.Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawRect(float l, float t, float r, float b, android.graphics.Paint p) {
                assertTrue("line " + l + "," + t + " to " + r + "," + b, b - t > r - l);
                lines[0]++;
            }
        });
        assertTrue(lines[0] > 0);
        // the low 骨骼肌率 carries an arrow that points down: wider at its top than at its bottom
        android.widget.TextView low = (android.widget.TextView) ((android.view.ViewGroup) strip.getChildAt(3)).getChildAt(0);
        assertEquals("骨骼肌率", ((android.widget.TextView) ((android.view.ViewGroup) strip.getChildAt(3)).getChildAt(1)).getText().toString());
        android.graphics.Bitmap arrow = ((android.graphics.drawable.BitmapDrawable) low.getCompoundDrawablesRelative()[2]).getBitmap();
        int[] top = new int[arrow.getWidth()];
        int[] bottom = new int[arrow.getWidth()];
        arrow.getPixels(top, 0, arrow.getWidth(), 0, 0, arrow.getWidth(), 1);
        arrow.getPixels(bottom, 0, arrow.getWidth(), 0, arrow.getHeight() - 1, arrow.getWidth(), 1);
        assertTrue(java.util.Arrays.stream(top).filter(p -> p != 0).count() > java.util.Arrays.stream(bottom).filter(p -> p != 0).count());

        Tap.on(history.title.getRightTv());
        Tap.on(row(history, 1).choseImage);
        Tap.on(row(history, 2).choseImage);
        Tap.on(history.compareBtn);

        Intent next = nextStarted(main);
        assertEquals(HistoryDataCompareActivity.class.getName(), next.getComponent().getClassName());
        HistoryDataCompareActivity compare = (HistoryDataCompareActivity) open(next);
        assertEquals(2, compare.getRecycleViewAdapter().getItemCount());
        pumpUntil(() -> shownText(compare.getWindow().getDecorView(), "70.5") != null
                && shownText(compare.getWindow().getDecorView(), "69.8") != null);
    }

    /** Deleting picked records removes them from the phone and from the server; a sixth pick, refused, can be made once another is unpicked. */
    @Test
    public void deletingPickedRecordsRemovesThemHereAndAtTheServer() throws Exception {
        measured(70.5, 69.8, 70.1, 70.2, 70.3, 70.4);
        HistoryFragment history = openHistoryTab();
        Tap.on(history.title.getRightTv());
        for (int i = 1; i <= 6; i++) {
            Tap.on(row(history, i).choseImage);
        }
        assertEquals("您最多只能选择5条测量数据", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        float kept = row(history, 1).getData().weight;
        Tap.on(row(history, 1).choseImage);
        Tap.on(row(history, 6).choseImage);
        tap(history.deleteBtn);
        tap(clickableWithText(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));
        // the list is rebuilt on the main thread after the database delete
        pumpUntil(() -> MeasuredDataStore.INSTANCE.getAllMeasuredDataWithUserId(userId()).size() == 1
                && history.getRecycleViewAdapter().getItemCount() == 2);

        assertEquals(kept, MeasuredDataStore.INSTANCE.getAllMeasuredDataWithUserId(userId()).get(0).getWeight(), 0.01);
        assertEquals(1, serverGet("measurements/get_histories.json", "user_id", String.valueOf(userId()))
                .getAsJsonObject().getAsJsonArray("last_ary").size());
    }

    /** Tapping a record opens its report, which shows the record's weight; a figure opens its bar under its row. */
    @Test
    public void tappingARecordOpensItsReport() {
        measured(70.5);
        HistoryFragment history = openHistoryTab();
        tap(Tap.shownRow(history.contentRc, 1).itemView);

        Intent next = nextStarted(main);
        assertNotNull("toast " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast(), next);
        assertEquals(ShowReportActivity.class.getName(), next.getComponent().getClassName());
        ShowReportActivity report = (ShowReportActivity) open(next);
        pumpUntil(() -> shownText(report.getWindow().getDecorView(), "70.5") != null);
        // 数据详情: the figures three to a row; 体重 and 体脂率 open their bars under their rows
        tapFigure(report.findViewById(com.dravanex.tian.R.id.recyclerView), "体重");
        tapFigure(report.findViewById(com.dravanex.tian.R.id.recyclerView), "体脂率");
        // the weight keeps its unit once its bar has been open
        assertNotNull(shownText(report.getWindow().getDecorView(), "70.5公斤"));
    }
}
