/*
 * Covers the path by which an own food on the quick-add list becomes a submitted catalogue entry.
 * A shared helper stores a 250 kcal food in quick-add list 2, opens that list and follows the
 * row's upload link to the submit screen. A second helper picks a category in the picker dialog
 * and uploads. The tests fill the screen either as a dish with ingredients or as a single food
 * with nutrients. They then check the submission in the search results, in the replacement
 * server's food_items table and in the screens that show it again: the record screen's ingredient
 * heading, the five-row limit with its expand toggle, and the under-review status on the quick-add
 * list.
 */
package com.torravel.health.dietexercise;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.torravel.health.R;
import com.torravel.health.dietexercise.bizcase.GetFoodQueryDataCase;
import com.torravel.health.dietexercise.constant.DietExerciseConstant;
import com.torravel.health.dietexercise.model.FoodModel;
import com.torravel.health.dietexercise.view.activity.FoodAddRecordActivity;
import com.torravel.health.dietexercise.view.activity.FoodNewFoodMaterialActivity;
import com.torravel.health.dietexercise.view.activity.FoodNewFoodNutrientsActivity;
import com.torravel.health.dietexercise.view.activity.FoodQuickAddActivity;
import com.torravel.health.dietexercise.view.activity.FoodQuickAddNewFoodActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import server.State;

/** An own food of the quick-add list submitted as a new dish (category, description, ingredients) and as a food with nutrients. */
public class NewFoodScreenTest extends DietScreenTestBase {

    /** An own food of 250 kcal on the quick-add list, opened on the submit screen from its upload link. */
    private static FoodQuickAddNewFoodActivity submitScreen(String name) {
        FoodModel own = new FoodModel();
        own.name = name;
        own.recordCal = 250;
        // Stored through the same case the quick-add screen uses. The 2 here matches the list
        // opened below, so the food is the only row that list shows.
        first(new GetFoodQueryDataCase().updateQuickAddFoodAtyFood(own.transformUpdateQuickAdd(own, 2), 0));
        FoodQuickAddActivity quick = open(FoodQuickAddActivity.class, FoodQuickAddActivity.getCallIntent(RuntimeEnvironment.getApplication(), 2));
        RecyclerView list = quick.findViewById(R.id.foodLv);
        settle(() -> list.getAdapter().getItemCount() > 0, 10_000);
        // The upload link sits inside row 0, so the tap goes to that child view rather than to the
        // whole row.
        tap(row(list, 0).findViewById(R.id.upLoadStatusTv));
        Intent upload = nextStarted(quick);
        assertEquals(FoodQuickAddNewFoodActivity.class.getName(), upload.getComponent().getClassName());
        FoodQuickAddNewFoodActivity submit = open(FoodQuickAddNewFoodActivity.class, upload);
        // The submit screen must arrive with the food's name already filled in from the intent.
        assertEquals(name, ((TextView) submit.findViewById(R.id.foodNameEt)).getText().toString());
        return submit;
    }

    /** Picks the first category on the picker the category row opens, then submits. */
    private static void chooseCategoryAndUpload(FoodQuickAddNewFoodActivity submit) {
        tap(submit.findViewById(R.id.foodCategoryLy));
        settle(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing(), 10_000);
        // The picker dialog is built in code with no ids, so it is walked by position: the content
        // frame, its first child, then that child's first child, the button bar.
        ViewGroup pickerBar = (ViewGroup) ((ViewGroup) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0);
        tap(pickerBar.getChildAt(2)); // confirm the first category
        tap(submit.findViewById(R.id.uploadBtn));
        // Upload finishes the screen only after the server accepts the submission. A failed upload
        // leaves it open, and the assertion below fails.
        settle(submit::isFinishing, 10_000);
        assertTrue(submit.isFinishing());
    }

    @Test
    public void ownFoodIsSubmittedAsADish() {
        FoodQuickAddNewFoodActivity submit = submitScreen("自制炖菜");
        // Marks the food as a dish, which is what enables the ingredient entry used next.
        tap(submit.findViewById(R.id.dishTv));
        ((TextView) submit.findViewById(R.id.describeFoodEt)).setText("土豆牛肉");
        tap(submit.findViewById(R.id.rawMaterialsLy));
        FoodNewFoodMaterialActivity ingredients = open(FoodNewFoodMaterialActivity.class, nextStarted(submit));
        ((EditText) ingredients.findViewById(R.id.rawMaterialNameEt)).setText("土豆");
        ((EditText) ingredients.findViewById(R.id.rawWeightEt)).setText("200");
        // Adds the ingredient typed in the two fields. Saving below returns the list of
        // ingredients to the submit screen.
        tap(ingredients.findViewById(R.id.rawBtn));
        tap(ingredients.getTitleBar().getRightTv()); // 保存
        chooseCategoryAndUpload(submit);

        // Searched for by name, so the check goes through what the catalogue now serves.
        FoodModel mine = first(new GetFoodQueryDataCase().getSearchFoodList(1, "自制炖菜", 0)).get(0);
        assertEquals("土豆牛肉", mine.description);
        FoodAddRecordActivity record = open(FoodAddRecordActivity.class, FoodAddRecordActivity.getCallIntent(
                RuntimeEnvironment.getApplication(), mine, 60f, DietExerciseConstant.FROM_DIET_EXERCISE_FRAGMENT));
        View heading = record.findViewById(R.id.food_material); // its ingredients under their heading
        // The heading must be visible, carry 原材料 and end above the ingredient list, so it is not
        // drawn over the rows.
        assertTrue(heading.isShown() && "原材料".contentEquals(((TextView) heading).getText())
                && heading.getBottom() <= record.findViewById(R.id.materialLv).getTop());
        assertEquals(1, mine.foodType); // a dish
        // Read straight from the server table, so the ingredient must have been sent with the
        // upload and not only shown on the phone.
        assertEquals("土豆", State.first("food_items", State.eq("name", "自制炖菜")).getAsJsonArray("food_materials")
                .get(0).getAsJsonObject().get("name").getAsString());
    }

