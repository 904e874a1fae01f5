/*
 * Stores a reading on the first of last month and one now, opens the history tab, pages the
 * calendar back a month, taps that day's cell and checks that the list holds just that reading
 * after its first row.
 */
package com.torravel.health.measure.hist;

import static org.junit.Assert.assertEquals;

import com.torravel.health.Tap;
import com.torravel.health.domain.other.date.DateUtils;
import com.torravel.health.measure.model.MeasuredDataModel;
import com.torravel.health.measure.view.fragment.HistoryFragment;
import com.torravel.health.measure.widget.history.HistoryCalendarHc;

import org.junit.Test;

import java.util.Calendar;

/** The history tab's calendar: paging to another month and picking a day lists that day's records. */
public class HistoryCalendarTest extends HistTestBase {

    @Test
    public void pickingADayOfLastMonthListsItsRecord() {
        // The first of last month at noon; this same Calendar is later matched against the
        // calendar's cells.
        Calendar day = Calendar.getInstance();
        day.add(Calendar.MONTH, -1);
        day.set(Calendar.DAY_OF_MONTH, 1);
        day.set(Calendar.HOUR_OF_DAY, 12);
        measuredAt(day.getTime(), 72.3);
        measured(70.5);
        HistoryFragment history = openHistoryTab();
        HistoryCalendarHc calendar = history.getCalendarViewHc();

        Tap.on(calendar.leftImage);
        int cell = 0;
        // Walks the cells until one belongs to the shown month and falls on that day; isCurMonth
        // skips the cells of neighbouring months.
        while (!(calendar.getAdapter().getSections().get(cell).isCurMonth()
                && DateUtils.isSameDay(calendar.getAdapter().getSections().get(cell).getDate(), day.getTime()))) {
            cell++;
        }
        Tap.on(Tap.shownRow(calendar.calendarRey, cell).itemView);

        assertEquals(2, history.getRecycleViewAdapter().getItemCount());
        assertEquals(72.3, ((MeasuredDataModel) history.getRecycleViewAdapter().getData(1)).weight, 0.01);
    }
}
