/*
 * Binds DeviceLockActivity's password view by id and requires it to be a LockPwdView.
 * DeviceLockActivity calls ButterKnife.bind itself in onCreate. unbind clears the field and throws
 * if the bindings were already cleared.
 */
package com.torravel.health.system.view.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torravel.health.R;
import com.torravel.health.other.widget.lockpwdview.LockPwdView;

public class DeviceLockActivity_ViewBinding implements Unbinder {
    private DeviceLockActivity target;

    public DeviceLockActivity_ViewBinding(DeviceLockActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public DeviceLockActivity_ViewBinding(DeviceLockActivity target, View source) {
        this.target = target;

        target.lockpwdView = Utils.findRequiredViewAsType(source, R.id.lockPwdView, "field 'lockpwdView'", LockPwdView.class);
    }

    @Override
    public void unbind() {
        DeviceLockActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.lockpwdView = null;
    }
}
