/*
 * Gives typed, final references to the views of the local_user_fragment layout so that callers do
 * not repeat id lookups. A caller either inflates the layout through one of the two inflate
 * methods, or passes an already inflated root to bind. Both paths end in bind, which looks up
 * thirty child views by id in a fixed order and passes them all to the private constructor. An
 * instance exists only when every lookup succeeded and the root is a LinearLayout, so each field
 * can be used without a null check. No field changes after construction.
 */
package com.torravel.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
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
 * Instances can only be built by bind, because the constructor is private. Each instance wraps
 * exactly one view tree and shares no state with other instances.
 */
public final class LocalUserFragmentBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is typed as LinearLayout because bind casts the root to that class
   * before construction, so any other root class never reaches this field.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView ageTv;

  @NonNull
  public final ImageView babyIntroduceView;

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
  public final LinearLayout manageGroupLy;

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

  /**
   * Typed as plain View, so bind accepts any widget class under this id and checks only that the
   * view is present.
   */
  @NonNull
  public final View signView;

  @NonNull
  public final TextView tvRegisterMan;

  @NonNull
  public final TextView tvRegisterWoman;

  @NonNull
  public final TextView typeName;

  /**
   * CircleImageView is the app's own widget class. The view with id user_head must be of that
   * class, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final CircleImageView userHead;

  /**
   * Like signView, this is a plain View, so only presence is checked.
   */
  @NonNull
  public final View view2;

  @NonNull
  public final TextView waistHipTv;

  @NonNull
  public final ImageView waistIntroduceView;

  /**
   * Only stores what bind found and does no lookups or checks of its own. It relies on bind to
   * pass non-null views in exactly this parameter order.
   */
  private LocalUserFragmentBinding(@NonNull LinearLayout rootView, @NonNull TextView ageTv,
      @NonNull ImageView babyIntroduceView, @NonNull TextView groupNameTv,
      @NonNull TextView heightTv, @NonNull ImageView ivRegisterChoiceFeman,
      @NonNull ImageView ivRegisterChoiceMan, @NonNull ImageView ivRegisterFeman,
      @NonNull ImageView ivRegisterMan, @NonNull LinearLayout lAge, @NonNull LinearLayout lFeman,
      @NonNull LinearLayout lHeight, @NonNull LinearLayout lMan, @NonNull LinearLayout lModel,
      @NonNull LinearLayout lReg, @NonNull LinearLayout lSex, @NonNull LinearLayout lWaisthip,
      @NonNull LinearLayout manageGroupLy, @NonNull TextView modelOneTv, @NonNull EditText nameEt,
      @NonNull LinearLayout nameLly, @NonNull TextView registerTv, @NonNull Button saveBtn,
      @NonNull View signView, @NonNull TextView tvRegisterMan, @NonNull TextView tvRegisterWoman,
      @NonNull TextView typeName, @NonNull CircleImageView userHead, @NonNull View view2,
      @NonNull TextView waistHipTv, @NonNull ImageView waistIntroduceView) {
    this.rootView = rootView;
    this.ageTv = ageTv;
    this.babyIntroduceView = babyIntroduceView;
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
    this.signView = signView;
    this.tvRegisterMan = tvRegisterMan;
    this.tvRegisterWoman = tvRegisterWoman;
    this.typeName = typeName;
    this.userHead = userHead;
    this.view2 = view2;
    this.waistHipTv = waistHipTv;
    this.waistIntroduceView = waistIntroduceView;
  }

  /**
   * Returns the same root that bind received. The narrower LinearLayout return type is a covariant
   * override of ViewBinding's View-returning method.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's XML layout params have no parent to apply against and
   * the root is attached nowhere. The caller must add getRoot() to a hierarchy itself.
   */
  @NonNull
  public static LocalUserFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because it is dereferenced to add the
   * root.
   */
  @NonNull
  public static LocalUserFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build the root's layout params for that parent
    // type without attaching it. Attaching with true would make inflate return the parent instead,
    // and bind would then receive the wrong view as its root.
    View root = inflater.inflate(R.layout.local_user_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also usable on a root inflated elsewhere. The lookups search the descendants of rootView, not
   * rootView itself, so the layout's root must be passed and not one of its children.
   */
  @NonNull
  public static LocalUserFragmentBinding bind(@NonNull View rootView) {
    // Any lookup that fails leaves the block with the id of the missing view.
    int id;
    // Every failed lookup jumps out of this block to the error path. The return at the block's end
    // is reached only when all thirty lookups found a view.
    missingId: {
      // Each step writes id before searching, so a break carries the id of the first missing view
      // in the order written here, and later views are never looked up. A found view of the wrong
      // class throws ClassCastException at the assignment instead of breaking.
      id = R.id.ageTv;
      TextView ageTv = ViewBindings.findChildViewById(rootView, id);
      if (ageTv == null) {
        break missingId;
      }

      id = R.id.babyIntroduceView;
      ImageView babyIntroduceView = ViewBindings.findChildViewById(rootView, id);
      if (babyIntroduceView == null) {
        break missingId;
      }

      id = R.id.groupNameTv;
      TextView groupNameTv = ViewBindings.findChildViewById(rootView, id);
      if (groupNameTv == null) {
        break missingId;
      }

      // Worked case: if the layout lacks heightTv, the first three lookups succeed, this one
      // returns null, and the break leaves id equal to R.id.heightTv. The thrown message then ends
      // in id/heightTv.
      id = R.id.heightTv;
      TextView heightTv = ViewBindings.findChildViewById(rootView, id);
      if (heightTv == null) {
        break missingId;
      }

      // Ids here use underscores while the field names are camel case. Renaming an id in the
      // layout means changing the R.id reference here, not the field.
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

      id = R.id.l_age;
      LinearLayout lAge = ViewBindings.findChildViewById(rootView, id);
      if (lAge == null) {
        break missingId;
      }

      id = R.id.l_feman;
      LinearLayout lFeman = ViewBindings.findChildViewById(rootView, id);
      if (lFeman == null) {
        break missingId;
      }

      id = R.id.l_height;
      LinearLayout lHeight = ViewBindings.findChildViewById(rootView, id);
      if (lHeight == null) {
        break missingId;
      }

      id = R.id.l_man;
      LinearLayout lMan = ViewBindings.findChildViewById(rootView, id);
      if (lMan == null) {
        break missingId;
      }

      id = R.id.l_model;
      LinearLayout lModel = ViewBindings.findChildViewById(rootView, id);
      if (lModel == null) {
        break missingId;
      }

      id = R.id.l_reg;
      LinearLayout lReg = ViewBindings.findChildViewById(rootView, id);
      if (lReg == null) {
        break missingId;
      }

      id = R.id.l_sex;
      LinearLayout lSex = ViewBindings.findChildViewById(rootView, id);
      if (lSex == null) {
        break missingId;
      }

      id = R.id.l_Waisthip;
      LinearLayout lWaisthip = ViewBindings.findChildViewById(rootView, id);
      if (lWaisthip == null) {
        break missingId;
      }

      id = R.id.manageGroupLy;
      LinearLayout manageGroupLy = ViewBindings.findChildViewById(rootView, id);
      if (manageGroupLy == null) {
        break missingId;
      }

      id = R.id.modelOneTv;
      TextView modelOneTv = ViewBindings.findChildViewById(rootView, id);
      if (modelOneTv == null) {
        break missingId;
      }

      id = R.id.nameEt;
      EditText nameEt = ViewBindings.findChildViewById(rootView, id);
      if (nameEt == null) {
        break missingId;
      }

      id = R.id.nameLly;
      LinearLayout nameLly = ViewBindings.findChildViewById(rootView, id);
      if (nameLly == null) {
        break missingId;
      }

      id = R.id.registerTv;
      TextView registerTv = ViewBindings.findChildViewById(rootView, id);
      if (registerTv == null) {
        break missingId;
      }

      id = R.id.saveBtn;
      Button saveBtn = ViewBindings.findChildViewById(rootView, id);
      if (saveBtn == null) {
        break missingId;
      }

      id = R.id.signView;
      View signView = ViewBindings.findChildViewById(rootView, id);
      if (signView == null) {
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

      id = R.id.typeName;
      TextView typeName = ViewBindings.findChildViewById(rootView, id);
      if (typeName == null) {
        break missingId;
      }

      id = R.id.user_head;
      CircleImageView userHead = ViewBindings.findChildViewById(rootView, id);
      if (userHead == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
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

      // The cast runs only after every child is found. A root of another class therefore fails
      // here with ClassCastException even when all children exist.
      return new LocalUserFragmentBinding((LinearLayout) rootView, ageTv, babyIntroduceView,
          groupNameTv, heightTv, ivRegisterChoiceFeman, ivRegisterChoiceMan, ivRegisterFeman,
          ivRegisterMan, lAge, lFeman, lHeight, lMan, lModel, lReg, lSex, lWaisthip, manageGroupLy,
          modelOneTv, nameEt, nameLly, registerTv, saveBtn, signView, tvRegisterMan,
          tvRegisterWoman, typeName, userHead, view2, waistHipTv, waistIntroduceView);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry name, so the message names the view to add to the layout.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as NullPointerException and no binding is returned. Callers cannot
    // receive a half-filled instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
