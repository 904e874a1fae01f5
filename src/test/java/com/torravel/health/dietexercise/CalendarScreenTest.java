/*
 * Checks the diet calendar tab and the forecast screen against records written straight to the
 * server before each screen opens. One test seeds 150 g of rice, follows it to its calendar cell
 * and back to the diary, and opens the forecast; it then adds a hand record and expects the same
 * cell to update. Another test opens last month's 2nd, then its 1st, and checks the 1st keeps its
 * face and its own records. The last test pins the forecast arithmetic for a day under and over
 * the base calorie. Every UI read is preceded by a settle poll, because the screens load
 * asynchronously.
 */
package com.torravel.health.dietexercise;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torravel.health.R;
import com.torravel.health.base.view.adapter.SimpleAdapter;
import com.torravel.health.dietexercise.bizcase.GetDietExerciseDataCase;
import com.torravel.health.dietexercise.bizcase.GetFoodQueryDataCase;
import com.torravel.health.dietexercise.model.DietExerciseCalendarDataModel;
import com.torravel.health.dietexercise.model.DietExerciseDataModel;
import com.torravel.health.dietexercise.model.FoodModel;
import com.torravel.health.dietexercise.view.activity.DietExerciseEncourageActivity;
import com.torravel.health.dietexercise.view.activity.DietExerciseTabActivity;
import com.torravel.health.domain.other.date.DateUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.Date;
import java.util.List;

/** The month calendar marks the recorded day and opens it; the forecast follows today's balance. */
public class CalendarScreenTest extends DietScreenTestBase {

    @Test
    public void calendarDayOpensTheDiaryAndTodaysBalanceGivesTheForecast() throws Exception {
        GetFoodQueryDataCase foodCase = new GetFoodQueryDataCase();
        // Only the first search result is used; its fields are then overwritten to make a record.
        FoodModel rice = first(foodCase.getSearchFoodList(1, "米饭", 0)).get(0);
        DietExerciseDataModel day = first(new GetDietExerciseDataCase().getDietExerciseData(DateUtils.getCurrentDate(), null, null, null, null, null));
        rice.category = 2;
        rice.recordVal = 150;
        // The kcal for 150 g is computed by the model itself; 174, the diary total expected below,
        // is this value.
        rice.recordCal = rice.calcFoodIntakeKcal(150);
        // The record is attached to today's perDayRecordId, so the diary and calendar must read it
        // back from the server.
        first(foodCase.saveFoodOrSport(rice, day.perDayRecordId));

        DietExerciseTabActivity diary = open(DietExerciseTabActivity.class,
                DietExerciseTabActivity.getCallIntent(RuntimeEnvironment.getApplication()));
        TextView intake = diary.findViewById(R.id.intakeTv);
        settle(() -> "174".equals(intake.getText().toString()), 10_000);
        tap(diary.getTitleBar().getRightIv()); // to the calendar tab
        settle(() -> diary.findViewById(R.id.calendarGridView) != null
                && ((RecyclerView) diary.findViewById(R.id.calendarGridView)).getAdapter() != null, 10_000);
        RecyclerView month = diary.findViewById(R.id.calendarGridView);

        // The cast to SimpleAdapter exposes the raw cell models; cells may be null, padding the
        // month grid.
        List<DietExerciseCalendarDataModel> cells = ((SimpleAdapter<DietExerciseCalendarDataModel, ?>) month.getAdapter()).getModels();
        int today = -1;
        for (int i = 0; i < cells.size(); i++) {
            // Today's cell is found by exact millisecond match with getCurrentDate, so cell dates
            // must carry the same time of day; if several match, the last one wins.
            if (cells.get(i) != null && cells.get(i).date != null && cells.get(i).date.getTime() == DateUtils.getCurrentDate().getTime()) {
                today = i;
            }
        }
        assertTrue(today >= 0);
        assertEquals(174, cells.get(today).intakeCalory);
        tap(row(month, today));
        // A hidden no-data text shows the tapped cell found a recorded day.
        assertEquals(View.GONE, diary.findViewById(R.id.nodataText).getVisibility());
        tap(diary.findViewById(R.id.checkDetailBtn));
        settle(() -> diary.findViewById(R.id.intakeTv).isShown(), 10_000);
        assertTrue(diary.findViewById(R.id.intakeTv).isShown());

        tap(diary.findViewById(com.dravanex.tian.R.id.logoutBtn));
        Intent forecast = nextStarted(diary);
        assertEquals(DietExerciseEncourageActivity.class.getName(), forecast.getComponent().getClassName());
        DietExerciseEncourageActivity encourage = open(DietExerciseEncourageActivity.class, forecast);
        // The forecast opens with the base calorie minus 174. For a base of 2000, left is 1826,
        // and the check compares the 5-character prefix plus "1826", 9 characters in all.
        int left = day.baseCalorie - 174;
        assertEquals("您少摄入的" + left, ((TextView) encourage.findViewById(R.id.contentTv)).getText().toString()
                .substring(0, 5 + String.valueOf(left).length()));
        // The four views must stack top to bottom in this order, each ending at or above the next
        // one's top.
        int[] order = {R.id.contentTv, R.id.fetrueTv, R.id.centerTv, R.id.bottomTv}; // 10周以后您的体重将会是： then the weight
        for (int i = 1; i < order.length; i++) {
            assertTrue(encourage.findViewById(order[i - 1]).getBottom() <= encourage.findViewById(order[i]).getTop());
        }

        // 210 kcal is added on top of the earlier 174, so the diary must now show 384.
        addByHand(DateUtils.getCurrentDate(), 2, "自制蔬菜卷", 210); // recorded on a screen over the diary
        backTo(diary);
        settle(() -> "384".contentEquals(intake.getText()), 10_000);
        tap(diary.getTitleBar().getRightIv()); // the calendar tab again: today as the diary now shows it
        // today is reassigned in the loop, so it is not effectively final; this copy lets the
        // lambda use it. The same index still works because today stays in the same month grid.
        int cell = today;
        settle(() -> ((SimpleAdapter<DietExerciseCalendarDataModel, ?>) month.getAdapter()).getModels().get(cell).intakeCalory == 384, 10_000);
        assertEquals(384, ((SimpleAdapter<DietExerciseCalendarDataModel, ?>) month.getAdapter()).getModels().get(cell).intakeCalory);
    }

