package com.torravel.health.twentyoneplan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torravel.health.R;
import com.torravel.health.Tap;
import com.torravel.health.dietexercise.DietScreenTestBase;
import com.torravel.health.twentyoneplan.bizcase.GetPlanCalendarDataCase;
import com.torravel.health.twentyoneplan.bizcase.GetStartPlanDataCase;
import com.torravel.health.twentyoneplan.view.activity.HistoryPlanActivity;
import com.torravel.health.twentyoneplan.view.activity.PlanPerDayDetailActivity;
import com.torravel.health.twentyoneplan.view.activity.TwentyOnePlanCalendarActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;


/** From the plan calendar, tomorrow's plan-day detail (the weight it starts from) and the plan history, which a running plan is not yet part of. */
public class PlanDayAndHistoryScreenTest extends DietScreenTestBase {

    @Test
    public void tomorrowShowsItsTargetsAndTheRunningPlanIsNoHistory() throws Exception {
        TwentyOnePlanCalendarActivity calendar = PlanCalendarScreenTest.startPlanAndOpenCalendar();
        RecyclerView days = calendar.findViewById(R.id.calendarGridView);
        int tomorrow = PlanCalendarScreenTest.cellOfPlanDay(days, 2);
        Tap.on(row(days, tomorrow));
        Intent[] next = {null};
        settle(() -> (next[0] = nextStarted(calendar)) != null, 10_000);
        assertEquals(PlanPerDayDetailActivity.class.getName(), next[0].getComponent().getClassName());
        assertEquals(9, next[0].getParcelableArrayListExtra("key_plan_per_day_detail_data").size()); // reading, six meals, two sports
        assertEquals(4, next[0].getIntExtra("key_plan_per_day_plan_state", 0)); // tomorrow
        PlanPerDayDetailActivity detail = open(PlanPerDayDetailActivity.class, next[0]);
        java.util.Set<String> weight = com.torravel.health.measure.SetGoalTest.drawnTexts(row(detail.findViewById(R.id.healthLv), 1)).keySet();
        assertTrue(weight.toString(), weight.contains("70.0")); // unweighed yet: the latest reading, not 0.0

        tap(calendar.findViewById(R.id.historyTv));
        Intent history = nextStarted(calendar);
        assertEquals(HistoryPlanActivity.class.getName(), history.getComponent().getClassName());
        HistoryPlanActivity report = open(HistoryPlanActivity.class, history);
        View none = report.findViewById(R.id.noHistoryTv);
        settle(() -> none.getVisibility() == View.VISIBLE, 10_000);
        assertEquals(View.VISIBLE, none.getVisibility()); // the running plan is not history yet
    }

    /** A past week's report from the calendar labels each weighed day of its chart with the day it is, and draws no 0 kg for the others. */
    @Test
    public void aPastWeeksChartShowsEachWeighedDayInItsOwnColumn() throws Exception {
        TwentyOnePlanCalendarActivity calendar = PlanCalendarScreenTest.startPlanAndOpenCalendar(10,
                "1", "74.6", "2", "74.3", "4", "74.4", "6", "73.9", "7", "73.7");
        RecyclerView days = calendar.findViewById(R.id.calendarGridView);
        Tap.on(row(days, PlanCalendarScreenTest.cellOfPlanDay(days, 2)));
        Intent week = nextStarted(calendar);
        assertEquals(0, week.getIntExtra("report_type", -1)); // the first week, over by day 11
        View chart = open(HistoryPlanActivity.class, week).findViewById(R.id.planChart);
        java.util.List<String> labels = new java.util.ArrayList<>();
        chart.draw(new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(chart.getWidth(), chart.getHeight(), android.graphics.Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawText(String text, float x, float y, android.graphics.Paint paint) {
                labels.add(text); // the weight chart's scale, then the day numbers under the body fat chart
            }
        });
        assertFalse(labels.toString(), labels.contains("0.0")); // the weight scale ran from 0
        assertEquals("[1, 2, 4, 6, 7]", labels.subList(labels.size() - 5, labels.size()).toString()); // was seven 7s
    }

