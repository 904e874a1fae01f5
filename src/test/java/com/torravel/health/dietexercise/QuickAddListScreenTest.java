package com.torravel.health.dietexercise;

import static com.torravel.health.user.UserScreenTestBase.rowShowing;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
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
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

import server.State;

/** The quick-add list of own foods: an own food added to a meal of the day, edited, and several deleted together. */
public class QuickAddListScreenTest extends DietScreenTestBase {

    /** The diary open on today, with the user's own foods (100 kcal each) on the server's quick-add list. */
    private static DietExerciseTabActivity diaryWithOwnFoods(String... own) {
        DietExerciseTabActivity diary = diary(); // the day's record id is kept
        for (String name : own) {
            FoodModel food = new FoodModel();
            food.name = name;
            food.recordCal = 100;
            first(new GetFoodQueryDataCase().updateQuickAddFoodAtyFood(food.transformUpdateQuickAdd(food, 2), 0));
        }
        return diary;
    }

    /** The quick-add list of lunch foods, as the diary's hand-add row opens it, once it shows the named food (with these texts). */
    private static FoodQuickAddActivity quickList(String shown, String... texts) {
        FoodQuickAddActivity quick = open(FoodQuickAddActivity.class, FoodQuickAddActivity.getCallIntent(RuntimeEnvironment.getApplication(), 2));
        RecyclerView list = quick.findViewById(R.id.foodLv);
        settle(() -> index(list, shown, texts) >= 0, 10_000);
        return quick;
    }

    /** Lunch's hand-add row opens the list; the ticked own food is added to lunch, on the diary and on the server. */
    @Test
    public void ownFoodTickedOnTheListIsAddedToLunch() {
        DietExerciseTabActivity diary = diaryWithOwnFoods("自制沙拉");
        RecyclerView meals = diary.findViewById(R.id.categoryList);
        tap(row(meals, 3)); // lunch (the category rows are drawn, not text views)
        RecyclerView records = diary.findViewById(R.id.detailList);
        settle(() -> records.getAdapter() != null, 10_000);
        tap(rowShowing(records, "手动添加"));
        Intent next = nextStarted(diary);
        assertEquals(FoodQuickAddActivity.class.getName(), next.getComponent().getClassName());
        FoodQuickAddActivity quick = open(FoodQuickAddActivity.class, next);
        RecyclerView list = quick.findViewById(R.id.foodLv);
        settle(() -> index(list, "自制沙拉") >= 0, 10_000);

        tap(rowShowing(list, "自制沙拉").findViewById(R.id.cb));
        tap(quick.findViewById(R.id.addBtn));
        settle(quick::isFinishing, 10_000);
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        assertTrue(withText(rowShowing(records, "自制沙拉"), "100"));
        backTo(diary);
        TextView intake = diary.findViewById(R.id.intakeTv); // the day's total follows the meal
        settle(() -> "100".contentEquals(intake.getText()), 10_000);
        assertEquals("100", intake.getText().toString());
        assertEquals(100, first(new GetDietExerciseDataCase().getDietExerciseData(DateUtils.getCurrentDate(), null, null, null, null, null))
                .totalCategoryModelList.get(2).get(0).recordCal);
    }

