/*
 * Wraps one inflated edit_user_activity layout and exposes its child views as typed, non-null
 * public fields, so callers read them directly instead of looking each one up. Either inflate
 * creates the views from R.layout.edit_user_activity and passes the root to bind, or a caller
 * hands an already inflated root straight to bind. bind looks up each child by its R.id and casts
 * it to the field's type. It builds the object only once every child is found, and the first
 * lookup that comes back null ends the walk with a NullPointerException naming that ID. The object
 * keeps no other state and its fields never change after construction.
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

import com.torravel.health.R;
import com.torravel.health.other.widget.imageview.CircleImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * The class is final and its constructor is private, so an instance can only come from bind,
 * either directly or through inflate, and every field below then points at a view that was
 * actually found.
 */
public final class EditUserActivityBinding implements ViewBinding {
  /**
   * Kept private and handed out through getRoot; it is the view passed to bind, not one of the
   * looked-up children.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field is assigned once in the constructor from a lookup in bind that already
   * passed a null check, which is what backs the NonNull annotations. The field's declared type
   * must match the view class in the layout or the cast in bind fails.
   */
  @NonNull
  public final LinearLayout accountLy;

  @NonNull
  public final TextView accountTv;

  @NonNull
  public final TextView ageTv;

  @NonNull
  public final ImageView babyIntroduceView;

  @NonNull
  public final Button deleteBtn;

  @NonNull
  public final TextView groupNameTv;

  @NonNull
  public final TextView heightTv;

  @NonNull
  public final ImageView ivRegisterChoiceFeman;

  @NonNull
  public final ImageView ivRegisterChoiceMan;

  @NonNull
  public final ImageView ivRegisterFeman;

  @NonNull
  public final ImageView ivRegisterMan;

  @NonNull
  public final LinearLayout lAge;

  @NonNull
  public final LinearLayout lFeman;

  @NonNull
  public final LinearLayout lHeight;

  @NonNull
  public final LinearLayout lMan;

  @NonNull
  public final LinearLayout lModel;

  @NonNull
  public final LinearLayout lReg;

  @NonNull
  public final LinearLayout lSex;

  @NonNull
  public final LinearLayout lWaisthip;

  @NonNull
  public final FrameLayout manageGroupLy;

  @NonNull
  public final TextView modelOneTv;

  @NonNull
  public final EditText nameEt;

  @NonNull
  public final LinearLayout nameLly;

  @NonNull
  public final TextView registerTv;

  @NonNull
  public final Button saveBtn;

  @NonNull
  public final EditText signEt;

  @NonNull
  public final LinearLayout signNameLly;

  /**
   * Declared as a plain View, so bind stores whatever view carries R.id.signView without a cast;
   * whrLine below is handled the same way.
   */
  @NonNull
  public final View signView;

  @NonNull
  public final TextView tvRegisterMan;

  @NonNull
  public final TextView tvRegisterWoman;

  @NonNull
  public final TextView typeName;

  @NonNull
  public final TextView useTypeName;

  /**
   * Typed as the app's CircleImageView, so the view with R.id.user_head must be that class or a
   * subclass for the cast in bind to succeed.
   */
  @NonNull
  public final CircleImageView userHead;

  @NonNull
  public final TextView waistHipTv;

  @NonNull
  public final ImageView waistIntroduceView;

  @NonNull
  public final View whrLine;

