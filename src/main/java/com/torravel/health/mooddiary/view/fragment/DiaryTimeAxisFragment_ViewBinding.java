/*
 * Connects DiaryTimeAxisFragment's four annotated fields to their views by id under the given root
 * view. unbind clears those fields and allows only one call.
 */
package com.torravel.health.mooddiary.view.fragment;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torravel.health.R;
import com.torravel.health.mooddiary.view.widget.TimeAxisLineView;

public class DiaryTimeAxisFragment_ViewBinding implements Unbinder {
    private DiaryTimeAxisFragment target;

    public DiaryTimeAxisFragment_ViewBinding(DiaryTimeAxisFragment target, View source) {
        this.target = target;

        target.yearTv = Utils.findRequiredViewAsType(source, R.id.year, "field 'yearTv'", TextView.class);
        target.diaryTimeAxis = Utils.findRequiredViewAsType(source, R.id.diaryTimeAxis, "field 'diaryTimeAxis'", ListView.class);
        // The nodataText id fills the noDataTv field.
        target.noDataTv = Utils.findRequiredViewAsType(source, R.id.nodataText, "field 'noDataTv'", TextView.class);
        target.timeAxisLine = Utils.findRequiredViewAsType(source, R.id.timeAxisLine, "field 'timeAxisLine'", TimeAxisLineView.class);
    }

    @Override
    public void unbind() {
        DiaryTimeAxisFragment target = this.target;
        // target is nulled right after this check, so a second unbind call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.yearTv = null;
        target.diaryTimeAxis = null;
        target.noDataTv = null;
        target.timeAxisLine = null;
    }
}
