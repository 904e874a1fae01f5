/*
 * Binds the food_upload_food_fragment layout, a LinearLayout root with twenty-two required
 * children (edit fields, layouts, image views, two RecyclerViews, a SwitchButton and two
 * SolidBgBtnTextViews), to typed public fields. Both inflate overloads build the tree and hand its
 * root to bind. bind looks up each child by id in ASCII order of the ids and stops at the first
 * one it cannot find. If all are found, it passes them to the private constructor in parameter
 * order. Otherwise it throws a NullPointerException with that id's resource name, so a binding
 * never holds a null field.
 */
package com.torravel.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torravel.health.R;
import com.torravel.health.other.widget.custombtntextview.SolidBgBtnTextView;
import com.torravel.health.other.widget.imageview.CircleImageView;
import com.torravel.health.other.widget.switchbutton.SwitchButton;

public final class FoodUploadFoodFragmentBinding implements ViewBinding {
  /**
   * The layout root, kept private and exposed only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText describeFoodEt;

  @NonNull
  public final LinearLayout dishLy;

  @NonNull
  public final TextView dishTv;

  @NonNull
  public final EditText displayApproachEt;

  @NonNull
  public final FrameLayout foodCategoryLy;

  @NonNull
  public final FrameLayout foodGradeLy;

  @NonNull
  public final EditText foodNameEt;

  /**
   * Despite its Tv suffix this is an EditText, so getText returns an editable buffer, not plain
   * text.
   */
  @NonNull
  public final EditText foodSortTv;

  @NonNull
  public final EditText fullCaloriesEt;

  @NonNull
  public final ImageView gradeIv;

  /**
   * Also an EditText despite the Tv suffix; bind looks it up with the EditText type.
   */
  @NonNull
  public final EditText gradeTv;

  @NonNull
  public final LinearLayout nutrientsLy;

  @NonNull
  public final ImageView nutritionIv;

  @NonNull
  public final RecyclerView nutritionLv;

  @NonNull
  public final TextView nutritionTv;

  /**
   * Typed as the app's SwitchButton, so its own methods are reachable without a cast.
   */
  @NonNull
  public final SwitchButton pushSwitchBtn;

  /**
   * One of two RecyclerViews here; nutritionLv is the other, and each is bound by its own id.
   */
  @NonNull
  public final RecyclerView rawMaterialLv;

  @NonNull
  public final LinearLayout rawMaterialsLy;

  @NonNull
  public final TextView rawMaterialsTv;

  /**
   * saveBtn and uploadBtn share the SolidBgBtnTextView type and are told apart only by their ids.
   */
  @NonNull
  public final SolidBgBtnTextView saveBtn;

  @NonNull
  public final SolidBgBtnTextView uploadBtn;

  @NonNull
  public final CircleImageView uploadFoodIv;