    /** A dish of six ingredients: five show with 展开 under them, which shows the sixth and turns to 收起. */
    @Test
    public void sixIngredientsShowFiveAndExpandToAll() {
        FoodQuickAddNewFoodActivity submit = submitScreen("自制八宝饭");
        tap(submit.findViewById(R.id.dishTv));
        tap(submit.findViewById(R.id.rawMaterialsLy));
        FoodNewFoodMaterialActivity ingredients = open(FoodNewFoodMaterialActivity.class, nextStarted(submit));
        // Each ingredient is typed into the same two fields and added in turn, so the fields must
        // be ready for the next entry after each tap.
        for (String name : new String[]{"糯米", "红豆", "莲子", "红枣", "桂圆", "葡萄干"}) {
            ((EditText) ingredients.findViewById(R.id.rawMaterialNameEt)).setText(name);
            ((EditText) ingredients.findViewById(R.id.rawWeightEt)).setText("20");
            tap(ingredients.findViewById(R.id.rawBtn));
        }
        tap(ingredients.getTitleBar().getRightTv()); // 保存
        RecyclerView shown = submit.findViewById(R.id.rawMaterialLv);
        settle(() -> shown.getAdapter() != null && shown.getAdapter().getItemCount() >= 5, 10_000);
        // Five ingredients plus the 展开 row make 6 items, while the sixth ingredient stays hidden.
        assertEquals(6, shown.getAdapter().getItemCount());
        TextView toggle = (TextView) row(shown, 5);
        assertEquals("展开", toggle.getText().toString());
        tap(toggle);
        // After expanding, all 6 ingredients plus the 收起 row make 7 items.
        assertEquals(7, shown.getAdapter().getItemCount());
        assertEquals("收起", ((TextView) row(shown, 6)).getText().toString());
    }

    /** The nutrients typed on the new food's nutrient editor come back to it and are submitted with it. */
    @Test
    public void nutrientsTypedOnTheEditorAreSubmittedWithTheFood() {
        FoodQuickAddNewFoodActivity submit = submitScreen("自制酸奶");
        // Picks a single food rather than a dish, which is the branch where the nutrient row is
        // filled in.
        tap(submit.findViewById(R.id.rawMaterialsTv)); // a single food
        ((TextView) submit.findViewById(R.id.describeFoodEt)).setText("无糖");
        tap(submit.findViewById(R.id.nutrientsLy));
        Intent nutrients = nextStarted(submit);
        assertEquals(FoodNewFoodNutrientsActivity.class.getName(), nutrients.getComponent().getClassName());
        FoodNewFoodNutrientsActivity editor = open(FoodNewFoodNutrientsActivity.class, nutrients);
        View first = row(editor.findViewById(R.id.inputLv), 0);
        // The nutrient's name is taken from the row itself, so the later comparison does not
        // depend on how the editor orders its nutrients.
        String nutrient = ((TextView) first.findViewById(R.id.nameTv)).getText().toString();
        ((EditText) first.findViewById(R.id.inputEt)).setText("12");
        // Adding returns the typed values to the submit screen, whose nutrient list is checked
        // next.
        tap(editor.findViewById(R.id.addBtn));
        assertRowsWhole(submit.findViewById(R.id.nutritionLv)); // five nutrients and 展开, none cut by the list
        chooseCategoryAndUpload(submit);

        JsonObject mine = State.first("food_items", State.eq("name", "自制酸奶"));
        JsonObject stored = mine.getAsJsonArray("nutritions").get(0).getAsJsonObject();
        assertEquals(nutrient, stored.get("name").getAsString());
        // The server stores the value as the string the user typed.
        assertEquals("12", stored.get("value").getAsString());

        // the quick-add list opened again: the food is the one submitted, under review
        FoodQuickAddActivity quick = open(FoodQuickAddActivity.class, FoodQuickAddActivity.getCallIntent(RuntimeEnvironment.getApplication(), 2));
        RecyclerView list = quick.findViewById(R.id.foodLv);
        settle(() -> list.getAdapter().getItemCount() > 0, 10_000);
        TextView status = row(list, 0).findViewById(R.id.upLoadStatusTv);
        assertEquals("查看状态", status.getText().toString());
        // The picker dialog from the upload is still the latest dialog. It is kept so the wait
        // below can tell a newly shown dialog from it.
        android.app.Dialog picker = ShadowDialog.getLatestDialog();
        tap(status);
        settle(() -> ShadowDialog.getLatestDialog() != picker && ShadowDialog.getLatestDialog().isShowing(), 10_000);
        // The status dialog is found by its text, because it is built in code.
        assertTrue(views(ShadowDialog.getLatestDialog().getWindow().getDecorView(), TextView.class).stream()
                .anyMatch(t -> "正在审核中".contentEquals(t.getText())));
    }
}
