/*
 * Connects the check image and the permission label of a permission row to the fields of
 * ListPermissionViewHolder, and nulls them on unbind. Both are looked up as required views, so the
 * row layout must contain selectIv and permissionTv.
 */
package com.torravel.health.airhealth.view.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.dravanex.tian.R;

public class ListPermissionAdapter$ListPermissionViewHolder$$ViewBinder<T extends ListPermissionAdapter.ListPermissionViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.selectIv, "field 'selectIv'");
    target.selectIv = finder.castView(view, R.id.selectIv, "field 'selectIv'");
    view = finder.findRequiredView(source, R.id.permissionTv, "field 'permissionTv'");
    target.permissionTv = finder.castView(view, R.id.permissionTv, "field 'permissionTv'");
  }

  @Override
  public void unbind(T target) {
    target.selectIv = null;
    target.permissionTv = null;
  }
}
