/*
 * Checks that a calorie edit made through the food or sport manager is saved for the day. Each
 * test first seeds today's record with the first search hit at 150 kcal, then opens the manager on
 * that record's id. It taps the first row, which starts the editor, types a new value and
 * confirms. It waits until the list shows the new value and only then reads today's totals again.
 * The seeding must come first because the manager loads its rows from the record id it is given.
 */
package com.torravel.health.dietexercise;

import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.torravel.health.Tap;
import com.torravel.health.clubcircle.view.activity.UpdateRecordActivity;
import com.torravel.health.dietexercise.bizcase.GetDietExerciseDataCase;
import com.torravel.health.dietexercise.bizcase.GetFoodQueryDataCase;
import com.torravel.health.dietexercise.model.DietExerciseDataModel;
import com.torravel.health.dietexercise.model.FoodModel;
import com.torravel.health.dietexercise.view.activity.PictureManagerActivity;
import com.torravel.health.dietexercise.view.activity.SportManagerActivity;
import com.torravel.health.domain.other.date.DateUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.function.BooleanSupplier;

/** A row of the food or sport manager opens the record editor; the new calories reach the server. */
public class UpdateRecordScreenTest extends DietScreenTestBase {

    @Test
    public void foodRowEditsTheRecordsCalories() {
        DietExerciseDataModel day = record("鸡蛋", 0, 4);
        PictureManagerActivity manager = open(PictureManagerActivity.class,
                PictureManagerActivity.Companion.getCallIntent(RuntimeEnvironment.getApplication(), day.perDayRecordId));
        // The list loads asynchronously, so the test waits for a first row; tapping row 0 or
        // calling get(0) on an empty list would fail.
        settle(() -> !manager.getListData().isEmpty(), 10_000);
        edit(manager.getRecyclerView(), manager, "120");
        // The list only shows 120 after the update has come back, so the totals read next already
        // include it.
        settle(() -> manager.getListData().get(0).getCalories() == 120, 10_000);

        // The record holds one item, so the day's intake total is that item's value: the seeded
        // 150 becomes 120.
        assertEquals(120, today().totalIntakeCalorie);
    }

    @Test
    public void sportRowEditsTheRecordsCalories() {
        DietExerciseDataModel day = record("跑步", 1, 6);
        // Unlike the food manager's call-intent helper, this intent is built by hand and carries
        // the record id as an int extra.
        SportManagerActivity manager = open(SportManagerActivity.class, new android.content.Intent(RuntimeEnvironment.getApplication(),
                SportManagerActivity.class).putExtra(SportManagerActivity.KEY_RECORD_ID, (int) day.perDayRecordId)); // as the diary's exercise panel starts it
        settle(() -> !manager.getListData().isEmpty(), 10_000);
        edit(manager.getRecyclerView(), manager, "90");
        settle(() -> manager.getListData().get(0).getCalories() == 90, 10_000);

        assertEquals(90, today().totalConsumeCalorie);
    }

    /** Today's record of the first search hit (type 0 food, 1 sport) in a category, 150 kcal. */
    private static DietExerciseDataModel record(String name, int type, int category) {
        GetFoodQueryDataCase foodCase = new GetFoodQueryDataCase();
        DietExerciseDataModel day = today();
        // The search asks for page 1 and takes its first hit, so the name must match at least one
        // item of the given type or get(0) throws.
        FoodModel item = first(foodCase.getSearchFoodList(1, name, type)).get(0);
        item.category = category;
        item.recordVal = 30;
        item.recordCal = 150;
        // The save must finish before the record is returned, or the manager opened next would
        // list nothing.
        first(foodCase.saveFoodOrSport(item, day.perDayRecordId));
        return day;
    }

    private static DietExerciseDataModel today() {
        // The record is fetched fresh on each call, so a read after an edit sees the server's
        // current totals.
        return first(new GetDietExerciseDataCase().getDietExerciseData(DateUtils.getCurrentDate(), null, null, null, null, null));
    }

    /** Taps the first row, types the calories into the editor it opens and confirms. */
    private static void edit(RecyclerView list, android.app.Activity manager, String calories) {
        Tap.on(row(list, 0));
        // The row tap only records a start request; the editor is built from that intent here.
        UpdateRecordActivity editor = open(UpdateRecordActivity.class, nextStarted(manager));
        editor.getCalEt().setText(calories);
        ArrayList<View> ok = new ArrayList<>();
        // The confirm button is found by the text it shows, and ok.get(0) throws if no view shows
        // it.
        editor.getWindow().getDecorView().findViewsWithText(ok, "确定", View.FIND_VIEWS_WITH_TEXT);
        Tap.on(ok.get(0));
        // Waiting for the editor to finish ensures its save was sent before the caller starts
        // waiting on the list.
        BooleanSupplier closed = editor::isFinishing;
        settle(closed, 10_000);
    }
}
