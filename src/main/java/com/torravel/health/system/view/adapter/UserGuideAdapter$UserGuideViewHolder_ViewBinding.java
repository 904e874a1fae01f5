/*
 * Connects the three views of a user guide row to the fields of its holder, and later detaches
 * them. The constructor looks up each view in the row by id and fails if one is missing or has the
 * wrong type. unbind clears the fields again.
 */
package com.torravel.health.system.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torravel.health.R;

public class UserGuideAdapter$UserGuideViewHolder_ViewBinding implements Unbinder {
  private UserGuideAdapter.UserGuideViewHolder target;

  public UserGuideAdapter$UserGuideViewHolder_ViewBinding(
      UserGuideAdapter.UserGuideViewHolder target, View source) {
    this.target = target;

    target.questionTv = Utils.findRequiredViewAsType(source, R.id.questionTv, "field 'questionTv'", TextView.class);
    target.questionIv = Utils.findRequiredViewAsType(source, R.id.questionIv, "field 'questionIv'", ImageView.class);
    target.answerTv = Utils.findRequiredViewAsType(source, R.id.answerTv, "field 'answerTv'", TextView.class);
  }

  @Override
  public void unbind() {
    UserGuideAdapter.UserGuideViewHolder target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.questionTv = null;
    target.questionIv = null;
    target.answerTv = null;
  }
}
