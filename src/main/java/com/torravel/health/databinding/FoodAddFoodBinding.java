/*
 * Binds the food_add_food layout, a LinearLayout root holding twenty-six required child views.
 * Among them are FoodOrSportTitleView and FoodMakeAndMaterialView widgets, a RecyclerView, a
 * ScrollView, and several FrameLayouts, TextViews and ImageViews. inflate builds the tree and
 * hands its root to bind, which resolves every child by ID in a set order and passes them all to
 * the private constructor in that same order. Each child is exposed as a public final field, so
 * callers touch views directly, and a layout missing any of these IDs fails during bind with that
 * ID's name.
 */
package com.torravel.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torravel.health.R;
import com.torravel.health.dietexercise.widget.FoodMakeAndMaterialView;
import com.torravel.health.dietexercise.widget.FoodOrSportTitleView;

/**
 * Keeps no state beyond these view references, all set once in the constructor.
 */
public final class FoodAddFoodBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A FoodOrSportTitleView bound under addCategoryFood; its own inner views are not reached
   * through this binding.
   */
  @NonNull
  public final FoodOrSportTitleView addCategoryFood;

  @NonNull
  public final TextView categoryName;

  @NonNull
  public final FrameLayout categoryTypeFly;

  /**
   * deleteBtn, like every field here, is never null once the binding exists, so callers need no
   * null checks.
   */
  @NonNull
  public final Button deleteBtn;

  @NonNull
  public final LinearLayout detailView;

  @NonNull
  public final RecyclerView detailsLv;

  @NonNull
  public final TextView foodCategory;

  @NonNull
  public final TextView foodContentTv;

  @NonNull
  public final ImageView foodGradeIv;

  @NonNull
  public final RelativeLayout foodHealthGradeRly;

  @NonNull
  public final TextView foodInfo;

  /**
   * Both foodInfoScroll and foodInfo must be present. The search reaches nested views, so one may
   * lie inside the other.
   */
  @NonNull
  public final ScrollView foodInfoScroll;

  @NonNull
  public final TextView foodInstructionTv;

  @NonNull
  public final FoodMakeAndMaterialView foodMakeAndMateria;

  @NonNull
  public final TextView foodUnits;

  @NonNull
  public final TextView foodWeightTv;

  @NonNull
  public final ImageView hintIv;

  @NonNull
  public final TextView nutritionTv;

  @NonNull
  public final ImageView staetIv;

  @NonNull
  public final FrameLayout stateF;

  @NonNull
  public final TextView stateTv;

  /**
   * Declared as plain View, so the unitDivide ID may sit on any view type without the lookup or
   * assignment failing.
   */
  @NonNull
  public final View unitDivide;

  @NonNull
  public final TextView unitsName;

  @NonNull
  public final FrameLayout unitsTypeFly;

  @NonNull
  public final FrameLayout valueFly;

  @NonNull
  public final TextView weightUnit;

  /**
   * Parameters follow the same order as the lookups in bind. Several share a type, such as the
   * many TextViews, so swapping two arguments would compile and quietly mix up fields.
   */
  private FoodAddFoodBinding(@NonNull LinearLayout rootView,
      @NonNull FoodOrSportTitleView addCategoryFood, @NonNull TextView categoryName,
      @NonNull FrameLayout categoryTypeFly, @NonNull Button deleteBtn,
      @NonNull LinearLayout detailView, @NonNull RecyclerView detailsLv,
      @NonNull TextView foodCategory, @NonNull TextView foodContentTv, @NonNull ImageView foodGradeIv,
      @NonNull RelativeLayout foodHealthGradeRly, @NonNull TextView foodInfo,
      @NonNull ScrollView foodInfoScroll, @NonNull TextView foodInstructionTv,
      @NonNull FoodMakeAndMaterialView foodMakeAndMateria, @NonNull TextView foodUnits,
      @NonNull TextView foodWeightTv, @NonNull ImageView hintIv, @NonNull TextView nutritionTv,
      @NonNull ImageView staetIv, @NonNull FrameLayout stateF, @NonNull TextView stateTv,
      @NonNull View unitDivide, @NonNull TextView unitsName, @NonNull FrameLayout unitsTypeFly,
      @NonNull FrameLayout valueFly, @NonNull TextView weightUnit) {
    // Plain assignments with no checks; the non-null guarantee comes from bind having tested each
    // lookup.
    this.rootView = rootView;
    this.addCategoryFood = addCategoryFood;
    this.categoryName = categoryName;
    this.categoryTypeFly = categoryTypeFly;
    this.deleteBtn = deleteBtn;
    this.detailView = detailView;
    this.detailsLv = detailsLv;
    this.foodCategory = foodCategory;
    this.foodContentTv = foodContentTv;
    this.foodGradeIv = foodGradeIv;
    this.foodHealthGradeRly = foodHealthGradeRly;
    this.foodInfo = foodInfo;
    this.foodInfoScroll = foodInfoScroll;
    this.foodInstructionTv = foodInstructionTv;
    this.foodMakeAndMateria = foodMakeAndMateria;
    this.foodUnits = foodUnits;
    this.foodWeightTv = foodWeightTv;
    this.hintIv = hintIv;
    this.nutritionTv = nutritionTv;
    this.staetIv = staetIv;
    this.stateF = stateF;
    this.stateTv = stateTv;
    this.unitDivide = unitDivide;
    this.unitsName = unitsName;
    this.unitsTypeFly = unitsTypeFly;
    this.valueFly = valueFly;
    this.weightUnit = weightUnit;
  }

  /**
   * Returns the LinearLayout root; every field above is a view somewhere beneath it.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container.
   */
  @NonNull
  public static FoodAddFoodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FoodAddFoodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so root is always the LinearLayout root of food_add_food, even when a
    // parent is given.
    View root = inflater.inflate(R.layout.food_add_food, parent, false);
    // When attaching, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup searches the descendants of rootView. Field names differ from some IDs:
   * food_gradeIv is held in foodGradeIv and food_info in foodInfo.
   */
  @NonNull
  public static FoodAddFoodBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, whose ID is then reported.
    int id;
    missingId: {
      // IDs are checked in this order and only the first absent one is reported. With both
      // deleteBtn and hintIv missing, only deleteBtn's name appears.
      id = R.id.addCategoryFood;
      FoodOrSportTitleView addCategoryFood = ViewBindings.findChildViewById(rootView, id);
      if (addCategoryFood == null) {
        break missingId;
      }

      id = R.id.categoryName;
      TextView categoryName = ViewBindings.findChildViewById(rootView, id);
      if (categoryName == null) {
        break missingId;
      }

      id = R.id.categoryTypeFly;
      FrameLayout categoryTypeFly = ViewBindings.findChildViewById(rootView, id);
      if (categoryTypeFly == null) {
        break missingId;
      }

      id = R.id.deleteBtn;
      Button deleteBtn = ViewBindings.findChildViewById(rootView, id);
      if (deleteBtn == null) {
        break missingId;
      }

      id = R.id.detailView;
      LinearLayout detailView = ViewBindings.findChildViewById(rootView, id);
      if (detailView == null) {
        break missingId;
      }

      id = R.id.detailsLv;
      RecyclerView detailsLv = ViewBindings.findChildViewById(rootView, id);
      if (detailsLv == null) {
        break missingId;
      }

      id = R.id.food_category;
      TextView foodCategory = ViewBindings.findChildViewById(rootView, id);
      if (foodCategory == null) {
        break missingId;
      }

      id = R.id.foodContentTv;
      TextView foodContentTv = ViewBindings.findChildViewById(rootView, id);
      if (foodContentTv == null) {
        break missingId;
      }

      // The failure message uses the ID's spelling, food_gradeIv, not the field name foodGradeIv.
      id = R.id.food_gradeIv;
      ImageView foodGradeIv = ViewBindings.findChildViewById(rootView, id);
      if (foodGradeIv == null) {
        break missingId;
      }

      id = R.id.foodHealthGradeRly;
      RelativeLayout foodHealthGradeRly = ViewBindings.findChildViewById(rootView, id);
      if (foodHealthGradeRly == null) {
        break missingId;
      }

      id = R.id.food_info;
      TextView foodInfo = ViewBindings.findChildViewById(rootView, id);
      if (foodInfo == null) {
        break missingId;
      }

      id = R.id.foodInfoScroll;
      ScrollView foodInfoScroll = ViewBindings.findChildViewById(rootView, id);
      if (foodInfoScroll == null) {
        break missingId;
      }

      id = R.id.foodInstructionTv;
      TextView foodInstructionTv = ViewBindings.findChildViewById(rootView, id);
      if (foodInstructionTv == null) {
        break missingId;
      }

      // The lookup is typed to FoodMakeAndMaterialView; a different view class under this ID fails
      // with ClassCastException at this assignment.
      id = R.id.foodMakeAndMateria;
      FoodMakeAndMaterialView foodMakeAndMateria = ViewBindings.findChildViewById(rootView, id);
      if (foodMakeAndMateria == null) {
        break missingId;
      }

      id = R.id.foodUnits;
      TextView foodUnits = ViewBindings.findChildViewById(rootView, id);
      if (foodUnits == null) {
        break missingId;
      }

      id = R.id.foodWeightTv;
      TextView foodWeightTv = ViewBindings.findChildViewById(rootView, id);
      if (foodWeightTv == null) {
        break missingId;
      }

      id = R.id.hintIv;
      ImageView hintIv = ViewBindings.findChildViewById(rootView, id);
      if (hintIv == null) {
        break missingId;
      }

      id = R.id.nutritionTv;
      TextView nutritionTv = ViewBindings.findChildViewById(rootView, id);
      if (nutritionTv == null) {
        break missingId;
      }

      id = R.id.staetIv;
      ImageView staetIv = ViewBindings.findChildViewById(rootView, id);
      if (staetIv == null) {
        break missingId;
      }

      id = R.id.stateF;
      FrameLayout stateF = ViewBindings.findChildViewById(rootView, id);
      if (stateF == null) {
        break missingId;
      }

      id = R.id.stateTv;
      TextView stateTv = ViewBindings.findChildViewById(rootView, id);
      if (stateTv == null) {
        break missingId;
      }

      id = R.id.unitDivide;
      View unitDivide = ViewBindings.findChildViewById(rootView, id);
      if (unitDivide == null) {
        break missingId;
      }

      id = R.id.unitsName;
      TextView unitsName = ViewBindings.findChildViewById(rootView, id);
      if (unitsName == null) {
        break missingId;
      }

      id = R.id.unitsTypeFly;
      FrameLayout unitsTypeFly = ViewBindings.findChildViewById(rootView, id);
      if (unitsTypeFly == null) {
        break missingId;
      }

      id = R.id.valueFly;
      FrameLayout valueFly = ViewBindings.findChildViewById(rootView, id);
      if (valueFly == null) {
        break missingId;
      }

      // Last lookup. If only weightUnit is missing, every earlier view has been found and is then
      // discarded when the exception is thrown.
      id = R.id.weightUnit;
      TextView weightUnit = ViewBindings.findChildViewById(rootView, id);
      if (weightUnit == null) {
        break missingId;
      }

      // Reached only after all twenty-six lookups succeed. The cast requires a LinearLayout root
      // and throws ClassCastException otherwise.
      return new FoodAddFoodBinding((LinearLayout) rootView, addCategoryFood, categoryName,
          categoryTypeFly, deleteBtn, detailView, detailsLv, foodCategory, foodContentTv,
          foodGradeIv, foodHealthGradeRly, foodInfo, foodInfoScroll, foodInstructionTv,
          foodMakeAndMateria, foodUnits, foodWeightTv, hintIv, nutritionTv, staetIv, stateF,
          stateTv, unitDivide, unitsName, unitsTypeFly, valueFly, weightUnit);
    }
    // getResourceName turns the int ID back into its package:type/entry name, for example one
    // ending in id/valueFly when only valueFly is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
