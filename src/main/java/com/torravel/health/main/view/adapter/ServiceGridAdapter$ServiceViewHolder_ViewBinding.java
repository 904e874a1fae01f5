/*
 * Connects the seven view fields of a ServiceGridAdapter.ServiceViewHolder to views found by id
 * under a source view, and disconnects them again on unbind. ButterKnife.bind in the holder's
 * constructor finds this class by its name and creates it.
 */
package com.torravel.health.main.view.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torravel.health.R;

public class ServiceGridAdapter$ServiceViewHolder_ViewBinding implements Unbinder {

    private ServiceGridAdapter.ServiceViewHolder target;

    public ServiceGridAdapter$ServiceViewHolder_ViewBinding(ServiceGridAdapter.ServiceViewHolder target, View source) {
        this.target = target;

        // Each lookup throws IllegalStateException if the id is missing under source or the view
        // has another type. The message names the field, so a mismatch with the layout shows up on
        // the first bind.
        target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
        target.nameTv = Utils.findRequiredViewAsType(source, R.id.nameTv, "field 'nameTv'", TextView.class);
        target.feedBackUnreadTv = Utils.findRequiredViewAsType(source, R.id.feedBackUnreadTv, "field 'feedBackUnreadTv'", TextView.class);
        target.wristBandStatus = Utils.findRequiredViewAsType(source, R.id.wristBandStatus, "field 'wristBandStatus'", TextView.class);
        target.rightImage = Utils.findRequiredViewAsType(source, R.id.rightImage, "field 'rightImage'", ImageView.class);
        target.systemFly = Utils.findRequiredViewAsType(source, R.id.systemFly, "field 'systemFly'", FrameLayout.class);
        target.serviceFly = Utils.findRequiredViewAsType(source, R.id.serviceFly, "field 'serviceFly'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        ServiceGridAdapter.ServiceViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the fields makes a second unbind fail fast with
        // IllegalStateException instead of silently nulling the fields again.
        this.target = null;

        target.imageView = null;
        target.nameTv = null;
        target.feedBackUnreadTv = null;
        target.wristBandStatus = null;
        target.rightImage = null;
        target.systemFly = null;
        target.serviceFly = null;
    }
}
