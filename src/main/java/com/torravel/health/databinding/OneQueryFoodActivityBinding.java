/*
 * Binds the one_query_food_activity layout: a LinearLayout root holding a RecyclerView, the
 * project's SearchView and its HeadTabs widget. inflate builds the tree, and bind resolves
 * food_levelLv, foodSearch and headTabs in that order. The first view that is missing is reported
 * by name in a NullPointerException.
 */
package com.torravel.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.torravel.health.R;
import com.torravel.health.other.widget.headtab.HeadTabs;
import com.torravel.health.other.widget.searchview.SearchView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class OneQueryFoodActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView foodLevelLv;

  /**
   * Typed as the project's SearchView from other.widget.searchview rather than a framework
   * SearchView, so the layout must use that class.
   */
  @NonNull
  public final SearchView foodSearch;

  @NonNull
  public final HeadTabs headTabs;

  private OneQueryFoodActivityBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView foodLevelLv, @NonNull SearchView foodSearch,
      @NonNull HeadTabs headTabs) {
    this.rootView = rootView;
    this.foodLevelLv = foodLevelLv;
    this.foodSearch = foodSearch;
    this.headTabs = headTabs;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OneQueryFoodActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OneQueryFoodActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached so bind gets the new root; a true attachToParent
    // then adds it to parent, which must be non-null.
    View root = inflater.inflate(R.layout.one_query_food_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OneQueryFoodActivityBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    missingId: {
      // The resource ID is food_levelLv, while the field foodLevelLv differs in casing and
      // underscore.
      id = R.id.food_levelLv;
      RecyclerView foodLevelLv = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (foodLevelLv == null) {
        break missingId;
      }

      id = R.id.foodSearch;
      SearchView foodSearch = (SearchView) ViewBindings.findChildViewById(rootView, id);
      if (foodSearch == null) {
        break missingId;
      }

      id = R.id.headTabs;
      // A view under headTabs that is not the project's HeadTabs fails this cast.
      HeadTabs headTabs = (HeadTabs) ViewBindings.findChildViewById(rootView, id);
      if (headTabs == null) {
        break missingId;
      }

      return new OneQueryFoodActivityBinding((LinearLayout) rootView, foodLevelLv, foodSearch,
          headTabs);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
