/*
 * Binds the system_weigh_remind_activity layout. It inflates or takes a LinearLayout root, looks
 * up three tappable FrameLayouts, three status texts, three time texts and three SwitchButtons by
 * id, and keeps them in final fields. Both inflate overloads end in bind, and bind is the only
 * path to the private constructor, so every field is set once and is non-null. If any of the
 * twelve views is absent, bind throws before any instance exists and names the first id that
 * failed in lookup order.
 */
package com.torravel.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torravel.health.R;
import com.torravel.health.other.widget.switchbutton.SwitchButton;

public final class SystemWeighRemindActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout onClickOne;

  @NonNull
  public final FrameLayout onClickThree;

  @NonNull
  public final FrameLayout onClickTwo;

  @NonNull
  public final TextView showStatusTv1;

  @NonNull
  public final TextView showStatusTv2;

  @NonNull
  public final TextView showStatusTv3;

  @NonNull
  public final TextView showTimeTv1;

  @NonNull
  public final TextView showTimeTv2;

  @NonNull
  public final TextView showTimeTv3;

  @NonNull
  public final SwitchButton switchButton1;

  @NonNull
  public final SwitchButton switchButton2;

  @NonNull
  public final SwitchButton switchButton3;

  /**
   * Private, so instances come only from bind after every lookup has succeeded. Arguments map one
   * to one onto fields; the FrameLayouts arrive in one, three, two order, which is alphabetical by
   * field name, not numeric.
   */
  private SystemWeighRemindActivityBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout onClickOne, @NonNull FrameLayout onClickThree,
      @NonNull FrameLayout onClickTwo, @NonNull TextView showStatusTv1,
      @NonNull TextView showStatusTv2, @NonNull TextView showStatusTv3,
      @NonNull TextView showTimeTv1, @NonNull TextView showTimeTv2, @NonNull TextView showTimeTv3,
      @NonNull SwitchButton switchButton1, @NonNull SwitchButton switchButton2,
      @NonNull SwitchButton switchButton3) {
    this.rootView = rootView;
    this.onClickOne = onClickOne;
    this.onClickThree = onClickThree;
    this.onClickTwo = onClickTwo;
    this.showStatusTv1 = showStatusTv1;
    this.showStatusTv2 = showStatusTv2;
    this.showStatusTv3 = showStatusTv3;
    this.showTimeTv1 = showTimeTv1;
    this.showTimeTv2 = showTimeTv2;
    this.showTimeTv3 = showTimeTv3;
    this.switchButton1 = switchButton1;
    this.switchButton2 = switchButton2;
    this.switchButton3 = switchButton3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SystemWeighRemindActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Parent-less form. The root is not attached, its XML layout params are not resolved against a
    // container, and the caller must put getRoot() into a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SystemWeighRemindActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so root is the layout's own top view rather than parent.
    // Parent is still passed so that the root's layout params are built from it.
    View root = inflater.inflate(R.layout.system_weigh_remind_activity, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose hierarchy holds these ids, such as one inflated elsewhere. The root
   * must be a LinearLayout, and that cast runs only after all lookups pass.
   */
  @NonNull
  public static SystemWeighRemindActivityBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this block with id still holding that view's id. Control
    // never falls through the block's end, because the block finishes with a return.
    missingId: {
      // Lookups follow field order. For example, if both showTimeTv2 and switchButton1 are
      // missing, id is R.id.showTimeTv2 when the block exits, so only that name is reported.
      id = R.id.onClickOne;
      FrameLayout onClickOne = ViewBindings.findChildViewById(rootView, id);
      if (onClickOne == null) {
        break missingId;
      }

      id = R.id.onClickThree;
      FrameLayout onClickThree = ViewBindings.findChildViewById(rootView, id);
      if (onClickThree == null) {
        break missingId;
      }

      id = R.id.onClickTwo;
      FrameLayout onClickTwo = ViewBindings.findChildViewById(rootView, id);
      if (onClickTwo == null) {
        break missingId;
      }

      id = R.id.showStatusTv1;
      TextView showStatusTv1 = ViewBindings.findChildViewById(rootView, id);
      if (showStatusTv1 == null) {
        break missingId;
      }

      id = R.id.showStatusTv2;
      TextView showStatusTv2 = ViewBindings.findChildViewById(rootView, id);
      if (showStatusTv2 == null) {
        break missingId;
      }

      id = R.id.showStatusTv3;
      TextView showStatusTv3 = ViewBindings.findChildViewById(rootView, id);
      if (showStatusTv3 == null) {
        break missingId;
      }

      id = R.id.showTimeTv1;
      TextView showTimeTv1 = ViewBindings.findChildViewById(rootView, id);
      if (showTimeTv1 == null) {
        break missingId;
      }

      id = R.id.showTimeTv2;
      TextView showTimeTv2 = ViewBindings.findChildViewById(rootView, id);
      if (showTimeTv2 == null) {
        break missingId;
      }

      id = R.id.showTimeTv3;
      TextView showTimeTv3 = ViewBindings.findChildViewById(rootView, id);
      if (showTimeTv3 == null) {
        break missingId;
      }

      id = R.id.switchButton1;
      SwitchButton switchButton1 = ViewBindings.findChildViewById(rootView, id);
      if (switchButton1 == null) {
        break missingId;
      }

      id = R.id.switchButton2;
      SwitchButton switchButton2 = ViewBindings.findChildViewById(rootView, id);
      if (switchButton2 == null) {
        break missingId;
      }

      id = R.id.switchButton3;
      SwitchButton switchButton3 = ViewBindings.findChildViewById(rootView, id);
      if (switchButton3 == null) {
        break missingId;
      }

      // Reached only when all twelve lookups returned non-null. A root that is not a LinearLayout
      // fails here with ClassCastException rather than with the missing-view message.
      return new SystemWeighRemindActivityBinding((LinearLayout) rootView, onClickOne, onClickThree,
          onClickTwo, showStatusTv1, showStatusTv2, showStatusTv3, showTimeTv1, showTimeTv2,
          showTimeTv3, switchButton1, switchButton2, switchButton3);
    }
    // Turns the int id into its full package:type/entry resource name so the message is readable
    // instead of a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing at bind time makes a layout that lacks a required view surface here rather than at
    // the first use of a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
