/*
 * Connects the five views of a ranking row to the fields of CircleCompareUserItemViewHolder and
 * releases them on unbind. bind looks up each id in source and casts the view to the field's type.
 * unbind nulls the same five fields, so the holder no longer points at the row's views.
 */
package com.torravel.health.airhealth.view.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.dravanex.tian.R;

public class CircleCompareAdapter$CircleCompareUserItemViewHolder$$ViewBinder<T extends CircleCompareAdapter.CircleCompareUserItemViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails if the id is missing from source, so the item layout must contain all
    // five ids.
    view = finder.findRequiredView(source, R.id.topThreeRankingIv, "field 'topThreeRankingIv'");
    target.topThreeRankingIv = finder.castView(view, R.id.topThreeRankingIv, "field 'topThreeRankingIv'");
    view = finder.findRequiredView(source, R.id.rankingTv, "field 'rankingTv'");
    target.rankingTv = finder.castView(view, R.id.rankingTv, "field 'rankingTv'");
    view = finder.findRequiredView(source, R.id.avatarIv, "field 'avatarIv'");
    target.avatarIv = finder.castView(view, R.id.avatarIv, "field 'avatarIv'");
    view = finder.findRequiredView(source, R.id.userNameTv, "field 'userNameTv'");
    target.userNameTv = finder.castView(view, R.id.userNameTv, "field 'userNameTv'");
    view = finder.findRequiredView(source, R.id.scoreTv, "field 'scoreTv'");
    target.scoreTv = finder.castView(view, R.id.scoreTv, "field 'scoreTv'");
  }

  @Override
  public void unbind(T target) {
    // Only the references are cleared; the views themselves are left as they are.
    target.topThreeRankingIv = null;
    target.rankingTv = null;
    target.avatarIv = null;
    target.userNameTv = null;
    target.scoreTv = null;
  }
}
