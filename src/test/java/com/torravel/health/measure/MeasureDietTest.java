/*
 * Tests recording a meal or an exercise from the measure tab's menu. weighed binds a simulated
 * scale, measures 68.0 kg and waits until the store and the screen both have the weight, since the
 * menu entries need one. It then clears the started-activity queue. Each test picks an entry,
 * fills the screen or dialog it opens and waits for the record button to read 继续记录. It then reads
 * today's record through GetDietExerciseDataCase.
 */
package com.torravel.health.measure;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.dravanex.scalesim.GattScale;
import com.dravanex.scalesim.ScaleRadio;
import com.torravel.health.R;
import com.torravel.health.clubcircle.CircleScreenTestBase;
import com.torravel.health.dietexercise.bizcase.GetDietExerciseDataCase;
import com.torravel.health.dietexercise.model.DietExerciseDataModel;
import com.torravel.health.domain.other.date.DateUtils;
import com.torravel.health.measure.store.MeasuredDataStore;
import com.torravel.health.measure.widget.WheelMenu;
import com.torravel.health.measure.widget.dialog.MeasureDietRecordActivity;
import com.torravel.health.user.model.CurUser;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Recording a meal or an exercise from the measure tab's menu once a weight is measured. */
public class MeasureDietTest extends MeasureTestBase {

    /** The main screen after a weighing on the bound scale (the menu's diet and sport entries need a weight). */
    private Activity weighed() {
        GattScale scale = new GattScale("C1:00:00:00:00:04");
        bindScale(scale.getMac(), "QN-Scale", "0000");
        ScaleRadio.getInstance().addScale(scale);
        Activity main = startApp();
        connected(scale);
        scale.stepOn(68.0, 500, 450);
        long user = CurUser.getMasterUser().serverId;
        // The weight must be both stored and shown with one decimal before the menu is used.
        pumpUntil(() -> MeasuredDataStore.INSTANCE.lastMeasuredData(user) != null
                && shownText(main.getWindow().getDecorView(), "68.0") != null);
        // Clearing the queue leaves only activities the menu starts for the next reads.
        shadowOf(app).clearNextStartedActivities();
        return main;
    }

    private DietExerciseDataModel today() {
        return await(new GetDietExerciseDataCase().getDietExerciseData(DateUtils.getCurrentDate(), null, null, null, null, null));
    }

    /** 添加饮食 opens the meal screen on the day's record; the meal typed there is recorded for the day. */
    @Test
    public void mealTypedOnTheDietScreenIsRecordedForTheDay() {
        Activity main = weighed();
        chooseInTabMenu(main, "添加饮食");
        // peek waits without consuming, so the intent can be taken below.
        pumpUntil(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(MeasureDietRecordActivity.class.getName(), next.getComponent().getClassName());
        Activity meal = open(next);

        ((EditText) meal.findViewById(R.id.nameEt)).setText("自制三明治");
        ((EditText) meal.findViewById(R.id.kcalEt)).setText("350");
        TextView sure = meal.findViewById(R.id.sureBtn);
        tap(sure);
        // The button text changes to 继续记录 once the save is done, which signals the data is on the
        // server.
        pumpUntil(() -> "继续记录".contentEquals(sure.getText()));
        assertEquals("记录成功", ShadowToast.getTextOfLatestToast());
        // The typed 350 kcal is the day's only meal, so it is the whole intake.
        assertEquals(350, today().totalIntakeCalorie);
    }

    /** A finger turning the meal wheel a sixth counterclockwise: the meal recorded is the next one on the wheel. */
    @Test
    public void mealTurnedToOnTheWheelIsTheOneRecorded() {
        Activity main = weighed();
        chooseInTabMenu(main, "添加饮食");
        pumpUntil(() -> shadowOf(app).peekNextStartedActivity() != null);
        Activity meal = open(shadowOf(app).getNextStartedActivity());
        WheelMenu wheel = meal.findViewById(R.id.wheelView);
        int before = wheel.getSelectedPosition();

        int[] at = new int[2];
        wheel.getLocationInWindow(at);
        // The centre is in window coordinates, matching the events sent to the root view.
        float cx = at[0] + wheel.getWidth() / 2f;
        float cy = at[1] + wheel.getHeight() / 2f;
        // A radius of a third of the width keeps every point of the gesture inside the wheel.
        float r = wheel.getWidth() / 3f;
        View root = wheel.getRootView();
        long t = android.os.SystemClock.uptimeMillis();
        // The finger goes down at three o'clock, angle 0.
        root.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, cx + r, cy, 0));
        for (int deg = 10; deg <= 60; deg += 10) { // up and round, against the clock
            // Screen y grows downward, so negative angles move the point up, turning
            // counterclockwise; steps of 10° up to 60° make a sixth of a turn.
            double a = Math.toRadians(-deg);
            root.dispatchTouchEvent(MotionEvent.obtain(t, t + deg, MotionEvent.ACTION_MOVE,
                    (float) (cx + r * Math.cos(a)), (float) (cy + r * Math.sin(a)), 0));
        }
        double end = Math.toRadians(-60);
        root.dispatchTouchEvent(MotionEvent.obtain(t, t + 80, MotionEvent.ACTION_UP,
                (float) (cx + r * Math.cos(end)), (float) (cy + r * Math.sin(end)), 0));
        // The wheel has six positions, and one step on wraps round; for example, from 5 it goes to
        // 0.
        int chosen = (before + 1) % 6;
        assertEquals(chosen, wheel.getSelectedPosition());

