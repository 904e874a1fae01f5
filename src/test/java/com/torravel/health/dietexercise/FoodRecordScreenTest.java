/*
 * Drives the food record screen for a freshly registered user against the replacement server. The
 * first test marks a catalogue egg as a favourite and checks that the favourites list returns it.
 * It then types 100 on the weight keypad dialog, saves, and reads today's intake total back
 * through the same case the diary uses. The second test follows the health-grade row to its help
 * screen and checks that each of the three grade strings is laid out beside a visible picture.
 */
package com.torravel.health.dietexercise;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torravel.health.R;
import com.torravel.health.dietexercise.bizcase.GetDietExerciseDataCase;
import com.torravel.health.dietexercise.bizcase.GetFoodQueryDataCase;
import com.torravel.health.dietexercise.constant.DietExerciseConstant;
import com.torravel.health.domain.food.constant.FoodConstant;
import com.torravel.health.dietexercise.model.FoodModel;
import com.torravel.health.dietexercise.view.activity.DietExerciseTabActivity;
import com.torravel.health.dietexercise.view.activity.FoodAddRecordActivity;
import com.torravel.health.dietexercise.view.activity.FoodHealthGradeActivity;
import com.torravel.health.domain.other.date.DateUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** A food marked favourite on the record screen, its health-grade help, and 100 g typed on the keypad recorded for the day. */
public class FoodRecordScreenTest extends DietScreenTestBase {

    @Test
    public void foodIsMarkedFavouriteAndAHundredGramsAreRecorded() {
        // Opened before the record screen so the day's record exists when the save at the end is
        // made.
        DietExerciseTabActivity diary = diary(); // the day's record id is kept
        GetFoodQueryDataCase foodCase = new GetFoodQueryDataCase();
        // The first hit of the catalogue search for 鸡蛋 becomes the food the record screen is built
        // from.
        FoodModel egg = first(foodCase.getSearchFoodList(1, "鸡蛋", 0)).get(0);
        FoodAddRecordActivity record = open(FoodAddRecordActivity.class, FoodAddRecordActivity.getCallIntent(
                RuntimeEnvironment.getApplication(), egg, 60f, DietExerciseConstant.FROM_DIET_EXERCISE_FRAGMENT));

        ViewGroup title = record.findViewById(R.id.addCategoryFood);
        // The favourite toggle is looked up as the last child of the title row, so it must stay
        // the last view added there.
        TextView favourite = (TextView) title.getChildAt(title.getChildCount() - 1);
        tap(favourite);
        // The label changes only after the server answers, so this waits up to 10 s instead of
        // asserting right after the tap.
        settle(() -> "★ 已收藏".contentEquals(favourite.getText()), 10_000);
        assertEquals("★ 已收藏", favourite.getText().toString());
        assertFalse(record.findViewById(R.id.foodMakeAndMateria).isShown()); // no ingredients: no empty headings
        // A second check on the server side: the favourites list, read back through the query
        // case, now starts with the egg.
        assertEquals("鸡蛋", first(foodCase.getSelectFoodSportCollects(1, FoodConstant.REQUEST_FOOD)).get(0).name);

        tap(record.findViewById(R.id.foodWeightTv));
        // The keypad lives in the dialog the weight field opens, so its keys are reached through
        // the latest dialog.
        RecyclerView keys = ShadowDialog.getLatestDialog().findViewById(R.id.numberRecycleView);
        for (int key : new int[]{0, 10, 10}) { // 1 0 0
            tap(row(keys, key));
        }
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.sureTv));
        // 144 kcal for 100 g is the egg's catalogue value. The field shows both numbers once the
        // dialog is confirmed.
        assertEquals("100克=144kcal", ((TextView) record.findViewById(R.id.foodWeightTv)).getText().toString());
        tap(record.getTitleBar().getRightTv()); // 保存
        // Saving finishes the screen only after the record is stored, so the wait is on
        // isFinishing.
        settle(record::isFinishing, 10_000);
        assertTrue(record.isFinishing());
        // The user was registered anew for this test, so the egg is today's only intake and the
        // total equals its 144 kcal.
        assertEquals(144, first(new GetDietExerciseDataCase().getDietExerciseData(DateUtils.getCurrentDate(), null, null, null, null, null))
                .totalIntakeCalorie);
    }

    /** The health-grade row of a food's record screen opens the grades explained, each with its colour. */
    @Test
    public void healthGradeRowExplainsTheThreeGrades() {
        FoodModel egg = first(new GetFoodQueryDataCase().getSearchFoodList(1, "鸡蛋", 0)).get(0);
        FoodAddRecordActivity record = open(FoodAddRecordActivity.class, FoodAddRecordActivity.getCallIntent(
                RuntimeEnvironment.getApplication(), egg, 60f, DietExerciseConstant.FROM_DIET_EXERCISE_FRAGMENT));
        tap(record.findViewById(R.id.foodHealthGradeRly));
        // Only the intent is captured here. The help screen is then started through open, so it
        // receives its extras after a parcel round trip.
        Intent help = nextStarted(record);
        assertEquals(FoodHealthGradeActivity.class.getName(), help.getComponent().getClassName());
        FoodHealthGradeActivity grades = open(FoodHealthGradeActivity.class, help);

        for (int grade : new int[]{R.string.diet_food_grade_green, R.string.diet_food_grade_yellow, R.string.diet_food_grade_red}) {
            TextView text = null;
            // Scans every text view in the window. If several carry the grade text, the last one
            // found is kept.
            for (TextView shown : views(grades.getWindow().getDecorView(), TextView.class)) {
                if (grades.getString(grade).contentEquals(shown.getText())) {
                    text = shown;
                }
            }
            assertTrue(grades.getString(grade), text != null && text.isShown() && text.getHeight() > 0);
            // The colour marker is taken as the first ImageView under the same parent as the grade
            // text, so it must sit in that row.
            ImageView colour = views((View) text.getParent(), ImageView.class).get(0);
            assertTrue(colour.isShown() && colour.getWidth() > 0 && colour.getHeight() > 0);
        }
    }
}
