/*
 * Checks three calculations without opening a screen: the colour the kcal-balance widget picks,
 * the weight forecast the encourage presenter sends to its view, and how a kcal amount is shown as
 * a count of one treat picture. Each test feeds fixed numbers and compares against the colour
 * resources, the formatted strings or the expected resource pairs. The setup gives every test the
 * Robolectric application as its context and initialises the preferences helper with it before any
 * code under test runs.
 */
package com.torravel.health.dietexercise;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.torravel.health.R;
import com.torravel.health.dietexercise.constant.DietExerciseConstant;
import com.torravel.health.dietexercise.presentation.impl.DietExerciseEncouragePresenterImpl;
import com.torravel.health.dietexercise.view.behavior.DietExerciseEncourageView;
import com.torravel.health.dietexercise.widget.FoodCaloryShow;
import com.torravel.health.domain.other.sp.SpHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The kcal balance of a day, the ten-week weight forecast drawn from it, and the treat count. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class DietRulesTest {
    private Context context;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        // Runs before every test, so whichever test runs first finds the preferences helper
        // already initialised on this context.
        SpHelper.initInstance(context);
    }

    /** Budget left = base - intake + burn: over 500 is too little, 0..500 balanced, below 0 too much. */
    @Test
    public void balanceColourFollowsTheKcalLeft() {
        // Built in code with no attribute set. initData may be called again on the same widget,
        // and each call sets the colour afresh.
        FoodCaloryShow show = new FoodCaloryShow(context, null);
        // 1800 - 1500 + 300 = 600 left, which is above 500, so the widget shows green (too little
        // eaten).
        show.initData(1800, 1500, 300); // 600 left
        assertEquals(context.getResources().getColor(R.color.food_calory_show_green), show.getProgressColor());
        show.initData(1800, 1500, 0); // 300 left
        assertEquals(context.getResources().getColor(R.color.food_calory_show_yellow), show.getProgressColor());
        show.initData(1800, 1800, 0); // exactly 0 left is still balanced
        assertEquals(context.getResources().getColor(R.color.food_calory_show_yellow), show.getProgressColor());
        // 1800 - 2000 + 100 = -100, below 0, so the widget shows red.
        show.initData(1800, 2000, 100); // 100 over
        assertEquals(context.getResources().getColor(R.color.food_calory_show_red), show.getProgressColor());
    }

    /** 7000 kcal make a kilo; the day's difference kept for 70 days moves the weight. */
    @Test
    public void forecastAddsOrTakesTheDaysDifferenceOverTenWeeks() {
        // Index 0 receives the centre text (the forecast weight) and index 1 the top text. The
        // callbacks this test ignores are left empty.
        final String[] shown = new String[2];
        DietExerciseEncourageView view = new DietExerciseEncourageView() {
            public void showCenterString(String string) { }
            public void showCenterTextView(String centerString) { shown[0] = centerString; }
            public void showTopString(String topString) { shown[1] = topString; }
            public void showBottomString(String bottomString) { }
        };
        DietExerciseEncouragePresenterImpl presenter = new DietExerciseEncouragePresenterImpl();
        // The view must be set before initData, because initData hands its results to the view
        // rather than returning them.
        presenter.setView(view);

        // 700 kcal a day for 70 days is 49000 kcal. At 7000 kcal a kilo that is 7 kg, so 60 - 7 =
        // 53.0. The daily 700 / 7000 = 0.1 kg is the 100.0g on the top line.
        presenter.initData(700, 60f); // 700 kcal short every day
        assertEquals("53.0公斤", shown[0]);
        assertTrue(shown[1], shown[1].contains("100.0g"));

        // 500 kcal over a day for 70 days is 35000 kcal, which is 5 kg gained, so 60 + 5 = 65.0.
        presenter.initData(-500, 60f); // 500 kcal over every day
        assertEquals("65.0公斤", shown[0]);

        presenter.initData(100, 60f); // within 100 kcal the weight holds
        assertEquals("60.0公斤", shown[0]);
    }

    @Test
    public void kcalShownAsTreats() {
        // Each pair is the drawable to show and how many of it. A small amount such as 5 kcal gets
        // no pair at all (null).
        assertArrayEquals(new int[]{R.drawable.plan_candy, 3}, DietExerciseConstant.getResId(60));
        assertArrayEquals(new int[]{R.drawable.plan_ice_cream, 2}, DietExerciseConstant.getResId(250));
        assertArrayEquals(new int[]{R.drawable.plan_cake, 2}, DietExerciseConstant.getResId(1200));
        assertNull(DietExerciseConstant.getResId(5));
    }
}
