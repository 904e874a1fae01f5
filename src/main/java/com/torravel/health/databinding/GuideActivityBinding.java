/*
 * Binds the guide_activity layout: a ViewPager, four plain View dots, and a button row holding
 * login and register buttons, all under a FrameLayout root. inflate parses the layout and passes
 * the root to bind, which looks up eight children in a fixed order and throws on the first absent
 * one. The caller reads the fields and pairs each dot with a pager page.
 */
package com.torravel.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.torravel.health.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class GuideActivityBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout btnsLly;

  /**
   * Kept as View with no cast, so any view class in the layout is accepted for the four dots.
   */
  @NonNull
  public final View dotOne;

  @NonNull
  public final View dotThree;

  @NonNull
  public final View dotTwo;

  @NonNull
  public final View dotZero;

  @NonNull
  public final Button loginBtn;

  @NonNull
  public final Button registerBtn;

  @NonNull
  public final ViewPager vp;

  /**
   * Four of the parameters are plain View, so the compiler cannot catch them being swapped. bind
   * must pass the dots in this exact order (one, three, two, zero) or the fields end up on the
   * wrong views.
   */
  private GuideActivityBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout btnsLly,
      @NonNull View dotOne, @NonNull View dotThree, @NonNull View dotTwo, @NonNull View dotZero,
      @NonNull Button loginBtn, @NonNull Button registerBtn, @NonNull ViewPager vp) {
    this.rootView = rootView;
    this.btnsLly = btnsLly;
    this.dotOne = dotOne;
    this.dotThree = dotThree;
    this.dotTwo = dotTwo;
    this.dotZero = dotZero;
    this.loginBtn = loginBtn;
    this.registerBtn = registerBtn;
    this.vp = vp;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GuideActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GuideActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false takes the parent's params without attaching; addView below attaches only
    // when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.guide_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GuideActivityBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to the exception below.
    int id;
    missingId: {
      // The lookup order decides the reported id. For example, with btnsLly present but both
      // dotOne and dot_two absent, dotOne is named.
      id = R.id.btnsLly;
      LinearLayout btnsLly = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (btnsLly == null) {
        break missingId;
      }

      id = R.id.dotOne;
      // No cast here: a found view of any type passes, and only a null result leads to the
      // exception.
      View dotOne = ViewBindings.findChildViewById(rootView, id);
      if (dotOne == null) {
        break missingId;
      }

      // The ids mix styles (dotOne, dot_three, dot_two, dotZero); each field is the camel-case
      // form of its id, so match the exact id spelling when editing the layout.
      id = R.id.dot_three;
      View dotThree = ViewBindings.findChildViewById(rootView, id);
      if (dotThree == null) {
        break missingId;
      }

      id = R.id.dot_two;
      View dotTwo = ViewBindings.findChildViewById(rootView, id);
      if (dotTwo == null) {
        break missingId;
      }

      id = R.id.dotZero;
      View dotZero = ViewBindings.findChildViewById(rootView, id);
      if (dotZero == null) {
        break missingId;
      }

      id = R.id.loginBtn;
      Button loginBtn = (Button) ViewBindings.findChildViewById(rootView, id);
      if (loginBtn == null) {
        break missingId;
      }

      id = R.id.registerBtn;
      Button registerBtn = (Button) ViewBindings.findChildViewById(rootView, id);
      if (registerBtn == null) {
        break missingId;
      }

      id = R.id.vp;
      ViewPager vp = (ViewPager) ViewBindings.findChildViewById(rootView, id);
      if (vp == null) {
        break missingId;
      }

      // The arguments follow the constructor order, dotOne, dotThree, dotTwo, dotZero, not the
      // numeric order of the dots.
      return new GuideActivityBinding((FrameLayout) rootView, btnsLly, dotOne, dotThree, dotTwo,
          dotZero, loginBtn, registerBtn, vp);
    }
    // id still holds the lookup that failed, and getResourceName turns it into the full name used
    // in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
