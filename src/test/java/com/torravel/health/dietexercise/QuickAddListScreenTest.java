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

/** Job 5: on the quick-add list an own food is edited, two are ticked and deleted, and the edited one is added to lunch. */
public class QuickAddListScreenTest extends DietScreenTestBase {

    @Test
    public void ownFoodEditedOthersDeletedAndItAddedToLunch() {
        DietExerciseTabActivity diary = open(DietExerciseTabActivity.class, DietExerciseTabActivity.getCallIntent(RuntimeEnvironment.getApplication()));
        settle(() -> ((RecyclerView) diary.findViewById(R.id.categoryList)).getAdapter() != null, 10_000); // the day's record id is kept
        GetFoodQueryDataCase foodCase = new GetFoodQueryDataCase();
        for (String name : new String[]{"自制沙拉", "自制豆浆", "自制馒头"}) {
            FoodModel own = new FoodModel();
            own.name = name;
            own.recordCal = 100;
            first(foodCase.updateQuickAddFoodAtyFood(own.transformUpdateQuickAdd(own, 2), 0));
        }
        FoodQuickAddActivity quick = open(FoodQuickAddActivity.class, FoodQuickAddActivity.getCallIntent(RuntimeEnvironment.getApplication(), 2));
        RecyclerView list = quick.findViewById(R.id.foodLv);
        settle(() -> list.getAdapter().getItemCount() == 3, 10_000);
        int salad = 0;
        while (!"自制沙拉".equals(((TextView) row(list, salad).findViewById(R.id.foodNameTv)).getText().toString())) {
            salad++;
        }

        row(list, salad).findViewById(R.id.foodInfoLy).performClick();
        Dialog edit = ShadowDialog.getLatestDialog();
        views(edit.getWindow().getDecorView(), EditText.class).get(1).setText("250");
        ((ViewGroup) edit.findViewById(R.id.dialog_btn_bar)).getChildAt(1).performClick();
        final int edited = salad;
        settle(() -> "250kcal".contentEquals(((TextView) row(list, edited).findViewById(R.id.foodCaloriesTv)).getText()), 10_000);
        assertEquals(250, (int) server.State.d(server.State.first("quick_items", server.State.eq("name", "自制沙拉")), "calorie"));

        for (int i = 0; i < 3; i++) {
            if (i != salad) {
                row(list, i).findViewById(R.id.cb).performClick();
            }
        }
        settle(() -> false, 100); // ButterKnife takes one click a frame
        quick.findViewById(R.id.deleteBtn).performClick();
        ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_btn_bar)).getChildAt(1).performClick();
        settle(() -> list.getAdapter().getItemCount() == 1, 10_000);
        assertEquals(1, server.State.rows("quick_items", h -> true).size());

        row(list, 0).findViewById(R.id.cb).performClick();
        settle(() -> false, 100);
        quick.findViewById(R.id.addBtn).performClick();
        settle(quick::isFinishing, 10_000);
        assertTrue(quick.isFinishing());
        assertEquals(250, first(new GetDietExerciseDataCase().getDietExerciseData(DateUtils.getCurrentDate(), null, null, null, null, null))
                .totalCategoryModelList.get(2).get(0).recordCal);
    }
}
