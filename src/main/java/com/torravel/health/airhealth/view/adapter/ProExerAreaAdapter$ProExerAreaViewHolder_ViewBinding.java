/*
 * Binds the six views of a product experience area row to its holder: the item container, content
 * text, published time, author name, reply label and flag icon. unbind nulls the same six fields
 * and may be called once. A missing or mistyped view throws during construction, naming the field.
 */
package com.torravel.health.airhealth.view.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravanex.tian.R;

public class ProExerAreaAdapter$ProExerAreaViewHolder_ViewBinding implements Unbinder {
  private ProExerAreaAdapter.ProExerAreaViewHolder target;

  public ProExerAreaAdapter$ProExerAreaViewHolder_ViewBinding(final ProExerAreaAdapter.ProExerAreaViewHolder target, View source) {
    this.target = target;

    // viewHolderItem is bound as a ViewGroup, so the row's root container can be any layout type.
    target.viewHolderItem = Utils.findRequiredViewAsType(source, R.id.viewHolderItem, "field 'viewHolderItem'", android.view.ViewGroup.class);
    target.contentXR = Utils.findRequiredViewAsType(source, R.id.contentXR, "field 'contentXR'", android.widget.TextView.class);
    target.publishedTime = Utils.findRequiredViewAsType(source, R.id.publishedTime, "field 'publishedTime'", android.widget.TextView.class);
    target.authorNameTv = Utils.findRequiredViewAsType(source, R.id.authorNameTv, "field 'authorNameTv'", android.widget.TextView.class);
    target.replyTopic = Utils.findRequiredViewAsType(source, R.id.replyTopic, "field 'replyTopic'", android.widget.TextView.class);
    target.flagIv = Utils.findRequiredViewAsType(source, R.id.flagIv, "field 'flagIv'", android.widget.ImageView.class);
  }

  @Override
  public void unbind() {
    ProExerAreaAdapter.ProExerAreaViewHolder target = this.target;
    // Reading target into a local first lets the fields be cleared after this.target is already
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewHolderItem = null;
    target.contentXR = null;
    target.publishedTime = null;
    target.authorNameTv = null;
    target.replyTopic = null;
    target.flagIv = null;
  }
}
