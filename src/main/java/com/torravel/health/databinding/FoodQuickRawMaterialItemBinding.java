/*
 * Binds the food_quick_raw_material_item layout, a FrameLayout root with two TextViews, to a
 * holder exposing both. The inflate overloads inflate the layout and then call bind, which
 * searches the two ids in order and throws on the first one missing.
 */
package com.torravel.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.torravel.health.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FoodQuickRawMaterialItemBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final TextView nameTv;

  public final TextView rawMaterialWeightTv;

  private FoodQuickRawMaterialItemBinding(FrameLayout rootView, TextView nameTv,
      TextView rawMaterialWeightTv) {
    this.rootView = rootView;
    this.nameTv = nameTv;
    this.rawMaterialWeightTv = rawMaterialWeightTv;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static FoodQuickRawMaterialItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FoodQuickRawMaterialItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView afterwards adds the view to the parent at most once,
    // and only when asked.
    View root = inflater.inflate(R.layout.food_quick_raw_material_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FoodQuickRawMaterialItemBinding bind(View rootView) {
    int id;
    // If nameTv is found but rawMaterialWeightTv is not, id ends at R.id.rawMaterialWeightTv and
    // that resource name is reported.
    missingId: {
      id = R.id.nameTv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.rawMaterialWeightTv;
      TextView rawMaterialWeightTv = ViewBindings.findChildViewById(rootView, id);
      if (rawMaterialWeightTv == null) {
        break missingId;
      }

      return new FoodQuickRawMaterialItemBinding((FrameLayout) rootView, nameTv, rawMaterialWeightTv);
    }
    // Reached only after a failed lookup. getResourceName resolves the id against the root view's
    // resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
