package com.torravel.health.twentyoneplan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Rect;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torravel.health.R;
import com.torravel.health.Tap;
import com.torravel.health.dietexercise.DietScreenTestBase;
import com.torravel.health.dietexercise.bizcase.GetDietExerciseDataCase;
import com.torravel.health.dietexercise.bizcase.GetFoodQueryDataCase;
import com.torravel.health.dietexercise.constant.DietExerciseConstant;
import com.torravel.health.dietexercise.model.FoodModel;
import com.torravel.health.dietexercise.view.activity.FoodAddRecordActivity;
import com.torravel.health.dietexercise.view.activity.FoodFirstQueryActivity;
import com.torravel.health.dietexercise.view.activity.FoodQuickAddActivity;
import com.torravel.health.dietexercise.view.activity.SportFirstQueryActivity;
import com.torravel.health.domain.other.date.DateUtils;
import com.torravel.health.measure.utils.MeasureWheelUtils;
import com.torravel.health.twentyoneplan.view.activity.PlanPerDayDetailActivity;
import com.torravel.health.twentyoneplan.view.activity.PlanWheelActivity;
import com.torravel.health.twentyoneplan.view.activity.TwentyOnePlanCalendarActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.stream.Collectors;

import server.State;


/** Today's plan wheel lists the day's exercise; an own one is edited, then deleted there and on the server; one recorded from the wheel's catalogue joins its total. */
public class PlanWheelScreenTest extends DietScreenTestBase {

