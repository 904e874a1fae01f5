/*
 * Wraps the system_fragment layout, whose root is a LinearLayout, in an object with fifteen typed
 * view fields. The views are mostly FrameLayout rows, plus two ImageViews and two of the app's
 * SwitchButton widgets. Both inflate overloads build the tree and send its root to bind. bind
 * finds every child by id in a fixed order and builds the instance only when all fifteen are
 * present. Otherwise it throws, naming the first id it could not find.
 */
package com.torravel.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torravel.health.R;
import com.torravel.health.other.widget.switchbutton.SwitchButton;

public final class SystemFragmentBinding implements ViewBinding {
  /**
   * Holds the view passed to bind cast to LinearLayout; any other root type makes bind throw
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The element with id accountManagerTv must be a FrameLayout, since bind assigns the found view
   * to this type without a check.
   */
  @NonNull
  public final FrameLayout accountManagerTv;

  @NonNull
  public final FrameLayout keepFly;

  @NonNull
  public final FrameLayout lAbout;

  @NonNull
  public final FrameLayout lClock;

  @NonNull
  public final FrameLayout lDevice;

  @NonNull
  public final FrameLayout lDevicepsw;

  @NonNull
  public final FrameLayout lGuide;

  @NonNull
  public final FrameLayout lQqSet;

  @NonNull
  public final FrameLayout lVoiceSet;

  @NonNull
  public final ImageView newVersionIv;

  /**
   * The app's own switch widget; the layout's pushSwitchBtn element must be a SwitchButton, or the
   * assignment in bind fails at runtime.
   */
  @NonNull
  public final SwitchButton pushSwitchBtn;

  @NonNull
  public final FrameLayout receivePushMessageFly;

  @NonNull
  public final ImageView receivePushMessageIv;

  @NonNull
  public final FrameLayout setAppHomePageFly;

  /**
   * Same rule as pushSwitchBtn: the weightUnitSwitchBtn element must be this SwitchButton type.
   */
  @NonNull
  public final SwitchButton weightUnitSwitchBtn;

  /**
   * Each argument lands in the field of the same name; the argument order must match the call in
   * bind, or views would end up in the wrong fields.
   */
  private SystemFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout accountManagerTv, @NonNull FrameLayout keepFly,
      @NonNull FrameLayout lAbout, @NonNull FrameLayout lClock, @NonNull FrameLayout lDevice,
      @NonNull FrameLayout lDevicepsw, @NonNull FrameLayout lGuide, @NonNull FrameLayout lQqSet,
      @NonNull FrameLayout lVoiceSet, @NonNull ImageView newVersionIv,
      @NonNull SwitchButton pushSwitchBtn, @NonNull FrameLayout receivePushMessageFly,
      @NonNull ImageView receivePushMessageIv, @NonNull FrameLayout setAppHomePageFly,
      @NonNull SwitchButton weightUnitSwitchBtn) {
    this.rootView = rootView;
    this.accountManagerTv = accountManagerTv;
    this.keepFly = keepFly;
    this.lAbout = lAbout;
    this.lClock = lClock;
    this.lDevice = lDevice;
    this.lDevicepsw = lDevicepsw;
    this.lGuide = lGuide;
    this.lQqSet = lQqSet;
    this.lVoiceSet = lVoiceSet;
    this.newVersionIv = newVersionIv;
    this.pushSwitchBtn = pushSwitchBtn;
    this.receivePushMessageFly = receivePushMessageFly;
    this.receivePushMessageIv = receivePushMessageIv;
    this.setAppHomePageFly = setAppHomePageFly;
    this.weightUnitSwitchBtn = weightUnitSwitchBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SystemFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the result carries no container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SystemFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag passed to the inflater is always false, so the returned root is the layout
    // itself and attaching, if wanted, happens just below.
    View root = inflater.inflate(R.layout.system_fragment, parent, false);
    if (attachToParent) {
      // With attachToParent true the parent must not be null, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SystemFragmentBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id set for the error below.
    int id;
    missingId: {
      // The order of these lookups decides which id the error reports when more than one is
      // absent; accountManagerTv is checked first.
      id = R.id.accountManagerTv;
      FrameLayout accountManagerTv = ViewBindings.findChildViewById(rootView, id);
      if (accountManagerTv == null) {
        break missingId;
      }

      id = R.id.keepFly;
      FrameLayout keepFly = ViewBindings.findChildViewById(rootView, id);
      if (keepFly == null) {
        break missingId;
      }

      id = R.id.l_about;
      FrameLayout lAbout = ViewBindings.findChildViewById(rootView, id);
      if (lAbout == null) {
        break missingId;
      }

      id = R.id.l_clock;
      FrameLayout lClock = ViewBindings.findChildViewById(rootView, id);
      if (lClock == null) {
        break missingId;
      }

      id = R.id.l_device;
      FrameLayout lDevice = ViewBindings.findChildViewById(rootView, id);
      if (lDevice == null) {
        break missingId;
      }

      id = R.id.l_devicepsw;
      FrameLayout lDevicepsw = ViewBindings.findChildViewById(rootView, id);
      if (lDevicepsw == null) {
        break missingId;
      }

      id = R.id.l_guide;
      FrameLayout lGuide = ViewBindings.findChildViewById(rootView, id);
      if (lGuide == null) {
        break missingId;
      }

      id = R.id.l_qq_set;
      FrameLayout lQqSet = ViewBindings.findChildViewById(rootView, id);
      if (lQqSet == null) {
        break missingId;
      }

      id = R.id.l_voice_set;
      FrameLayout lVoiceSet = ViewBindings.findChildViewById(rootView, id);
      if (lVoiceSet == null) {
        break missingId;
      }

      id = R.id.newVersionIv;
      ImageView newVersionIv = ViewBindings.findChildViewById(rootView, id);
      if (newVersionIv == null) {
        break missingId;
      }

      id = R.id.pushSwitchBtn;
      SwitchButton pushSwitchBtn = ViewBindings.findChildViewById(rootView, id);
      if (pushSwitchBtn == null) {
        break missingId;
      }

      id = R.id.receivePushMessageFly;
      FrameLayout receivePushMessageFly = ViewBindings.findChildViewById(rootView, id);
      if (receivePushMessageFly == null) {
        break missingId;
      }

      id = R.id.receivePushMessageIv;
      ImageView receivePushMessageIv = ViewBindings.findChildViewById(rootView, id);
      if (receivePushMessageIv == null) {
        break missingId;
      }

      id = R.id.setAppHomePageFly;
      FrameLayout setAppHomePageFly = ViewBindings.findChildViewById(rootView, id);
      if (setAppHomePageFly == null) {
        break missingId;
      }

      // This is the last lookup, so getting past it means all fifteen views were found.
      id = R.id.weightUnitSwitchBtn;
      SwitchButton weightUnitSwitchBtn = ViewBindings.findChildViewById(rootView, id);
      if (weightUnitSwitchBtn == null) {
        break missingId;
      }

      return new SystemFragmentBinding((LinearLayout) rootView, accountManagerTv, keepFly, lAbout,
          lClock, lDevice, lDevicepsw, lGuide, lQqSet, lVoiceSet, newVersionIv, pushSwitchBtn,
          receivePushMessageFly, receivePushMessageIv, setAppHomePageFly, weightUnitSwitchBtn);
    }
    // Converts the numeric id of the first missing view into its resource name, so the message
    // reads as an id name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
