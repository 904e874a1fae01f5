/*
 * Binds the sport_levelone layout, whose LinearLayout root holds a RecyclerView, a HeadTabs strip
 * and a SearchView. Both inflate overloads end in bind, so a binding made by either path holds the
 * same references as one made by calling bind on an existing view. bind checks the three children
 * in field order and stops at the first it cannot find.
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
import com.torravel.health.other.widget.headtab.HeadTabs;
import com.torravel.health.other.widget.searchview.SearchView;

public final class SportLeveloneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView sportLevelLv;

  @NonNull
  public final HeadTabs sportNavigation;

  @NonNull
  public final SearchView sportSearch;

  private SportLeveloneBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView sportLevelLv, @NonNull HeadTabs sportNavigation,
      @NonNull SearchView sportSearch) {
    this.rootView = rootView;
    this.sportLevelLv = sportLevelLv;
    this.sportNavigation = sportNavigation;
    this.sportSearch = sportSearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SportLeveloneBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build layout params from, so layout_ attributes
    // on the XML root are not applied and the view is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SportLeveloneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.sport_levelone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SportLeveloneBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.sport_levelLv;
      // findChildViewById searches below rootView, so an id placed on the root itself would not be
      // found here.
      RecyclerView sportLevelLv = ViewBindings.findChildViewById(rootView, id);
      if (sportLevelLv == null) {
        break missingId;
      }

      id = R.id.sportNavigation;
      HeadTabs sportNavigation = ViewBindings.findChildViewById(rootView, id);
      if (sportNavigation == null) {
        break missingId;
      }

      id = R.id.sportSearch;
      SearchView sportSearch = ViewBindings.findChildViewById(rootView, id);
      if (sportSearch == null) {
        break missingId;
      }

      return new SportLeveloneBinding((LinearLayout) rootView, sportLevelLv, sportNavigation,
          sportSearch);
    }
    // id still holds the last id tried, so the message names the first absent view. For example,
    // if the list and tabs are found but the search view is not, it names sportSearch.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
