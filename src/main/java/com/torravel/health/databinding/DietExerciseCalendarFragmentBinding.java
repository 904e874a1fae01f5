/*
 * Binds the diet and exercise calendar screen: a RecyclerView grid, a FoodCaloryShow, a
 * SolidBgBtnTextView, month navigation ImageViews and several TextViews under a LinearLayout root.
 * The two inflate methods build diet_exercise_calendar_fragment and route the root through bind.
 * Bind checks nine ids in order and throws, naming the first one absent. The private constructor
 * only stores those results, so every public field is non-null once an instance exists.
 */
package com.torravel.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torravel.health.R;
import com.torravel.health.dietexercise.widget.FoodCaloryShow;
import com.torravel.health.other.widget.custombtntextview.SolidBgBtnTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DietExerciseCalendarFragmentBinding implements ViewBinding {
  private final LinearLayout rootView;

  /**
   * This field is typed as a RecyclerView, so it is driven through a RecyclerView adapter and
   * layout manager. That differs from the GridView API used by DiaryCalendarFrameBinding's field
   * of the same name.
   */
  public final RecyclerView calendarGridView;

  public final FoodCaloryShow caloryShow;

  public final SolidBgBtnTextView checkDetailBtn;

  public final TextView monthTitle;

  public final ImageView nextBtn;

  public final TextView nodataText;

  public final ImageView prevBtn;

  public final TextView saturdayTv;

  public final TextView sundayTv;

  private DietExerciseCalendarFragmentBinding(LinearLayout rootView,
      RecyclerView calendarGridView, FoodCaloryShow caloryShow,
      SolidBgBtnTextView checkDetailBtn, TextView monthTitle,
      ImageView nextBtn, TextView nodataText, ImageView prevBtn,
      TextView saturdayTv, TextView sundayTv) {
    this.rootView = rootView;
    this.calendarGridView = calendarGridView;
    this.caloryShow = caloryShow;
    this.checkDetailBtn = checkDetailBtn;
    this.monthTitle = monthTitle;
    this.nextBtn = nextBtn;
    this.nodataText = nodataText;
    this.prevBtn = prevBtn;
    this.saturdayTv = saturdayTv;
    this.sundayTv = sundayTv;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no container layout params.
   */
  public static DietExerciseCalendarFragmentBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DietExerciseCalendarFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // false keeps inflation detached while still letting parent shape the layout params.
    // Attachment happens only through the addView below, which throws when attachToParent is true
    // and parent is null.
    View root = inflater.inflate(R.layout.diet_exercise_calendar_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DietExerciseCalendarFragmentBinding bind(View rootView) {
    int id;
    // id is set before each lookup, so a break leaves the missing view's id in it. With the first
    // eight views present and sundayTv absent, the checks run to the last one and the message
    // names sundayTv.
    missingId: {
      id = R.id.calendarGridView;
      RecyclerView calendarGridView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (calendarGridView == null) {
        break missingId;
      }

      id = R.id.caloryShow;
      FoodCaloryShow caloryShow = (FoodCaloryShow) ViewBindings.findChildViewById(rootView, id);
      if (caloryShow == null) {
        break missingId;
      }

      id = R.id.checkDetailBtn;
      SolidBgBtnTextView checkDetailBtn = (SolidBgBtnTextView) ViewBindings.findChildViewById(rootView, id);
      if (checkDetailBtn == null) {
        break missingId;
      }

      id = R.id.monthTitle;
      TextView monthTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (monthTitle == null) {
        break missingId;
      }

      id = R.id.nextBtn;
      ImageView nextBtn = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (nextBtn == null) {
        break missingId;
      }

      id = R.id.nodataText;
      TextView nodataText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (nodataText == null) {
        break missingId;
      }

      id = R.id.prevBtn;
      ImageView prevBtn = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (prevBtn == null) {
        break missingId;
      }

      id = R.id.saturdayTv;
      TextView saturdayTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (saturdayTv == null) {
        break missingId;
      }

      id = R.id.sundayTv;
      TextView sundayTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (sundayTv == null) {
        break missingId;
      }

      // The LinearLayout cast makes bind throw ClassCastException for a root of any other type.
      return new DietExerciseCalendarFragmentBinding((LinearLayout) rootView, calendarGridView,
          caloryShow, checkDetailBtn, monthTitle, nextBtn, nodataText, prevBtn, saturdayTv,
          sundayTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
