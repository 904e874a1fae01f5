/*
 * Binds the individual_theme_color_activity layout, a RelativeLayout root with a RecyclerViewPager
 * and a TextView, to public final fields. inflate builds the view tree and passes it to bind,
 * which finds both children by id. It throws a NullPointerException naming the first absent one;
 * otherwise it returns a binding whose getRoot is the RelativeLayout.
 */
package com.torravel.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torravel.health.R;
import com.torravel.health.other.widget.recyclerview.RecyclerViewPager;

public final class IndividualThemeColorActivityBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final RecyclerViewPager contentRyVp;

  public final TextView selfDefineTv;

  private IndividualThemeColorActivityBinding(RelativeLayout rootView,
      RecyclerViewPager contentRyVp, TextView selfDefineTv) {
    this.rootView = rootView;
    this.contentRyVp = contentRyVp;
    this.selfDefineTv = selfDefineTv;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static IndividualThemeColorActivityBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static IndividualThemeColorActivityBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.individual_theme_color_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static IndividualThemeColorActivityBinding bind(View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // contentRyVp is checked first. If both views are missing, the error names contentRyVp and
    // selfDefineTv is never searched for.
    missingId: {
      id = R.id.contentRyVp;
      RecyclerViewPager contentRyVp = ViewBindings.findChildViewById(rootView, id);
      if (contentRyVp == null) {
        break missingId;
      }

      id = R.id.selfDefineTv;
      TextView selfDefineTv = ViewBindings.findChildViewById(rootView, id);
      if (selfDefineTv == null) {
        break missingId;
      }

      // The root is cast, not searched, so a root that is not a RelativeLayout throws
      // ClassCastException here.
      return new IndividualThemeColorActivityBinding((RelativeLayout) rootView, contentRyVp,
          selfDefineTv);
    }
    // Only reached via a break, so id still holds the failed id. getResourceName turns it into a
    // package:id/entry string.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
