/*
 * Connects AppHomePageActivity to its layout: it finds the title bar, both page frames and the
 * four images, stores them in the activity's fields, and makes each frame forward clicks to its
 * handler. Both frames are also kept here so unbind can remove their listeners. unbind clears all
 * seven activity fields and may run only once.
 */
package com.torravel.health.system.view.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torravel.health.R;
import com.torravel.health.other.widget.titlebar.TitleBar;

public class AppHomePageActivity_ViewBinding implements Unbinder {
    private AppHomePageActivity target;

    private View measureView;

    private View airhealthView;

    public AppHomePageActivity_ViewBinding(AppHomePageActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public AppHomePageActivity_ViewBinding(final AppHomePageActivity target, View source) {
        this.target = target;

        View view;
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
        // One lookup serves both the field and the click method, so the description names both;
        // castView then checks that the found view is a FrameLayout.
        view = Utils.findRequiredView(source, R.id.measureFly, "field 'measureFly' and method 'onClickMeasureFly'");
        target.measureFly = Utils.castView(view, R.id.measureFly, "field 'measureFly'", FrameLayout.class);
        measureView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // The clicked view is passed through because the handler signature takes a View,
                // though the handlers shown do not use it.
                target.onClickMeasureFly(clickedView);
            }
        });
        target.measureIv = Utils.findRequiredViewAsType(source, R.id.measureIv, "field 'measureIv'", ImageView.class);
        target.chooseMeasureIv = Utils.findRequiredViewAsType(source, R.id.chooseMeasureIv, "field 'chooseMeasureIv'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.airhealthFly, "field 'airhealthFly' and method 'onClickAirhealthFly'");
        target.airhealthFly = Utils.castView(view, R.id.airhealthFly, "field 'airhealthFly'", FrameLayout.class);
        airhealthView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClickAirhealthFly(clickedView);
            }
        });
        target.airhealthIv = Utils.findRequiredViewAsType(source, R.id.airhealthIv, "field 'airhealthIv'", ImageView.class);
        target.chooseAirhealthIv = Utils.findRequiredViewAsType(source, R.id.chooseAirhealthIv, "field 'chooseAirhealthIv'", ImageView.class);
    }

    @Override
    public void unbind() {
        AppHomePageActivity target = this.target;
        // A second unbind throws, because target was already set to null by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBar = null;
        target.measureFly = null;
        target.measureIv = null;
        target.chooseMeasureIv = null;
        target.airhealthFly = null;
        target.airhealthIv = null;
        target.chooseAirhealthIv = null;

        // Detaching the listeners stops the views from holding the activity through the anonymous
        // listener classes.
        measureView.setOnClickListener(null);
        measureView = null;
        airhealthView.setOnClickListener(null);
        airhealthView = null;
    }
}
