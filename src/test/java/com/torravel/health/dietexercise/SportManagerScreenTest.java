package com.torravel.health.dietexercise;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.torravel.health.R;
import com.torravel.health.Tap;
import com.torravel.health.dietexercise.bizcase.GetDietExerciseDataCase;
import com.torravel.health.dietexercise.bizcase.GetFoodQueryDataCase;
import com.torravel.health.dietexercise.model.DietExerciseDataModel;
import com.torravel.health.dietexercise.model.FoodModel;
import com.torravel.health.dietexercise.view.activity.DietExerciseTabActivity;
import com.torravel.health.dietexercise.view.activity.SportManagerActivity;
import com.torravel.health.domain.other.date.DateUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** Job 6: the diary's exercise panel opens the day's sport records, where a chosen one is deleted. */
public class SportManagerScreenTest extends DietScreenTestBase {

    @Test
    public void exercisePanelOpensTheManagerWhichDeletesTheChosenSport() {
        GetFoodQueryDataCase foodCase = new GetFoodQueryDataCase();
        DietExerciseDataModel day = first(new GetDietExerciseDataCase().getDietExerciseData(DateUtils.getCurrentDate(), null, null, null, null, null));
        FoodModel run = first(foodCase.getSearchFoodList(1, "跑步", 1)).get(0);
        run.category = 6;
        run.recordVal = 30;
        run.recordCal = 150;
        first(foodCase.saveFoodOrSport(run, day.perDayRecordId));

        DietExerciseTabActivity diary = open(DietExerciseTabActivity.class,
                DietExerciseTabActivity.getCallIntent(RuntimeEnvironment.getApplication()));
        RecyclerView meals = diary.findViewById(R.id.categoryList);
        settle(() -> meals.getAdapter() != null, 10_000);
        Tap.on(row(meals, 8)); // aerobic exercise
        Tap.on(diary.findViewById(R.id.sportManageTv)); // the panel's 运动管理
        Intent manage = nextStarted(diary);
        assertEquals(SportManagerActivity.class.getName(), manage.getComponent().getClassName());

        SportManagerActivity manager = open(SportManagerActivity.class, manage);
        settle(() -> manager.getRecyclerView().getAdapter() != null, 10_000);
        Tap.on(manager.getMTitleBar().getRightTv()); // 编辑
        Tap.on(row(manager.getRecyclerView(), 0));
        Tap.on(manager.getDeleteBtn());
        settle(() -> manager.getListData().isEmpty(), 10_000);

        assertEquals(0, first(new GetDietExerciseDataCase().getDietExerciseData(DateUtils.getCurrentDate(), null, null, null, null, null))
                .totalConsumeCalorie);
    }
}
