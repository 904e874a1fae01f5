/*
 * Binds a screen layout with a RelativeLayout root and twenty-two required children:
 * RelativeLayout rows with TextViews beside them, EditTexts, ImageViews, LinearLayout groups, a
 * CircleImageView and a Button. inflate builds the tree detached and attaches it only when asked,
 * then passes it to bind. bind searches under the root for the children in field order. The first
 * ID that finds nothing ends the search and raises a NullPointerException naming that resource, so
 * a partly filled binding is never returned.
 */
package com.torravel.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torravel.health.R;
import com.torravel.health.other.widget.imageview.CircleImageView;

public final class DataRegisterActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout birthdayRl;

  @NonNull
  public final TextView birthdayTv;

  @NonNull
  public final Button btRegister;

  @NonNull
  public final LinearLayout buttonBar;

  @NonNull
  public final RelativeLayout heightRl;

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
  public final LinearLayout lFeman;

  @NonNull
  public final LinearLayout lMan;

  @NonNull
  public final LinearLayout lSex;

  /**
   * Typed as the app's CircleImageView. The view with ID registerHeadIv must be that class or a
   * subclass, because the lookup result is cast to the declared type when it is assigned.
   */
  @NonNull
  public final CircleImageView registerHeadIv;

  @NonNull
  public final EditText signEt;

  @NonNull
  public final LinearLayout signNameLly;

  @NonNull
  public final TextView tvRegisterMan;

  @NonNull
  public final TextView tvRegisterWoman;

  @NonNull
  public final EditText userNameEt;

  @NonNull
  public final RelativeLayout waistHipRl;

  @NonNull
  public final TextView waistHipTv;

  @NonNull
  public final ImageView waistIntroduceView;

  /**
   * The constructor is private, so instances come only from bind, after every argument has been
   * found. The final non-null fields rely on that.
   */
  private DataRegisterActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout birthdayRl, @NonNull TextView birthdayTv, @NonNull Button btRegister,
      @NonNull LinearLayout buttonBar, @NonNull RelativeLayout heightRl,
      @NonNull TextView heightTv, @NonNull ImageView ivRegisterChoiceFeman,
      @NonNull ImageView ivRegisterChoiceMan, @NonNull ImageView ivRegisterFeman,
      @NonNull ImageView ivRegisterMan, @NonNull LinearLayout lFeman, @NonNull LinearLayout lMan,
      @NonNull LinearLayout lSex, @NonNull CircleImageView registerHeadIv,
      @NonNull EditText signEt, @NonNull LinearLayout signNameLly, @NonNull TextView tvRegisterMan,
      @NonNull TextView tvRegisterWoman, @NonNull EditText userNameEt,
      @NonNull RelativeLayout waistHipRl, @NonNull TextView waistHipTv,
      @NonNull ImageView waistIntroduceView) {
    this.rootView = rootView;
    this.birthdayRl = birthdayRl;
    this.birthdayTv = birthdayTv;
    this.btRegister = btRegister;
    this.buttonBar = buttonBar;
    this.heightRl = heightRl;
    this.heightTv = heightTv;
    this.ivRegisterChoiceFeman = ivRegisterChoiceFeman;
    this.ivRegisterChoiceMan = ivRegisterChoiceMan;
    this.ivRegisterFeman = ivRegisterFeman;
    this.ivRegisterMan = ivRegisterMan;
    this.lFeman = lFeman;
    this.lMan = lMan;
    this.lSex = lSex;
    this.registerHeadIv = registerHeadIv;
    this.signEt = signEt;
    this.signNameLly = signNameLly;
    this.tvRegisterMan = tvRegisterMan;
    this.tvRegisterWoman = tvRegisterWoman;
    this.userNameEt = userNameEt;
    this.waistHipRl = waistHipRl;
    this.waistHipTv = waistHipTv;
    this.waistIntroduceView = waistIntroduceView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's own layout params from the layout file are not applied. The view
   * stays detached until the caller adds it somewhere.
   */
  @NonNull
  public static DataRegisterActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DataRegisterActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is inflated with attach false so the parent can be null. It is added to the parent
    // below only when attachToParent is true.
    View root = inflater.inflate(R.layout.data_register_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DataRegisterActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each step stores its ID in id before the search. After a break, id holds exactly the
      // lookup that failed; for example, a missing heightTv leaves id equal to R.id.heightTv.
      id = R.id.birthdayRl;
      RelativeLayout birthdayRl = ViewBindings.findChildViewById(rootView, id);
      if (birthdayRl == null) {
        break missingId;
      }

      id = R.id.birthdayTv;
      TextView birthdayTv = ViewBindings.findChildViewById(rootView, id);
      if (birthdayTv == null) {
        break missingId;
      }

      // IDs in this layout mix camelCase and snake_case, while every field uses the camelCase
      // form; bt_register, for example, becomes btRegister.
      id = R.id.bt_register;
      Button btRegister = ViewBindings.findChildViewById(rootView, id);
      if (btRegister == null) {
        break missingId;
      }

      id = R.id.buttonBar;
      // buttonBar is a LinearLayout in this layout but a RelativeLayout in
      // DataPickerBaseDialogBinding. Each binding's field type follows its own layout file.
      LinearLayout buttonBar = ViewBindings.findChildViewById(rootView, id);
      if (buttonBar == null) {
        break missingId;
      }

      id = R.id.heightRl;
      RelativeLayout heightRl = ViewBindings.findChildViewById(rootView, id);
      if (heightRl == null) {
        break missingId;
      }

      id = R.id.heightTv;
      TextView heightTv = ViewBindings.findChildViewById(rootView, id);
      if (heightTv == null) {
        break missingId;
      }

      id = R.id.iv_register_choice_feman;
      ImageView ivRegisterChoiceFeman = ViewBindings.findChildViewById(rootView, id);
      if (ivRegisterChoiceFeman == null) {
        break missingId;
      }

      id = R.id.iv_register_choice_man;
      ImageView ivRegisterChoiceMan = ViewBindings.findChildViewById(rootView, id);
      if (ivRegisterChoiceMan == null) {
        break missingId;
      }

      id = R.id.iv_register_feman;
      ImageView ivRegisterFeman = ViewBindings.findChildViewById(rootView, id);
      if (ivRegisterFeman == null) {
        break missingId;
      }

      id = R.id.iv_register_man;
      ImageView ivRegisterMan = ViewBindings.findChildViewById(rootView, id);
      if (ivRegisterMan == null) {
        break missingId;
      }

      id = R.id.l_feman;
      LinearLayout lFeman = ViewBindings.findChildViewById(rootView, id);
      if (lFeman == null) {
        break missingId;
      }

      id = R.id.l_man;
      LinearLayout lMan = ViewBindings.findChildViewById(rootView, id);
      if (lMan == null) {
        break missingId;
      }

      id = R.id.l_sex;
      LinearLayout lSex = ViewBindings.findChildViewById(rootView, id);
      if (lSex == null) {
        break missingId;
      }

      id = R.id.registerHeadIv;
      // The generic lookup returns whatever type the assignment asks for, so a view with this ID
      // of the wrong class fails with a ClassCastException here, not a null.
      CircleImageView registerHeadIv = ViewBindings.findChildViewById(rootView, id);
      if (registerHeadIv == null) {
        break missingId;
      }

      id = R.id.signEt;
      EditText signEt = ViewBindings.findChildViewById(rootView, id);
      if (signEt == null) {
        break missingId;
      }

      id = R.id.signNameLly;
      LinearLayout signNameLly = ViewBindings.findChildViewById(rootView, id);
      if (signNameLly == null) {
        break missingId;
      }

      id = R.id.tv_register_man;
      TextView tvRegisterMan = ViewBindings.findChildViewById(rootView, id);
      if (tvRegisterMan == null) {
        break missingId;
      }

      id = R.id.tv_register_woman;
      TextView tvRegisterWoman = ViewBindings.findChildViewById(rootView, id);
      if (tvRegisterWoman == null) {
        break missingId;
      }

      id = R.id.userNameEt;
      // The two EditText fields, signEt and userNameEt, are found the same way as the plain views.
      // The binding holds only the references, and their text can change freely afterwards.
      EditText userNameEt = ViewBindings.findChildViewById(rootView, id);
      if (userNameEt == null) {
        break missingId;
      }

      id = R.id.waistHipRl;
      RelativeLayout waistHipRl = ViewBindings.findChildViewById(rootView, id);
      if (waistHipRl == null) {
        break missingId;
      }

      id = R.id.waistHipTv;
      TextView waistHipTv = ViewBindings.findChildViewById(rootView, id);
      if (waistHipTv == null) {
        break missingId;
      }

      // This is the last of the twenty-two checks. Getting past it means every lookup succeeded.
      id = R.id.waistIntroduceView;
      ImageView waistIntroduceView = ViewBindings.findChildViewById(rootView, id);
      if (waistIntroduceView == null) {
        break missingId;
      }

      // The arguments must stay in the constructor's parameter order. Many neighbours share a
      // type, such as the TextViews and ImageViews, so a swap would still compile but would bind
      // the wrong views.
      return new DataRegisterActivityBinding((RelativeLayout) rootView, birthdayRl, birthdayTv,
          btRegister, buttonBar, heightRl, heightTv, ivRegisterChoiceFeman, ivRegisterChoiceMan,
          ivRegisterFeman, ivRegisterMan, lFeman, lMan, lSex, registerHeadIv, signEt, signNameLly,
          tvRegisterMan, tvRegisterWoman, userNameEt, waistHipRl, waistHipTv, waistIntroduceView);
    }
    // Reached only through a break. It converts the saved ID to a resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
