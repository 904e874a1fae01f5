/*
 * Connects a SystemSetActivity to its layout. The constructor looks up four views into the
 * activity's fields and attaches a debounced click listener to eleven rows, each forwarding to the
 * matching onClick method on the activity. Each clicked view is also kept in its own field so
 * unbind can detach its listener later. unbind reverses all of this, and because it clears the
 * target first, a second call fails instead of running twice.
 */
package com.torravel.health.system.view.fragment;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torravel.health.R;
import com.torravel.health.other.widget.switchbutton.SwitchButton;
import com.torravel.health.other.widget.titlebar.TitleBar;

public class SystemSetActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared by unbind; null means the bindings have already been
     * released.
     */
    private SystemSetActivity target;

    /**
     * One field per clicked view, kept only so unbind can remove that view's listener.
     */
    private View view2131296308;
    private View view2131297028;
    private View view2131297001;
    private View view2131297022;
    private View view2131297015;
    private View view2131297018;
    private View view2131297020;
    private View view2131297428;
    private View view2131297036;
    private View view2131297318;
    private View view2131297019;

    public SystemSetActivity_ViewBinding(SystemSetActivity target) {
        // Uses the window's decor view as the search root, so it must run after the activity's
        // content view is set, or the required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    public SystemSetActivity_ViewBinding(final SystemSetActivity target, View source) {
        this.target = target;

        // Reused scratch variable; each listener view is copied into its own field right after
        // lookup.
        View view;
        // findRequiredViewAsType throws if the id is missing or the view has another type; the
        // quoted text names the field in that error.
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
        target.newVersionIv = Utils.findRequiredViewAsType(source, R.id.newVersionIv, "field 'newVersionIv'", ImageView.class);
        target.pushMsgSwitchBtn = Utils.findRequiredViewAsType(source, R.id.pushSwitchBtn, "field 'pushMsgSwitchBtn'", SwitchButton.class);
        target.weightUnitSwitchBtn = Utils.findRequiredViewAsType(source, R.id.weightUnitSwitchBtn, "field 'weightUnitSwitchBtn'", SwitchButton.class);
        view = Utils.findRequiredView(source, R.id.l_device, "method 'onClickDevice'");
        view2131297019 = view;
        // DebouncingOnClickListener drops a click that arrives before an earlier one has finished
        // being handled, so a quick double tap on a row does not start two activities.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The listener captures the constructor's target parameter, not this.target, so it
                // keeps reaching the activity until unbind removes the listener.
                target.onClickDevice();
            }
        });
        view = Utils.findRequiredView(source, R.id.l_qq_set, "method 'onClickSynQQ'");
        view2131297028 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickSynQQ();
            }
        });
        view = Utils.findRequiredView(source, R.id.keepFly, "method 'onClickKeepFly'");
        view2131297001 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickKeepFly();
            }
        });
        view = Utils.findRequiredView(source, R.id.accountManagerTv, "method 'onClickAccountManger'");
        view2131296308 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickAccountManger();
            }
        });
        view = Utils.findRequiredView(source, R.id.l_guide, "method 'onClickGuide'");
        view2131297022 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickGuide();
            }
        });
        view = Utils.findRequiredView(source, R.id.l_about, "method 'onClickAbout'");
        view2131297015 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickAbout();
            }
        });
        view = Utils.findRequiredView(source, R.id.l_clock, "method 'onClickClock'");
        view2131297018 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickClock();
            }
        });
        view = Utils.findRequiredView(source, R.id.l_devicepsw, "method 'onClickDevicePwd'");
        view2131297020 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickDevicePwd();
            }
        });
        view = Utils.findRequiredView(source, R.id.setAppHomePageFly, "method 'onClickSetAppHomePage'");
        view2131297428 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickSetAppHomePage();
            }
        });
        view = Utils.findRequiredView(source, R.id.l_voice_set, "method 'onClickVoice'");
        view2131297036 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickVoice();
            }
        });
        view = Utils.findRequiredView(source, R.id.receivePushMessageFly, "method 'onClickOpenPushMsg'");
        view2131297318 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickOpenPushMsg();
            }
        });
    }

    @Override
    public void unbind() {
        SystemSetActivity target = this.target;
        // Guards against a second unbind: the first call nulls target, so a repeat call throws
        // IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the activity's fields drops its references to the bound views.
        target.titleBar = null;
        target.newVersionIv = null;
        target.pushMsgSwitchBtn = null;
        target.weightUnitSwitchBtn = null;

        // Removing each listener matters because every listener holds the activity through the
        // captured target; nulling the field afterwards releases the view itself.
        view2131297019.setOnClickListener(null);
        view2131297019 = null;
        view2131297028.setOnClickListener(null);
        view2131297028 = null;
        view2131297001.setOnClickListener(null);
        view2131297001 = null;
        view2131296308.setOnClickListener(null);
        view2131296308 = null;
        view2131297022.setOnClickListener(null);
        view2131297022 = null;
        view2131297015.setOnClickListener(null);
        view2131297015 = null;
        view2131297018.setOnClickListener(null);
        view2131297018 = null;
        view2131297020.setOnClickListener(null);
        view2131297020 = null;
        view2131297428.setOnClickListener(null);
        view2131297428 = null;
        view2131297036.setOnClickListener(null);
        view2131297036 = null;
        view2131297318.setOnClickListener(null);
        view2131297318 = null;
    }
}
