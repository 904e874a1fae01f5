/*
 * Binds the create_circle_activty layout to fourteen typed views under a LinearLayout root. These
 * include two EditText fields, a Button, a FrameLayout and the app's own SwitchButton and
 * CircleImageView. Calling inflate with a parent lets that parent supply layout params and, if
 * asked, receive the root. Either way bind then looks up each child by id and stops at the first
 * one missing. The fields are final, so a fresh inflation needs a new binding.
 */
package com.torravel.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torravel.health.R;
import com.torravel.health.other.widget.imageview.CircleImageView;
import com.torravel.health.other.widget.switchbutton.SwitchButton;

/**
 * 创建圈子界面的ViewBinding
 */
public final class CreateCircleActivtyBinding implements ViewBinding {
  /**
   * bind casts the root to LinearLayout, so a layout with another root type fails with a
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addFreedomTv;

  @NonNull
  public final TextView addRequestTv;

  @NonNull
  public final ImageView backgroundIv;

  @NonNull
  public final TextView cirCleImageTv;

  /**
   * Typed as EditText, so the view with this id must be an EditText or a subclass, or bind fails
   * on the assignment.
   */
  @NonNull
  public final EditText circleDecEt;

  @NonNull
  public final TextView circleDecTv;

  @NonNull
  public final EditText circleNameEt;

  @NonNull
  public final TextView circleNameTv;

  @NonNull
  public final TextView isOpenTv;

  @NonNull
  public final Button openBtn;

  @NonNull
  public final FrameLayout openCircleFly;

  /**
   * Uses the app's own SwitchButton class. The layout must declare that class, or a subclass, for
   * this id.
   */
  @NonNull
  public final SwitchButton openSwitchBtn;

  @NonNull
  public final CircleImageView photoIv;

  @NonNull
  public final TextView supportTv;

  /**
   * The constructor is private, so every instance comes from bind after all fourteen lookups have
   * returned non-null views.
   */
  private CreateCircleActivtyBinding(@NonNull LinearLayout rootView, @NonNull TextView addFreedomTv,
      @NonNull TextView addRequestTv, @NonNull ImageView backgroundIv,
      @NonNull TextView cirCleImageTv, @NonNull EditText circleDecEt, @NonNull TextView circleDecTv,
      @NonNull EditText circleNameEt, @NonNull TextView circleNameTv, @NonNull TextView isOpenTv,
      @NonNull Button openBtn, @NonNull FrameLayout openCircleFly,
      @NonNull SwitchButton openSwitchBtn, @NonNull CircleImageView photoIv,
      @NonNull TextView supportTv) {
    this.rootView = rootView;
    this.addFreedomTv = addFreedomTv;
    this.addRequestTv = addRequestTv;
    this.backgroundIv = backgroundIv;
    this.cirCleImageTv = cirCleImageTv;
    this.circleDecEt = circleDecEt;
    this.circleDecTv = circleDecTv;
    this.circleNameEt = circleNameEt;
    this.circleNameTv = circleNameTv;
    this.isOpenTv = isOpenTv;
    this.openBtn = openBtn;
    this.openCircleFly = openCircleFly;
    this.openSwitchBtn = openSwitchBtn;
    this.photoIv = photoIv;
    this.supportTv = supportTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CreateCircleActivtyBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root gets no container layout params and stays detached, so the caller
    // adds getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreateCircleActivtyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params during inflation. The addView below needs it to be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.create_circle_activty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // If a view is missing, bind throws after the root may already have been added to the parent.
    return bind(root);
  }

  /**
   * Requires a LinearLayout root whose descendants hold all fourteen ids. The root itself is not
   * searched.
   */
  @NonNull
  public static CreateCircleActivtyBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name below.
    int id;
    // Each null lookup leaves the labelled block at once, so only the first missing id is
    // reported. If circleNameEt is absent, circleNameTv through supportTv are never checked, and
    // id holds circleNameEt's value when the block ends.
    missingId: {
      id = R.id.addFreedomTv;
      TextView addFreedomTv = ViewBindings.findChildViewById(rootView, id);
      if (addFreedomTv == null) {
        break missingId;
      }

      id = R.id.addRequestTv;
      TextView addRequestTv = ViewBindings.findChildViewById(rootView, id);
      if (addRequestTv == null) {
        break missingId;
      }

      id = R.id.backgroundIv;
      ImageView backgroundIv = ViewBindings.findChildViewById(rootView, id);
      if (backgroundIv == null) {
        break missingId;
      }

      id = R.id.cirCleImageTv;
      TextView cirCleImageTv = ViewBindings.findChildViewById(rootView, id);
      if (cirCleImageTv == null) {
        break missingId;
      }

      id = R.id.circleDecEt;
      EditText circleDecEt = ViewBindings.findChildViewById(rootView, id);
      if (circleDecEt == null) {
        break missingId;
      }

      id = R.id.circleDecTv;
      TextView circleDecTv = ViewBindings.findChildViewById(rootView, id);
      if (circleDecTv == null) {
        break missingId;
      }

      id = R.id.circleNameEt;
      EditText circleNameEt = ViewBindings.findChildViewById(rootView, id);
      if (circleNameEt == null) {
        break missingId;
      }

      id = R.id.circleNameTv;
      TextView circleNameTv = ViewBindings.findChildViewById(rootView, id);
      if (circleNameTv == null) {
        break missingId;
      }

      id = R.id.isOpenTv;
      TextView isOpenTv = ViewBindings.findChildViewById(rootView, id);
      if (isOpenTv == null) {
        break missingId;
      }

      id = R.id.openBtn;
      Button openBtn = ViewBindings.findChildViewById(rootView, id);
      if (openBtn == null) {
        break missingId;
      }

      id = R.id.openCircleFly;
      FrameLayout openCircleFly = ViewBindings.findChildViewById(rootView, id);
      if (openCircleFly == null) {
        break missingId;
      }

      id = R.id.openSwitchBtn;
      SwitchButton openSwitchBtn = ViewBindings.findChildViewById(rootView, id);
      if (openSwitchBtn == null) {
        break missingId;
      }

      id = R.id.photoIv;
      CircleImageView photoIv = ViewBindings.findChildViewById(rootView, id);
      if (photoIv == null) {
        break missingId;
      }

      id = R.id.supportTv;
      TextView supportTv = ViewBindings.findChildViewById(rootView, id);
      if (supportTv == null) {
        break missingId;
      }

      return new CreateCircleActivtyBinding((LinearLayout) rootView, addFreedomTv, addRequestTv,
          backgroundIv, cirCleImageTv, circleDecEt, circleDecTv, circleNameEt, circleNameTv,
          isOpenTv, openBtn, openCircleFly, openSwitchBtn, photoIv, supportTv);
    }
    // Maps the id of the failed lookup to its resource name so the message shows which entry is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Reaching this line means one lookup returned null, so bind never returns a binding with an
    // empty field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