        ((EditText) meal.findViewById(R.id.nameEt)).setText("自制三明治");
        ((EditText) meal.findViewById(R.id.kcalEt)).setText("350");
        TextView sure = meal.findViewById(R.id.sureBtn);
        tap(sure);
        pumpUntil(() -> "继续记录".contentEquals(sure.getText()));
        // The wheel position picks the meal category, and the category list uses the same index.
        assertEquals("自制三明治", today().totalCategoryModelList.get(chosen).get(0).name);
    }

    /**
     * 添加运动 opens the exercise dialog; each exercise type shows its word on its picture, and the
     * exercise typed in its fields, found by their labels in fill order, is recorded for the day
     * under the type whose word was tapped.
     */
    @Test
    public void exerciseTypedInTheSportDialogIsRecordedForTheDay() {
        Activity main = weighed();
        chooseInTabMenu(main, "添加运动");
        pumpUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.kcalEt) != null);
        Dialog sport = ShadowDialog.getLatestDialog();

        View form = sport.getWindow().getDecorView();
        // shownText returns the text it found, so this asserts that the title is shown.
        assertEquals("添加运动", shownText(form, "添加运动"));
        assertWordOn(sport.findViewById(R.id.aerobicExeIv), "有氧运动");
        assertWordOn(sport.findViewById(R.id.anAerobicExeIv), "无氧运动");
        tap(CircleScreenTestBase.view(form, "无氧运动"));
        EditText name = labelled(form, "名称");
        EditText kcal = labelled(form, "热量");
        int[] nameAt = new int[2];
        int[] kcalAt = new int[2];
        name.getLocationInWindow(nameAt);
        kcal.getLocationInWindow(kcalAt);
        // The bottom of the name field is at or above the top of the calories field, so 名称 comes
        // first when filled top to bottom.
        assertTrue("名称 comes before 热量", nameAt[1] + name.getHeight() <= kcalAt[1]);
        tap(name);
        name.setText("跳绳");
        tap(kcal);
        kcal.setText("120");
        tap(clickableWithText(form, "记录"));
        // The second button in the bar reads 继续记录 right after the tap.
        assertEquals("继续记录", ((TextView) ((ViewGroup) sport.findViewById(R.id.dialog_btn_bar)).getChildAt(1)).getText().toString());
        pumpUntil(() -> today().totalConsumeCalorie == 120);
        // The anaerobic type chosen above is recorded at index 7 of the day's category list.
        assertEquals("跳绳", today().totalCategoryModelList.get(7).get(0).name);
    }

    /** The shown word lies on the picture. */
    private static void assertWordOn(View picture, String word) {
        TextView label = CircleScreenTestBase.view(picture.getRootView(), word);
        Rect on = new Rect();
        Rect at = new Rect();
        picture.getGlobalVisibleRect(on);
        // getGlobalVisibleRect returns false for a label with no visible part; the label's visible
        // rectangle must lie inside the picture's.
        assertTrue(word + " on its picture", label != null && label.isShown() && label.getGlobalVisibleRect(at) && on.contains(at));
    }

    /** The field right after the shown label in its row. */
    private static EditText labelled(View v, String label) {
        // The search is depth-first through the children, and the first matching label wins.
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View c = ((ViewGroup) v).getChildAt(i);
            if (c instanceof TextView && c.isShown() && label.contentEquals(((TextView) c).getText())) {
                // The field is the label's next sibling; when the label is last, getChildAt gives
                // null and null is returned.
                return (EditText) ((ViewGroup) v).getChildAt(i + 1);
            }
            EditText found = labelled(c, label);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
