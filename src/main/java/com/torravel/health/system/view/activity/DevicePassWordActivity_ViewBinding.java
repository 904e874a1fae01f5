/*
 * Binds DevicePassWordActivity's switch, found by the id switchButton, into the field switchBtn
 * and requires it to be a SwitchButton. unbind clears that field and throws if it runs a second
 * time, because the first call nulls target.
 */
package com.torravel.health.system.view.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torravel.health.R;
import com.torravel.health.other.widget.switchbutton.SwitchButton;

public class DevicePassWordActivity_ViewBinding implements Unbinder {
    private DevicePassWordActivity target;

    public DevicePassWordActivity_ViewBinding(DevicePassWordActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public DevicePassWordActivity_ViewBinding(DevicePassWordActivity target, View source) {
        this.target = target;

        target.switchBtn = Utils.findRequiredViewAsType(source, R.id.switchButton, "field 'switchBtn'", SwitchButton.class);
    }

    @Override
    public void unbind() {
        DevicePassWordActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.switchBtn = null;
    }
}
