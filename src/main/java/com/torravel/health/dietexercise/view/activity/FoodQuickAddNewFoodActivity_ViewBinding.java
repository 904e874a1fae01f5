/*
 * Binds the views of the food quick-add screen into fields of a FoodQuickAddNewFoodActivity and
 * sends clicks on nine of them to that activity's handler methods. The constructor looks up each
 * view by resource id under a source view and casts it to the field's declared type. For each
 * clickable view it keeps the view in a private field and attaches a debouncing listener that
 * calls the matching target method. unbind undoes this: it nulls the target's view fields,
 * detaches the nine listeners and drops the kept views, and it can succeed only once per instance.
 */
package com.torravel.health.dietexercise.view.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torravel.health.R;
import com.torravel.health.other.widget.custombtntextview.SolidBgBtnTextView;
import com.torravel.health.other.widget.imageview.CircleImageView;
import com.torravel.health.other.widget.switchbutton.SwitchButton;

public class FoodQuickAddNewFoodActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled in. unbind sets it to null, and that null is how a second
   * unbind call is detected.
   */
  private FoodQuickAddNewFoodActivity target;

  /**
   * This field and the eight other *ClickView fields keep the views that carry listeners, so
   * unbind can detach the listeners after the target's own fields are already null.
   */
  private View headClickView;

  private View rawMaterialsBgClickView;

  private View dishBgClickView;

  private View foodCategoryClickView;

  private View foodGradeClickView;

  private View nutrientsClickView;

  private View rawMaterialsLyClickView;

  private View saveBtnClickView;

  private View uploadBtnClickView;

  public FoodQuickAddNewFoodActivity_ViewBinding(FoodQuickAddNewFoodActivity target) {
    // Uses the window's decor view as the lookup root, so every id below must exist somewhere in
    // the activity's window content. It must therefore run after the content view is set, because
    // each required lookup throws if its id is missing.
    this(target, target.getWindow().getDecorView());
  }

  public FoodQuickAddNewFoodActivity_ViewBinding(final FoodQuickAddNewFoodActivity target,
      View source) {
    this.target = target;

    View view;
    // The description string is used only in the exception message when the id is missing or the
    // view is of the wrong type. The same view object becomes both the target field and the click
    // source.
    view = Utils.findRequiredView(source, R.id.uploadFoodIv, "field 'head' and method 'onUploadImageClick'");
    target.head = Utils.castView(view, R.id.uploadFoodIv, "field 'head'", CircleImageView.class);
    headClickView = view;
    // ButterKnife's debouncing listener ignores further clicks until the main thread has run its
    // posted re-enable. A rapid double tap therefore calls the handler once; this matters most for
    // the save and upload buttons.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUploadImageClick();
      }
    });
    // Views bound only as fields, like this one, get no listener and so need no kept view for
    // unbind.
    target.name = Utils.findRequiredViewAsType(source, R.id.foodNameEt, "field 'name'", EditText.class);
    view = Utils.findRequiredView(source, R.id.rawMaterialsTv, "field 'rawMaterialsBg' and method 'onRawMaterialsBgClick'");
    target.rawMaterialsBg = Utils.castView(view, R.id.rawMaterialsTv, "field 'rawMaterialsBg'", TextView.class);
    rawMaterialsBgClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRawMaterialsBgClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.dishTv, "field 'dishBg' and method 'onDishBgClick'");
    target.dishBg = Utils.castView(view, R.id.dishTv, "field 'dishBg'", TextView.class);
    dishBgClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDishBgClick();
      }
    });
    // castView checks that the found view is assignable to FrameLayout before it is stored in
    // fcView. A click on this layout goes to onFoodSortClick.
    view = Utils.findRequiredView(source, R.id.foodCategoryLy, "field 'fcView' and method 'onFoodSortClick'");
    target.fcView = Utils.castView(view, R.id.foodCategoryLy, "field 'fcView'", FrameLayout.class);
    foodCategoryClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFoodSortClick();
      }
    });
    target.foodSortEt = Utils.findRequiredViewAsType(source, R.id.foodSortTv, "field 'foodSortEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.foodGradeLy, "field 'fgView' and method 'onFoodGradeLyClick'");
    target.fgView = Utils.castView(view, R.id.foodGradeLy, "field 'fgView'", FrameLayout.class);
    foodGradeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFoodGradeLyClick();
      }
    });
    target.gradeIv = Utils.findRequiredViewAsType(source, R.id.gradeIv, "field 'gradeIv'", ImageView.class);
    target.gradeTv = Utils.findRequiredViewAsType(source, R.id.gradeTv, "field 'gradeTv'", EditText.class);
    target.fullCaloriesEt = Utils.findRequiredViewAsType(source, R.id.fullCaloriesEt, "field 'fullCaloriesEt'", EditText.class);
    // nutrientsView and rawLy are declared as plain View, so no cast is done. The lookup only
    // requires that the id exists.
    view = Utils.findRequiredView(source, R.id.nutrientsLy, "field 'nutrientsView' and method 'onNutrientsClick'");
    target.nutrientsView = view;
    nutrientsClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNutrientsClick();
      }
    });
    target.nutritionTv = Utils.findRequiredViewAsType(source, R.id.nutritionTv, "field 'nutritionTv'", TextView.class);
    target.nutritionIv = Utils.findRequiredViewAsType(source, R.id.nutritionIv, "field 'nutritionIv'", ImageView.class);
    target.nutritionLv = Utils.findRequiredViewAsType(source, R.id.nutritionLv, "field 'nutritionLv'", RecyclerView.class);
    target.describeFood = Utils.findRequiredViewAsType(source, R.id.describeFoodEt, "field 'describeFood'", EditText.class);
    // dishLy is only looked up and stored. It has no listener here, so unbind just nulls the
    // field.
    target.dishLy = Utils.findRequiredView(source, R.id.dishLy, "field 'dishLy'");
    view = Utils.findRequiredView(source, R.id.rawMaterialsLy, "field 'rawLy' and method 'onDisplayRawMaterialsClick'");
    target.rawLy = view;
    rawMaterialsLyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDisplayRawMaterialsClick();
      }
    });
    target.rawMaterialLv = Utils.findRequiredViewAsType(source, R.id.rawMaterialLv, "field 'rawMaterialLv'", RecyclerView.class);
    target.displayApproach = Utils.findRequiredViewAsType(source, R.id.displayApproachEt, "field 'displayApproach'", EditText.class);
    target.switchBtn = Utils.findRequiredViewAsType(source, R.id.pushSwitchBtn, "field 'switchBtn'", SwitchButton.class);
    // The save and upload buttons are bound with the same pattern: the field is cast to
    // SolidBgBtnTextView and the click goes to its own handler.
    view = Utils.findRequiredView(source, R.id.saveBtn, "field 'saveBtn' and method 'onSaveFoodClick'");
    target.saveBtn = Utils.castView(view, R.id.saveBtn, "field 'saveBtn'", SolidBgBtnTextView.class);
    saveBtnClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSaveFoodClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.uploadBtn, "field 'uploadBtn' and method 'onUploadClick'");
    target.uploadBtn = Utils.castView(view, R.id.uploadBtn, "field 'uploadBtn'", SolidBgBtnTextView.class);
    uploadBtnClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUploadClick();
      }
    });
  }

  @Override
  public void unbind() {
    FoodQuickAddNewFoodActivity target = this.target;
    // Nulling this.target right after the check makes a second unbind call fail here with
    // IllegalStateException. Without it, the second call would reach the listener removal on views
    // that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this block every bound field of the activity reads null, so activity code that runs
    // after unbind must not touch these views.
    target.head = null;
    target.name = null;
    target.rawMaterialsBg = null;
    target.dishBg = null;
    target.fcView = null;
    target.foodSortEt = null;
    target.fgView = null;
    target.gradeIv = null;
    target.gradeTv = null;
    target.fullCaloriesEt = null;
    target.nutrientsView = null;
    target.nutritionTv = null;
    target.nutritionIv = null;
    target.nutritionLv = null;
    target.describeFood = null;
    target.dishLy = null;
    target.rawLy = null;
    target.rawMaterialLv = null;
    target.displayApproach = null;
    target.switchBtn = null;
    target.saveBtn = null;
    target.uploadBtn = null;

    // Each anonymous listener holds the captured target. Removing the listeners stops these views
    // from calling into the activity once unbind has run.
    headClickView.setOnClickListener(null);
    headClickView = null;
    rawMaterialsBgClickView.setOnClickListener(null);
    rawMaterialsBgClickView = null;
    dishBgClickView.setOnClickListener(null);
    dishBgClickView = null;
    foodCategoryClickView.setOnClickListener(null);
    foodCategoryClickView = null;
    foodGradeClickView.setOnClickListener(null);
    foodGradeClickView = null;
    nutrientsClickView.setOnClickListener(null);
    nutrientsClickView = null;
    rawMaterialsLyClickView.setOnClickListener(null);
    rawMaterialsLyClickView = null;
    saveBtnClickView.setOnClickListener(null);
    saveBtnClickView = null;
    uploadBtnClickView.setOnClickListener(null);
    uploadBtnClickView = null;
  }
}
