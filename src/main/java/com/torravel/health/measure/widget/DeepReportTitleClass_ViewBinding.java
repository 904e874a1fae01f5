/*
 * Binds the header's title text view and colour image view into the target's fields by id, and
 * nulls both on unbind. Both ids must exist in the inflated layout with matching view types, or
 * binding fails.
 */
package com.torravel.health.measure.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torravel.health.R;

public class DeepReportTitleClass_ViewBinding implements Unbinder {
    private DeepReportTitleClass target;

    public DeepReportTitleClass_ViewBinding(DeepReportTitleClass target) {
        // The target is also the source, so ids are searched among its own inflated children.
        this(target, target);
    }

    public DeepReportTitleClass_ViewBinding(DeepReportTitleClass target, View source) {
        this.target = target;

        target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", TextView.class);
        target.imageIv = Utils.findRequiredViewAsType(source, R.id.imageIv, "field 'imageIv'", ImageView.class);
    }

    @Override
    public void unbind() {
        DeepReportTitleClass target = this.target;
        // unbind can run only once; a repeat call throws because target has already been cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleTv = null;
        target.imageIv = null;
    }
}
