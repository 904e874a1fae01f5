/*
 * Binds the food_quick_add_fragment layout, a LinearLayout root holding two SolidBgBtnTextView
 * controls, an ImageView and a RecyclerView, to a holder with one field per view. Callers may
 * inflate through either overload or bind an existing view. Every path ends in bind, which looks
 * up the four ids in order and either returns a fully filled holder or throws.
 */
package com.torravel.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.torravel.health.R;
import com.torravel.health.other.widget.custombtntextview.SolidBgBtnTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FoodQuickAddFragmentBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final SolidBgBtnTextView addBtn;

  public final ImageView addRecordIv;

  public final SolidBgBtnTextView deleteBtn;

  public final RecyclerView foodLv;

  private FoodQuickAddFragmentBinding(LinearLayout rootView,
      SolidBgBtnTextView addBtn, ImageView addRecordIv,
      SolidBgBtnTextView deleteBtn, RecyclerView foodLv) {
    this.rootView = rootView;
    this.addBtn = addBtn;
    this.addRecordIv = addRecordIv;
    this.deleteBtn = deleteBtn;
    this.foodLv = foodLv;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static FoodQuickAddFragmentBinding inflate(LayoutInflater inflater) {
    // A null parent means the layout gets no parent layout params and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  public static FoodQuickAddFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The view is attached manually below rather than by the inflater, so a true attachToParent
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.food_quick_add_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FoodQuickAddFragmentBinding bind(View rootView) {
    int id;
    // A miss at any step breaks out here with id set to the view being sought. For example, if
    // addBtn and addRecordIv were found but deleteBtn was not, id is R.id.deleteBtn, and that id's
    // resource name goes into the exception message.
    missingId: {
      id = R.id.addBtn;
      // findChildViewById is generic, so the declared SolidBgBtnTextView type decides the cast. A
      // view with this id but of another type fails with ClassCastException.
      SolidBgBtnTextView addBtn = ViewBindings.findChildViewById(rootView, id);
      if (addBtn == null) {
        break missingId;
      }

      id = R.id.addRecordIv;
      ImageView addRecordIv = ViewBindings.findChildViewById(rootView, id);
      if (addRecordIv == null) {
        break missingId;
      }

      id = R.id.deleteBtn;
      SolidBgBtnTextView deleteBtn = ViewBindings.findChildViewById(rootView, id);
      if (deleteBtn == null) {
        break missingId;
      }

      id = R.id.foodLv;
      RecyclerView foodLv = ViewBindings.findChildViewById(rootView, id);
      if (foodLv == null) {
        break missingId;
      }

      return new FoodQuickAddFragmentBinding((LinearLayout) rootView, addBtn, addRecordIv,
          deleteBtn, foodLv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