    /**
     * An own food renamed on the list to another's name with its own calorie: the reopened list keeps the edit; both
     * same-name foods added to lunch keep their calories on the server; the list reopened again shows each once.
     */
    @Test
    public void ownFoodIsEditedOnTheList() {
        String[] own = {"凉拌海带", "绿豆汤", "凉拌紫菜"};
        diaryWithOwnFoods(own);
        FoodQuickAddActivity quick = quickList(own[2]);
        RecyclerView list = quick.findViewById(R.id.foodLv);

        tap(rowShowing(list, own[0]).findViewById(R.id.foodInfoLy));
        Dialog edit = ShadowDialog.getLatestDialog();
        views(edit.getWindow().getDecorView(), EditText.class).get(0).setText("凉拌紫菜");
        views(edit.getWindow().getDecorView(), EditText.class).get(1).setText("250");
        tap(((ViewGroup) edit.findViewById(R.id.dialog_btn_bar)).getChildAt(1));
        settle(() -> index(list, "凉拌紫菜") >= 0 && withText(rowShowing(list, "凉拌紫菜"), "250kcal"), 10_000);
        assertTrue(withText(rowShowing(list, "凉拌紫菜"), "250kcal"));
        assertEquals(250, (int) State.dbl(State.first("quick_items", State.eq("name", "凉拌紫菜")), "calorie"));

        tap(quick.getTitleBar().getBackBtn()); // leaves the list
        FoodQuickAddActivity reopened = quickList("凉拌紫菜", "250kcal");
        RecyclerView list2 = reopened.findViewById(R.id.foodLv);
        assertTrue(index(list2, "凉拌紫菜", "250kcal") >= 0);
        assertEquals(-1, index(list2, own[0]));

        tap(row(list2, index(list2, "凉拌紫菜", "250kcal")).findViewById(R.id.cb));
        tap(row(list2, index(list2, "凉拌紫菜", "100kcal")).findViewById(R.id.cb));
        tap(reopened.findViewById(R.id.addBtn));
        settle(reopened::isFinishing, 10_000);
        for (String table : new String[]{"record_items", "quick_items"}) {
            assertEquals(table, Arrays.asList(100.0, 250.0), State.rows(table, State.eq("name", "凉拌紫菜")).stream()
                    .map(r -> State.dbl(r, "calorie")).sorted().collect(java.util.stream.Collectors.toList()));
        }
        RecyclerView again = quickList(own[2]).findViewById(R.id.foodLv);
        List<String> ours = Arrays.asList(own);
        int shown = 0;
        for (int i = 0; i < again.getAdapter().getItemCount(); i++) {
            shown += ours.contains(((TextView) row(again, i).findViewById(R.id.foodNameTv)).getText().toString()) ? 1 : 0;
        }
        assertEquals(3, shown); // the server's three entries, none twice
    }

    /** Two ticked own foods go from the list and from the server together; the unticked one stays. */
    @Test
    public void tickedOwnFoodsAreDeletedTogether() {
        String[] own = {"烤红薯", "蒸南瓜", "煮玉米"};
        diaryWithOwnFoods(own);
        FoodQuickAddActivity quick = quickList(own[2]);
        RecyclerView list = quick.findViewById(R.id.foodLv);

        tap(rowShowing(list, own[0]).findViewById(R.id.cb));
        tap(rowShowing(list, own[1]).findViewById(R.id.cb));
        tap(quick.findViewById(R.id.deleteBtn));
        tap(((ViewGroup) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_btn_bar)).getChildAt(1));
        settle(() -> index(list, own[0]) < 0, 10_000);

        assertEquals(-1, index(list, own[1]));
        assertTrue(index(list, own[2]) >= 0);
        assertNull(State.first("quick_items", State.eq("name", own[0])));
        assertNull(State.first("quick_items", State.eq("name", own[1])));
        assertEquals(own[2], State.str(State.first("quick_items", State.eq("name", own[2])), "name"));
    }

    /** Whether a TextView under the row shows exactly this text. */
    private static boolean withText(View row, String text) {
        for (TextView t : views(row, TextView.class)) {
            if (text.contentEquals(t.getText())) {
                return true;
            }
        }
        return false;
    }

    /** The row of the list showing the named food and these texts, or -1 (the list also holds earlier cached foods). */
    private static int index(RecyclerView list, String name, String... texts) {
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View row = row(list, i);
            if (name.contentEquals(((TextView) row.findViewById(R.id.foodNameTv)).getText())
                    && Arrays.stream(texts).allMatch(t -> withText(row, t))) {
                return i;
            }
        }
        return -1;
    }
}
