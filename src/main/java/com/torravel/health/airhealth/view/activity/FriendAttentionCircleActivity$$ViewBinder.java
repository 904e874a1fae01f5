/*
 * Connects FriendAttentionCircleActivity's view fields to the views of its layout and clears them
 * again. bind must run before the activity uses circleRv or noAddCircleTv, and unbind drops both
 * references.
 */
package com.torravel.health.airhealth.view.activity;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dravanex.tian.R;

public class FriendAttentionCircleActivity$$ViewBinder<T extends FriendAttentionCircleActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The RecyclerView field circleRv is looked up under the circleGv id, so the layout must hold
    // a view with that id.
    view = finder.findRequiredView(source, R.id.circleGv, "field 'circleRv'");
    target.circleRv = finder.castView(view, R.id.circleGv, "field 'circleRv'");
    view = finder.findRequiredView(source, R.id.noAddCircleTv, "field 'noAddCircleTv'");
    target.noAddCircleTv = finder.castView(view, R.id.noAddCircleTv, "field 'noAddCircleTv'");
  }

  @Override
  public void unbind(T target) {
    target.circleRv = null;
    target.noAddCircleTv = null;
  }
}
