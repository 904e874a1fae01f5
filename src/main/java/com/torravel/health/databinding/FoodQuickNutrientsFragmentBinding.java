/*
 * Binds the food_quick_nutrients_fragment layout, a LinearLayout root with a SolidBgBtnTextView
 * and a RecyclerView, to a holder exposing both. Both inflate overloads end in bind. bind looks up
 * addBtn and then inputLv, and throws if either is missing.
 */
package com.torravel.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.torravel.health.R;
import com.torravel.health.other.widget.custombtntextview.SolidBgBtnTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FoodQuickNutrientsFragmentBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final SolidBgBtnTextView addBtn;

  public final RecyclerView inputLv;

  private FoodQuickNutrientsFragmentBinding(LinearLayout rootView,
      SolidBgBtnTextView addBtn, RecyclerView inputLv) {
    this.rootView = rootView;
    this.addBtn = addBtn;
    this.inputLv = inputLv;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static FoodQuickNutrientsFragmentBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FoodQuickNutrientsFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and then added by hand, so a true attachToParent with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.food_quick_nutrients_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FoodQuickNutrientsFragmentBinding bind(View rootView) {
    int id;
    // addBtn is searched first, so a layout missing both views reports R.id.addBtn. inputLv is
    // reported only when addBtn was found.
    missingId: {
      id = R.id.addBtn;
      SolidBgBtnTextView addBtn = ViewBindings.findChildViewById(rootView, id);
      if (addBtn == null) {
        break missingId;
      }

      id = R.id.inputLv;
      RecyclerView inputLv = ViewBindings.findChildViewById(rootView, id);
      if (inputLv == null) {
        break missingId;
      }

      // Reaching this point means both views were found. The cast still requires a LinearLayout
      // root.
      return new FoodQuickNutrientsFragmentBinding((LinearLayout) rootView, addBtn, inputLv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
