/*
 * Wraps the food_grade_activity layout, a LinearLayout root with no child views exposed, so
 * callers only get the root back through getRoot. Both inflate overloads end in bind.
 */
package com.torravel.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.torravel.health.R;

import androidx.viewbinding.ViewBinding;

public final class FoodGradeActivityBinding implements ViewBinding {
  private final LinearLayout rootView;

  private FoodGradeActivityBinding(LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static FoodGradeActivityBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FoodGradeActivityBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.food_grade_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FoodGradeActivityBinding bind(View rootView) {
    // There are no child lookups that could fail, so this explicit check is the only place a null
    // root is reported, as a NullPointerException whose message is rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FoodGradeActivityBinding((LinearLayout) rootView);
  }
}
