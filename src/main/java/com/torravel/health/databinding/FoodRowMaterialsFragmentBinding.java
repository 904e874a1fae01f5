/*
 * Gives typed access to the views of the food_row_materials_fragment layout, whose LinearLayout
 * root holds a SolidBgBtnTextView, a RecyclerView and two EditText fields. Both inflate overloads
 * end in bind. bind looks up each child by id and builds the object only when all four are found,
 * so every public field is non-null. Otherwise it throws a NullPointerException that names the
 * first absent id.
 */
package com.torravel.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torravel.health.R;
import com.torravel.health.other.widget.custombtntextview.SolidBgBtnTextView;

public final class FoodRowMaterialsFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SolidBgBtnTextView rawBtn;

  @NonNull
  public final RecyclerView rawLv;

  @NonNull
  public final EditText rawMaterialNameEt;

  @NonNull
  public final EditText rawWeightEt;

  /**
   * Private, so an instance can come only from bind, after each argument has been checked against
   * null.
   */
  private FoodRowMaterialsFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull SolidBgBtnTextView rawBtn, @NonNull RecyclerView rawLv,
      @NonNull EditText rawMaterialNameEt, @NonNull EditText rawWeightEt) {
    this.rootView = rootView;
    this.rawBtn = rawBtn;
    this.rawLv = rawLv;
    this.rawMaterialNameEt = rawMaterialNameEt;
    this.rawWeightEt = rawWeightEt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FoodRowMaterialsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout's root layout params are not applied, and the view stays detached
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FoodRowMaterialsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, so inflate returns the layout's own root rather than
    // parent, while parent still supplies layout params; a true attachToParent needs a non-null
    // parent, or addView fails.
    View root = inflater.inflate(R.layout.food_row_materials_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FoodRowMaterialsFragmentBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its id.
    int id;
    // Ids are checked in ASCII order, rawBtn then rawLv then rawMaterialNameEt then rawWeightEt.
    missingId: {
      id = R.id.rawBtn;
      SolidBgBtnTextView rawBtn = ViewBindings.findChildViewById(rootView, id);
      if (rawBtn == null) {
        break missingId;
      }

      id = R.id.rawLv;
      RecyclerView rawLv = ViewBindings.findChildViewById(rootView, id);
      if (rawLv == null) {
        break missingId;
      }

      id = R.id.rawMaterialNameEt;
      EditText rawMaterialNameEt = ViewBindings.findChildViewById(rootView, id);
      if (rawMaterialNameEt == null) {
        break missingId;
      }

      id = R.id.rawWeightEt;
      EditText rawWeightEt = ViewBindings.findChildViewById(rootView, id);
      if (rawWeightEt == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a LinearLayout.
      return new FoodRowMaterialsFragmentBinding((LinearLayout) rootView, rawBtn, rawLv,
          rawMaterialNameEt, rawWeightEt);
    }
    // Example: if rawBtn is found but rawLv is absent, id still holds R.id.rawLv, the later views
    // are never looked up, and the message carries rawLv's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
