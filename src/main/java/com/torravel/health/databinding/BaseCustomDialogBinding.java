/*
 * Inflates or wraps the base_custom_dialog layout and holds typed references to its LinearLayout
 * root and three required children. Callers either go through inflate, which builds the tree and
 * hands it to bind, or call bind directly on a tree that is already inflated. bind resolves every
 * child before the constructor runs, so a returned instance never holds a null view.
 */
package com.torravel.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torravel.health.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class BaseCustomDialogBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final FrameLayout contentView;

  public final LinearLayout dialogBtnBar;

  public final TextView jumpTv;

  private BaseCustomDialogBinding(LinearLayout rootView,
      FrameLayout contentView, LinearLayout dialogBtnBar,
      TextView jumpTv) {
    this.rootView = rootView;
    this.contentView = contentView;
    this.dialogBtnBar = dialogBtnBar;
    this.jumpTv = jumpTv;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static BaseCustomDialogBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static BaseCustomDialogBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given, so the parent only supplies layout params
    // and the explicit addView below does the attaching. Passing attachToParent true with a null
    // parent therefore throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.base_custom_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static BaseCustomDialogBinding bind(View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    missingId: {
      id = R.id.contentView;
      FrameLayout contentView = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.dialog_btn_bar;
      LinearLayout dialogBtnBar = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (dialogBtnBar == null) {
        break missingId;
      }

      id = R.id.jumpTv;
      TextView jumpTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (jumpTv == null) {
        break missingId;
      }

      return new BaseCustomDialogBinding((LinearLayout) rootView, contentView, dialogBtnBar,
          jumpTv);
    }
    // id still holds the id whose lookup failed; for example, if contentView is found but
    // dialog_btn_bar is not, the message names dialog_btn_bar and jumpTv is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
