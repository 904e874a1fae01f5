/*
 * Marks one sport as a favourite, opens the sport catalogue, and follows its first category to the
 * second-level list and that list's first sport to the record screen. It then switches the same
 * list to the favourites tab and follows its single row. Each hop is checked through the intent
 * the previous screen started, and the chosen sport travels as the key_food_model parcelable.
 */
package com.torravel.health.dietexercise;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torravel.health.R;
import com.torravel.health.Tap;
import com.torravel.health.dietexercise.bizcase.GetFoodQueryDataCase;
import com.torravel.health.dietexercise.constant.DietExerciseConstant;
import com.torravel.health.dietexercise.model.FoodModel;
import com.torravel.health.dietexercise.view.activity.FoodAddRecordActivity;
import com.torravel.health.dietexercise.view.activity.FoodSecondQueryActivity;
import com.torravel.health.dietexercise.view.activity.SportFirstQueryActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** The sport catalogue's category lists its sports, and its favourites tab lists the favourite one; both open the record screen. */
public class SportCatalogueScreenTest extends DietScreenTestBase {

    @Test
    public void categoryAndFavouritesTabLeadToTheRecordScreen() {
        GetFoodQueryDataCase foodCase = new GetFoodQueryDataCase();
        FoodModel walk = first(foodCase.getSearchFoodList(1, "快走", 1)).get(0);
        // Collecting this sport is why the favourites tab later holds exactly one row.
        first(foodCase.collectFoodOrSport(walk.foodType, walk.serverId));

        SportFirstQueryActivity catalogue = open(SportFirstQueryActivity.class, SportFirstQueryActivity.getCallIntent(
                RuntimeEnvironment.getApplication(), 6, 60f, DietExerciseConstant.FROM_DIET_EXERCISE_FRAGMENT));
        RecyclerView list = catalogue.findViewById(R.id.sport_levelLv);
        settle(() -> list.getAdapter().getItemCount() > 0, 10_000);
        Tap.on(row(list, 0)); // 有氧运动
        Intent second = nextStarted(catalogue);
        assertEquals(FoodSecondQueryActivity.class.getName(), second.getComponent().getClassName());
        FoodSecondQueryActivity aerobic = open(FoodSecondQueryActivity.class, second);
        RecyclerView items = aerobic.findViewById(R.id.food_levelLv);
        // The adapter is null-checked before its count is compared with 2, as the screen may open
        // before the list is set.
        settle(() -> items.getAdapter() != null && items.getAdapter().getItemCount() == 2, 10_000);
        Tap.on(row(items, 0));
        Intent record = nextStarted(aerobic);
        assertEquals(FoodAddRecordActivity.class.getName(), record.getComponent().getClassName());
        assertEquals("跑步", ((FoodModel) record.getParcelableExtra("key_food_model")).name);

        // Every TextView in the navigation whose text matches is tapped; the tab reuses the
        // catalogue's list view, so the wait below reads the same list.
        for (TextView tab : views(catalogue.findViewById(R.id.sportNavigation), TextView.class)) {
            if ("收藏".contentEquals(tab.getText())) {
                Tap.on(tab);
            }
        }
        settle(() -> list.getAdapter().getItemCount() == 1, 10_000);
        Tap.on(row(list, 0));
        assertEquals("快走", ((FoodModel) nextStarted(catalogue).getParcelableExtra("key_food_model")).name);
    }
}
