package com.torravel.health.dietexercise;

import static org.junit.Assert.assertEquals;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.torravel.health.R;
import com.torravel.health.dietexercise.bizcase.GetFoodQueryDataCase;
import com.torravel.health.dietexercise.model.FoodModel;
import com.torravel.health.dietexercise.view.activity.FoodSearchActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import server.State;

/** Job 3: a search with more hits than a page shows the first page and loads the next when scrolled to the end. */
public class FoodSearchPagingScreenTest extends DietScreenTestBase {

    @Test
    public void scrollingToTheEndLoadsTheNextPage() {
        JsonObject rice = State.first("food_items", State.eq("name", "米饭"));
        for (int i = 1; i <= 21; i++) { // 22 kinds of rice in the catalogue
            JsonObject kind = rice.deepCopy();
            kind.addProperty("name", "米饭" + i);
            State.insert("food_items", kind, null);
        }
        List<FoodModel> page1 = first(new GetFoodQueryDataCase().getSearchFoodList(1, "米饭", 0));
        assertEquals(20, page1.size());

        FoodSearchActivity results = open(FoodSearchActivity.class, FoodSearchActivity.getCallIntent(
                RuntimeEnvironment.getApplication(), page1, 0, "米饭", 0, 60f));
        RecyclerView list = results.findViewById(R.id.foodSearchLv);
        list.scrollBy(0, 100_000); // as laid out on the screen
        settle(() -> list.getAdapter().getItemCount() == 22, 10_000);
        assertEquals(22, list.getAdapter().getItemCount());
    }
}
