/*
 * Puts the scan screen's camera preview surface and viewfinder overlay into the activity's fields
 * by id, and nulls both on unbind.
 */
package com.torravel.health.airhealth.view.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.dravanex.tian.R;

public class CaptureActivity$$ViewBinder<T extends com.torravel.health.airhealth.view.activity.CaptureActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    // Each lookup raises an error naming the field if the layout lacks the id.
    view = finder.findRequiredView(source, R.id.preview_view, "field 'surfaceView'");
    target.surfaceView = finder.castView(view, R.id.preview_view, "field 'surfaceView'");
    view = finder.findRequiredView(source, R.id.viewfinder_view, "field 'viewfinderView'");
    target.viewfinderView = finder.castView(view, R.id.viewfinder_view, "field 'viewfinderView'");
  }

  @Override
  public void unbind(T target) {
    target.surfaceView = null;
    target.viewfinderView = null;
  }
}
