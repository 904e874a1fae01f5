/*
 * Checks the diet diary against records written straight to the server. The first test reaches the
 * diary through the Mine tab, checks the total, the meal row layout and the records panel, then
 * deletes a catalogue record through FoodAddRecordActivity and confirms the server total is 0. The
 * second test adds a hand record to yesterday, pages back to it, edits it in a dialog and pages
 * forward to an empty today. Each UI step polls with settle, because loads are asynchronous, and
 * each result is confirmed both on screen and on the server.
 */
package com.torravel.health.dietexercise;

import static com.torravel.health.user.UserScreenTestBase.rowShowing;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torravel.health.R;
import com.torravel.health.dietexercise.bizcase.GetDietExerciseDataCase;
import com.torravel.health.dietexercise.bizcase.GetFoodQueryDataCase;
import com.torravel.health.dietexercise.model.FoodModel;
import com.torravel.health.dietexercise.presentation.impl.DietExercisePresenterImpl;
import com.torravel.health.dietexercise.view.activity.DietExerciseTabActivity;
import com.torravel.health.dietexercise.view.activity.FoodAddRecordActivity;
import com.torravel.health.domain.other.date.DateUtils;
import com.torravel.health.main.view.activity.MainActivity;
import com.torravel.health.other.ui.UIUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Date;

/** The day's diary, opened from the Mine tab, shows the server's record; a record opened from a meal is deleted there. */
public class DiaryScreenTest extends DietScreenTestBase {

    @Test
    public void recordOpenedFromTheDiaryIsDeletedAndTheMealEmpties() throws Exception {
        GetFoodQueryDataCase foodCase = new GetFoodQueryDataCase();
        FoodModel rice = first(foodCase.getSearchFoodList(1, "米饭", 0)).get(0);
        // Fetching today's data gives the perDayRecordId the rice record is saved under; category
        // 0 puts it in breakfast.
        long dayId = first(new GetDietExerciseDataCase().getDietExerciseData(DateUtils.getCurrentDate(), null, null, null, null, null)).perDayRecordId;
        rice.category = 0;
        rice.recordVal = 150;
        rice.recordCal = rice.calcFoodIntakeKcal(150);
        first(foodCase.saveFoodOrSport(rice, dayId));

        // the main screen's Mine tab, its 饮食运动 row
        MainActivity main = open(MainActivity.class, MainActivity.getCallIntent(RuntimeEnvironment.getApplication()));
        tap(main.findViewById(R.id.userLy));
        // The Mine tab's list is read from the fourth tab fragment, after tapping userLy has
        // selected it.
        RecyclerView menu = main.getTabFragments()[3].getView().findViewById(R.id.recyclerView);
        // The menu row is found by its shown text, not its position.
        tap(rowShowing(menu, main.getString(R.string.user_diet_sport)));
        Intent[] next = {null};
        // The one-slot array lets the lambda keep the intent it pops; polling continues,
        // discarding other started intents, until the diary's intent is recorded.
        settle(() -> (next[0] = nextStarted(main)) != null && next[0].getComponent().getClassName().equals(DietExerciseTabActivity.class.getName()), 10_000);
        DietExerciseTabActivity diary = open(DietExerciseTabActivity.class, next[0]);
        TextView intake = diary.findViewById(R.id.intakeTv);
        settle(() -> "174".equals(intake.getText().toString()), 10_000);
        assertEquals("174", intake.getText().toString());
        // the total stands under its label
        TextView label = diary.findViewById(R.id.intakeUnitTv);
        assertEquals(diary.getString(R.string.diet_total_intake), label.getText().toString());
        // The label and the total must share a parent, the label must end above the total, and the
        // total must be laid out with a nonzero width.
        assertTrue(label.getParent() == intake.getParent() && label.getBottom() <= intake.getTop() && intake.getWidth() > 0);

        RecyclerView meals = diary.findViewById(R.id.categoryList);
        tap(row(meals, 1)); // breakfast
        RecyclerView records = diary.findViewById(R.id.detailList);
        // More than one item is awaited, so the panel holds more than the rice record alone.
        settle(() -> records.getAdapter() != null && records.getAdapter().getItemCount() > 1, 10_000);
        // the breakfast row draws its icon at 27dp, its name at 70dp and its 174kcal from mid-row: the icon ends before
        // the name, and the open records panel and its marker start after the kcal
        View breakfast = row(meals, 1);
        View panel = diary.findViewById(R.id.rightFrame);
        Paint kcal = new Paint();
        kcal.setTextSize(UIUtils.spToPx(17));
        int[] rowAt = new int[2];
        int[] panelAt = new int[2];
        int[] markerAt = new int[2];
        breakfast.getLocationInWindow(rowAt);
        panel.getLocationInWindow(panelAt);
        diary.findViewById(R.id.categoryEndBtn).getLocationInWindow(markerAt);
        // The icon ends at 27 dp plus the decoded width of the first category icon, and it must
        // end before the name at 70 dp.
        int iconEnd = UIUtils.dpToPx(27) + BitmapFactory.decodeResource(diary.getResources(), DietExercisePresenterImpl.categoryResIds[0]).getWidth();
        assertTrue(panel.isShown() && !diary.findViewById(R.id.sportManageTv).isShown() && iconEnd < UIUtils.dpToPx(70)
                && rowAt[0] + breakfast.getWidth() / 2 - UIUtils.dpToPx(10) + kcal.measureText("174kcal") < Math.min(panelAt[0], markerAt[0]));
        // A catalogue record opens FoodAddRecordActivity; the hand-added record in the next test
        // opens a dialog instead.
        tap(row(records, 0).findViewById(R.id.foodItemFly));
        Intent edit = nextStarted(diary);
        assertEquals(FoodAddRecordActivity.class.getName(), edit.getComponent().getClassName());

        FoodAddRecordActivity record = open(FoodAddRecordActivity.class, edit);
        tap(record.findViewById(R.id.deleteBtn));
        Dialog confirm = ShadowDialog.getLatestDialog();
        // The second button of the confirm dialog's bar is the one that deletes.
        tap(((ViewGroup) confirm.findViewById(R.id.dialog_btn_bar)).getChildAt(1));
        settle(record::isFinishing, 10_000);
        assertTrue(record.isFinishing());

        // Deleting the only record must bring the server's total for today back to 0.
        assertEquals(0, first(new GetDietExerciseDataCase().getDietExerciseData(DateUtils.getCurrentDate(), null, null, null, null, null)).totalIntakeCalorie);
    }