    @Test
    public void ownExerciseOnTheWheelIsEditedThenDeleted() throws Exception {
        TwentyOnePlanCalendarActivity calendar = PlanCalendarScreenTest.startPlanAndOpenCalendar();
        GetDietExerciseDataCase dayCase = new GetDietExerciseDataCase();
        addByHand(DateUtils.getCurrentDate(), 6, "跳绳", 200);

        RecyclerView days = calendar.findViewById(R.id.calendarGridView);
        Tap.on(row(days, PlanCalendarScreenTest.cellOfPlanDay(days, 1)));
        Intent[] next = {null};
        settle(() -> (next[0] = nextStarted(calendar)) != null, 10_000);
        PlanWheelActivity wheel = open(PlanWheelActivity.class, next[0]);
        Tap.on(wheel.findViewById(R.id.wheelleftIv)); // aerobic exercise
        TextView kcal = wheel.findViewById(R.id.wheelkcal);
        assertEquals("200", kcal.getText().toString());

        RecyclerView records = wheel.findViewById(R.id.wheelLv);
        assertEquals("跳绳", ((TextView) row(records, 0).findViewById(R.id.nameTv)).getText().toString()); // no amount typed: no "0g"
        Tap.on(row(records, 0).findViewById(R.id.foodItemFly));
        fill(ShadowDialog.getLatestDialog(), "跳绳", "250");
        settle(() -> "250".equals(kcal.getText().toString()), 10_000);
        assertEquals(250, first(dayCase.getDietExerciseData(DateUtils.getCurrentDate(), null, null, null, null, null)).totalConsumeCalorie);

        delete(records, 0);
        settle(() -> "0".equals(kcal.getText().toString()), 10_000);
        assertEquals("0", kcal.getText().toString());
        assertEquals(0, first(dayCase.getDietExerciseData(DateUtils.getCurrentDate(), null, null, null, null, null)).totalConsumeCalorie);

        tap(wheel.findViewById(R.id.food_quick_addIv));
        Intent sports = nextStarted(wheel);
        assertEquals(SportFirstQueryActivity.class.getName(), sports.getComponent().getClassName());
        FoodModel run = first(new GetFoodQueryDataCase().getSearchFoodList(1, "跑步", 1)).get(0);
        run.category = 6;
        FoodAddRecordActivity record = open(FoodAddRecordActivity.class, FoodAddRecordActivity.getCallIntent(wheel, run,
                sports.getFloatExtra("weight", 0), DietExerciseConstant.FROM_USER_EXECUTE_PLAN_OR_MEASURE_FRAGMENT));
        Tap.on(record.findViewById(R.id.valueFly));
        views(ShadowDialog.getLatestDialog().getWindow().getDecorView(), NumberPicker.class).get(0).setValue(0); // from an hour
        views(ShadowDialog.getLatestDialog().getWindow().getDecorView(), NumberPicker.class).get(1).setValue(30);
        Tap.on(ShadowDialog.getLatestDialog().findViewById(R.id.confirmBtn));
        Tap.on(record.getTitleBar().getRightTv()); // 保存
        settle(record::isFinishing, 10_000);
        int burnt = first(dayCase.getDietExerciseData(DateUtils.getCurrentDate(), null, null, null, null, null)).totalConsumeCalorie;
        assertEquals(175, burnt); // half an hour of 300 kcal/h for 60 kg, at 70 kg
        assertEquals(String.valueOf(burnt), kcal.getText().toString());
        assertEquals(run.name + "30分钟", ((TextView) row(records, 0).findViewById(R.id.nameTv)).getText().toString()); // minutes, not grams

        // the run recorded again from 有氧运动, its 类别 switched to 无氧运动 on the record screen
        FoodAddRecordActivity anaerobic = open(FoodAddRecordActivity.class, FoodAddRecordActivity.getCallIntent(wheel, run,
                sports.getFloatExtra("weight", 0), DietExerciseConstant.FROM_USER_EXECUTE_PLAN_OR_MEASURE_FRAGMENT));
        Tap.on(anaerobic.findViewById(R.id.categoryTypeFly));
        views(ShadowDialog.getLatestDialog().getWindow().getDecorView(), NumberPicker.class).get(0).setValue(1);
        for (TextView t : views(ShadowDialog.getLatestDialog().getWindow().getDecorView(), TextView.class)) {
            if ("确定".contentEquals(t.getText())) {
                Tap.on(t);
            }
        }
        Tap.on(anaerobic.getTitleBar().getRightTv()); // 保存
        settle(anaerobic::isFinishing, 10_000);
        assertEquals(String.valueOf(burnt), kcal.getText().toString()); // 有氧运动 without it
        Tap.on(wheel.findViewById(R.id.wheelrightIv)); // 无氧运动 lists it
        assertEquals(2, records.getAdapter().getItemCount());

        // back at 有氧运动, 手动添加: 跳绳 (left on the list by its record) and 药球砸地 90 (new there) added, then one changed and the other deleted
        Tap.on(wheel.findViewById(R.id.wheelleftIv));
        Tap.on(row(records, 1).findViewById(R.id.foodItemFly)); // 手动添加, under the run
        FoodQuickAddActivity quick = open(FoodQuickAddActivity.class, nextStarted(wheel));
        RecyclerView entries = quick.findViewById(R.id.foodLv);
        settle(() -> entries.getAdapter().getItemCount() == 2, 10_000); // 跳绳 200, 跑步
        Tap.on(quick.findViewById(R.id.addRecordIv));
        fill(ShadowDialog.getLatestDialog(), "药球砸地", "90");
        settle(() -> entries.getAdapter().getItemCount() == 3, 10_000);
        Tap.on(row(entries, 0).findViewById(R.id.cb));
        Tap.on(row(entries, 2).findViewById(R.id.cb));
        Tap.on(quick.findViewById(R.id.addBtn));
        settle(quick::isFinishing, 10_000);
        assertEquals(String.valueOf(burnt + 200 + 90), kcal.getText().toString());
        Tap.on(row(records, 2).findViewById(R.id.foodItemFly));
        fill(ShadowDialog.getLatestDialog(), "药球砸地", "120");
        settle(() -> String.valueOf(burnt + 200 + 120).equals(kcal.getText().toString()), 10_000);
        delete(records, 1); // 跳绳
        settle(() -> String.valueOf(burnt + 120).equals(kcal.getText().toString()), 10_000);
        assertEquals(String.valueOf(burnt + 120), kcal.getText().toString());
        assertEquals(Arrays.asList(120.0, 175.0), State.rows("record_items", State.eq("code", "aerobic")).stream()
                .map(r -> State.dbl(r, "calorie")).sorted().collect(Collectors.toList()));
        Tap.on(wheel.findViewById(R.id.details_planBtn));
        PlanPerDayDetailActivity plan = open(PlanPerDayDetailActivity.class, nextStarted(wheel));
        assertEquals(String.valueOf(burnt + 120), ((TextView) row(plan.findViewById(R.id.healthLv), 11).findViewById(R.id.kcalTv)).getText().toString());
    }

    /** The dialog of an own food or sport (the wheel's row, or 手动添加's new one) filled with a name and kcal, and confirmed. */
    private static void fill(Dialog dialog, String name, String kcal) {
        views(dialog.getWindow().getDecorView(), EditText.class).get(0).setText(name);
        views(dialog.getWindow().getDecorView(), EditText.class).get(1).setText(kcal);
        Tap.on(((ViewGroup) dialog.findViewById(R.id.dialog_btn_bar)).getChildAt(1));
    }

    /** An own food or sport deleted from the wheel in its row's dialog. */
    private static void delete(RecyclerView records, int position) {
        Tap.on(row(records, position).findViewById(R.id.foodItemFly));
        for (TextView t : views(ShadowDialog.getLatestDialog().getWindow().getDecorView(), TextView.class)) {
            if ("删除".contentEquals(t.getText())) {
                Tap.on(t);
            }
        }
    }

