package com.torravel.health.dietexercise;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torravel.health.R;
import com.torravel.health.Tap;
import com.torravel.health.dietexercise.constant.DietExerciseConstant;
import com.torravel.health.dietexercise.model.FoodModel;
import com.torravel.health.dietexercise.view.activity.FoodAddRecordActivity;
import com.torravel.health.dietexercise.view.activity.FoodFirstQueryActivity;
import com.torravel.health.dietexercise.view.activity.FoodSearchActivity;
import com.torravel.health.dietexercise.view.activity.FoodSecondQueryActivity;
import com.torravel.health.other.widget.searchview.SearchView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** Job 3: the food catalogue's categories, a category's items, and a search, each opening the next screen. */
public class CatalogueScreenTest extends DietScreenTestBase {

    @Test
    public void categoryItemsAndSearchResultLeadToTheRecordScreen() {
        FoodFirstQueryActivity catalogue = open(FoodFirstQueryActivity.class, FoodFirstQueryActivity.getCallIntent(
                RuntimeEnvironment.getApplication(), 0, DietExerciseConstant.FROM_DIET_EXERCISE_FRAGMENT));
        RecyclerView categories = catalogue.findViewById(R.id.food_levelLv);
        settle(() -> categories.getAdapter().getItemCount() > 0, 10_000);
        Tap.on(row(categories, 0));
        Intent second = nextStarted(catalogue);
        assertEquals(FoodSecondQueryActivity.class.getName(), second.getComponent().getClassName());

        FoodSecondQueryActivity grains = open(FoodSecondQueryActivity.class, second);
        RecyclerView items = grains.findViewById(R.id.food_levelLv);
        settle(() -> items.getAdapter() != null && items.getAdapter().getItemCount() >= 2, 10_000);
        assertEquals(2, items.getAdapter().getItemCount());

        SearchView search = catalogue.findViewById(R.id.foodSearch);
        search.searchEd.setText("鸡蛋");
        search.searchEd.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Intent[] found = {null};
        settle(() -> (found[0] = nextStarted(catalogue)) != null, 10_000);
        assertEquals(FoodSearchActivity.class.getName(), found[0].getComponent().getClassName());

        FoodSearchActivity results = open(FoodSearchActivity.class, found[0]);
        RecyclerView list = results.findViewById(R.id.foodSearchLv);
        Tap.on(row(list, 0));
        Intent record = nextStarted(results);
        assertEquals(FoodAddRecordActivity.class.getName(), record.getComponent().getClassName());
        assertEquals("鸡蛋", ((FoodModel) record.getParcelableExtra("key_food_model")).name);
    }
}
