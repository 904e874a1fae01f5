package com.torravel.health.dietexercise;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.torravel.health.R;
import com.torravel.health.dietexercise.constant.DietExerciseConstant;
import com.torravel.health.dietexercise.view.activity.FoodFirstQueryActivity;
import com.torravel.health.dietexercise.view.activity.FoodSearchActivity;
import com.torravel.health.dietexercise.view.activity.FoodSecondQueryActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import server.State;

/** A search with more hits than a page shows the first page and loads the next when scrolled to the end, a new search too. */
public class FoodSearchPagingScreenTest extends DietScreenTestBase {

    @Test
    public void scrollingToTheEndLoadsTheNextPage() {
        JsonObject rice = State.first("food_items", State.eq("name", "米饭"));
        for (int i = 1; i <= 21; i++) { // 22 kinds of rice in the catalogue
            JsonObject kind = rice.deepCopy();
            kind.addProperty("name", "米饭" + i);
            State.insert("food_items", kind, null);
        }
        FoodFirstQueryActivity catalogue = open(FoodFirstQueryActivity.class, FoodFirstQueryActivity.getCallIntent(
                RuntimeEnvironment.getApplication(), 0, DietExerciseConstant.FROM_DIET_EXERCISE_FRAGMENT));
        Intent found = searchFor(catalogue, catalogue.findViewById(R.id.foodSearch), "米饭");

        FoodSearchActivity results = open(FoodSearchActivity.class, found);
        RecyclerView list = results.findViewById(R.id.foodSearchLv);
        assertEquals(20, list.getAdapter().getItemCount());
        list.scrollBy(0, 100_000); // as laid out on the screen
        settle(() -> list.getAdapter().getItemCount() == 22, 10_000);
        assertEquals(22, list.getAdapter().getItemCount());

        // past the last page, then the same search again: its next page still loads at the end
        list.scrollBy(0, 100_000);
        settle(() -> results.getTitleBar().getProgressBar().getVisibility() != View.VISIBLE, 10_000);
        tap(results.findViewById(R.id.searchBtn));
        settle(() -> list.getAdapter().getItemCount() == 20, 10_000);
        list.scrollBy(0, 100_000);
        settle(() -> list.getAdapter().getItemCount() == 22, 10_000);
        assertEquals(22, list.getAdapter().getItemCount());
    }

    /** 谷薯类 scrolled to its second page, then 米饭 searched there: the results open on the first page of hits. */
    @Test
    public void searchFromAScrolledCategoryShowsTheFirstPage() {
        JsonObject rice = State.first("food_items", State.eq("name", "米饭"));
        for (int i = 1; i <= 21; i++) { // 23 grains, 22 of them rice
            JsonObject kind = rice.deepCopy();
            kind.addProperty("name", "米饭" + i);
            State.insert("food_items", kind, null);
        }
        FoodFirstQueryActivity catalogue = open(FoodFirstQueryActivity.class, FoodFirstQueryActivity.getCallIntent(
                RuntimeEnvironment.getApplication(), 0, DietExerciseConstant.FROM_DIET_EXERCISE_FRAGMENT));
        RecyclerView categories = catalogue.findViewById(R.id.food_levelLv);
        settle(() -> categories.getAdapter().getItemCount() > 0, 10_000);
        tap(row(categories, 0));
        FoodSecondQueryActivity grains = open(FoodSecondQueryActivity.class, nextStarted(catalogue));
        RecyclerView items = grains.findViewById(R.id.food_levelLv);
        settle(() -> items.getAdapter().getItemCount() == 20, 10_000);
        items.scrollBy(0, 100_000);
        settle(() -> items.getAdapter().getItemCount() == 23, 10_000);
        assertEquals(23, items.getAdapter().getItemCount());

        FoodSearchActivity results = open(FoodSearchActivity.class, searchFor(grains, grains.findViewById(R.id.foodSearch), "米饭"));
        assertEquals(20, ((RecyclerView) results.findViewById(R.id.foodSearchLv)).getAdapter().getItemCount());
    }
}
