/*
 * Binds the four views of a share-list indicator row into the holder's fields when it is built,
 * and nulls them again on unbind. Each lookup goes through Utils.findRequiredViewAsType, which
 * throws if source lacks the id or the view has another type, so the row layout must contain all
 * four ids.
 */
package com.torravel.health.measure.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torravel.health.R;

public class CurDataShareAdapter$ContentViewHolder_ViewBinding implements Unbinder {
    private CurDataShareAdapter.ContentViewHolder target;

    public CurDataShareAdapter$ContentViewHolder_ViewBinding(CurDataShareAdapter.ContentViewHolder target, View source) {
        this.target = target;

        target.mIndicatorIcon = Utils.findRequiredViewAsType(source, R.id.indicator_icon, "field 'mIndicatorIcon'", ImageView.class);
        target.mIndicatorName = Utils.findRequiredViewAsType(source, R.id.indicator_name, "field 'mIndicatorName'", TextView.class);
        target.mIndicatorValue = Utils.findRequiredViewAsType(source, R.id.indicator_value, "field 'mIndicatorValue'", TextView.class);
        target.mIndicatorLeval = Utils.findRequiredViewAsType(source, R.id.indicator_leval, "field 'mIndicatorLeval'", TextView.class);
    }

    @Override
    public void unbind() {
        CurDataShareAdapter.ContentViewHolder target = this.target;
        // target is nulled on the first call, so a second unbind throws here instead of clearing
        // fields twice; each binding may be unbound at most once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIndicatorIcon = null;
        target.mIndicatorName = null;
        target.mIndicatorValue = null;
        target.mIndicatorLeval = null;
    }
}
