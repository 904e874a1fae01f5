/*
 * Binds the system_device_lock_pwd_keyboard layout: ten digit keys, key0 to key9, and keyBack, all
 * TextViews under a LinearLayout root. The inflate methods create the tree and hand it to bind,
 * and callers holding a tree already can call bind directly. bind searches for the eleven keys in
 * ascending digit order with keyBack last. It returns a binding only if every key exists, and
 * otherwise throws a NullPointerException naming the first key that is missing.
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

public final class SystemDeviceLockPwdKeyboardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView key0;

  @NonNull
  public final TextView key1;

  @NonNull
  public final TextView key2;

  @NonNull
  public final TextView key3;

  @NonNull
  public final TextView key4;

  @NonNull
  public final TextView key5;

  @NonNull
  public final TextView key6;

  @NonNull
  public final TextView key7;

  @NonNull
  public final TextView key8;

  @NonNull
  public final TextView key9;

  @NonNull
  public final TextView keyBack;

  /**
   * Private, so instances are created only in bind, after all eleven keys have been found.
   */
  private SystemDeviceLockPwdKeyboardBinding(@NonNull LinearLayout rootView, @NonNull TextView key0,
      @NonNull TextView key1, @NonNull TextView key2, @NonNull TextView key3,
      @NonNull TextView key4, @NonNull TextView key5, @NonNull TextView key6,
      @NonNull TextView key7, @NonNull TextView key8, @NonNull TextView key9,
      @NonNull TextView keyBack) {
    this.rootView = rootView;
    this.key0 = key0;
    this.key1 = key1;
    this.key2 = key2;
    this.key3 = key3;
    this.key4 = key4;
    this.key5 = key5;
    this.key6 = key6;
    this.key7 = key7;
    this.key8 = key8;
    this.key9 = key9;
    this.keyBack = keyBack;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SystemDeviceLockPwdKeyboardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is not attached and its layout_ attributes give no
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SystemDeviceLockPwdKeyboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag handed to the inflater is always false, so the keypad root comes back even
    // when parent is set, and parent only shapes the layout params.
    View root = inflater.inflate(R.layout.system_device_lock_pwd_keyboard, parent, false);
    // Attaching happens before bind, so a missing key leaves the view added to parent. A true
    // attachToParent with a null parent throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SystemDeviceLockPwdKeyboardBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup first stores its id, so after a break id holds the earliest missing key. For
    // example, if key_4 is absent, key_5 through key_back are never searched and the message names
    // key_4.
    missingId: {
      // The resource ids use underscores, key_0 and key_back, while the fields are key0 and
      // keyBack, so searching for one spelling will not find the other.
      id = R.id.key_0;
      TextView key0 = ViewBindings.findChildViewById(rootView, id);
      if (key0 == null) {
        break missingId;
      }

      id = R.id.key_1;
      TextView key1 = ViewBindings.findChildViewById(rootView, id);
      if (key1 == null) {
        break missingId;
      }

      id = R.id.key_2;
      TextView key2 = ViewBindings.findChildViewById(rootView, id);
      if (key2 == null) {
        break missingId;
      }

      id = R.id.key_3;
      TextView key3 = ViewBindings.findChildViewById(rootView, id);
      if (key3 == null) {
        break missingId;
      }

      id = R.id.key_4;
      TextView key4 = ViewBindings.findChildViewById(rootView, id);
      if (key4 == null) {
        break missingId;
      }

      id = R.id.key_5;
      TextView key5 = ViewBindings.findChildViewById(rootView, id);
      if (key5 == null) {
        break missingId;
      }

      id = R.id.key_6;
      TextView key6 = ViewBindings.findChildViewById(rootView, id);
      if (key6 == null) {
        break missingId;
      }

      id = R.id.key_7;
      TextView key7 = ViewBindings.findChildViewById(rootView, id);
      if (key7 == null) {
        break missingId;
      }

      id = R.id.key_8;
      TextView key8 = ViewBindings.findChildViewById(rootView, id);
      if (key8 == null) {
        break missingId;
      }

      id = R.id.key_9;
      TextView key9 = ViewBindings.findChildViewById(rootView, id);
      if (key9 == null) {
        break missingId;
      }

      // keyBack is checked last, so the message names it only when all ten digit keys are present.
      id = R.id.key_back;
      TextView keyBack = ViewBindings.findChildViewById(rootView, id);
      if (keyBack == null) {
        break missingId;
      }

      // Reached only with all eleven keys found. Casting the root to LinearLayout throws
      // ClassCastException for any other view type.
      return new SystemDeviceLockPwdKeyboardBinding((LinearLayout) rootView, key0, key1, key2, key3,
          key4, key5, key6, key7, key8, key9, keyBack);
    }
    // getResourceName turns the int id into its package:id/entry form, so the message shows a
    // readable name such as key_4 instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
