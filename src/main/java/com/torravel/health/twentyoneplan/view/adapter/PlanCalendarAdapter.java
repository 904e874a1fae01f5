/*
 * Adapts the per-day models of the 21-day plan to a grid of PlanCalendarItemView cells. Cells are
 * built in code instead of being inflated, each holder keeps its typed cell view, and binding
 * passes the day model to that cell.
 */
package com.torravel.health.twentyoneplan.view.adapter;

import android.view.View;
import android.view.ViewGroup;

import com.torravel.health.base.view.adapter.SimpleAdapter;
import com.torravel.health.twentyoneplan.model.TwentyOnePlanPerDayDataModel;
import com.torravel.health.twentyoneplan.widget.PlanCalendarItemView;

public class PlanCalendarAdapter extends SimpleAdapter<TwentyOnePlanPerDayDataModel,PlanCalendarAdapter.CalendarViewHolder> {
    @Override
    protected int getResId() {
        // No layout resource is supplied because onCreateViewHolder is overridden to build each
        // cell in code.
        return 0;
    }

    @Override
    protected CalendarViewHolder buildHolder(View view) {
        // The adapter itself is the click listener for every cell.
        view.setOnClickListener(this);
        // The cast holds for holders built by onCreateViewHolder, which passes a
        // PlanCalendarItemView.
        return new CalendarViewHolder((PlanCalendarItemView) view);
    }

    @Override
    protected void init(CalendarViewHolder calendarViewHolder, TwentyOnePlanPerDayDataModel twentyOnePlanPerDayDataModel) {
          // The cell renders the day model by itself; the holder adds no logic of its own.
          calendarViewHolder.calendarItemView.initData(twentyOnePlanPerDayDataModel);
    }

    @Override
    public CalendarViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        PlanCalendarItemView view = new PlanCalendarItemView(viewGroup.getContext());
        return buildHolder(view);
    }


    class CalendarViewHolder extends SimpleViewHolder
    {
        private PlanCalendarItemView calendarItemView;

        public CalendarViewHolder(PlanCalendarItemView view)
        {
            super(view);
            this.calendarItemView = view;
        }
    }
}
