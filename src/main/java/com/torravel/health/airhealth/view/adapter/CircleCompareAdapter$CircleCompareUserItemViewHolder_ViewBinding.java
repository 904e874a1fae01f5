/*
 * Binds one ranking row of CircleCompareAdapter: the topThreeRankingIv image, the rank text, the
 * round avatar, the user name and the score. Each view is found by id under the row's view and
 * cleared on unbind.
 */
package com.torravel.health.airhealth.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torravel.health.other.widget.imageview.CircleImageView;
import com.dravanex.tian.R;

public class CircleCompareAdapter$CircleCompareUserItemViewHolder_ViewBinding implements Unbinder {
  private CircleCompareAdapter.CircleCompareUserItemViewHolder target;

  public CircleCompareAdapter$CircleCompareUserItemViewHolder_ViewBinding(CircleCompareAdapter.CircleCompareUserItemViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the row layout lacks the id or holds another view type there, so the
    // row layout must contain all five ids.
    target.topThreeRankingIv = Utils.findRequiredViewAsType(source, R.id.topThreeRankingIv, "field 'topThreeRankingIv'", ImageView.class);
    target.rankingTv = Utils.findRequiredViewAsType(source, R.id.rankingTv, "field 'rankingTv'", TextView.class);
    target.avatarIv = Utils.findRequiredViewAsType(source, R.id.avatarIv, "field 'avatarIv'", CircleImageView.class);
    target.userNameTv = Utils.findRequiredViewAsType(source, R.id.userNameTv, "field 'userNameTv'", TextView.class);
    target.scoreTv = Utils.findRequiredViewAsType(source, R.id.scoreTv, "field 'scoreTv'", TextView.class);
  }

  @Override
  public void unbind() {
    CircleCompareAdapter.CircleCompareUserItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw instead of running again.
    this.target = null;

    target.topThreeRankingIv = null;
    target.rankingTv = null;
    target.avatarIv = null;
    target.userNameTv = null;
    target.scoreTv = null;
  }
}
