/*
 * Binds the views of a FoodAddRecordActivity to its fields and connects seven clickable views to
 * the activity's click handlers. The constructor looks up each view by id under the given root and
 * casts it to the field's type, and it attaches debounced click listeners to the views that need
 * them. It keeps those seven views in its own fields so that unbind can detach their listeners
 * after the activity's fields are cleared. unbind may run only once, because a second call throws
 * IllegalStateException.
 */
package com.torravel.health.dietexercise.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torravel.health.R;
import com.torravel.health.dietexercise.widget.FoodMakeAndMaterialView;

public class FoodAddRecordActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity, held until unbind. Null means the bindings are already cleared.
   */
  private FoodAddRecordActivity target;

  /**
   * The clickable views are kept here as well as in the activity's fields, because unbind nulls
   * the activity's fields first and still needs these references to remove the listeners.
   */
  private View categoryTypeFlyClickView;
  private View unitsTypeFlyClickView;
  private View valueFlyClickView;
  private View foodWeightTvClickView;
  private View stateViewClickView;
  private View foodHealthGradeRlyClickView;
  private View deleteBtnClickView;

  public FoodAddRecordActivity_ViewBinding(FoodAddRecordActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content layout must
    // already be set or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public FoodAddRecordActivity_ViewBinding(final FoodAddRecordActivity target, View source) {
    this.target = target;

    View view;
    target.foodInfoScroll = Utils.findRequiredViewAsType(source, R.id.foodInfoScroll, "field 'foodInfoScroll'", ScrollView.class);
    // The untyped view is kept so its listener can be attached, and castView then checks the type
    // for the field. The description names both the field and the method, so a lookup failure
    // reports both.
    view = Utils.findRequiredView(source, R.id.categoryTypeFly, "field 'categoryTypeFly' and method 'onClickCategoryTypeFly'");
    target.categoryTypeFly = Utils.castView(view, R.id.categoryTypeFly, "field 'categoryTypeFly'", FrameLayout.class);
    categoryTypeFlyClickView = view;
    // The debouncing listener ignores a click that arrives while an earlier click is still being
    // handled. Rapid repeated taps therefore reach onClickCategoryTypeFly only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickCategoryTypeFly();
      }
    });
    target.categoryName = Utils.findRequiredViewAsType(source, R.id.categoryName, "field 'categoryName'", TextView.class);
    target.food_category = Utils.findRequiredViewAsType(source, R.id.food_category, "field 'food_category'", TextView.class);
    target.unitDivide = Utils.findRequiredView(source, R.id.unitDivide, "field 'unitDivide'");
    view = Utils.findRequiredView(source, R.id.unitsTypeFly, "field 'unitsTypeFly' and method 'onClickUnitsTypeFly'");
    target.unitsTypeFly = Utils.castView(view, R.id.unitsTypeFly, "field 'unitsTypeFly'", FrameLayout.class);
    unitsTypeFlyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickUnitsTypeFly();
      }
    });
    target.unitsName = Utils.findRequiredViewAsType(source, R.id.unitsName, "field 'unitsName'", TextView.class);
    target.foodUnits = Utils.findRequiredViewAsType(source, R.id.foodUnits, "field 'foodUnits'", TextView.class);
    view = Utils.findRequiredView(source, R.id.valueFly, "field 'valueFly' and method 'onClickValueFly'");
    target.valueFly = Utils.castView(view, R.id.valueFly, "field 'valueFly'", FrameLayout.class);
    valueFlyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickValueFly();
      }
    });
    target.weightUnit = Utils.findRequiredViewAsType(source, R.id.weightUnit, "field 'weightUnit'", TextView.class);
    view = Utils.findRequiredView(source, R.id.foodWeightTv, "field 'foodWeightTv' and method 'onClickFoodWeight'");
    target.foodWeightTv = Utils.castView(view, R.id.foodWeightTv, "field 'foodWeightTv'", TextView.class);
    foodWeightTvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickFoodWeight();
      }
    });
    // The id and the field name differ here: id stateF fills the field stateView and triggers
    // onClickShowOrCloseDetail.
    view = Utils.findRequiredView(source, R.id.stateF, "field 'stateView' and method 'onClickShowOrCloseDetail'");
    target.stateView = Utils.castView(view, R.id.stateF, "field 'stateView'", FrameLayout.class);
    stateViewClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickShowOrCloseDetail();
      }
    });
    target.stateTv = Utils.findRequiredViewAsType(source, R.id.stateTv, "field 'stateTv'", TextView.class);
    // The layout id staetIv is used as it stands to fill the field stateIv.
    target.stateIv = Utils.findRequiredViewAsType(source, R.id.staetIv, "field 'stateIv'", ImageView.class);
    target.detailView = Utils.findRequiredViewAsType(source, R.id.detailView, "field 'detailView'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.foodHealthGradeRly, "field 'foodHealthGradeRly' and method 'onClickHealthGrade'");
    target.foodHealthGradeRly = Utils.castView(view, R.id.foodHealthGradeRly, "field 'foodHealthGradeRly'", RelativeLayout.class);
    foodHealthGradeRlyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickHealthGrade();
      }
    });
    target.food_gradeIv = Utils.findRequiredViewAsType(source, R.id.food_gradeIv, "field 'food_gradeIv'", ImageView.class);
    target.hintIv = Utils.findRequiredViewAsType(source, R.id.hintIv, "field 'hintIv'", ImageView.class);
    target.detailsLv = Utils.findRequiredViewAsType(source, R.id.detailsLv, "field 'detailsLv'", RecyclerView.class);
    target.foodContentTv = Utils.findRequiredViewAsType(source, R.id.foodContentTv, "field 'foodContentTv'", TextView.class);
    // The custom widget is looked up under id foodMakeAndMateria. The lookup throws if the view
    // there is not a FoodMakeAndMaterialView.
    target.foodMakeAndMaterial = Utils.findRequiredViewAsType(source, R.id.foodMakeAndMateria, "field 'foodMakeAndMaterial'", FoodMakeAndMaterialView.class);
    view = Utils.findRequiredView(source, R.id.deleteBtn, "field 'deleteBtn' and method 'onClickDelete'");
    target.deleteBtn = Utils.castView(view, R.id.deleteBtn, "field 'deleteBtn'", Button.class);
    deleteBtnClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickDelete();
      }
    });
  }

  @Override
  public void unbind() {
    // The field is copied to a local and set to null before any clearing. A repeated unbind then
    // fails the null check instead of clearing twice.
    FoodAddRecordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field means the activity no longer holds references to views from its
    // inflated layout.
    target.foodInfoScroll = null;
    target.categoryTypeFly = null;
    target.categoryName = null;
    target.food_category = null;
    target.unitDivide = null;
    target.unitsTypeFly = null;
    target.unitsName = null;
    target.foodUnits = null;
    target.valueFly = null;
    target.weightUnit = null;
    target.foodWeightTv = null;
    target.stateView = null;
    target.stateTv = null;
    target.stateIv = null;
    target.detailView = null;
    target.foodHealthGradeRly = null;
    target.food_gradeIv = null;
    target.hintIv = null;
    target.detailsLv = null;
    target.foodContentTv = null;
    target.foodMakeAndMaterial = null;
    target.deleteBtn = null;

    // Removing each listener stops these views from calling handlers on the activity after
    // unbinding. The references are then dropped.
    categoryTypeFlyClickView.setOnClickListener(null);
    categoryTypeFlyClickView = null;
    unitsTypeFlyClickView.setOnClickListener(null);
    unitsTypeFlyClickView = null;
    valueFlyClickView.setOnClickListener(null);
    valueFlyClickView = null;
    foodWeightTvClickView.setOnClickListener(null);
    foodWeightTvClickView = null;
    stateViewClickView.setOnClickListener(null);
    stateViewClickView = null;
    foodHealthGradeRlyClickView.setOnClickListener(null);
    foodHealthGradeRlyClickView = null;
    deleteBtnClickView.setOnClickListener(null);
    deleteBtnClickView = null;
  }
}
