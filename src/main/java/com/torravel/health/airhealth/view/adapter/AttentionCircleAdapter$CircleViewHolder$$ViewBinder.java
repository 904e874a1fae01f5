/*
 * Connects each CircleViewHolder field to its view in the row layout, and clears those references
 * on unbind. bind looks up the three ids in source and casts each view to the field's type, and
 * unbind sets the same three fields back to null.
 */
package com.torravel.health.airhealth.view.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dravanex.tian.R;

public class AttentionCircleAdapter$CircleViewHolder$$ViewBinder<T extends AttentionCircleAdapter.CircleViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from source, so the row layout must contain
    // itemLy, nameTv and peopleNumberTv.
    view = finder.findRequiredView(source, R.id.itemLy, "field 'itemLy'");
    target.itemLy = finder.castView(view, R.id.itemLy, "field 'itemLy'");
    view = finder.findRequiredView(source, R.id.nameTv, "field 'nameTv'");
    target.nameTv = finder.castView(view, R.id.nameTv, "field 'nameTv'");
    view = finder.findRequiredView(source, R.id.peopleNumberTv, "field 'peopleNumberTv'");
    target.peopleNumberTv = finder.castView(view, R.id.peopleNumberTv, "field 'peopleNumberTv'");
  }

  @Override
  public void unbind(T target) {
    target.itemLy = null;
    target.nameTv = null;
    target.peopleNumberTv = null;
  }
}
