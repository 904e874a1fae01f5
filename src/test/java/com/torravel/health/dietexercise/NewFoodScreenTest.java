package com.torravel.health.dietexercise;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torravel.health.R;
import com.torravel.health.dietexercise.bizcase.GetFoodQueryDataCase;
import com.torravel.health.dietexercise.model.FoodModel;
import com.torravel.health.dietexercise.view.activity.FoodQuickAddActivity;
import com.torravel.health.dietexercise.view.activity.FoodQuickAddNewFoodActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Job 5: an own food of the quick-add list submitted as a new dish with category and description. */
public class NewFoodScreenTest extends DietScreenTestBase {

    @Test
    public void ownFoodIsSubmittedAsADish() {
        GetFoodQueryDataCase foodCase = new GetFoodQueryDataCase();
        FoodModel stew = new FoodModel();
        stew.name = "自制炖菜";
        stew.recordCal = 250;
        first(foodCase.updateQuickAddFoodAtyFood(stew.transformUpdateQuickAdd(stew, 2), 0));

        FoodQuickAddActivity quick = open(FoodQuickAddActivity.class, FoodQuickAddActivity.getCallIntent(RuntimeEnvironment.getApplication(), 2));
        RecyclerView list = quick.findViewById(R.id.foodLv);
        settle(() -> list.getAdapter().getItemCount() > 0, 10_000);
        row(list, 0).findViewById(R.id.upLoadStatusTv).performClick();
        Intent upload = nextStarted(quick);
        assertEquals(FoodQuickAddNewFoodActivity.class.getName(), upload.getComponent().getClassName());

        FoodQuickAddNewFoodActivity submit = open(FoodQuickAddNewFoodActivity.class, upload);
        assertEquals("自制炖菜", ((TextView) submit.findViewById(R.id.foodNameEt)).getText().toString());
        submit.findViewById(R.id.dishTv).performClick();
        ((TextView) submit.findViewById(R.id.describeFoodEt)).setText("土豆牛肉");
        settle(() -> false, 100); // ButterKnife takes one click a frame
        submit.findViewById(R.id.foodCategoryLy).performClick();
        settle(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing(), 10_000);
        ViewGroup pickerBar = (ViewGroup) ((ViewGroup) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0);
        pickerBar.getChildAt(2).performClick(); // confirm the first category
        settle(() -> false, 100);
        submit.findViewById(R.id.uploadBtn).performClick();
        settle(submit::isFinishing, 10_000);
        assertTrue(submit.isFinishing());

        FoodModel mine = first(foodCase.getSearchFoodList(1, "自制炖菜", 0)).get(0);
        assertEquals("土豆牛肉", mine.description);
        assertEquals(1, mine.foodType); // a dish
    }
}