    /**
     * The wheel shows every record of a sport kind and of a meal whole (its list in the page's
     * scroll view was one row tall); foods recorded and deleted on the wheel stay with their meal when
     * the wheel turns away and back; its 计划详情 shows the whole plan of the day: the reading, six
     * meals and two sports, the meal with what was recorded on the wheel.
     */
    @Test
    public void everyRecordShowsWholeAndDayDetailShowsTheWholePlan() throws Exception {
        TwentyOnePlanCalendarActivity calendar = PlanCalendarScreenTest.startPlanAndOpenCalendar();
        int meal = (MeasureWheelUtils.wheelPosition() + 1) % 6; // the meal one slice on from the wheel's first
        addByHand(DateUtils.getCurrentDate(), meal, "鸡蛋", 80);
        addByHand(DateUtils.getCurrentDate(), meal, "自制酸奶杯", 408);
        addByHand(DateUtils.getCurrentDate(), 6, "跑步", 250);
        addByHand(DateUtils.getCurrentDate(), 6, "快走", 300);
        RecyclerView days = calendar.findViewById(R.id.calendarGridView);
        Tap.on(row(days, PlanCalendarScreenTest.cellOfPlanDay(days, 1)));
        Intent[] next = {null};
        settle(() -> (next[0] = nextStarted(calendar)) != null, 10_000);
        PlanWheelActivity wheel = open(PlanWheelActivity.class, next[0]);
        TextView kcal = wheel.findViewById(R.id.wheelkcal);
        Tap.on(wheel.findViewById(R.id.wheelleftIv)); // aerobic exercise
        assertEquals("550", kcal.getText().toString());
        assertRowsWhole(wheel.findViewById(R.id.wheelLv)); // 跑步, 快走, 手动添加
        turn(wheel, 1);
        assertEquals("488", kcal.getText().toString());
        RecyclerView records = wheel.findViewById(R.id.wheelLv);
        assertRowsWhole(records); // 鸡蛋, 自制酸奶杯, 手动添加
        for (String name : new String[]{"鸡蛋", "西兰花"}) { // two foods recorded from the wheel's 查找食物库, 100 g each
            Tap.on(wheel.findViewById(R.id.food_quick_addIv));
            assertEquals(FoodFirstQueryActivity.class.getName(), nextStarted(wheel).getComponent().getClassName());
            FoodModel food = first(new GetFoodQueryDataCase().getSearchFoodList(1, name, 0)).get(0);
            food.category = meal;
            FoodAddRecordActivity record = open(FoodAddRecordActivity.class, FoodAddRecordActivity.getCallIntent(wheel, food,
                    70, DietExerciseConstant.FROM_USER_EXECUTE_PLAN_OR_MEASURE_FRAGMENT));
            Tap.on(record.getTitleBar().getRightTv()); // 保存
            settle(record::isFinishing, 10_000);
        }
        Tap.on(row(records, 2).findViewById(R.id.foodItemFly)); // the 鸡蛋 just recorded, deleted again
        FoodAddRecordActivity egg = open(FoodAddRecordActivity.class, nextStarted(wheel));
        Tap.on(egg.findViewById(R.id.deleteBtn));
        Tap.on(((ViewGroup) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_btn_bar)).getChildAt(1));
        settle(egg::isFinishing, 10_000);
        assertEquals("524", kcal.getText().toString());
        turn(wheel, -1); // away and back: the meal keeps what was recorded and deleted on the wheel
        turn(wheel, 1);
        wheel = recreate(wheel); // and so when the phone turns: the wheel stays open at the meal (it closed)
        kcal = wheel.findViewById(R.id.wheelkcal);
        records = wheel.findViewById(R.id.wheelLv);
        assertEquals("524", kcal.getText().toString());
        assertEquals(4, records.getAdapter().getItemCount());
        assertEquals("西兰花100g", ((TextView) row(records, 2).findViewById(R.id.nameTv)).getText().toString());
        Tap.on(wheel.findViewById(R.id.details_planBtn));
        Intent detail = nextStarted(wheel);
        assertEquals(PlanPerDayDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(9, detail.getParcelableArrayListExtra("key_plan_per_day_detail_data").size());
        PlanPerDayDetailActivity plan = open(PlanPerDayDetailActivity.class, detail);
        boolean breakfast = false;
        for (TextView t : views(plan.findViewById(R.id.healthLv), TextView.class)) {
            breakfast |= t.isShown() && "早餐".contentEquals(t.getText());
        }
        assertTrue(breakfast);
        assertEquals("524", ((TextView) row(plan.findViewById(R.id.healthLv), 4 + meal).findViewById(R.id.kcalTv)).getText().toString()); // was 488, as the wheel opened
    }

    /** A finger along the wheel's right side, inside the scrolling page: up (1) turns it one slice on, down (-1) one slice back. */
    private static void turn(PlanWheelActivity wheel, int direction) {
        Rect at = new Rect();
        wheel.findViewById(R.id.wheelView).getGlobalVisibleRect(at);
        long down = SystemClock.uptimeMillis();
        for (int i = 0; i <= 4; i++) {
            wheel.getWindow().getDecorView().dispatchTouchEvent(MotionEvent.obtain(down, down + 20 * i, i == 0 ? MotionEvent.ACTION_DOWN
                    : i < 4 ? MotionEvent.ACTION_MOVE : MotionEvent.ACTION_UP, at.exactCenterX() + 130, at.exactCenterY() - 60 * i * direction, 0));
        }
    }
}
