/*
 * Posts a weight of 60, then goes from the diary's exercise row to the sport catalogue, searches,
 * and opens the first result on the record screen. There a duration is picked on the picker dialog
 * and saved, and the day read back from the server must show the burned calories for that
 * duration.
 */
package com.torravel.health.dietexercise;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;


import com.torravel.health.R;
import com.torravel.health.Tap;
import com.torravel.health.dietexercise.bizcase.GetDietExerciseDataCase;
import com.torravel.health.dietexercise.view.activity.DietExerciseTabActivity;
import com.torravel.health.dietexercise.view.activity.FoodAddRecordActivity;
import com.torravel.health.dietexercise.view.activity.FoodSearchActivity;
import com.torravel.health.dietexercise.view.activity.SportFirstQueryActivity;
import com.torravel.health.domain.base.http.AjaxParams;
import com.torravel.health.domain.base.http.Api;
import com.torravel.health.domain.base.http.ApiConnection;
import com.torravel.health.domain.other.date.DateUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/** From the diary's exercise row, a sport found by search is recorded with a duration for the day. */
public class SportRecordScreenTest extends DietScreenTestBase {

    /**
     * Depth-first in child order, so wheels 0 and 1 below are the picker's first two NumberPickers
     * in layout order.
     */
    private static void collect(View view, List<NumberPicker> pickers) {
        if (view instanceof NumberPicker) {
            pickers.add((NumberPicker) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), pickers);
            }
        }
    }

    @Test
    public void exerciseSearchedFromTheDiaryIsRecordedForHalfAnHour() throws Exception {
        AjaxParams weighing = new AjaxParams();
        weighing.put("weight", 60);
        // The weight is posted straight through ApiConnection before any screen opens, so the
        // diary starts after that post.
        ApiConnection.getInstance().post(Api.baseUrl + "measurements/hand_input.json", weighing);

        DietExerciseTabActivity diary = diary();
        Tap.on(row(diary.findViewById(R.id.categoryList), 8)); // aerobic exercise
        Tap.on(diary.findViewById(R.id.checkFoodBankBtn));
        Intent sports = nextStarted(diary);
        assertEquals(SportFirstQueryActivity.class.getName(), sports.getComponent().getClassName());

        SportFirstQueryActivity catalogue = open(SportFirstQueryActivity.class, sports);
        Intent found = searchFor(catalogue, catalogue.findViewById(R.id.sportSearch), "跑步");
        assertEquals(FoodSearchActivity.class.getName(), found.getComponent().getClassName());
        FoodSearchActivity results = open(FoodSearchActivity.class, found);
        Tap.on(row(results.findViewById(R.id.foodSearchLv), 0));

        FoodAddRecordActivity record = open(FoodAddRecordActivity.class, nextStarted(results));
        assertEquals("300.0kcal/60分钟", ((TextView) record.findViewById(R.id.foodWeightTv)).getText().toString()); // an hour at first
        Tap.on(record.findViewById(R.id.valueFly));
        Dialog picker = ShadowDialog.getLatestDialog();
        List<NumberPicker> wheels = new ArrayList<>();
        collect(picker.getWindow().getDecorView(), wheels);
        // Wheel 0 set to 0 and wheel 1 set to 30 give the half hour of the test's name; confirmBtn
        // is then tapped before saving.
        wheels.get(0).setValue(0);
        wheels.get(1).setValue(30);
        Tap.on(picker.findViewById(R.id.confirmBtn)); // 确定
        Tap.on(record.getTitleBar().getRightTv()); // 保存
        settle(record::isFinishing, 10_000);
        assertTrue(record.isFinishing());

        // Worked through: 300 kcal per 60 minutes for 30 minutes is 300 × 30 / 60 = 150, the total
        // consumed expected for today.
        assertEquals(150, first(new GetDietExerciseDataCase().getDietExerciseData(DateUtils.getCurrentDate(), null, null, null, null, null))
                .totalConsumeCalorie);
    }
}