    /** Last month's 2nd opened before its 1st, whose dinner went over the base: the 1st still shows its crying face. */
    @Test
    public void dayOpenedAfterALaterOneKeepsItsFace() {
        // This is the 1st of the previous month: today is reduced to its month, then shifted back
        // by one month.
        Date firstOfLast = DateUtils.getDifferMonth(DateUtils.getMonthFromDay(DateUtils.getCurrentDate()), -1);
        // The 2nd is fetched first, before the 1st gets its record, so the 2nd's day data exists
        // before the 1st's.
        first(new GetDietExerciseDataCase().getDietExerciseData(DateUtils.getDifferDay(firstOfLast, 1), null, null, null, null, null));
        // Category 4 is dinner here; a 2500 kcal dinner is what the cry face is expected to
        // reflect.
        addByHand(firstOfLast, 4, "火锅", 2500);
        addByHand(DateUtils.getCurrentDate(), 4, "今天的面", 500);

        DietExerciseTabActivity diary = diary();
        // Meal rows sit one past their category number here (breakfast, category 0, is row 1), so
        // dinner, category 4, is row 5.
        tap(row(diary.findViewById(R.id.categoryList), 5)); // today's dinner, its records panel open
        RecyclerView records = diary.findViewById(R.id.detailList);
        settle(() -> records.getAdapter() != null && records.getAdapter().getItemCount() > 1, 10_000);
        tap(diary.getTitleBar().getRightIv()); // to the calendar tab
        // The calendar views are read from the second tab fragment's view, so they are not
        // confused with the diary's own views of the same ids.
        View calendar = diary.getTabFragments()[1].getView();
        RecyclerView month = calendar.findViewById(R.id.calendarGridView);
        settle(() -> month.getAdapter() != null, 10_000);
        tap(calendar.findViewById(R.id.prevBtn));
        // The title is expected to leave the literal it is compared with once the previous month
        // has loaded.
        settle(() -> !"当月".contentEquals(((TextView) calendar.findViewById(R.id.monthTitle)).getText()), 10_000);
        DietExerciseCalendarDataModel firstDay = null;
        for (DietExerciseCalendarDataModel cell : ((SimpleAdapter<DietExerciseCalendarDataModel, ?>) month.getAdapter()).getModels()) {
            // Once firstDay is set it is kept, so this picks the first non-null cell, the 1st of
            // the month.
            firstDay = firstDay == null && cell != null ? cell : firstDay;
        }
        assertEquals(R.drawable.plan_calendar_cry, firstDay.moodResId);

        tap(row(month, ((SimpleAdapter<DietExerciseCalendarDataModel, ?>) month.getAdapter()).getModels().indexOf(firstDay)));
        tap(calendar.findViewById(R.id.checkDetailBtn)); // the 1st in the diary: its dinner in the open panel
        TextView intake = diary.findViewById(R.id.intakeTv);
        // 2500 is the 1st's only record, so this total shows the diary has switched to that day.
        settle(() -> "2500".contentEquals(intake.getText()), 10_000);
        // Draining the main looper lets the open records panel rebind to the 1st before its first
        // row is read.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("火锅", ((TextView) row(records, 0).findViewById(R.id.nameTv)).getText().toString());
    }

