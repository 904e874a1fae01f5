/*
 * Connects DiaryCalendarFragment's annotated fields to their views and later releases them. The
 * constructor looks up each view by id under the given root view and stores it in the matching
 * field. unbind sets the same fields back to null.
 */
package com.torravel.health.mooddiary.view.fragment;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torravel.health.R;
import com.torravel.health.mooddiary.view.widget.CalendarFrameView;

public class DiaryCalendarFragment_ViewBinding implements Unbinder {
    private DiaryCalendarFragment target;

    public DiaryCalendarFragment_ViewBinding(DiaryCalendarFragment target, View source) {
        this.target = target;

        // Each lookup throws an exception naming the field if the id is absent or the view has
        // another type.
        target.calendarView = Utils.findRequiredViewAsType(source, R.id.calendar, "field 'calendarView'", CalendarFrameView.class);
        target.cntTv = Utils.findRequiredViewAsType(source, R.id.cntTv, "field 'cntTv'", TextView.class);
        target.dayTv = Utils.findRequiredViewAsType(source, R.id.dayTv, "field 'dayTv'", TextView.class);
        target.weekTv = Utils.findRequiredViewAsType(source, R.id.weekTv, "field 'weekTv'", TextView.class);
        target.diaryCalendarList = Utils.findRequiredViewAsType(source, R.id.diaryCalendarList, "field 'diaryCalendarList'", ListView.class);
        target.nodataText = Utils.findRequiredViewAsType(source, R.id.nodataText, "field 'nodataText'", TextView.class);
        // bottomShow is stored as a plain View, so no type is checked for it.
        target.bottomShow = Utils.findRequiredView(source, R.id.bottomShow, "field 'bottomShow'");
    }

    @Override
    public void unbind() {
        DiaryCalendarFragment target = this.target;
        // target is nulled right after this check, so a second unbind call throws instead of
        // clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.calendarView = null;
        target.cntTv = null;
        target.dayTv = null;
        target.weekTv = null;
        target.diaryCalendarList = null;
        target.nodataText = null;
        target.bottomShow = null;
    }
}
