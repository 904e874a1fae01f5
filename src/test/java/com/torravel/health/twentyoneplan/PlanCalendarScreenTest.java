/*
 * Drives the 21-day plan calendar against the test server. The static helpers chain: a weigh-in,
 * then startPlan picks a plan kind with the first profession and reading and back-dates the
 * server's stored plan, then optional readings are dated relative to that start. Finally the
 * calendar opens on the running plan's total model. Tests find cells with cellOfPlanDay, tap them,
 * wait for the started intent and open it, and confirm dialogs by tapping the second child of the
 * dialog's button bar. Afterwards they check the plan's state through GetStartPlanDataCase and
 * GetHistoryPlanDataCase.
 */
package com.torravel.health.twentyoneplan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torravel.health.R;
import com.torravel.health.Tap;
import com.torravel.health.measure.model.MeasuredDataModel;
import com.torravel.health.base.view.adapter.SimpleAdapter;
import com.torravel.health.dietexercise.DietScreenTestBase;
import com.torravel.health.other.widget.custombtntextview.SolidBgBtnTextView;
import com.torravel.health.twentyoneplan.bizcase.GetHistoryPlanDataCase;
import com.torravel.health.twentyoneplan.bizcase.GetStartPlanDataCase;
import com.torravel.health.twentyoneplan.model.StartPlanDataModel;
import com.torravel.health.twentyoneplan.model.TwentyOnePlanPerDayDataModel;
import com.torravel.health.twentyoneplan.view.activity.HistoryPlanActivity;
import com.torravel.health.twentyoneplan.view.activity.PlanPerDayDetailActivity;
import com.torravel.health.twentyoneplan.view.activity.PlanWheelActivity;
import com.torravel.health.twentyoneplan.view.activity.StartPlanChooseDataActivity;
import com.torravel.health.twentyoneplan.view.activity.TwentyOnePlanCalendarActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/** The running plan's calendar opens today's wheel, and its bottom button cancels the plan on the server. */
public class PlanCalendarScreenTest extends DietScreenTestBase {

    /** Weighs in, starts a plan with the first choices, and opens the running plan's calendar. */
    static TwentyOnePlanCalendarActivity startPlanAndOpenCalendar() throws Exception {
        // Zero days ago and no extra readings make the plan start today, so plan day 1 is today.
        return startPlanAndOpenCalendar(0);
    }

    /** As above, the plan started the given days ago (set on the server's plan). */
    static TwentyOnePlanCalendarActivity startPlanAndOpenCalendar(int daysAgo, String... readings) throws Exception {
        // This first weigh-in is the reading startPlan chooses, as it takes the first measured
        // data entry.
        weighIn();
        startPlan(0, daysAgo);
        for (int i = 0; i < readings.length; i += 2) { // day of the plan, kg
            // Plan day d is dated start plus d-1 days: with daysAgo 21, day "1" lands 21 days ago
            // (the start) and day "21" lands 21-21+1 = 1 day ago. readings is read in pairs, so an
            // odd count throws ArrayIndexOutOfBoundsException.
            weighIn(java.time.LocalDate.now().minusDays(daysAgo - Integer.parseInt(readings[i]) + 1) + " 08:00:00", readings[i + 1]);
        }
        // The start data is fetched again after the extra readings, and its total model is the
        // running plan passed to the calendar intent.
        StartPlanDataModel running = first(new GetStartPlanDataCase().getStartPlanData());
        return open(TwentyOnePlanCalendarActivity.class,
                TwentyOnePlanCalendarActivity.getCallIntent(RuntimeEnvironment.getApplication(), running.twentyOnePlanTotalDataModel));
    }

    /** Starts a plan of the given kind from the first reading, as begun the given days ago. */
    static void startPlan(int kind, int daysAgo) {
        // kind indexes projectModelList, while profession and reading are always the first of
        // their lists; an empty list throws.
        StartPlanDataModel choices = first(new GetStartPlanDataCase().getStartPlanData());
        first(new GetStartPlanDataCase().getStartPlanClickStart(choices.projectModelList.get(kind).id,
                choices.professionModelList.get(0).id, choices.measuredDataModelList.get(0).serverId));
        // The start date is edited straight in the server's state, on the first user_plans entry
        // whose plan_status is 0, as an ISO date of today minus daysAgo.
        server.State.first("user_plans", p -> server.State.lng(p, "plan_status") == 0)
                .addProperty("start_date", java.time.LocalDate.now().minusDays(daysAgo).toString());
    }

