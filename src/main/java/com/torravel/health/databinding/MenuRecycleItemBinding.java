/*
 * Wraps the menu_recycle_item layout, a LinearLayout root with one TextView and one ImageView. The
 * inflate overloads end in bind, which builds the binding only when both ids are found and
 * otherwise throws a NullPointerException naming the missing one.
 */
package com.torravel.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torravel.health.R;

public final class MenuRecycleItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView menuRyTv;

  @NonNull
  public final ImageView redDogBg;

  private MenuRecycleItemBinding(@NonNull LinearLayout rootView, @NonNull TextView menuRyTv,
      @NonNull ImageView redDogBg) {
    this.rootView = rootView;
    this.menuRyTv = menuRyTv;
    this.redDogBg = redDogBg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuRecycleItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuRecycleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; adding to it is done below and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.menu_recycle_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuRecycleItemBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id to report it.
    int id;
    // Field names are camel-case forms of the underscored ids, e.g. menu_ry_tv becomes menuRyTv;
    // the labeled block exits at the first id that returns null.
    missingId: {
      id = R.id.menu_ry_tv;
      TextView menuRyTv = ViewBindings.findChildViewById(rootView, id);
      if (menuRyTv == null) {
        break missingId;
      }

      id = R.id.red_dog_bg;
      ImageView redDogBg = ViewBindings.findChildViewById(rootView, id);
      if (redDogBg == null) {
        break missingId;
      }

      // Because of this cast, the item layout must have a LinearLayout at its top.
      return new MenuRecycleItemBinding((LinearLayout) rootView, menuRyTv, redDogBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
