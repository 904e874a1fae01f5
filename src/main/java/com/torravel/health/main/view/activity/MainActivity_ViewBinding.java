/*
 * Binds and clears MainActivity's tab host for ButterKnife. The one-argument constructor searches
 * the window's decor view, and unbind nulls both the target and its view field.
 */
package com.torravel.health.main.view.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torravel.health.R;
import com.torravel.health.main.widget.MainTabHost;

public class MainActivity_ViewBinding implements Unbinder {
    private MainActivity target;

    public MainActivity_ViewBinding(MainActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public MainActivity_ViewBinding(MainActivity target, View source) {
        this.target = target;

        target.mMainTabHost = Utils.findRequiredViewAsType(source, R.id.mainTabHost, "field 'mMainTabHost'", MainTabHost.class);
    }

    @Override
    public void unbind() {
        MainActivity target = this.target;
        if (target == null) {
            // A second unbind call fails here because the target was already cleared.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mMainTabHost = null;
    }
}