    /** The calendar cell of the given day of the plan (1 is today). */
    static int cellOfPlanDay(RecyclerView days, int positionOfPlan) {
        // The cast assumes the grid's adapter is a SimpleAdapter of day models.
        @SuppressWarnings("unchecked")
        List<TwentyOnePlanPerDayDataModel> cells = ((SimpleAdapter<TwentyOnePlanPerDayDataModel, ?>) days.getAdapter()).getModels();
        int cell = 0;
        // Returns the first adapter position whose positionOfPlan matches, which need not equal
        // the plan day; with no match the index runs past the end and get throws
        // IndexOutOfBoundsException.
        while (cells.get(cell).positionOfPlan != positionOfPlan) {
            cell++;
        }
        return cell;
    }

    @Test
    public void todayOpensAndTheBottomButtonCancelsThePlan() throws Exception {
        TwentyOnePlanCalendarActivity calendar = startPlanAndOpenCalendar();
        RecyclerView days = calendar.findViewById(R.id.calendarGridView);
        int today = cellOfPlanDay(days, 1);
        Tap.on(row(days, today));
        // A one-element array lets the lambda store the intent, since a lambda can only capture
        // effectively final locals.
        Intent[] next = {null};
        // Polls for up to 10 s until the tap has started another activity.
        settle(() -> (next[0] = nextStarted(calendar)) != null, 10_000);
        assertEquals(PlanWheelActivity.class.getName(), next[0].getComponent().getClassName());
        open(PlanWheelActivity.class, next[0]);

        tap(calendar.findViewById(R.id.bottomBtn));
        Dialog confirm = ShadowDialog.getLatestDialog();
        Tap.on(((ViewGroup) confirm.findViewById(R.id.dialog_btn_bar)).getChildAt(1));
        settle(calendar::isFinishing, 10_000);
        assertTrue(calendar.isFinishing());
        // A null total model in freshly fetched start data shows the server no longer has a
        // running plan.
        assertNull(first(new GetStartPlanDataCase().getStartPlanData()).twentyOnePlanTotalDataModel);
    }

