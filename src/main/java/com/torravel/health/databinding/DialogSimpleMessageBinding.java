/*
 * Binds the views of the dialog_simple_message layout, whose root is a MaxHeightView, to typed
 * final fields, so callers need no repeated findViewById calls. Both inflate methods end in bind.
 * Bind looks up every required child, fails at the first missing id, and builds the instance only
 * after all lookups succeed.
 */
package com.torravel.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torravel.health.R;
import com.torravel.health.other.dialog.MaxHeightView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogSimpleMessageBinding implements ViewBinding {
  private final MaxHeightView rootView;

  public final LinearLayout allView;

  public final LinearLayout btnLl;

  public final TextView contentTv;

  public final Button negativeBtn;

  public final Button positiveBtn;

  public final TextView titleTv;

  /**
   * This constructor is private, so bind is the only caller, and every field it receives has
   * already passed a null check.
   */
  private DialogSimpleMessageBinding(MaxHeightView rootView, LinearLayout allView,
      LinearLayout btnLl, TextView contentTv, Button negativeBtn,
      Button positiveBtn, TextView titleTv) {
    this.rootView = rootView;
    this.allView = allView;
    this.btnLl = btnLl;
    this.contentTv = contentTv;
    this.negativeBtn = negativeBtn;
    this.positiveBtn = positiveBtn;
    this.titleTv = titleTv;
  }

  @Override
  public MaxHeightView getRoot() {
    return rootView;
  }

  public static DialogSimpleMessageBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is always inflated with attachToParent false, so parent only supplies layout
   * params. A true flag then adds the view by hand, and with a null parent that addView call
   * throws.
   */
  public static DialogSimpleMessageBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_simple_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogSimpleMessageBinding bind(View rootView) {
    int id;
    // Each step stores its id before the lookup, so after a break id still holds the id that
    // failed. Lookups run in field order: if allView and btnLl resolve but contentTv does not, the
    // error names contentTv.
    missingId: {
      id = R.id.allView;
      LinearLayout allView = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (allView == null) {
        break missingId;
      }

      id = R.id.btnLl;
      LinearLayout btnLl = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (btnLl == null) {
        break missingId;
      }

      id = R.id.contentTv;
      TextView contentTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (contentTv == null) {
        break missingId;
      }

      id = R.id.negativeBtn;
      Button negativeBtn = (Button) ViewBindings.findChildViewById(rootView, id);
      if (negativeBtn == null) {
        break missingId;
      }

      id = R.id.positiveBtn;
      Button positiveBtn = (Button) ViewBindings.findChildViewById(rootView, id);
      if (positiveBtn == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the given root is not a MaxHeightView.
      return new DialogSimpleMessageBinding((MaxHeightView) rootView, allView, btnLl, contentTv,
          negativeBtn, positiveBtn, titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
