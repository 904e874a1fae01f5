/*
 * Connects AboutActivity to its layout: it looks up the two bound views by id, assigns them into
 * the activity's fields and attaches click listeners that forward to the activity's four handler
 * methods. The views that carry listeners are kept in fields so unbind can detach them.
 * Construction must happen after the layout is set, and unbind may be called once; a second call
 * throws.
 */
package com.torravel.health.system.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torravel.health.R;

public class AboutActivity_ViewBinding implements Unbinder {
    private AboutActivity target;

    private View scoreView;

    private View newVersionView;

    private View protocolView;

    private View privicyView;

    /**
     * Uses the window's decor view as the search root, so the whole content hierarchy is searched.
     */
    public AboutActivity_ViewBinding(AboutActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public AboutActivity_ViewBinding(final AboutActivity target, View source) {
        this.target = target;

        View view;
        // Required lookups throw with the given description when the id is missing or has the
        // wrong type, so a layout change shows up at bind time rather than as a later null.
        target.newVersionIv = Utils.findRequiredViewAsType(source, R.id.newVersionIv, "field 'newVersionIv'", ImageView.class);
        target.versionTv = Utils.findRequiredViewAsType(source, R.id.versionTv, "field 'versionTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.l_score, "method 'onDoScoreClick'");
        scoreView = view;
        // Debouncing listeners ignore repeated taps in quick succession, so a double tap on the
        // rating row opens the market once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onDoScoreClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.newVersionLy, "method 'onVersionClick'");
        newVersionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onVersionClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.protocolTv, "method 'onProtocolClick'");
        protocolView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onProtocolClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.privicyTv, "method 'onPrivicyClick'");
        privicyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onPrivicyClick();
            }
        });
    }

    @Override
    public void unbind() {
        AboutActivity target = this.target;
        // Nulling target first makes a second unbind fail fast here instead of touching fields
        // that are already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.newVersionIv = null;
        target.versionTv = null;

        // Removing the listeners breaks the anonymous classes' hold on the activity, so the
        // activity is not kept reachable through its views.
        scoreView.setOnClickListener(null);
        scoreView = null;
        newVersionView.setOnClickListener(null);
        newVersionView = null;
        protocolView.setOnClickListener(null);
        protocolView = null;
        privicyView.setOnClickListener(null);
        privicyView = null;
    }
}
