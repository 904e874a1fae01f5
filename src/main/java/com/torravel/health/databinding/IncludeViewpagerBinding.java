/*
 * Binds the include_viewpager layout, a LinearLayout root holding a CBLoopViewPager and a
 * LinearLayout, to public final fields. inflate creates the tree and hands it to bind. bind looks
 * up both children by id and throws a NullPointerException naming the first one it cannot find.
 */
package com.torravel.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torravel.health.R;
import com.torravel.health.airhealth.widget.viewpager.CBLoopViewPager;

public final class IncludeViewpagerBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final CBLoopViewPager cbLoopViewPager;

  public final LinearLayout loPageTurningPoint;

  private IncludeViewpagerBinding(LinearLayout rootView, CBLoopViewPager cbLoopViewPager,
      LinearLayout loPageTurningPoint) {
    this.rootView = rootView;
    this.cbLoopViewPager = cbLoopViewPager;
    this.loPageTurningPoint = loPageTurningPoint;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static IncludeViewpagerBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static IncludeViewpagerBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.include_viewpager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static IncludeViewpagerBinding bind(View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // If cbLoopViewPager is missing, the block exits at once and loPageTurningPoint is never
    // looked up; the message then names cbLoopViewPager.
    missingId: {
      id = R.id.cbLoopViewPager;
      // The lookup's generic return is cast unchecked. A view with this id that is not a
      // CBLoopViewPager throws ClassCastException here rather than yielding null.
      CBLoopViewPager cbLoopViewPager = ViewBindings.findChildViewById(rootView, id);
      if (cbLoopViewPager == null) {
        break missingId;
      }

      id = R.id.loPageTurningPoint;
      LinearLayout loPageTurningPoint = ViewBindings.findChildViewById(rootView, id);
      if (loPageTurningPoint == null) {
        break missingId;
      }

      return new IncludeViewpagerBinding((LinearLayout) rootView, cbLoopViewPager,
          loPageTurningPoint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
