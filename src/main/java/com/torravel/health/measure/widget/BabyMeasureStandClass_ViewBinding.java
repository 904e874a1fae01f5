/*
 * Binds the card's five child views into the target's fields by id and puts a debounced click
 * listener on the manual-input button that calls onHandleIvClick. unbind nulls the fields and
 * removes that listener. The button view is also kept in its own field so the listener can still
 * be reached after the target's fields are cleared.
 */
package com.torravel.health.measure.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torravel.health.R;

public class BabyMeasureStandClass_ViewBinding implements Unbinder {
    private BabyMeasureStandClass target;

    /**
     * Holds the handleIv view after binding so unbind can detach its click listener.
     */
    private View view7f09026c;

    public BabyMeasureStandClass_ViewBinding(BabyMeasureStandClass target) {
        this(target, target);
    }

    public BabyMeasureStandClass_ViewBinding(final BabyMeasureStandClass target, View source) {
        this.target = target;

        View view;
        target.iconIv = Utils.findRequiredViewAsType(source, R.id.iconIv, "field 'iconIv'", ImageView.class);
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", TextView.class);
        target.leftValueClass = Utils.findRequiredViewAsType(source, R.id.leftValueClass, "field 'leftValueClass'", BabyMeasureShowValueClass.class);
        target.rightValueClass = Utils.findRequiredViewAsType(source, R.id.rightValueClass, "field 'rightValueClass'", BabyMeasureShowValueClass.class);
        // Fetched as a plain View first because the same view both fills handleIv and gets the
        // listener; castView then checks that it is an ImageView.
        view = Utils.findRequiredView(source, R.id.handleIv, "field 'handleIv' and method 'onHandleIvClick'");
        target.handleIv = Utils.castView(view, R.id.handleIv, "field 'handleIv'", ImageView.class);
        view7f09026c = view;
        // DebouncingOnClickListener drops taps that come too close together, so a quick double tap
        // opens the dialog only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onHandleIvClick();
            }
        });
    }

    @Override
    public void unbind() {
        BabyMeasureStandClass target = this.target;
        // Bindings can be cleared only once; a second call throws because target was already
        // nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iconIv = null;
        target.titleTv = null;
        target.leftValueClass = null;
        target.rightValueClass = null;
        target.handleIv = null;

        // Removing the listener drops the anonymous class's reference to the card, so the card is
        // no longer held through the button.
        view7f09026c.setOnClickListener(null);
        view7f09026c = null;
    }
}