  /**
   * Parameters are positional and several share a type (six EditTexts, three LinearLayouts, two
   * FrameLayouts, two RecyclerViews, two ImageViews), so swapping two arguments in bind's call
   * would still compile but bind the wrong views; keep both lists in the same order.
   */
  private FoodUploadFoodFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull EditText describeFoodEt, @NonNull LinearLayout dishLy, @NonNull TextView dishTv,
      @NonNull EditText displayApproachEt, @NonNull FrameLayout foodCategoryLy,
      @NonNull FrameLayout foodGradeLy, @NonNull EditText foodNameEt,
      @NonNull EditText foodSortTv, @NonNull EditText fullCaloriesEt,
      @NonNull ImageView gradeIv, @NonNull EditText gradeTv, @NonNull LinearLayout nutrientsLy,
      @NonNull ImageView nutritionIv, @NonNull RecyclerView nutritionLv,
      @NonNull TextView nutritionTv, @NonNull SwitchButton pushSwitchBtn,
      @NonNull RecyclerView rawMaterialLv, @NonNull LinearLayout rawMaterialsLy,
      @NonNull TextView rawMaterialsTv, @NonNull SolidBgBtnTextView saveBtn,
      @NonNull SolidBgBtnTextView uploadBtn, @NonNull CircleImageView uploadFoodIv) {
    this.rootView = rootView;
    this.describeFoodEt = describeFoodEt;
    this.dishLy = dishLy;
    this.dishTv = dishTv;
    this.displayApproachEt = displayApproachEt;
    this.foodCategoryLy = foodCategoryLy;
    this.foodGradeLy = foodGradeLy;
    this.foodNameEt = foodNameEt;
    this.foodSortTv = foodSortTv;
    this.fullCaloriesEt = fullCaloriesEt;
    this.gradeIv = gradeIv;
    this.gradeTv = gradeTv;
    this.nutrientsLy = nutrientsLy;
    this.nutritionIv = nutritionIv;
    this.nutritionLv = nutritionLv;
    this.nutritionTv = nutritionTv;
    this.pushSwitchBtn = pushSwitchBtn;
    this.rawMaterialLv = rawMaterialLv;
    this.rawMaterialsLy = rawMaterialsLy;
    this.rawMaterialsTv = rawMaterialsTv;
    this.saveBtn = saveBtn;
    this.uploadBtn = uploadBtn;
    this.uploadFoodIv = uploadFoodIv;
  }

  /**
   * The return type narrows ViewBinding's View to LinearLayout, so callers can add or inspect
   * children without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FoodUploadFoodFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the root's layout params are not
    // applied and the view is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FoodUploadFoodFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the returned view the layout root, which bind and the
    // LinearLayout cast depend on; parent only supplies layout params at this step.
    View root = inflater.inflate(R.layout.food_upload_food_fragment, parent, false);
    // A true attachToParent requires a non-null parent; with null, parent.addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FoodUploadFoodFragmentBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its id.
    int id;
    // The labelled block lets any of the twenty-two checks jump straight to the error path with id
    // set to the view that failed.
    missingId: {
      id = R.id.describeFoodEt;
      EditText describeFoodEt = ViewBindings.findChildViewById(rootView, id);
      if (describeFoodEt == null) {
        break missingId;
      }

      id = R.id.dishLy;
      LinearLayout dishLy = ViewBindings.findChildViewById(rootView, id);
      if (dishLy == null) {
        break missingId;
      }

      id = R.id.dishTv;
      TextView dishTv = ViewBindings.findChildViewById(rootView, id);
      if (dishTv == null) {
        break missingId;
      }

      id = R.id.displayApproachEt;
      EditText displayApproachEt = ViewBindings.findChildViewById(rootView, id);
      if (displayApproachEt == null) {
        break missingId;
      }

      id = R.id.foodCategoryLy;
      FrameLayout foodCategoryLy = ViewBindings.findChildViewById(rootView, id);
      if (foodCategoryLy == null) {
        break missingId;
      }

      id = R.id.foodGradeLy;
      FrameLayout foodGradeLy = ViewBindings.findChildViewById(rootView, id);
      if (foodGradeLy == null) {
        break missingId;
      }

      id = R.id.foodNameEt;
      EditText foodNameEt = ViewBindings.findChildViewById(rootView, id);
      if (foodNameEt == null) {
        break missingId;
      }

      id = R.id.foodSortTv;
      EditText foodSortTv = ViewBindings.findChildViewById(rootView, id);
      if (foodSortTv == null) {
        break missingId;
      }

      id = R.id.fullCaloriesEt;
      EditText fullCaloriesEt = ViewBindings.findChildViewById(rootView, id);
      if (fullCaloriesEt == null) {
        break missingId;
      }

      id = R.id.gradeIv;
      ImageView gradeIv = ViewBindings.findChildViewById(rootView, id);
      if (gradeIv == null) {
        break missingId;
      }

      // Looked up as EditText, matching the field type, even though the id ends in Tv.
      id = R.id.gradeTv;
      EditText gradeTv = ViewBindings.findChildViewById(rootView, id);
      if (gradeTv == null) {
        break missingId;
      }

      id = R.id.nutrientsLy;
      LinearLayout nutrientsLy = ViewBindings.findChildViewById(rootView, id);
      if (nutrientsLy == null) {
        break missingId;
      }

      id = R.id.nutritionIv;
      ImageView nutritionIv = ViewBindings.findChildViewById(rootView, id);
      if (nutritionIv == null) {
        break missingId;
      }

      id = R.id.nutritionLv;
      RecyclerView nutritionLv = ViewBindings.findChildViewById(rootView, id);
      if (nutritionLv == null) {
        break missingId;
      }

      id = R.id.nutritionTv;
      TextView nutritionTv = ViewBindings.findChildViewById(rootView, id);
      if (nutritionTv == null) {
        break missingId;
      }

      // SwitchButton is one of the custom widget types; the id must name a view of that class for
      // this assignment to hold.
      id = R.id.pushSwitchBtn;
      SwitchButton pushSwitchBtn = ViewBindings.findChildViewById(rootView, id);
      if (pushSwitchBtn == null) {
        break missingId;
      }

      id = R.id.rawMaterialLv;
      RecyclerView rawMaterialLv = ViewBindings.findChildViewById(rootView, id);
      if (rawMaterialLv == null) {
        break missingId;
      }

      id = R.id.rawMaterialsLy;
      LinearLayout rawMaterialsLy = ViewBindings.findChildViewById(rootView, id);
      if (rawMaterialsLy == null) {
        break missingId;
      }

      id = R.id.rawMaterialsTv;
      TextView rawMaterialsTv = ViewBindings.findChildViewById(rootView, id);
      if (rawMaterialsTv == null) {
        break missingId;
      }

      id = R.id.saveBtn;
      SolidBgBtnTextView saveBtn = ViewBindings.findChildViewById(rootView, id);
      if (saveBtn == null) {
        break missingId;
      }

      id = R.id.uploadBtn;
      SolidBgBtnTextView uploadBtn = ViewBindings.findChildViewById(rootView, id);
      if (uploadBtn == null) {
        break missingId;
      }

      // Last check; reaching the return below means all twenty-two lookups succeeded.
      id = R.id.uploadFoodIv;
      CircleImageView uploadFoodIv = ViewBindings.findChildViewById(rootView, id);
      if (uploadFoodIv == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order, which is also the ASCII order of the
      // ids.
      return new FoodUploadFoodFragmentBinding((LinearLayout) rootView, describeFoodEt, dishLy,
          dishTv, displayApproachEt, foodCategoryLy, foodGradeLy, foodNameEt, foodSortTv,
          fullCaloriesEt, gradeIv, gradeTv, nutrientsLy, nutritionIv, nutritionLv, nutritionTv,
          pushSwitchBtn, rawMaterialLv, rawMaterialsLy, rawMaterialsTv, saveBtn, uploadBtn,
          uploadFoodIv);
    }
    // Example: if both gradeIv and saveBtn are absent, the gradeIv check runs first and breaks, so
    // the message names gradeIv, and saveBtn is never searched for.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
