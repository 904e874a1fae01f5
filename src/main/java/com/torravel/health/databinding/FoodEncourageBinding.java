/*
 * Binds the food_encourage layout, whose root is a LinearLayout, to a holder that exposes four
 * TextView children as fields. Callers either inflate the layout through one of the two inflate
 * overloads, which both end in bind, or pass an already inflated view straight to bind. bind
 * resolves each child id in turn and fails on the first one it cannot find, so a returned holder
 * has every field set.
 */
package com.torravel.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torravel.health.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FoodEncourageBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView bottomTv;

  public final TextView centerTv;

  public final TextView contentTv;

  public final TextView fetrueTv;

  private FoodEncourageBinding(LinearLayout rootView, TextView bottomTv,
      TextView centerTv, TextView contentTv, TextView fetrueTv) {
    this.rootView = rootView;
    this.bottomTv = bottomTv;
    this.centerTv = centerTv;
    this.contentTv = contentTv;
    this.fetrueTv = fetrueTv;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static FoodEncourageBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FoodEncourageBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params from it, and attaching is
    // left to the next step so the view is added once. With attachToParent true the parent must
    // not be null, because addView is called on it directly.
    View root = inflater.inflate(R.layout.food_encourage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FoodEncourageBinding bind(View rootView) {
    int id;
    // The labelled block sends any missing view to one shared error path. id holds the id being
    // looked up when the jump happened, so if centerTv is absent, id is R.id.centerTv and the
    // message names that resource.
    missingId: {
      id = R.id.bottomTv;
      TextView bottomTv = ViewBindings.findChildViewById(rootView, id);
      if (bottomTv == null) {
        break missingId;
      }

      id = R.id.centerTv;
      TextView centerTv = ViewBindings.findChildViewById(rootView, id);
      if (centerTv == null) {
        break missingId;
      }

      id = R.id.contentTv;
      TextView contentTv = ViewBindings.findChildViewById(rootView, id);
      if (contentTv == null) {
        break missingId;
      }

      id = R.id.fetrueTv;
      TextView fetrueTv = ViewBindings.findChildViewById(rootView, id);
      if (fetrueTv == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed to bind is not a LinearLayout.
      return new FoodEncourageBinding((LinearLayout) rootView, bottomTv, centerTv, contentTv,
          fetrueTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
