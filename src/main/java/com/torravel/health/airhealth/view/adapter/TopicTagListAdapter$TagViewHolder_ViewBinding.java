/*
 * Binds the tag text of a topic tag row to its holder and routes its clicks, debounced, to the
 * holder's onContentTvClick. The clicked view is kept in its own field so unbind can detach the
 * listener. unbind then nulls both references and throws if called a second time.
 */
package com.torravel.health.airhealth.view.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravanex.tian.R;

public class TopicTagListAdapter$TagViewHolder_ViewBinding implements Unbinder {
  private TopicTagListAdapter.TagViewHolder target;

  private View viewcontentTv;

  public TopicTagListAdapter$TagViewHolder_ViewBinding(final TopicTagListAdapter.TagViewHolder target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the typed contentTv field and the click listener; castView checks it
    // is a TextView.
    view = Utils.findRequiredView(source, R.id.contentTv, "field 'contentTv' and method 'onContentTvClick'");
    target.contentTv = Utils.castView(view, R.id.contentTv, "field 'contentTv'", android.widget.TextView.class);
    viewcontentTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onContentTvClick();
      }
    });
  }

  @Override
  public void unbind() {
    TopicTagListAdapter.TagViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contentTv = null;

    viewcontentTv.setOnClickListener(null);
    viewcontentTv = null;
  }
}
