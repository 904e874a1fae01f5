/*
 * Binds CirclePlayOrServiceFragment's RecyclerView and TitleBar by id, failing if either is
 * missing or has the wrong type, and nulls both references on unbind.
 */
package com.torravel.health.airhealth.view.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.dravanex.tian.R;

public class CirclePlayOrServiceFragment$$ViewBinder<T extends com.torravel.health.airhealth.view.fragment.CirclePlayOrServiceFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.titleBar, "field 'titleBar'");
    target.titleBar = finder.castView(view, R.id.titleBar, "field 'titleBar'");
  }

  @Override public void unbind(T target) {
    target.recyclerView = null;
    target.titleBar = null;
  }
}
