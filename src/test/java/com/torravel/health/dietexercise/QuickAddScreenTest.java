/*
 * Drives the quick-add list opened with 6: a dialog adds an own entry by name and kcal, the
 * entry's row status link opens the sport upload screen prefilled with that name, and the upload
 * is then read back through the food search. addOwn is shared by both tests and returns its
 * dialog, so callers can check that it stays open or tell it apart from the next dialog.
 */
package com.torravel.health.dietexercise;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torravel.health.R;
import com.torravel.health.dietexercise.bizcase.GetFoodQueryDataCase;
import com.torravel.health.dietexercise.model.FoodModel;
import com.torravel.health.dietexercise.view.activity.FoodQuickAddActivity;
import com.torravel.health.dietexercise.view.activity.SportUploadActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/** An own sport added on the quick-add list, then submitted as a new sport with category and description. */
public class QuickAddScreenTest extends DietScreenTestBase {

    /**
     * Collects EditTexts depth-first in child order, so the dialog's first field found is index 0
     * and the second is index 1; views that are neither EditTexts nor ViewGroups are skipped.
     */
    private static void editTexts(View view, List<EditText> found) {
        if (view instanceof EditText) {
            found.add((EditText) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                editTexts(((ViewGroup) view).getChildAt(i), found);
            }
        }
    }

    /** 新增一项 on the list: the dialog, filled with a name and kcal and confirmed. */
    private static Dialog addOwn(FoodQuickAddActivity quick, String name, String kcal) {
        tap(quick.findViewById(R.id.addRecordIv));
        Dialog add = ShadowDialog.getLatestDialog();
        List<EditText> fields = new ArrayList<>();
        editTexts(add.getWindow().getDecorView(), fields);
        fields.get(0).setText(name);
        fields.get(1).setText(kcal);
        // Child 1 of the dialog's button bar is taken as the confirm button; the dialog is
        // returned without any wait, so the caller must await whatever follows.
        tap(((ViewGroup) add.findViewById(R.id.dialog_btn_bar)).getChildAt(1));
        return add;
    }

    @Test
    public void ownSportAddedToTheListIsSubmittedForReview() {
        FoodQuickAddActivity quick = open(FoodQuickAddActivity.class, FoodQuickAddActivity.getCallIntent(RuntimeEnvironment.getApplication(), 6));
        Dialog add = addOwn(quick, "自编跳绳", "300");
        RecyclerView list = quick.findViewById(R.id.foodLv);
        settle(() -> "添加成功".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()), 10_000);
        tap(row(list, 0).findViewById(R.id.upLoadStatusTv));
        Intent upload = nextStarted(quick);
        assertEquals(SportUploadActivity.class.getName(), upload.getComponent().getClassName());
        SportUploadActivity submit = open(SportUploadActivity.class, upload);
        assertEquals("自编跳绳", ((TextView) submit.findViewById(R.id.sportNameEt)).getText().toString());
        ((TextView) submit.findViewById(R.id.describeSportEt)).setText("一分钟一百二十下");
        tap(submit.findViewById(R.id.sportCategoryLy));
        // The latest dialog must differ from the add dialog before it is read; otherwise the
        // category picker would be looked up on the old add dialog.
        settle(() -> ShadowDialog.getLatestDialog() != add, 10_000);
        ViewGroup pickerBar = (ViewGroup) ((ViewGroup) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0);
        tap(pickerBar.getChildAt(2)); // confirm the first category
        tap(submit.findViewById(R.id.uploadBtn));
        settle(submit::isFinishing, 10_000);
        assertTrue(submit.isFinishing());

        // The search with type 1 finds the submitted sport; its perCalorie of 300 is the kcal
        // typed into the add dialog.
        FoodModel mine = first(new GetFoodQueryDataCase().getSearchFoodList(1, "自编跳绳", 1)).get(0);
        assertEquals("一分钟一百二十下", mine.description);
        assertEquals(300, mine.perCalorie);

        backTo(quick); // back on the list: the sport is under review; another own sport added there goes for review too
        assertEquals("查看状态", ((TextView) row(list, 0).findViewById(R.id.upLoadStatusTv)).getText().toString());
        addOwn(quick, "自编深蹲", "200");
        // The count must reach 2 before row 1 is tapped, since row 1 is only there once the second
        // sport is listed.
        settle(() -> list.getAdapter().getItemCount() == 2, 10_000);
        tap(row(list, 1).findViewById(R.id.upLoadStatusTv));
        Intent second = nextStarted(quick);
        assertEquals("自编深蹲", ((TextView) open(SportUploadActivity.class, second).findViewById(R.id.sportNameEt)).getText().toString());
    }

    /** A kcal too long for a whole number (3000000000) is refused on the dialog: it stays open and nothing is added. */
    @Test
    public void kcalTooLongIsRefusedOnTheDialog() {
        FoodQuickAddActivity quick = open(FoodQuickAddActivity.class, FoodQuickAddActivity.getCallIntent(RuntimeEnvironment.getApplication(), 2));
        // Integer.MAX_VALUE is 2147483647, so 3000000000 does not fit an int; both the toast text
        // and the dialog still showing are checked.
        Dialog add = addOwn(quick, "自制蛋糕", "3000000000");
        assertEquals("热量数值无效", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertTrue(add.isShowing());
    }
}
