/*
 * Binds the food_input_nutrient_item layout, a FrameLayout root holding one EditText and two
 * TextViews, to a holder with one field per child. The inflate overloads inflate the layout and
 * then call bind. bind looks up the three ids in a fixed order and stops at the first one that is
 * absent.
 */
package com.torravel.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.torravel.health.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FoodInputNutrientItemBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final EditText inputEt;

  public final TextView nameTv;

  public final TextView unitTv;

  private FoodInputNutrientItemBinding(FrameLayout rootView, EditText inputEt,
      TextView nameTv, TextView unitTv) {
    this.rootView = rootView;
    this.inputEt = inputEt;
    this.nameTv = nameTv;
    this.unitTv = unitTv;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static FoodInputNutrientItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FoodInputNutrientItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToParent is not handed to the inflater. The view is added after inflation instead,
    // which needs a non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.food_input_nutrient_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FoodInputNutrientItemBinding bind(View rootView) {
    int id;
    // On a failed lookup, control leaves this block with id still naming the child that was
    // searched. The exception message reports that one resource name, for example the name for
    // R.id.unitTv if only that view is missing.
    missingId: {
      id = R.id.inputEt;
      EditText inputEt = ViewBindings.findChildViewById(rootView, id);
      if (inputEt == null) {
        break missingId;
      }

      id = R.id.nameTv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.unitTv;
      TextView unitTv = ViewBindings.findChildViewById(rootView, id);
      if (unitTv == null) {
        break missingId;
      }

      // A root that is not a FrameLayout makes this cast throw ClassCastException.
      return new FoodInputNutrientItemBinding((FrameLayout) rootView, inputEt, nameTv, unitTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
