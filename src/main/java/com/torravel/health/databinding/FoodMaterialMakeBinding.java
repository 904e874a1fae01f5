/*
 * Binds the food_material_make layout, a LinearLayout root containing four TextViews and a
 * RecyclerView, to a holder that exposes each of them. Both inflate overloads end in bind, and
 * bind can also be used on a view inflated elsewhere. The five lookups run in field order. The
 * first miss ends the search and becomes a NullPointerException naming that id's resource, so
 * callers never receive a holder with a null field.
 */
package com.torravel.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torravel.health.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FoodMaterialMakeBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView foodMake;

  public final TextView foodMakeTitle;

  public final TextView foodMaterial;

  public final TextView makeFoodInfo;

  public final RecyclerView materialLv;

  private FoodMaterialMakeBinding(LinearLayout rootView, TextView foodMake,
      TextView foodMakeTitle, TextView foodMaterial,
      TextView makeFoodInfo, RecyclerView materialLv) {
    this.rootView = rootView;
    this.foodMake = foodMake;
    this.foodMakeTitle = foodMakeTitle;
    this.foodMaterial = foodMaterial;
    this.makeFoodInfo = makeFoodInfo;
    this.materialLv = materialLv;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static FoodMaterialMakeBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FoodMaterialMakeBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null because addView is called on it directly.
    View root = inflater.inflate(R.layout.food_material_make, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FoodMaterialMakeBinding bind(View rootView) {
    int id;
    // id is updated before every lookup so that after break it identifies the failing child. For
    // example, a layout lacking only materialLv reaches the throw with id equal to
    // R.id.materialLv, after the four TextViews were found.
    missingId: {
      id = R.id.food_make;
      TextView foodMake = ViewBindings.findChildViewById(rootView, id);
      if (foodMake == null) {
        break missingId;
      }

      id = R.id.food_make_title;
      TextView foodMakeTitle = ViewBindings.findChildViewById(rootView, id);
      if (foodMakeTitle == null) {
        break missingId;
      }

      id = R.id.food_material;
      TextView foodMaterial = ViewBindings.findChildViewById(rootView, id);
      if (foodMaterial == null) {
        break missingId;
      }

      id = R.id.make_food_info;
      TextView makeFoodInfo = ViewBindings.findChildViewById(rootView, id);
      if (makeFoodInfo == null) {
        break missingId;
      }

      id = R.id.materialLv;
      // The RecyclerView is returned as found; no adapter or layout manager is set here.
      RecyclerView materialLv = ViewBindings.findChildViewById(rootView, id);
      if (materialLv == null) {
        break missingId;
      }

      return new FoodMaterialMakeBinding((LinearLayout) rootView, foodMake, foodMakeTitle,
          foodMaterial, makeFoodInfo, materialLv);
    }
    // getResourceName turns the numeric id into its full package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
