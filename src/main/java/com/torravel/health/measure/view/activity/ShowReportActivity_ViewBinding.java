/*
 * Connects ShowReportActivity's recyclerView field to the view with that id under the window's
 * decor view, throwing if the view is absent. unbind clears the field again.
 */
package com.torravel.health.measure.view.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravanex.tian.R;

public class ShowReportActivity_ViewBinding implements Unbinder {
    private ShowReportActivity target;

    public ShowReportActivity_ViewBinding(ShowReportActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ShowReportActivity_ViewBinding(ShowReportActivity target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        ShowReportActivity target = this.target;
        // A second unbind throws, because the first one drops the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
    }
}
