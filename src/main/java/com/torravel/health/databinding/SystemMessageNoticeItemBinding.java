/*
 * Binds the system_message_notice_item layout, a FrameLayout root with three TextViews and one
 * ImageView. inflate builds the tree and hands its root to bind. bind looks the four children up
 * by id in field order and builds the wrapper only if every one exists. Otherwise it throws,
 * naming the first id it could not find.
 */
package com.torravel.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torravel.health.R;

public final class SystemMessageNoticeItemBinding implements ViewBinding {
  /**
   * Is the view passed to bind, cast to FrameLayout, so another root type makes bind throw
   * ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final ImageView notReadMsgIv;

  @NonNull
  public final TextView systemMessageTv;

  @NonNull
  public final TextView timeTv;

  /**
   * Called only from bind after all four lookups succeed; each argument fills the field of the
   * same name, so the order must match that call.
   */
  private SystemMessageNoticeItemBinding(@NonNull FrameLayout rootView, @NonNull TextView nameTv,
      @NonNull ImageView notReadMsgIv, @NonNull TextView systemMessageTv,
      @NonNull TextView timeTv) {
    this.rootView = rootView;
    this.nameTv = nameTv;
    this.notReadMsgIv = notReadMsgIv;
    this.systemMessageTv = systemMessageTv;
    this.timeTv = timeTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SystemMessageNoticeItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root has no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SystemMessageNoticeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater whatever the caller chose, so the parent is used only for
    // layout params and the layout's own root is what gets bound.
    View root = inflater.inflate(R.layout.system_message_notice_item, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SystemMessageNoticeItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id set for the error below.
    int id;
    missingId: {
      // nameTv is looked up first, so when several views are absent the error names it before the
      // others.
      id = R.id.nameTv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.notReadMsgIv;
      ImageView notReadMsgIv = ViewBindings.findChildViewById(rootView, id);
      if (notReadMsgIv == null) {
        break missingId;
      }

      id = R.id.systemMessageTv;
      TextView systemMessageTv = ViewBindings.findChildViewById(rootView, id);
      if (systemMessageTv == null) {
        break missingId;
      }

      id = R.id.timeTv;
      TextView timeTv = ViewBindings.findChildViewById(rootView, id);
      if (timeTv == null) {
        break missingId;
      }

      return new SystemMessageNoticeItemBinding((FrameLayout) rootView, nameTv, notReadMsgIv,
          systemMessageTv, timeTv);
    }
    // Reached only by a break; id holds the first missing view's id, which getResourceName turns
    // into its readable resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
