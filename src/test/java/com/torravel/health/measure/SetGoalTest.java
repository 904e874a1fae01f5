/*
 * Robolectric tests for the goal-weight screen opened from the main screen's weight card. One test
 * weighs on a simulated scale, checks the labels the bar draws, and picks 65 kg on the ruler. The
 * other stores a weighing with the 斤 unit set and checks that the goal is saved in kilograms. Both
 * helpers draw a view onto a throwaway bitmap canvas whose overrides record where text and bitmaps
 * land, because the bar paints its labels itself rather than through child views. drawnTexts is
 * public so other tests, such as MemberMeasureTest, can read chart labels the same way.
 */
package com.torravel.health.measure;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;

import com.dravanex.scalesim.GattScale;
import com.dravanex.scalesim.ScaleRadio;
import com.torravel.health.R;
import com.torravel.health.measure.store.MeasuredDataStore;
import com.torravel.health.measure.view.activity.SetGoalWeightActivity;
import com.torravel.health.other.widget.ruleview.RulerView;
import com.torravel.health.user.model.CurUser;

import org.junit.Test;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static org.robolectric.Shadows.shadowOf;

/** Setting the goal weight from the measure tab's weight card after a measurement. */
public class SetGoalTest extends MeasureTestBase {

    @Test
    public void goalWeightChosenOnTheRulerIsSavedForTheUser() {
        GattScale scale = new GattScale("C1:00:00:00:00:03");
        bindScale(scale.getMac(), "QN-Scale", "0000");
        ScaleRadio.getInstance().addScale(scale);
        Activity main = startApp();
        connected(scale);
        scale.stepOn(72.9, 500, 450);
        long user = CurUser.getMasterUser().serverId;
        // Waits until the weighing is both stored with a non-zero server id and shown, so the goal
        // screen opens against that weighing.
        pumpUntil(() -> MeasuredDataStore.INSTANCE.lastMeasuredData(user) != null
                && MeasuredDataStore.INSTANCE.lastMeasuredData(user).serverId != 0
                && shownText(main.getWindow().getDecorView(), "72.9") != null);

        // the weight card's line under the weight, which asks for a goal while there is none
        tap(clickableWithText(main.getWindow().getDecorView(), "有目标,才有动力!"));
        Activity goal = open(shadowOf(app).getNextStartedActivity());
        assertEquals(SetGoalWeightActivity.class, goal.getClass());
        // the bar: the current weight over it, the standard range's ends and 标准 under it, each apart and inside it
        View bar = goal.findViewById(R.id.reportBarView);
        pumpUntil(() -> drawnTexts(bar).containsKey("当前体重:72.9公斤"));
        List<RectF> texts = new ArrayList<>(drawnTexts(bar).values());
        // drawnTexts keys boxes by their text, so a string drawn twice would be counted once here.
        assertEquals(4, texts.size());
        for (int i = 0; i < texts.size(); i++) {
            // The bar's own box starts at 0,0 because the recorded coordinates are in the view's
            // local space.
            assertTrue(texts.get(i) + " outside the bar", new RectF(0, 0, bar.getWidth(), bar.getHeight()).contains(texts.get(i)));
            for (int j = i + 1; j < texts.size(); j++) {
                assertFalse(texts.get(i) + " overlaps " + texts.get(j), RectF.intersects(texts.get(i), texts.get(j)));
            }
        }
        // the pointer, just under the upper end, leaves the end's figures whole
        RectF[] glyphsAndPointer = glyphsAndPointer(bar, "73.15公斤");
        // The first box is the label's glyphs and the second is the last bitmap drawn, taken as
        // the pointer.
        assertFalse(glyphsAndPointer[1] + " covers " + glyphsAndPointer[0], RectF.intersects(glyphsAndPointer[0], glyphsAndPointer[1]));
        RulerView ruler = goal.findViewById(R.id.rulerView);
        // The value is set directly instead of by dragging the ruler, and notifyView follows
        // before 确定 is tapped.
        ruler.setDefaultValue(65f);
        ruler.notifyView();
        tap(goal.findViewById(R.id.sureBtn));
        pumpUntil(goal::isFinishing);

        assertEquals(65f, CurUser.INSTANCE.getCurUser().goal, 0.01);
        // 72.9 minus the 65 kg goal gives the 7.9 shown.
        pumpUntil(() -> shownText(main.getWindow().getDecorView(), "超过目标体重:7.9") != null);
    }