    /** The previous day shows yesterday's own food, which is edited there; the next day is today again. */
    @Test
    public void previousDayShowsYesterdaysOwnFoodEditedThereAndNextDayReturns() throws Exception {
        GetDietExerciseDataCase dayCase = new GetDietExerciseDataCase();
        Date yesterday = DateUtils.getDifferDay(DateUtils.getCurrentDate(), -1);
        // The record is made by hand for yesterday only, so today keeps a total of 0 and the
        // previous-day button must show 120.
        addByHand(yesterday, 0, "自制粥", 120);

        DietExerciseTabActivity diary = open(DietExerciseTabActivity.class,
                DietExerciseTabActivity.getCallIntent(RuntimeEnvironment.getApplication()));
        TextView intake = diary.findViewById(R.id.intakeTv);
        settle(() -> "0".equals(intake.getText().toString()), 10_000);
        tap(diary.findViewById(R.id.prevBtn));
        settle(() -> "120".equals(intake.getText().toString()), 10_000);
        assertEquals("120", intake.getText().toString());

        tap(row(diary.findViewById(R.id.categoryList), 1)); // breakfast
        RecyclerView records = diary.findViewById(R.id.detailList);
        settle(() -> records.getAdapter() != null && records.getAdapter().getItemCount() > 1, 10_000);
        tap(row(records, 0).findViewById(R.id.foodItemFly));
        Dialog edit = ShadowDialog.getLatestDialog();
        // The dialog's second EditText holds the kcal; setting it to 150 changes both the row and
        // the day's total.
        views(edit.getWindow().getDecorView(), EditText.class).get(1).setText("150");
        tap(((ViewGroup) edit.findViewById(R.id.dialog_btn_bar)).getChildAt(1));
        settle(() -> "150".contentEquals(((TextView) row(records, 0).findViewById(R.id.caloryTv)).getText()), 10_000);
        assertEquals("150", ((TextView) row(records, 0).findViewById(R.id.caloryTv)).getText().toString());
        // The edit must reach the server for yesterday, not only the list row.
        assertEquals(150, first(dayCase.getDietExerciseData(yesterday, null, null, null, null, null)).totalIntakeCalorie);

        tap(diary.findViewById(R.id.nextBtn));
        // Paging forward returns to today, where nothing was recorded.
        settle(() -> "0".equals(intake.getText().toString()), 10_000);
        assertEquals("0", intake.getText().toString());
    }
}
