/*
 * Binds the nine views of a hot-topic list row to the fields of its view holder. These cover the
 * content text, avatar, counts, name, time, single image and image grid. There are no listeners,
 * so unbind only nulls the fields and marks itself cleared.
 */
package com.torravel.health.airhealth.widget;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravanex.tian.R;

public class HotTopicClass$HotTopicViewHolder_ViewBinding implements Unbinder {
  /**
   * The target is the nested holder class inside HotTopicClass, not a fragment or an activity.
   */
  private HotTopicClass.HotTopicViewHolder target;

  public HotTopicClass$HotTopicViewHolder_ViewBinding(final HotTopicClass.HotTopicViewHolder target, View source) {
    this.target = target;

    // Each lookup casts to the field's exact type. A layout whose contentTv is a plain TextView
    // makes ButterKnife throw here.
    target.contentTv = Utils.findRequiredViewAsType(source, R.id.contentTv, "field 'contentTv'", com.torravel.health.other.widget.textview.XRTextView.class);
    target.avatarIv = Utils.findRequiredViewAsType(source, R.id.avatarIv, "field 'avatarIv'", android.widget.ImageView.class);
    target.praiseTv = Utils.findRequiredViewAsType(source, R.id.praiseTv, "field 'praiseTv'", android.widget.TextView.class);
    target.commentTv = Utils.findRequiredViewAsType(source, R.id.commentTv, "field 'commentTv'", android.widget.TextView.class);
    target.collectTv = Utils.findRequiredViewAsType(source, R.id.collectTv, "field 'collectTv'", android.widget.TextView.class);
    target.userNameTv = Utils.findRequiredViewAsType(source, R.id.userNameTv, "field 'userNameTv'", android.widget.TextView.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.timeTv, "field 'timeTv'", android.widget.TextView.class);
    target.singleIv = Utils.findRequiredViewAsType(source, R.id.singleIv, "field 'singleIv'", android.widget.ImageView.class);
    // The grid takes the module's ImageGridLayout type, so the row's layout must declare that
    // class for this id.
    target.imageGridLayout = Utils.findRequiredViewAsType(source, R.id.imageGridLayout, "field 'imageGridLayout'", com.torravel.health.main.widget.ImageGridLayout.class);
  }

  @Override
  public void unbind() {
    HotTopicClass.HotTopicViewHolder target = this.target;
    // Unbinding twice throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contentTv = null;
    target.avatarIv = null;
    target.praiseTv = null;
    target.commentTv = null;
    target.collectTv = null;
    target.userNameTv = null;
    target.timeTv = null;
    target.singleIv = null;
    target.imageGridLayout = null;
  }
}
