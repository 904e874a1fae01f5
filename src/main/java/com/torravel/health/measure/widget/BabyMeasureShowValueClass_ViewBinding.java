/*
 * Fills the value box's three view fields by looking up ids in a source view, and clears them
 * again on unbind. Each lookup fails at bind time if the id is absent or the view has the wrong
 * type, so the inflated layout must hold all three.
 */
package com.torravel.health.measure.widget;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torravel.health.R;

public class BabyMeasureShowValueClass_ViewBinding implements Unbinder {
    private BabyMeasureShowValueClass target;

    public BabyMeasureShowValueClass_ViewBinding(BabyMeasureShowValueClass target) {
        // The target itself is the source, so the ids are searched among the children it inflated.
        this(target, target);
    }

    public BabyMeasureShowValueClass_ViewBinding(BabyMeasureShowValueClass target, View source) {
        this.target = target;

        target.valueFly = Utils.findRequiredViewAsType(source, R.id.valueFly, "field 'valueFly'", LinearLayout.class);
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", TextView.class);
        target.valueTv = Utils.findRequiredViewAsType(source, R.id.valueTv, "field 'valueTv'", TextView.class);
    }

    @Override
    public void unbind() {
        BabyMeasureShowValueClass target = this.target;
        // unbind works only once; after target is nulled, a second call throws instead of silently
        // doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.valueFly = null;
        target.titleTv = null;
        target.valueTv = null;
    }
}
