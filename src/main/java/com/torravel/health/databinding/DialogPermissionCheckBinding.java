/*
 * Binds the dialog_permission_check layout. bind finds four TextViews under the LinearLayout root:
 * a title, a content message, and left and right button labels. It builds the binding only when
 * all four exist. The layout ids use snake case, and the fields use camel case. For example,
 * tv_btn_left maps to tvBtnLeft.
 */
package com.torravel.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torravel.health.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogPermissionCheckBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvBtnLeft;

  @NonNull
  public final TextView tvBtnRight;

  @NonNull
  public final TextView tvContentMsg;

  @NonNull
  public final TextView tvTitle;

  private DialogPermissionCheckBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvBtnLeft, @NonNull TextView tvBtnRight, @NonNull TextView tvContentMsg,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvBtnLeft = tvBtnLeft;
    this.tvBtnRight = tvBtnRight;
    this.tvContentMsg = tvContentMsg;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPermissionCheckBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload that leaves placement to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPermissionCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so bind receives the layout's own root. parent only contributes layout
    // parameters.
    View root = inflater.inflate(R.layout.dialog_permission_check, parent, false);
    if (attachToParent) {
      // Requires parent to be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPermissionCheckBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run left, right, content, title. The first null result ends the block with id set to
    // that view's id.
    missingId: {
      id = R.id.tv_btn_left;
      TextView tvBtnLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvBtnLeft == null) {
        break missingId;
      }

      id = R.id.tv_btn_right;
      TextView tvBtnRight = ViewBindings.findChildViewById(rootView, id);
      if (tvBtnRight == null) {
        break missingId;
      }

      id = R.id.tv_content_msg;
      TextView tvContentMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvContentMsg == null) {
        break missingId;
      }

      // Checked last, so a missing tv_title is reported only when the other three views exist.
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout.
      return new DialogPermissionCheckBinding((LinearLayout) rootView, tvBtnLeft, tvBtnRight,
          tvContentMsg, tvTitle);
    }
    // For example, with only tv_content_msg absent, the message ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
