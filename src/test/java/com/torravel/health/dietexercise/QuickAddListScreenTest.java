package com.torravel.health.dietexercise;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torravel.health.R;
import com.torravel.health.dietexercise.bizcase.GetDietExerciseDataCase;
import com.torravel.health.dietexercise.bizcase.GetFoodQueryDataCase;
import com.torravel.health.dietexercise.model.FoodModel;
import com.torravel.health.dietexercise.view.activity.DietExerciseTabActivity;
import com.torravel.health.dietexercise.view.activity.FoodQuickAddActivity;
import com.torravel.health.domain.other.date.DateUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import server.State;

/** Job 5: on the quick-add list an own food is edited, on the list and on the server. */
public class QuickAddListScreenTest extends DietScreenTestBase {

    @Test
    public void ownFoodIsEditedOnTheList() {
        DietExerciseTabActivity diary = open(DietExerciseTabActivity.class, DietExerciseTabActivity.getCallIntent(RuntimeEnvironment.getApplication()));
        settle(() -> ((RecyclerView) diary.findViewById(R.id.categoryList)).getAdapter() != null, 10_000); // the day's record id is kept
        GetFoodQueryDataCase foodCase = new GetFoodQueryDataCase();
        String[] own = {"凉拌海带", "绿豆汤", "烤红薯"};
        for (String name : own) {
            FoodModel food = new FoodModel();
            food.name = name;
            food.recordCal = 100;
            first(foodCase.updateQuickAddFoodAtyFood(food.transformUpdateQuickAdd(food, 2), 0));
        }
        FoodQuickAddActivity quick = open(FoodQuickAddActivity.class, FoodQuickAddActivity.getCallIntent(RuntimeEnvironment.getApplication(), 2));
        RecyclerView list = quick.findViewById(R.id.foodLv);
        settle(() -> index(list, own[2]) >= 0, 10_000);

        row(list, index(list, own[0])).findViewById(R.id.foodInfoLy).performClick();
        Dialog edit = ShadowDialog.getLatestDialog();
        views(edit.getWindow().getDecorView(), EditText.class).get(1).setText("250");
        ((ViewGroup) edit.findViewById(R.id.dialog_btn_bar)).getChildAt(1).performClick();
        settle(() -> "250kcal".contentEquals(((TextView) row(list, index(list, own[0])).findViewById(R.id.foodCaloriesTv)).getText()), 10_000);
        assertEquals(250, (int) State.d(State.first("quick_items", State.eq("name", own[0])), "calorie"));
    }

    /** The row of the list showing the named food, or -1 (the list also holds earlier cached foods). */
    private static int index(RecyclerView list, String name) {
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            if (name.contentEquals(((TextView) row(list, i).findViewById(R.id.foodNameTv)).getText())) {
                return i;
            }
        }
        return -1;
    }
}
