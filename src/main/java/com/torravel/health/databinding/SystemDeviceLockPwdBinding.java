/*
 * Holds the views of the system_device_lock_pwd layout under a LinearLayout root: top, bottom and
 * forget text views, a LockPwdKeyboard and a LockPwdTextView. Both inflate methods end in bind,
 * which can also wrap a tree that is already inflated. bind looks up the five views in the order
 * of the fields and creates the binding only if all are present. The first absent one causes a
 * NullPointerException that carries its resource name.
 */
package com.torravel.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torravel.health.R;
import com.torravel.health.other.widget.lockpwdview.LockPwdKeyboard;
import com.torravel.health.other.widget.lockpwdview.LockPwdTextView;

public final class SystemDeviceLockPwdBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bottomTextView;

  @NonNull
  public final TextView forgetTextView;

  @NonNull
  public final LockPwdKeyboard keyboard;

  @NonNull
  public final LockPwdTextView lockPwdText;

  @NonNull
  public final TextView topTextView;

  /**
   * Private, so bind is the only source of instances and every argument has passed its null check.
   */
  private SystemDeviceLockPwdBinding(@NonNull LinearLayout rootView,
      @NonNull TextView bottomTextView, @NonNull TextView forgetTextView,
      @NonNull LockPwdKeyboard keyboard, @NonNull LockPwdTextView lockPwdText,
      @NonNull TextView topTextView) {
    this.rootView = rootView;
    this.bottomTextView = bottomTextView;
    this.forgetTextView = forgetTextView;
    this.keyboard = keyboard;
    this.lockPwdText = lockPwdText;
    this.topTextView = topTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SystemDeviceLockPwdBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent, so the root's layout_ attributes yield no layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SystemDeviceLockPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed so that the inflated root, not parent, is returned. Attaching is done
    // below only on request.
    View root = inflater.inflate(R.layout.system_device_lock_pwd, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SystemDeviceLockPwdBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so a break reports the first view not found, and the
    // lookups after it are skipped.
    missingId: {
      id = R.id.bottomTextView;
      TextView bottomTextView = ViewBindings.findChildViewById(rootView, id);
      if (bottomTextView == null) {
        break missingId;
      }

      id = R.id.forgetTextView;
      TextView forgetTextView = ViewBindings.findChildViewById(rootView, id);
      if (forgetTextView == null) {
        break missingId;
      }

      id = R.id.keyboard;
      // findChildViewById is generic and the variable's type decides the result type. A view with
      // this id that is not a LockPwdKeyboard throws ClassCastException here instead of reaching
      // the null check.
      LockPwdKeyboard keyboard = ViewBindings.findChildViewById(rootView, id);
      if (keyboard == null) {
        break missingId;
      }

      id = R.id.lockPwdText;
      LockPwdTextView lockPwdText = ViewBindings.findChildViewById(rootView, id);
      if (lockPwdText == null) {
        break missingId;
      }

      id = R.id.topTextView;
      TextView topTextView = ViewBindings.findChildViewById(rootView, id);
      if (topTextView == null) {
        break missingId;
      }

      // All five views were found. The cast fails with ClassCastException if the root is not a
      // LinearLayout.
      return new SystemDeviceLockPwdBinding((LinearLayout) rootView, bottomTextView,
          forgetTextView, keyboard, lockPwdText, topTextView);
    }
    // getResourceName gives the package:id/entry text of the failing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