    /** A past week's report sums its own week's diary alone: day 9's meal is the second week's. */
    @Test
    public void aPastWeeksReportSumsOnlyItsOwnDays() throws Exception {
        weighIn();
        PlanCalendarScreenTest.startPlan(0, 15);
        for (int day : new int[]{2, 9}) {
            addByHand(java.sql.Date.valueOf(java.time.LocalDate.now().minusDays(16 - day)), 0, "米饭", day * 100);
        }
        TwentyOnePlanCalendarActivity calendar = open(TwentyOnePlanCalendarActivity.class, TwentyOnePlanCalendarActivity.getCallIntent(
                RuntimeEnvironment.getApplication(), first(new GetStartPlanDataCase().getStartPlanData()).twentyOnePlanTotalDataModel));
        RecyclerView days = calendar.findViewById(R.id.calendarGridView);
        Tap.on(row(days, PlanCalendarScreenTest.cellOfPlanDay(days, 2)));
        View columns = open(HistoryPlanActivity.class, nextStarted(calendar)).findViewById(R.id.columnChartView);
        java.util.List<String> labels = new java.util.ArrayList<>();
        columns.draw(new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(columns.getWidth(), columns.getHeight(), android.graphics.Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawText(String text, float x, float y, android.graphics.Paint paint) {
                labels.add(text); // the four bars' kcal, then the two captions
            }
        });
        assertEquals("200", labels.get(1)); // eaten in the first week; was 1100
    }

    /** The history paged from a plan that met its goal to one with no day carried out judges that plan and draws its chart. */
    @Test
    public void historyPagedToAPlanWithNoDaysJudgesAndDrawsIt() {
        weighIn();
        PlanCalendarScreenTest.startPlan(0, 21);
        weighIn(java.time.LocalDate.now().minusDays(21) + " 08:00:00", "74"); // its day 1
        weighIn(java.time.LocalDate.now().minusDays(15) + " 08:00:00", "71"); // its day 7: 3 kg off, the plan asks 1.5
        first(new GetPlanCalendarDataCase().onClickFinishPlanBtn());
        PlanCalendarScreenTest.startPlan(1, 50); // nothing weighed or eaten in its days
        first(new GetPlanCalendarDataCase().onClickFinishPlanBtn());
        HistoryPlanActivity history = open(HistoryPlanActivity.class, HistoryPlanActivity.getCallIntent(RuntimeEnvironment.getApplication(), 4, null));
        TextView verdict = history.findViewById(R.id.contentTv);
        settle(() -> verdict.getText().length() > 0, 10_000);
        assertEquals("计划完成：目标达成", verdict.getText().toString());
        tap(history.findViewById(R.id.nextBtn));
        assertEquals("计划完成：目标未达成", verdict.getText().toString()); // was the first plan's
        View chart = history.findViewById(R.id.planChart);
        chart.draw(new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(chart.getWidth(), chart.getHeight(), android.graphics.Bitmap.Config.ARGB_8888))); // threw: the first plan's day 7 stayed chosen
    }

    /** A past weighed day's detail rings the plan's targets (1500 kcal BMR x 1.3 less 300, 200 to burn), not the day's 70 kg and 25 % fat. */
    @Test
    public void aWeighedDaysDetailRingsThePlansTargets() throws Exception {
        TwentyOnePlanCalendarActivity calendar = PlanCalendarScreenTest.startPlanAndOpenCalendar(1, "1", "70");
        RecyclerView days = calendar.findViewById(R.id.calendarGridView);
        Tap.on(row(days, PlanCalendarScreenTest.cellOfPlanDay(days, 1)));
        Intent[] next = {null};
        settle(() -> (next[0] = nextStarted(calendar)) != null, 10_000);
        PlanPerDayDetailActivity detail = open(PlanPerDayDetailActivity.class, next[0]);
        java.util.Set<String> rings = com.torravel.health.measure.SetGoalTest.drawnTexts(row(detail.findViewById(R.id.healthLv), 0)).keySet();
        assertTrue(rings.toString(), rings.containsAll(java.util.Arrays.asList("1650", "200"))); // were 70 and 25
    }

    /** The plan history pages between two finished plans with its arrows. */
    @Test
    public void historyArrowsPageBetweenFinishedPlans() {
        weighIn();
        for (int kind = 0; kind < 2; kind++) {
            PlanCalendarScreenTest.startPlan(kind, 21);
            first(new GetPlanCalendarDataCase().onClickFinishPlanBtn());
        }
        HistoryPlanActivity history = open(HistoryPlanActivity.class, HistoryPlanActivity.getCallIntent(RuntimeEnvironment.getApplication(), 4, null));
        TextView plan = history.findViewById(R.id.planTv);
        settle(() -> plan.getText().length() > 0, 10_000);
        String first = plan.getText().toString();
        assertEquals(View.GONE, history.findViewById(R.id.prevBtn).getVisibility());
        tap(history.findViewById(R.id.nextBtn));
        assertNotEquals(first, plan.getText().toString());
        assertEquals(View.VISIBLE, history.findViewById(R.id.prevBtn).getVisibility());
        assertEquals(View.GONE, history.findViewById(R.id.nextBtn).getVisibility());
    }
}
