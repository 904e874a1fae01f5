/*
 * Binds an enter_weight_acitivity layout rooted in a LinearLayout to typed fields for a button, a
 * button bar and the app's RulerView. inflate and bind follow the same path as the other bindings:
 * inflate, optionally attach, then look up each child by ID and throw NullPointerException naming
 * the first one missing.
 */
package com.torravel.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torravel.health.R;
import com.torravel.health.other.widget.ruleview.RulerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class EnterWeightAcitivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btRegister;

  @NonNull
  public final LinearLayout buttonBar;

  /**
   * Typed as the app's RulerView, so the view with R.id.rulerView must be that class or a subclass
   * for the cast in bind to succeed.
   */
  @NonNull
  public final RulerView rulerView;

  private EnterWeightAcitivityBinding(@NonNull LinearLayout rootView, @NonNull Button btRegister,
      @NonNull LinearLayout buttonBar, @NonNull RulerView rulerView) {
    this.rootView = rootView;
    this.btRegister = btRegister;
    this.buttonBar = buttonBar;
    this.rulerView = rulerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EnterWeightAcitivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EnterWeightAcitivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the layout root bind expects. addView
    // below attaches it when requested, and fails if parent is null.
    View root = inflater.inflate(R.layout.enter_weight_acitivity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EnterWeightAcitivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The field is btRegister while the ID is bt_register. Checks run bt_register, buttonBar,
      // rulerView in turn, so with both buttonBar and rulerView absent the message names
      // buttonBar.
      id = R.id.bt_register;
      Button btRegister = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btRegister == null) {
        break missingId;
      }

      id = R.id.buttonBar;
      LinearLayout buttonBar = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (buttonBar == null) {
        break missingId;
      }

      id = R.id.rulerView;
      RulerView rulerView = (RulerView) ViewBindings.findChildViewById(rootView, id);
      if (rulerView == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if it is not a LinearLayout, even when all
      // three children were found.
      return new EnterWeightAcitivityBinding((LinearLayout) rootView, btRegister, buttonBar,
          rulerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
