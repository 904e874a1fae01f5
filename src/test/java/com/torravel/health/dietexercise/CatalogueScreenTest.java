/*
 * Walks the food catalogue screens by following the intents each tap records and opening them by
 * hand. A category of the breakfast catalogue opens its two items, and a search opens results
 * whose first row carries its FoodModel to the record screen. A lunch search for a term the test
 * treats as matching nothing shows the empty text. From there, the quick-add button must pass the
 * meal's category on, and the results screen's own search button must load fresh matches.
 */
package com.torravel.health.dietexercise;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torravel.health.R;
import com.torravel.health.Tap;
import com.torravel.health.dietexercise.constant.DietExerciseConstant;
import com.torravel.health.dietexercise.model.FoodModel;
import com.torravel.health.dietexercise.view.activity.FoodAddRecordActivity;
import com.torravel.health.dietexercise.view.activity.FoodFirstQueryActivity;
import com.torravel.health.dietexercise.view.activity.FoodQuickAddActivity;
import com.torravel.health.dietexercise.view.activity.FoodSearchActivity;
import com.torravel.health.dietexercise.view.activity.FoodSecondQueryActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/**
 * The food catalogue's categories, a category's items, and a search, each opening the next screen;
 * a search that finds nothing offers the quick-add list of the meal, and its 搜索 searches other words.
 */
public class CatalogueScreenTest extends DietScreenTestBase {

    @Test
    public void categoryItemsAndSearchResultLeadToTheRecordScreen() {
        // Category 0 and the diet-fragment origin are passed to getCallIntent; the second search
        // below uses 2 with the same origin.
        FoodFirstQueryActivity catalogue = open(FoodFirstQueryActivity.class, FoodFirstQueryActivity.getCallIntent(
                RuntimeEnvironment.getApplication(), 0, DietExerciseConstant.FROM_DIET_EXERCISE_FRAGMENT));
        RecyclerView categories = catalogue.findViewById(R.id.food_levelLv);
        // The polls wait for the asynchronous category load; tapping before rows exist would have
        // no row to find.
        settle(() -> categories.getAdapter().getItemCount() > 0, 10_000);
        Tap.on(row(categories, 0));
        Intent second = nextStarted(catalogue);
        assertEquals(FoodSecondQueryActivity.class.getName(), second.getComponent().getClassName());

        FoodSecondQueryActivity grains = open(FoodSecondQueryActivity.class, second);
        RecyclerView items = grains.findViewById(R.id.food_levelLv);
        settle(() -> items.getAdapter() != null && items.getAdapter().getItemCount() >= 2, 10_000);
        // The poll waits for at least two items, and the exact check fails if a third turns up.
        assertEquals(2, items.getAdapter().getItemCount());

        // searchFor is given the catalogue and its search view, and it returns the intent the
        // search started.
        Intent found = searchFor(catalogue, catalogue.findViewById(R.id.foodSearch), "鸡蛋");
        assertEquals(FoodSearchActivity.class.getName(), found.getComponent().getClassName());

        FoodSearchActivity results = open(FoodSearchActivity.class, found);
        RecyclerView list = results.findViewById(R.id.foodSearchLv);
        Tap.on(row(list, 0));
        Intent record = nextStarted(results);
        assertEquals(FoodAddRecordActivity.class.getName(), record.getComponent().getClassName());
        // The tapped result reaches the record screen as a parcelable under key_food_model, so its
        // name must survive the round trip.
        assertEquals("鸡蛋", ((FoodModel) record.getParcelableExtra("key_food_model")).name);
    }

    /** The results screen of a lunch search (category 2) that found nothing. */
    private static FoodSearchActivity nothingFoundForLunch() {
        FoodFirstQueryActivity catalogue = open(FoodFirstQueryActivity.class, FoodFirstQueryActivity.getCallIntent(
                RuntimeEnvironment.getApplication(), 2, DietExerciseConstant.FROM_DIET_EXERCISE_FRAGMENT));
        // This term is expected to match nothing; the empty text asserted next is what proves it.
        Intent found = searchFor(catalogue, catalogue.findViewById(R.id.foodSearch), "炒冰块");
        FoodSearchActivity results = open(FoodSearchActivity.class, found);
        assertTrue(results.findViewById(R.id.noSearchTv).isShown());
        return results;
    }

    @Test
    public void nothingFoundOffersTheQuickAddListOfTheMeal() {
        FoodSearchActivity results = nothingFoundForLunch();
        Tap.on(results.findViewById(R.id.addTv)); // 快速添加
        Intent quick = nextStarted(results);
        assertEquals(FoodQuickAddActivity.class.getName(), quick.getComponent().getClassName());
        // The meal category travels under key_food_or_sport; the -1 default makes a missing extra
        // fail rather than pass.
        assertEquals(2, quick.getIntExtra("key_food_or_sport", -1));
    }

    @Test
    public void searchButtonOfTheResultsSearchesOtherWords() {
        FoodSearchActivity results = nothingFoundForLunch();
        ((TextView) results.findViewById(R.id.searchEdit)).setText("鸡蛋");
        // The search runs from the results screen itself, not from the catalogue.
        Tap.on(results.findViewById(R.id.searchBtn)); // 搜索
        RecyclerView list = results.findViewById(R.id.foodSearchLv);
        settle(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0, 10_000);
        assertEquals("鸡蛋", ((TextView) row(list, 0).findViewById(R.id.foodName)).getText().toString());
        // The empty text must hide again once results arrive.
        assertFalse(results.findViewById(R.id.noSearchTv).isShown());
    }
}