  /**
   * Only stores references, because all checking happens in bind before this runs. Arguments bind
   * by position, and many share a type, so swapping two TextViews in bind's call would compile but
   * point the fields at the wrong views.
   */
  private EditUserActivityBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout accountLy,
      @NonNull TextView accountTv, @NonNull TextView ageTv, @NonNull ImageView babyIntroduceView,
      @NonNull Button deleteBtn, @NonNull TextView groupNameTv, @NonNull TextView heightTv,
      @NonNull ImageView ivRegisterChoiceFeman, @NonNull ImageView ivRegisterChoiceMan,
      @NonNull ImageView ivRegisterFeman, @NonNull ImageView ivRegisterMan,
      @NonNull LinearLayout lAge, @NonNull LinearLayout lFeman, @NonNull LinearLayout lHeight,
      @NonNull LinearLayout lMan, @NonNull LinearLayout lModel, @NonNull LinearLayout lReg,
      @NonNull LinearLayout lSex, @NonNull LinearLayout lWaisthip,
      @NonNull FrameLayout manageGroupLy, @NonNull TextView modelOneTv, @NonNull EditText nameEt,
      @NonNull LinearLayout nameLly, @NonNull TextView registerTv, @NonNull Button saveBtn,
      @NonNull EditText signEt, @NonNull LinearLayout signNameLly, @NonNull View signView,
      @NonNull TextView tvRegisterMan, @NonNull TextView tvRegisterWoman,
      @NonNull TextView typeName, @NonNull TextView useTypeName, @NonNull CircleImageView userHead,
      @NonNull TextView waistHipTv, @NonNull ImageView waistIntroduceView,
      @NonNull View whrLine) {
    this.rootView = rootView;
    this.accountLy = accountLy;
    this.accountTv = accountTv;
    this.ageTv = ageTv;
    this.babyIntroduceView = babyIntroduceView;
    this.deleteBtn = deleteBtn;
    this.groupNameTv = groupNameTv;
    this.heightTv = heightTv;
    this.ivRegisterChoiceFeman = ivRegisterChoiceFeman;
    this.ivRegisterChoiceMan = ivRegisterChoiceMan;
    this.ivRegisterFeman = ivRegisterFeman;
    this.ivRegisterMan = ivRegisterMan;
    this.lAge = lAge;
    this.lFeman = lFeman;
    this.lHeight = lHeight;
    this.lMan = lMan;
    this.lModel = lModel;
    this.lReg = lReg;
    this.lSex = lSex;
    this.lWaisthip = lWaisthip;
    this.manageGroupLy = manageGroupLy;
    this.modelOneTv = modelOneTv;
    this.nameEt = nameEt;
    this.nameLly = nameLly;
    this.registerTv = registerTv;
    this.saveBtn = saveBtn;
    this.signEt = signEt;
    this.signNameLly = signNameLly;
    this.signView = signView;
    this.tvRegisterMan = tvRegisterMan;
    this.tvRegisterWoman = tvRegisterWoman;
    this.typeName = typeName;
    this.useTypeName = useTypeName;
    this.userHead = userHead;
    this.waistHipTv = waistHipTv;
    this.waistIntroduceView = waistIntroduceView;
    this.whrLine = whrLine;
  }

  /**
   * Narrows the ViewBinding return type from View to LinearLayout, which holds because bind casts
   * the root to LinearLayout before construction.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating with no parent, so the root gets no layout parameters from a parent and
   * nothing is attached.
   */
  @NonNull
  public static EditUserActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditUserActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, because LayoutInflater returns the
    // parent rather than the layout's own root when it attaches. Passing parent still lets the
    // inflater build matching layout parameters for the root.
    View root = inflater.inflate(R.layout.edit_user_activity, parent, false);
    // When attachToParent is true the parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind receives the layout's root, which is also what getRoot returns later.
    return bind(root);
  }

  /**
   * Fails fast: a missing child throws instead of returning a partly filled binding, and a child
   * of the wrong class throws ClassCastException at its cast.
   */
  @NonNull
  public static EditUserActivityBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so the ID of the failed lookup is still in scope after a
    // break.
    int id;
    // Each break jumps past the return to the error path below; the block itself can only end in
    // that return or in a break.
    missingId: {
      // The order of these lookups decides which ID is reported when several are missing: if ageTv
      // and deleteBtn are both absent, the walk stops at ageTv first, so the message names ageTv.
      id = R.id.accountLy;
      // findChildViewById returns null when no view with this ID is found. The cast comes before
      // the null check, so a view of another class throws ClassCastException rather than breaking
      // out.
      LinearLayout accountLy = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (accountLy == null) {
        break missingId;
      }

      id = R.id.accountTv;
      TextView accountTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (accountTv == null) {
        break missingId;
      }

      id = R.id.ageTv;
      TextView ageTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (ageTv == null) {
        break missingId;
      }

      id = R.id.babyIntroduceView;
      ImageView babyIntroduceView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (babyIntroduceView == null) {
        break missingId;
      }

      id = R.id.deleteBtn;
      Button deleteBtn = (Button) ViewBindings.findChildViewById(rootView, id);
      if (deleteBtn == null) {
        break missingId;
      }

      id = R.id.groupNameTv;
      TextView groupNameTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (groupNameTv == null) {
        break missingId;
      }

      id = R.id.heightTv;
      TextView heightTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (heightTv == null) {
        break missingId;
      }

      // Resource IDs here use snake_case while the fields use camelCase, so
      // iv_register_choice_feman is read into ivRegisterChoiceFeman; the spellings differ but
      // refer to the same view.
      id = R.id.iv_register_choice_feman;
      ImageView ivRegisterChoiceFeman = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivRegisterChoiceFeman == null) {
        break missingId;
      }

      id = R.id.iv_register_choice_man;
      ImageView ivRegisterChoiceMan = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivRegisterChoiceMan == null) {
        break missingId;
      }

      id = R.id.iv_register_feman;
      ImageView ivRegisterFeman = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivRegisterFeman == null) {
        break missingId;
      }

      id = R.id.iv_register_man;
      ImageView ivRegisterMan = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivRegisterMan == null) {
        break missingId;
      }

      id = R.id.l_age;
      LinearLayout lAge = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (lAge == null) {
        break missingId;
      }

      id = R.id.l_feman;
      LinearLayout lFeman = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (lFeman == null) {
        break missingId;
      }

      id = R.id.l_height;
      LinearLayout lHeight = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (lHeight == null) {
        break missingId;
      }

      id = R.id.l_man;
      LinearLayout lMan = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (lMan == null) {
        break missingId;
      }

      id = R.id.l_model;
      LinearLayout lModel = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (lModel == null) {
        break missingId;
      }

      id = R.id.l_reg;
      LinearLayout lReg = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (lReg == null) {
        break missingId;
      }

      id = R.id.l_sex;
      LinearLayout lSex = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (lSex == null) {
        break missingId;
      }

      // The capital W in l_Waisthip is part of the resource ID as written and must match the
      // layout exactly.
      id = R.id.l_Waisthip;
      LinearLayout lWaisthip = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (lWaisthip == null) {
        break missingId;
      }

      id = R.id.manageGroupLy;
      FrameLayout manageGroupLy = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (manageGroupLy == null) {
        break missingId;
      }

      id = R.id.modelOneTv;
      TextView modelOneTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (modelOneTv == null) {
        break missingId;
      }

      id = R.id.nameEt;
      EditText nameEt = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (nameEt == null) {
        break missingId;
      }

      id = R.id.nameLly;
      LinearLayout nameLly = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (nameLly == null) {
        break missingId;
      }

      id = R.id.registerTv;
      TextView registerTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (registerTv == null) {
        break missingId;
      }

      id = R.id.saveBtn;
      Button saveBtn = (Button) ViewBindings.findChildViewById(rootView, id);
      if (saveBtn == null) {
        break missingId;
      }

      id = R.id.signEt;
      EditText signEt = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (signEt == null) {
        break missingId;
      }

      id = R.id.signNameLly;
      LinearLayout signNameLly = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (signNameLly == null) {
        break missingId;
      }

      // No cast here because the field is a plain View; any view class with this ID is accepted.
      id = R.id.signView;
      View signView = ViewBindings.findChildViewById(rootView, id);
      if (signView == null) {
        break missingId;
      }

      id = R.id.tv_register_man;
      TextView tvRegisterMan = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRegisterMan == null) {
        break missingId;
      }

      id = R.id.tv_register_woman;
      TextView tvRegisterWoman = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRegisterWoman == null) {
        break missingId;
      }

      id = R.id.typeName;
      TextView typeName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (typeName == null) {
        break missingId;
      }

      id = R.id.useTypeName;
      TextView useTypeName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (useTypeName == null) {
        break missingId;
      }

      id = R.id.user_head;
      CircleImageView userHead = (CircleImageView) ViewBindings.findChildViewById(rootView, id);
      if (userHead == null) {
        break missingId;
      }

      id = R.id.waistHipTv;
      TextView waistHipTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (waistHipTv == null) {
        break missingId;
      }

      id = R.id.waistIntroduceView;
      ImageView waistIntroduceView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (waistIntroduceView == null) {
        break missingId;
      }

      // This is the last check, so reaching the return below means every lookup succeeded.
      id = R.id.whrLine;
      View whrLine = ViewBindings.findChildViewById(rootView, id);
      if (whrLine == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all children are found, so a root of another
      // class surfaces as a ClassCastException rather than as a missing-ID message.
      return new EditUserActivityBinding((LinearLayout) rootView, accountLy, accountTv, ageTv,
          babyIntroduceView, deleteBtn, groupNameTv, heightTv, ivRegisterChoiceFeman,
          ivRegisterChoiceMan, ivRegisterFeman, ivRegisterMan, lAge, lFeman, lHeight, lMan, lModel,
          lReg, lSex, lWaisthip, manageGroupLy, modelOneTv, nameEt, nameLly, registerTv, saveBtn,
          signEt, signNameLly, signView, tvRegisterMan, tvRegisterWoman, typeName, useTypeName,
          userHead, waistHipTv, waistIntroduceView, whrLine);
    }
    // getResourceName gives "package:type/entry". A missing save button, for example, yields
    // "Missing required view with ID: com.torravel.health:id/saveBtn".
    String missingId = rootView.getResources().getResourceName(id);
    // bind catches nothing, so this exception, carrying the resolved resource name, propagates
    // through inflate to whoever asked for the binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
