package com.torravel.health.dietexercise;

import static org.junit.Assert.assertEquals;

import com.torravel.health.Tap;
import com.torravel.health.dietexercise.bizcase.GetDietExerciseDataCase;
import com.torravel.health.dietexercise.bizcase.GetFoodQueryDataCase;
import com.torravel.health.dietexercise.model.DietExerciseDataModel;
import com.torravel.health.dietexercise.model.FoodModel;
import com.torravel.health.dietexercise.view.activity.PictureManagerActivity;
import com.torravel.health.domain.other.date.DateUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** Job 6: the day's foods as pictures; a ticked one is deleted from the day on the server. */
public class PictureManagerScreenTest extends DietScreenTestBase {

    @Test
    public void tickedFoodIsDeletedFromTheDay() {
        GetFoodQueryDataCase foodCase = new GetFoodQueryDataCase();
        DietExerciseDataModel day = first(new GetDietExerciseDataCase().getDietExerciseData(DateUtils.getCurrentDate(), null, null, null, null, null));
        FoodModel egg = first(foodCase.getSearchFoodList(1, "鸡蛋", 0)).get(0);
        egg.category = 4;
        egg.recordVal = 50;
        egg.recordCal = egg.calcFoodIntakeKcal(50);
        first(foodCase.saveFoodOrSport(egg, day.perDayRecordId));

        PictureManagerActivity manager = open(PictureManagerActivity.class,
                PictureManagerActivity.Companion.getCallIntent(RuntimeEnvironment.getApplication(), day.perDayRecordId));
        settle(() -> !manager.getListData().isEmpty(), 10_000);
        Tap.on(manager.getMTitleBar().getRightTv()); // 编辑
        for (int p = 0; p < manager.getRecyclerView().getAdapter().getItemCount() && !manager.getChoseIndexAry().get(0).getSecond(); p++) {
            Tap.on(row(manager.getRecyclerView(), p));
        }
        Tap.on(manager.getDeleteBtn());
        settle(() -> manager.getListData().isEmpty(), 10_000);

        assertEquals(0, first(new GetDietExerciseDataCase().getDietExerciseData(DateUtils.getCurrentDate(), null, null, null, null, null))
                .totalIntakeCalorie);
    }
}
