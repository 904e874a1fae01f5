/*
 * Fills SynchronousQQActivity's view fields from a source view and wires three click handlers to
 * its methods. It keeps each clicked view so unbind can detach that view's listener later. Every
 * lookup is required: a missing id or a view of another type makes the constructor throw, with the
 * quoted field description in the message. unbind may run only once; it nulls the target's fields,
 * removes the listeners and drops the references.
 */
package com.torravel.health.system.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torravel.health.R;
import com.torravel.health.other.widget.switchbutton.SwitchButton;

/**
 * Binds SynchronousQQActivity's six fields and its three click handlers (sync, unbind, open QQ
 * Health).
 */
public class SynchronousQQActivity_ViewBinding implements Unbinder {
    private SynchronousQQActivity target;

    /**
     * These three view references exist only so unbind can remove the listeners set here.
     */
    private View synView;

    private View unBindView;

    private View checkView;

    public SynchronousQQActivity_ViewBinding(SynchronousQQActivity target) {
        // The one-argument form looks up views from the window's decor view, so the activity's
        // content must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public SynchronousQQActivity_ViewBinding(final SynchronousQQActivity target, View source) {
        this.target = target;

        View view;
        target.bindLy = Utils.findRequiredViewAsType(source, R.id.bindLy, "field 'bindLy'", FrameLayout.class);
        target.QQNameTv = Utils.findRequiredViewAsType(source, R.id.QQNameTv, "field 'QQNameTv'", TextView.class);
        // One lookup serves both the field and the click handler, and the description names both
        // for the error message.
        view = Utils.findRequiredView(source, R.id.unBindTv, "field 'unBindTv' and method 'unBindQQ'");
        target.unBindTv = Utils.castView(view, R.id.unBindTv, "field 'unBindTv'", TextView.class);
        unBindView = view;
        // DebouncingOnClickListener drops a repeat click that arrives before the previous one has
        // been handled, so a quick double tap calls unBindQQ once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.unBindQQ();
            }
        });
        view = Utils.findRequiredView(source, R.id.synBtn, "field 'synBtn' and method 'synQQHealth'");
        target.synBtn = Utils.castView(view, R.id.synBtn, "field 'synBtn'", Button.class);
        synView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.synQQHealth();
            }
        });
        target.autoSyncSwitchBtn = Utils.findRequiredViewAsType(source, R.id.autoSyncSwitchBtn, "field 'autoSyncSwitchBtn'", SwitchButton.class);
        view = Utils.findRequiredView(source, R.id.checkQQHleathBtn, "field 'checkQQHleathBtn' and method 'checkQQHealth'");
        target.checkQQHleathBtn = Utils.castView(view, R.id.checkQQHleathBtn, "field 'checkQQHleathBtn'", Button.class);
        checkView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.checkQQHealth();
            }
        });
    }

    @Override
    public void unbind() {
        SynchronousQQActivity target = this.target;
        // Clearing target first makes a second unbind fail fast instead of nulling fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.bindLy = null;
        target.QQNameTv = null;
        target.unBindTv = null;
        target.synBtn = null;
        target.autoSyncSwitchBtn = null;
        target.checkQQHleathBtn = null;

        // Listeners are removed so the views no longer hold the handler objects that reference the
        // activity.
        unBindView.setOnClickListener(null);
        unBindView = null;
        synView.setOnClickListener(null);
        synView = null;
        checkView.setOnClickListener(null);
        checkView = null;
    }
}
