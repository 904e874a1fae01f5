/*
 * Wraps the view tree of the register_activity layout in an object whose final fields point
 * directly at its 22 named child views, so callers do not repeat id lookups. Either inflate
 * overload builds the tree and hands it to bind, or a caller passes an already inflated tree
 * straight to bind. bind resolves each id in a fixed order and calls the private constructor only
 * once every lookup has succeeded. The first absent id stops the lookups and is reported through a
 * NullPointerException. The root must be a RelativeLayout, because bind casts it to one.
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

/**
 * Instances come only from bind, because the constructor is private. Each field is assigned once
 * and never reassigned, so a binding stays tied to the one view tree it was built from.
 */
public final class RegisterActivityBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it typed as RelativeLayout rather than
   * as a plain View.
   */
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
   * Typed as the project's CircleImageView, so the view at this id must be that class or a
   * subclass. Otherwise the assignment in bind fails with a ClassCastException.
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
   * Stores references only and does no null checks of its own. It relies on bind having found
   * every view before it is called.
   */
  private RegisterActivityBinding(@NonNull RelativeLayout rootView,
                                  @NonNull RelativeLayout birthdayRl, @NonNull TextView birthdayTv,
                                  @NonNull Button btRegister, @NonNull LinearLayout buttonBar,
                                  @NonNull RelativeLayout heightRl, @NonNull TextView heightTv,
                                  @NonNull ImageView ivRegisterChoiceFeman,
                                  @NonNull ImageView ivRegisterChoiceMan,
                                  @NonNull ImageView ivRegisterFeman, @NonNull ImageView ivRegisterMan,
                                  @NonNull LinearLayout lFeman, @NonNull LinearLayout lMan,
                                  @NonNull LinearLayout lSex, @NonNull CircleImageView registerHeadIv,
                                  @NonNull EditText signEt, @NonNull LinearLayout signNameLly,
                                  @NonNull TextView tvRegisterMan, @NonNull TextView tvRegisterWoman,
                                  @NonNull EditText userNameEt, @NonNull RelativeLayout waistHipRl,
                                  @NonNull TextView waistHipTv, @NonNull ImageView waistIntroduceView) {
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

  /**
   * Returns the root that bind received, so every child field belongs to this same tree.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the layout's root gets no LayoutParams from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static RegisterActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attach set to false and then adds the root itself. That way bind receives
   * the layout's own root, not the parent that LayoutInflater returns when it attaches.
   */
  @NonNull
  public static RegisterActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent even when not attaching lets LayoutInflater build the root's LayoutParams
    // from the parent's type, so the XML layout_width and layout_height take effect.
    View root = inflater.inflate(R.layout.register_activity, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any tree whose root is a RelativeLayout and that contains all 22 ids. A tree missing
   * any one of them throws instead of returning a partial binding.
   */
  @NonNull
  public static RegisterActivityBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id whose
    // lookup just failed, which the message code below reads.
    int id;
    // Each failed lookup breaks out of this block, skipping the return and falling through to the
    // throw. Reaching the end of the block means every view was found. Lookups run in the order
    // written, so if both birthdayRl and heightTv are missing, only birthdayRl is named.
    missingId: {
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

      // The resource id is bt_register while the field is btRegister. Field names are the
      // camel-case form of underscored ids, so a search for one form will not find the other.
      id = R.id.bt_register;
      Button btRegister = ViewBindings.findChildViewById(rootView, id);
      if (btRegister == null) {
        break missingId;
      }

      id = R.id.buttonBar;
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

      // The declared type here must match the widget class in the layout XML. A plain ImageView at
      // this id would pass the null check but fail the cast to CircleImageView.
      id = R.id.registerHeadIv;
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

      id = R.id.waistIntroduceView;
      ImageView waistIntroduceView = ViewBindings.findChildViewById(rootView, id);
      if (waistIntroduceView == null) {
        break missingId;
      }

      // The cast succeeds only when the root itself is a RelativeLayout. Any other root type
      // throws a ClassCastException here, after all the child lookups have passed.
      return new RegisterActivityBinding((RelativeLayout) rootView, birthdayRl, birthdayTv,
          btRegister, buttonBar, heightRl, heightTv, ivRegisterChoiceFeman, ivRegisterChoiceMan,
          ivRegisterFeman, ivRegisterMan, lFeman, lMan, lSex, registerHeadIv, signEt, signNameLly,
          tvRegisterMan, tvRegisterWoman, userNameEt, waistHipRl, waistHipTv, waistIntroduceView);
    }
    // Turns the numeric id into its full resource name for the message, e.g.
    // "com.torravel.health:id/birthdayRl" if the first lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, instead of returning null, means callers never hold a binding whose @NonNull
    // fields are empty.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
