/*
 * Wraps the modify_user_pwd_activity layout, a LinearLayout root holding two PasswordEditText
 * fields and a Button. Each inflate path ends in bind, which looks up the three ids in order. It
 * builds the binding only when all three are found, and otherwise throws a NullPointerException
 * naming the first missing id.
 */
package com.torravel.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torravel.health.R;
import com.torravel.health.other.widget.edittext.PasswordEditText;

public final class ModifyUserPwdActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PasswordEditText newPwd;

  @NonNull
  public final PasswordEditText oldPwd;

  @NonNull
  public final Button upDatePwdBtn;

  /**
   * Only bind calls this, once all three views have passed their null checks.
   */
  private ModifyUserPwdActivityBinding(@NonNull LinearLayout rootView,
      @NonNull PasswordEditText newPwd, @NonNull PasswordEditText oldPwd,
      @NonNull Button upDatePwdBtn) {
    this.rootView = rootView;
    this.newPwd = newPwd;
    this.oldPwd = oldPwd;
    this.upDatePwdBtn = upDatePwdBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModifyUserPwdActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModifyUserPwdActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent, but attaching is done by hand below, so attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.modify_user_pwd_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModifyUserPwdActivityBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id to report it.
    int id;
    // newPwd is checked before oldPwd, so if both are absent the message names newPwd.
    missingId: {
      id = R.id.newPwd;
      PasswordEditText newPwd = ViewBindings.findChildViewById(rootView, id);
      if (newPwd == null) {
        break missingId;
      }

      id = R.id.oldPwd;
      PasswordEditText oldPwd = ViewBindings.findChildViewById(rootView, id);
      if (oldPwd == null) {
        break missingId;
      }

      id = R.id.upDatePwdBtn;
      Button upDatePwdBtn = ViewBindings.findChildViewById(rootView, id);
      if (upDatePwdBtn == null) {
        break missingId;
      }

      // Reached only when all three lookups returned non-null; the root must be a LinearLayout for
      // the cast to succeed.
      return new ModifyUserPwdActivityBinding((LinearLayout) rootView, newPwd, oldPwd, upDatePwdBtn);
    }
    // Resolves the id left by the break into a resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
