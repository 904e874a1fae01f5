/*
 * Connects the header views of the share report (avatar, name, date, score circles, body-shape
 * image and text, indicator block) to a ResultShareAdapter.HeadViewHolder. The constructor
 * resolves all eleven views by id from the inflated header layout and writes them into the
 * holder's fields. unbind nulls the same eleven fields and may be called only once per binding.
 */
package com.torravel.health.measure.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torravel.health.R;
import com.torravel.health.other.widget.imageview.CircleImageView;

public class ResultShareAdapter$HeadViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled. Null after unbind, which is how a repeated unbind is detected.
   */
  private ResultShareAdapter.HeadViewHolder target;

  public ResultShareAdapter$HeadViewHolder_ViewBinding(ResultShareAdapter.HeadViewHolder target,
      View source) {
    this.target = target;

    // Each required lookup throws, naming the field, if the id is absent or the view has another
    // class, for example if user_icon were not a CircleImageView.
    target.mUserIcon = Utils.findRequiredViewAsType(source, R.id.user_icon, "field 'mUserIcon'", CircleImageView.class);
    target.mUserName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'mUserName'", TextView.class);
    target.mDataTime = Utils.findRequiredViewAsType(source, R.id.data_time, "field 'mDataTime'", TextView.class);
    target.mUserShapeIcon = Utils.findRequiredViewAsType(source, R.id.user_shape_icon, "field 'mUserShapeIcon'", ImageView.class);
    target.mUserShapeBackground = Utils.findRequiredViewAsType(source, R.id.user_shape_background, "field 'mUserShapeBackground'", ImageView.class);
    target.mUserScore = Utils.findRequiredViewAsType(source, R.id.user_score, "field 'mUserScore'", TextView.class);
    target.mUserScoreOutside = Utils.findRequiredViewAsType(source, R.id.user_score_outside, "field 'mUserScoreOutside'", TextView.class);
    target.mUserScoreMiddle = Utils.findRequiredViewAsType(source, R.id.user_score_middle, "field 'mUserScoreMiddle'", TextView.class);
    target.mUserShapeTextinfo = Utils.findRequiredViewAsType(source, R.id.user_shape_textinfo, "field 'mUserShapeTextinfo'", TextView.class);
    // mUserShape is the container that the holder shows or hides as a whole, depending on whether
    // a body-shape item exists.
    target.mUserShape = Utils.findRequiredViewAsType(source, R.id.user_shape, "field 'mUserShape'", RelativeLayout.class);
    target.mIndicatorStandard = Utils.findRequiredViewAsType(source, R.id.result_indicator_standard, "field 'mIndicatorStandard'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ResultShareAdapter.HeadViewHolder target = this.target;
    // Unbinding twice raises IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so the guard above trips on any later call.
    this.target = null;

    target.mUserIcon = null;
    target.mUserName = null;
    target.mDataTime = null;
    target.mUserShapeIcon = null;
    target.mUserShapeBackground = null;
    target.mUserScore = null;
    target.mUserScoreOutside = null;
    target.mUserScoreMiddle = null;
    target.mUserShapeTextinfo = null;
    target.mUserShape = null;
    target.mIndicatorStandard = null;
  }
}
