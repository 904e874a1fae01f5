/*
 * Binds the food_sport_search layout, a FrameLayout root holding two TextViews, a RecyclerView, a
 * Button and a BottomLineEditText, to typed fields. inflate builds the tree and passes the root to
 * bind. bind fetches each child by id in ASCII order of the ids and builds the binding only if
 * none is missing. Otherwise it throws a NullPointerException that names the first missing id. The
 * root is kept private and returned by getRoot.
 */
package com.torravel.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torravel.health.R;
import com.torravel.health.other.widget.edittext.BottomLineEditText;

public final class FoodSportSearchBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView addTv;

  @NonNull
  public final RecyclerView foodSearchLv;

  @NonNull
  public final TextView noSearchTv;

  @NonNull
  public final Button searchBtn;

  /**
   * Typed as BottomLineEditText, so callers reach that widget's own methods without a cast.
   */
  @NonNull
  public final BottomLineEditText searchEdit;

  /**
   * Private, so only bind creates instances, and every argument it passes has already been checked
   * non-null.
   */
  private FoodSportSearchBinding(@NonNull FrameLayout rootView, @NonNull TextView addTv,
      @NonNull RecyclerView foodSearchLv, @NonNull TextView noSearchTv, @NonNull Button searchBtn,
      @NonNull BottomLineEditText searchEdit) {
    this.rootView = rootView;
    this.addTv = addTv;
    this.foodSearchLv = foodSearchLv;
    this.noSearchTv = noSearchTv;
    this.searchBtn = searchBtn;
    this.searchEdit = searchEdit;
  }

  /**
   * The return type narrows ViewBinding's View to FrameLayout, so callers can use it as a
   * FrameLayout without casting.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FoodSportSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent; the root's layout params are then ignored and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FoodSportSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout root, which bind needs; attaching happens
    // afterwards, and only works when parent is non-null.
    View root = inflater.inflate(R.layout.food_sport_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FoodSportSearchBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its id.
    int id;
    // Lookups run addTv, foodSearchLv, noSearchTv, searchBtn, searchEdit, and the first null stops
    // the rest.
    missingId: {
      id = R.id.addTv;
      TextView addTv = ViewBindings.findChildViewById(rootView, id);
      if (addTv == null) {
        break missingId;
      }

      id = R.id.foodSearchLv;
      RecyclerView foodSearchLv = ViewBindings.findChildViewById(rootView, id);
      if (foodSearchLv == null) {
        break missingId;
      }

      id = R.id.noSearchTv;
      TextView noSearchTv = ViewBindings.findChildViewById(rootView, id);
      if (noSearchTv == null) {
        break missingId;
      }

      id = R.id.searchBtn;
      Button searchBtn = ViewBindings.findChildViewById(rootView, id);
      if (searchBtn == null) {
        break missingId;
      }

      id = R.id.searchEdit;
      BottomLineEditText searchEdit = ViewBindings.findChildViewById(rootView, id);
      if (searchEdit == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a FrameLayout; any other root type throws
      // ClassCastException here.
      return new FoodSportSearchBinding((FrameLayout) rootView, addTv, foodSearchLv, noSearchTv,
          searchBtn, searchEdit);
    }
    // Example: addTv and foodSearchLv found but noSearchTv absent leaves id at R.id.noSearchTv, so
    // the exception names noSearchTv, not searchBtn or searchEdit.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
