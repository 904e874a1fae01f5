/*
 * Binds the report-share screen's two buttons by id, stores them in the activity's fields and
 * routes their clicks to onClickShare and onClickSave. Each listener is a debouncing listener, so
 * clicks arriving before the first one has been handled are dropped rather than sharing or saving
 * twice.
 */
package com.torravel.health.measure.view.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dravanex.tian.R;

public class RNReportShareActivity$$ViewBinder<T extends RNReportShareActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the given description if the id is absent, so both ids must
        // exist in the activity's layout.
        view = (View) finder.findRequiredView(source, R.id.shareButton, "field 'shareButton' and method 'onClickShare'");
        target.shareButton = finder.castView(view, R.id.shareButton, "field 'shareButton'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClickShare();
            }
        });
        view = (View) finder.findRequiredView(source, R.id.saveButton, "field 'saveButton' and method 'onClickSave'");
        target.saveButton = finder.castView(view, R.id.saveButton, "field 'saveButton'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClickSave();
            }
        });
    }

    /**
     * Only the fields are cleared; the click listeners stay attached to the views.
     */
    @Override public void unbind(T target) {
        target.shareButton = null;
        target.saveButton = null;
    }
}
