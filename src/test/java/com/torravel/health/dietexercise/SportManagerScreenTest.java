/*
 * Seeds sport records for a day, opens the diary, taps the ninth category row and the panel's
 * manage link, and works on the SportManagerActivity that link starts. The first test deletes two
 * records one at a time and checks the day's burned total; the others check a long name's layout,
 * the empty-day notice, and that the manager follows the day the diary is moved to. The manager
 * helper holds the shared tap sequence and the wait for either a list or the notice.
 */
package com.torravel.health.dietexercise;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;


import com.torravel.health.R;
import com.torravel.health.Tap;
import com.torravel.health.dietexercise.bizcase.GetDietExerciseDataCase;
import com.torravel.health.dietexercise.bizcase.GetFoodQueryDataCase;
import com.torravel.health.dietexercise.model.DietExerciseDataModel;
import com.torravel.health.dietexercise.model.FoodModel;
import com.torravel.health.dietexercise.view.activity.DietExerciseTabActivity;
import com.torravel.health.dietexercise.view.activity.SportManagerActivity;
import com.torravel.health.domain.other.date.DateUtils;

import org.junit.Test;

import java.util.List;

/** The diary's exercise panel opens the day's sport records, where a chosen one is deleted. */
public class SportManagerScreenTest extends DietScreenTestBase {

    @Test
    public void exercisePanelOpensTheManagerWhichDeletesTheChosenSport() {
        GetFoodQueryDataCase foodCase = new GetFoodQueryDataCase();
        DietExerciseDataModel day = first(new GetDietExerciseDataCase().getDietExerciseData(DateUtils.getCurrentDate(), null, null, null, null, null));
        // Two records are seeded: the searched sport under category 6 at 30 with 150 kcal, and a
        // hand-added 100 kcal one, 250 in all.
        FoodModel run = first(foodCase.getSearchFoodList(1, "跑步", 1)).get(0);
        run.category = 6;
        run.recordVal = 30;
        run.recordCal = 150;
        first(foodCase.saveFoodOrSport(run, day.perDayRecordId));
        addByHand(DateUtils.getCurrentDate(), 6, "跳绳", 100);

        DietExerciseTabActivity diary = diary();
        Tap.on(row(diary.findViewById(R.id.categoryList), 8)); // aerobic exercise
        Tap.on(diary.findViewById(R.id.sportManageTv)); // the panel's 运动管理
        Intent manage = nextStarted(diary);
        assertEquals(SportManagerActivity.class.getName(), manage.getComponent().getClassName());

        SportManagerActivity manager = open(SportManagerActivity.class, manage);
        settle(() -> manager.getRecyclerView().getAdapter() != null, 10_000);
        Tap.on(manager.getMTitleBar().getRightTv()); // 编辑
        // With edit mode on, row 1 is ticked and deleted; the size must drop to 1 before row 0 is
        // ticked, because the remaining record is then the only row.
        Tap.on(row(manager.getRecyclerView(), 1));
        Tap.on(manager.getDeleteBtn());
        settle(() -> manager.getListData().size() == 1, 10_000);
        Tap.on(row(manager.getRecyclerView(), 0)); // then the one left
        Tap.on(manager.getDeleteBtn());
        settle(() -> manager.getListData().isEmpty(), 10_000);
        assertTrue(manager.getListData().isEmpty());

        // With both records gone, 150 plus 100 removed, the day's consumed total is expected to be
        // 0.
        assertEquals(0, first(new GetDietExerciseDataCase().getDietExerciseData(DateUtils.getCurrentDate(), null, null, null, null, null))
                .totalConsumeCalorie);
    }

    /** The manager the diary's exercise panel opens (the diary on the day it shows). */
    private static SportManagerActivity manager(DietExerciseTabActivity diary) {
        Tap.on(row(diary.findViewById(R.id.categoryList), 8)); // aerobic exercise
        Tap.on(diary.findViewById(R.id.sportManageTv));
        SportManagerActivity manager = open(SportManagerActivity.class, nextStarted(diary));
        // Either a set adapter or a shown no-data view ends the wait, so the same helper serves
        // days with and without sports.
        settle(() -> manager.getRecyclerView().getAdapter() != null || manager.getNoData().isShown(), 10_000);
        return manager;
    }

    /** A long sport name stays on its line before the kcal, with its category under it inside the row. */
    @Test
    public void longSportNameEndsBeforeItsKcal() {
        addByHand(DateUtils.getCurrentDate(), 6, "慢跑五公里绕着公园的湖边跑了两圈半再走回家", 320);
        // The hand-added record is the day's only sport, so it is row 0.
        View shown = row(manager(diary()).getRecyclerView(), 0);
        List<TextView> texts = views(shown, TextView.class); // name, category, kcal
        assertTrue(texts.get(0).getRight() <= texts.get(2).getLeft() && texts.get(1).getBottom() <= shown.getHeight());
    }

    /** A day without sports: the manager says so. */
    @Test
    public void dayWithoutSportsShowsNoRecord() {
        assertTrue(manager(diary()).getNoData().isShown());
    }

    /** Yesterday's panel opens yesterday's sports, not today's. */
    @Test
    public void previousDaysPanelOpensThatDaysSports() {
        addByHand(DateUtils.getCurrentDate(), 6, "今天跳绳", 100);
        // getDifferDay with -1 dates the second record the day before today; the two kcal values,
        // 100 and 200, tell the days apart on consumeTv.
        addByHand(DateUtils.getDifferDay(DateUtils.getCurrentDate(), -1), 6, "昨天游泳", 200);
        DietExerciseTabActivity diary = diary();
        TextView burned = diary.findViewById(R.id.consumeTv);
        settle(() -> "100".contentEquals(burned.getText()), 10_000);
        Tap.on(diary.findViewById(R.id.prevBtn));
        // The burned total must read 200 before the manager is opened, so the panel is opened on
        // the previous day rather than on today.
        settle(() -> "200".contentEquals(burned.getText()), 10_000);
        SportManagerActivity manager = manager(diary);
        assertEquals("昨天游泳", manager.getListData().get(0).getSportName());
        // A single row shows that today's record was not mixed in.
        assertEquals(1, manager.getListData().size());
    }
}
