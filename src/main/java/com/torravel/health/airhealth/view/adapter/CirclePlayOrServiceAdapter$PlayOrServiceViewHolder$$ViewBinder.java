/*
 * Connects the icon and label views of a service tile to the fields of PlayOrServiceViewHolder,
 * and nulls both fields on unbind. Both ids are looked up as required views, so the item layout
 * must contain serviceIv and serviceView.
 */
package com.torravel.health.airhealth.view.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.dravanex.tian.R;

public class CirclePlayOrServiceAdapter$PlayOrServiceViewHolder$$ViewBinder<T extends CirclePlayOrServiceAdapter.PlayOrServiceViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.serviceIv, "field 'serviceIv'");
    target.serviceIv = finder.castView(view, R.id.serviceIv, "field 'serviceIv'");
    view = finder.findRequiredView(source, R.id.serviceView, "field 'serviceView'");
    target.serviceView = finder.castView(view, R.id.serviceView, "field 'serviceView'");
  }

  @Override
  public void unbind(T target) {
    target.serviceIv = null;
    target.serviceView = null;
  }
}