    /** At 63.5 kg a day 1100 kcal under the base, then 1130 over: 63.5 ∓ kcal × 70 / 7000 kg, and kcal / 7 g of fat to two decimals. */
    @Test
    public void forecastOfADayUnderOrOverTheBaseKeepsItsFractions() {
        // With the weight at 63.5 kg the forecast works out exactly. For 1100 kcal under: 1100 ×
        // 70 / 7000 = 11, and 63.5 − 11 = 52.5 kg. For fat: 1100 / 7 = 157.142…, which is 157.14
        // g.
        weighIn(DateUtils.currentDate() + " 08:00:00", "63.5");
        int base = first(new GetDietExerciseDataCase().getDietExerciseData(DateUtils.getCurrentDate(), null, null, null, null, null)).baseCalorie;
        // The intake is set relative to the fetched base, so the 1100 kcal gap holds for any base
        // the server returns.
        addByHand(DateUtils.getCurrentDate(), 4, "火锅", base - 1100);
        DietExerciseTabActivity diary = diary();
        assertEquals("您少摄入的1100千卡可能会给您减少157.14g脂肪，如果您每天保持的话 52.5公斤", forecast(diary, base - 1100));
        // Adding 2230 moves the total from base − 1100 to base + 1130. That gives 1130 × 70 / 7000
        // = 11.3, so 74.8 kg, and 1130 / 7 = 161.428…, so 161.43 g.
        addByHand(DateUtils.getCurrentDate(), 4, "烤肉", 2230);
        backTo(diary);
        assertEquals("您多摄入的1130千卡可能会给您多增加161.43g脂肪，如果您每天保持的话 74.8公斤", forecast(diary, base + 1130));
    }

    /** 记录完成 tapped once the diary shows that intake: the forecast's top line and its weight. */
    private static String forecast(DietExerciseTabActivity diary, int intake) {
        TextView shown = diary.findViewById(R.id.intakeTv);
        // Waiting for the expected total makes the forecast use the updated intake, not an older
        // one.
        settle(() -> String.valueOf(intake).contentEquals(shown.getText()), 10_000);
        tap(diary.findViewById(com.dravanex.tian.R.id.logoutBtn)); // 记录完成
        DietExerciseEncourageActivity encourage = open(DietExerciseEncourageActivity.class, nextStarted(diary));
        // Both texts are joined with one space, matching the expected strings.
        return ((TextView) encourage.findViewById(R.id.contentTv)).getText() + " " + ((TextView) encourage.findViewById(R.id.centerTv)).getText();
    }
}