    /** With weights shown in 斤, the goal and the current weight it is set against are both saved in kilograms. */
    @Test
    public void goalChosenInJinIsSavedInKilogramsWithTheWeightItStartsFrom() {
        // Unit 1 shows weights in 斤; the finally block puts back 0 so the setting does not carry
        // into other tests.
        com.torravel.health.domain.other.sp.SpHelper.getInstance().getPersistentEditor().putInt("weight_unit", 1).apply();
        try {
            measured(CurUser.getMasterUser().serverId, 72.9);
            View head = startApp().getWindow().getDecorView();
            pumpUntil(() -> clickableWithText(head, "有目标,才有动力!") != null);
            tap(clickableWithText(head, "有目标,才有动力!"));
            Activity goal = open(shadowOf(app).getNextStartedActivity());
            // 72.9 kg doubled is 145.8 斤, the current weight the screen shows.
            pumpUntil(() -> drawnTexts(goal.findViewById(R.id.reportBarView)).containsKey("当前体重:145.8斤"));
            RulerView ruler = goal.findViewById(R.id.rulerView);
            ruler.setDefaultValue(130f);
            ruler.notifyView();
            tap(goal.findViewById(R.id.sureBtn));
            // Waits on the saved goal itself because this test does not wait for the goal screen
            // to finish.
            pumpUntil(() -> CurUser.INSTANCE.getCurUser().goal != 0);
            // 130 斤 halved is 65 kg, and curGoalWeight keeps the 72.9 kg weight the goal was set
            // from.
            assertEquals(65f, CurUser.INSTANCE.getCurUser().goal, 0.01);
            assertEquals(72.9f, CurUser.INSTANCE.getCurUser().curGoalWeight, 0.01);
        } finally {
            com.torravel.health.domain.other.sp.SpHelper.getInstance().getPersistentEditor().putInt("weight_unit", 0).apply();
        }
    }

    /** Where a self-drawn view draws the glyphs of a centred text, and its last picture. */
    private static RectF[] glyphsAndPointer(View v, String label) {
        RectF[] found = new RectF[2];
        // Each side is at least 1 pixel because Bitmap.createBitmap rejects a zero size, as it
        // would get for an unmeasured view.
        v.draw(new Canvas(Bitmap.createBitmap(Math.max(v.getWidth(), 1), Math.max(v.getHeight(), 1), Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawText(String text, float x, float y, Paint paint) {
                if (text.equals(label)) {
                    Rect glyphs = new Rect();
                    paint.getTextBounds(text, 0, text.length(), glyphs);
                    found[0] = new RectF(glyphs);
                    // Text bounds are measured from the baseline origin, so the box is moved to
                    // the baseline y and left by half the measured width, on the assumption that
                    // the label is centred at x.
                    found[0].offset(x - paint.measureText(text) / 2, y);
                }
            }

            @Override
            public void drawBitmap(Bitmap bitmap, Rect src, Rect dst, Paint paint) {
                // Each call overwrites the last, so the box returned is the final bitmap drawn;
                // only this drawBitmap overload is recorded.
                found[1] = new RectF(dst);
            }
        });
        return found;
    }

    /** The texts a self-drawn view draws, each with the box it takes. */
    public static Map<String, RectF> drawnTexts(View v) {
        Map<String, RectF> texts = new LinkedHashMap<>();
        v.draw(new Canvas(Bitmap.createBitmap(Math.max(v.getWidth(), 1), Math.max(v.getHeight(), 1), Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawText(String text, float x, float y, Paint paint) {
                float w = paint.measureText(text);
                // The left edge depends on the paint's alignment: for example, a centred text 40
                // wide drawn at x 100 spans 80 to 120.
                float left = paint.getTextAlign() == Paint.Align.CENTER ? x - w / 2 : paint.getTextAlign() == Paint.Align.RIGHT ? x - w : x;
                // ascent is negative, so the top sits above the baseline; a text drawn again
                // replaces its earlier box.
                texts.put(text, new RectF(left, y + paint.ascent(), left + w, y + paint.descent()));
            }
        });
        return texts;
    }
}