    @Test
    public void afterDay21ACellOpensTheReportAndTheBottomButtonFinishesThePlan() throws Exception {
        // Started 21 days ago with 70 kg on day 1 and 67 kg on day 21, which is yesterday.
        TwentyOnePlanCalendarActivity calendar = startPlanAndOpenCalendar(21, "1", "70", "21", "67");
        SolidBgBtnTextView bottom = calendar.findViewById(R.id.bottomBtn);
        assertEquals("重新开始计划", bottom.getText().toString());
        assertEquals("恭喜你完成了计划", ((TextView) calendar.findViewById(R.id.contentTv)).getText().toString()); // 3 kg off, the plan asks 1.5
        RecyclerView days = calendar.findViewById(R.id.calendarGridView);
        // Day 5 of a plan past day 21 opens a report at once, so nextStarted is read without
        // waiting; its type, 3, differs from the 0 of a first-week report.
        Tap.on(row(days, cellOfPlanDay(days, 5)));
        Intent report = nextStarted(calendar);
        assertEquals(3, report.getIntExtra("report_type", 0));
        HistoryPlanActivity whole = open(HistoryPlanActivity.class, report);
        TextView plan = whole.findViewById(R.id.planTv);
        // The plan name is filled in later, so the test waits until the text is non-empty.
        settle(() -> plan.getText().length() > 0, 10_000);
        assertEquals("温和减脂", plan.getText().toString());
        assertEquals(View.VISIBLE, whole.findViewById(R.id.bgView).getVisibility());

        tap(bottom);
        Tap.on(((ViewGroup) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_btn_bar)).getChildAt(1));
        settle(calendar::isFinishing, 10_000);
        assertTrue(calendar.isFinishing());
        assertNull(first(new GetStartPlanDataCase().getStartPlanData()).twentyOnePlanTotalDataModel); // free to start again
        // One history entry shows the finished plan was kept after the bottom button ended it.
        assertEquals(1, first(new GetHistoryPlanDataCase().getHistoryPlanData()).size());
    }

    /** A last day with no weighing is no 0 kg reading (0.4 kg off, the plan asks 1.5). */
    @Test
    public void aPlanWhoseLastDayIsUnweighedIsJudgedByItsLastReading() throws Exception {
        // Day 20 is dated 21-20+1 = 2 days ago, so yesterday, day 21, has no reading; 71 to 70.6
        // is the 0.4 kg loss.
        TwentyOnePlanCalendarActivity calendar = startPlanAndOpenCalendar(21, "1", "71", "20", "70.6");
        assertEquals("计划未达成，再接再厉", ((TextView) calendar.findViewById(R.id.contentTv)).getText().toString());
    }

    @Test
    public void theReadingChosenForTodayIsTheOneThePlanCounts() throws Exception {
        TwentyOnePlanCalendarActivity calendar = startPlanAndOpenCalendar();
        // The date is followed by " 0", so appending "7:00:00" and "8:00:00" gives 07:00 and 08:00
        // times.
        String today = java.time.LocalDate.now() + " 0";
        weighIn(today + "7:00:00", "69"); // two readings today
        weighIn(today + "8:00:00", "68");
        RecyclerView days = calendar.findViewById(R.id.calendarGridView);
        Tap.on(row(days, cellOfPlanDay(days, 1)));
        Intent[] next = {null};
        settle(() -> (next[0] = nextStarted(calendar)) != null, 10_000);
        assertEquals(StartPlanChooseDataActivity.class.getName(), next[0].getComponent().getClassName());
        List<MeasuredDataModel> readings = next[0].getParcelableArrayListExtra("key_measure_data_list");
        // The order of the readings in the intent is not assumed; first is the index of the 69 kg
        // one.
        int first = readings.get(0).weight == 69f ? 0 : 1;

        StartPlanChooseDataActivity chooser = open(StartPlanChooseDataActivity.class, next[0]);
        // The chooser's rows are one ahead of the intent list, hence first + 1; only an
        // ACTION_DOWN at (1, 1) is dispatched to the row.
        row(chooser.findViewById(R.id.dataRv), first + 1).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        Tap.on(chooser.findViewById(R.id.sureBtn));
        settle(() -> (next[0] = nextStarted(chooser)) != null, 10_000);
        assertEquals(PlanWheelActivity.class.getName(), next[0].getComponent().getClassName());
        // Day 1 of the plan takes the chosen 69 kg, not the later 68 kg reading.
        assertEquals(69f, first(new GetStartPlanDataCase().getStartPlanData()).twentyOnePlanTotalDataModel.perDayDataList.get(0).weight, 0.01f);

        PlanWheelActivity wheel = open(PlanWheelActivity.class, next[0]);
        Tap.on(wheel.findViewById(R.id.details_planBtn));
        PlanPerDayDetailActivity detail = open(PlanPerDayDetailActivity.class, nextStarted(wheel));
        // drawnTexts gathers the texts drawn by row 1 of the detail list, and only their set of
        // keys is checked.
        java.util.Set<String> reading = com.torravel.health.measure.SetGoalTest.drawnTexts(row(detail.findViewById(R.id.healthLv), 1)).keySet();
        assertTrue(reading.toString(), reading.containsAll(java.util.Arrays.asList("69.0", "，比上次少", "1.0"))); // against the 70 kg before it
    }

    @Test
    public void aDayOfAFinishedWeekOpensThatWeeksReport() throws Exception {
        // Nine days ago makes today day 10, so day 3 lies in days 1 to 7, a week already over.
        TwentyOnePlanCalendarActivity calendar = startPlanAndOpenCalendar(9);
        RecyclerView days = calendar.findViewById(R.id.calendarGridView);
        Tap.on(row(days, cellOfPlanDay(days, 3)));
        Intent report = nextStarted(calendar);
        assertEquals(0, report.getIntExtra("report_type", -1)); // the first week
        HistoryPlanActivity week = open(HistoryPlanActivity.class, report);
        assertEquals("温和减脂", ((TextView) week.findViewById(R.id.planTv)).getText().toString());
        // The caption is expected to read the label, a newline, and the start date, today minus 9
        // days, in year, month, day form.
        assertEquals("计划开始时间\n" + java.time.LocalDate.now().minusDays(9).format(java.time.format.DateTimeFormatter.ofPattern("yyyy年MM月dd日")),
                week.getTitleBar().getCaptionTv().getText().toString()); // the date was lost
        assertEquals(View.VISIBLE, week.findViewById(R.id.bgView).getVisibility());
    }
}
