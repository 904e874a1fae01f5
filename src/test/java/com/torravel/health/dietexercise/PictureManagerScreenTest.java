/*
 * Seeds today's record with one food, opens the day's picture manager on that record's id, ticks
 * the food in edit mode and deletes it, then reads the day back to check the intake is gone; a
 * second test adds a long-named food by hand and checks the row's layout. Both tests fetch the day
 * first because the manager is opened with the day's perDayRecordId.
 */
package com.torravel.health.dietexercise;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.torravel.health.Tap;
import com.torravel.health.dietexercise.bizcase.GetDietExerciseDataCase;
import com.torravel.health.dietexercise.bizcase.GetFoodQueryDataCase;
import com.torravel.health.dietexercise.model.DietExerciseDataModel;
import com.torravel.health.dietexercise.model.FoodModel;
import com.torravel.health.dietexercise.view.activity.PictureManagerActivity;
import com.torravel.health.domain.other.date.DateUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** The day's foods as pictures; a ticked one is deleted from the day on the server. */
public class PictureManagerScreenTest extends DietScreenTestBase {

    @Test
    public void tickedFoodIsDeletedFromTheDay() {
        GetFoodQueryDataCase foodCase = new GetFoodQueryDataCase();
        DietExerciseDataModel day = first(new GetDietExerciseDataCase().getDietExerciseData(DateUtils.getCurrentDate(), null, null, null, null, null));
        FoodModel egg = first(foodCase.getSearchFoodList(1, "鸡蛋", 0)).get(0);
        // The first search result is filed under category 4 with 50 as its amount, and its kcal
        // comes from calcFoodIntakeKcal with that same 50, so the saved record's calorie matches
        // its amount.
        egg.category = 4;
        egg.recordVal = 50;
        egg.recordCal = egg.calcFoodIntakeKcal(50);
        first(foodCase.saveFoodOrSport(egg, day.perDayRecordId));

        PictureManagerActivity manager = open(PictureManagerActivity.class,
                PictureManagerActivity.Companion.getCallIntent(RuntimeEnvironment.getApplication(), day.perDayRecordId));
        settle(() -> !manager.getListData().isEmpty(), 10_000);
        Tap.on(manager.getMTitleBar().getRightTv()); // 编辑
        // Rows are tapped in turn until the first entry of the chosen-index array reports true;
        // the loop also stops after the last row, so delete is tapped even if no tap set that
        // entry.
        for (int p = 0; p < manager.getRecyclerView().getAdapter().getItemCount() && !manager.getChoseIndexAry().get(0).getSecond(); p++) {
            Tap.on(row(manager.getRecyclerView(), p));
        }
        Tap.on(manager.getDeleteBtn());
        settle(() -> manager.getListData().isEmpty(), 10_000);

        // With the only seeded food deleted, the day's total intake read back is expected to be 0.
        assertEquals(0, first(new GetDietExerciseDataCase().getDietExerciseData(DateUtils.getCurrentDate(), null, null, null, null, null))
                .totalIntakeCalorie);
    }

    /** A long food name stays on its line before the kcal, with its meal under it inside the row. */
    @Test
    public void longFoodNameEndsBeforeItsKcal() {
        addByHand(DateUtils.getCurrentDate(), 4, "外婆家招牌红烧狮子头配秘制酱汁和米饭一大碗", 650);
        DietExerciseDataModel day = first(new GetDietExerciseDataCase().getDietExerciseData(DateUtils.getCurrentDate(), null, null, null, null, null));
        PictureManagerActivity manager = open(PictureManagerActivity.class,
                PictureManagerActivity.Companion.getCallIntent(RuntimeEnvironment.getApplication(), day.perDayRecordId));
        settle(() -> !manager.getListData().isEmpty(), 10_000);
        View shown = row(manager.getRecyclerView(), 0);
        List<TextView> texts = views(shown, TextView.class); // name, meal, kcal
        // Two edge checks: the name's right edge must not pass the kcal's left edge, and the
        // meal's bottom must sit within the row's height.
        assertTrue(texts.get(0).getRight() <= texts.get(2).getLeft() && texts.get(1).getBottom() <= shown.getHeight());
    }
}
