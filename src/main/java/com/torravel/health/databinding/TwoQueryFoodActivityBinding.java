/*
 * Binds the two_query_food_activity layout to a RecyclerView and the app's own SearchView widget,
 * not the platform class of that name. inflate builds the LinearLayout root and bind checks the
 * two ids in turn. bind throws a NullPointerException naming the first id not found, so callers
 * get either a full binding or an exception.
 */
package com.torravel.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torravel.health.R;
import com.torravel.health.other.widget.searchview.SearchView;

public final class TwoQueryFoodActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView foodLevelLv;

  @NonNull
  public final SearchView foodSearch;

  private TwoQueryFoodActivityBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView foodLevelLv, @NonNull SearchView foodSearch) {
    this.rootView = rootView;
    this.foodLevelLv = foodLevelLv;
    this.foodSearch = foodSearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TwoQueryFoodActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TwoQueryFoodActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.two_query_food_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TwoQueryFoodActivityBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // The layout id food_levelLv maps to the field foodLevelLv. It is checked first, so if both
      // views are missing the message names food_levelLv.
      id = R.id.food_levelLv;
      RecyclerView foodLevelLv = ViewBindings.findChildViewById(rootView, id);
      if (foodLevelLv == null) {
        break missingId;
      }

      id = R.id.foodSearch;
      SearchView foodSearch = ViewBindings.findChildViewById(rootView, id);
      if (foodSearch == null) {
        break missingId;
      }

      // Both lookups have succeeded here; the returned binding keeps the references so callers
      // need no further lookups.
      return new TwoQueryFoodActivityBinding((LinearLayout) rootView, foodLevelLv, foodSearch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
