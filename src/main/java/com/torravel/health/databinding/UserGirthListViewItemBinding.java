/*
 * Binds the user_girth_list_view_item layout to an MPAndroidChart LineChart, an ImageView and two
 * TextViews under a LinearLayout root. inflate creates the root, attaches it only when asked, and
 * calls bind. bind checks the four ids in order and throws a NullPointerException naming the first
 * one not found.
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

import com.github.mikephil.charting.charts.LineChart;
import com.torravel.health.R;

public final class UserGirthListViewItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LineChart userGirthChart;

  @NonNull
  public final ImageView userGirthIcon;

  @NonNull
  public final TextView userGirthName;

  @NonNull
  public final TextView userGirthUnit;

  private UserGirthListViewItemBinding(@NonNull LinearLayout rootView,
      @NonNull LineChart userGirthChart, @NonNull ImageView userGirthIcon,
      @NonNull TextView userGirthName, @NonNull TextView userGirthUnit) {
    this.rootView = rootView;
    this.userGirthChart = userGirthChart;
    this.userGirthIcon = userGirthIcon;
    this.userGirthName = userGirthName;
    this.userGirthUnit = userGirthUnit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserGirthListViewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserGirthListViewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to false the inflater returns the layout's root, so bind works on that view
    // whether or not parent is set.
    View root = inflater.inflate(R.layout.user_girth_list_view_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserGirthListViewItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.user_girth_chart;
      // The chart is looked up first; a missing or wrongly typed chart stops binding before the
      // icon and text views are searched.
      LineChart userGirthChart = ViewBindings.findChildViewById(rootView, id);
      if (userGirthChart == null) {
        break missingId;
      }

      id = R.id.user_girth_icon;
      ImageView userGirthIcon = ViewBindings.findChildViewById(rootView, id);
      if (userGirthIcon == null) {
        break missingId;
      }

      id = R.id.user_girth_name;
      TextView userGirthName = ViewBindings.findChildViewById(rootView, id);
      if (userGirthName == null) {
        break missingId;
      }

      id = R.id.user_girth_unit;
      TextView userGirthUnit = ViewBindings.findChildViewById(rootView, id);
      if (userGirthUnit == null) {
        break missingId;
      }

      // Reached only when all four lookups returned views; the root must be a LinearLayout for
      // this cast to succeed.
      return new UserGirthListViewItemBinding((LinearLayout) rootView, userGirthChart,
          userGirthIcon, userGirthName, userGirthUnit);
    }
    // If only user_girth_unit is missing, id holds R.id.user_girth_unit, the last value set before
    // the break, and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
