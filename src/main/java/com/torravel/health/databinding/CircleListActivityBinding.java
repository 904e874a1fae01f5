/*
 * Binds the circle_list_activity layout, a LinearLayout root holding a RecyclerView, a SearchView,
 * a HeadTabs and a PtrClassicFrameLayout. inflate creates the tree and hands it to bind, which
 * checks the four ids one after another. The binding is constructed only when all four are
 * present, so callers can use the fields without null checks.
 */
package com.torravel.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torravel.health.R;
import com.torravel.health.other.widget.headtab.HeadTabs;
import com.torravel.health.other.widget.searchview.SearchView;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public final class CircleListActivityBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final RecyclerView circleListRv;

  public final SearchView expertSearchView;

  public final HeadTabs headTabs;

  public final PtrClassicFrameLayout rotateHeaderListViewFrame;

  private CircleListActivityBinding(LinearLayout rootView, RecyclerView circleListRv,
      SearchView expertSearchView, HeadTabs headTabs,
      PtrClassicFrameLayout rotateHeaderListViewFrame) {
    this.rootView = rootView;
    this.circleListRv = circleListRv;
    this.expertSearchView = expertSearchView;
    this.headTabs = headTabs;
    this.rotateHeaderListViewFrame = rotateHeaderListViewFrame;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static CircleListActivityBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static CircleListActivityBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attachToRoot false keeps root as the layout's own top view; attaching is done
    // by hand just below, so bind still receives that view.
    View root = inflater.inflate(R.layout.circle_list_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static CircleListActivityBinding bind(View rootView) {
    int id;
    // The first missing id ends the lookups, and id then carries it to the exception below.
    missingId: {
      id = R.id.circleListRv;
      RecyclerView circleListRv = ViewBindings.findChildViewById(rootView, id);
      if (circleListRv == null) {
        break missingId;
      }

      id = R.id.expertSearchView;
      SearchView expertSearchView = ViewBindings.findChildViewById(rootView, id);
      if (expertSearchView == null) {
        break missingId;
      }

      id = R.id.headTabs;
      HeadTabs headTabs = ViewBindings.findChildViewById(rootView, id);
      if (headTabs == null) {
        break missingId;
      }

      // The resource id uses underscores while the field uses camel case; renaming the id in the
      // layout means changing this line too.
      id = R.id.rotate_header_list_view_frame;
      PtrClassicFrameLayout rotateHeaderListViewFrame = ViewBindings.findChildViewById(rootView, id);
      if (rotateHeaderListViewFrame == null) {
        break missingId;
      }

      // Casting assumes a LinearLayout root, matching the return type of getRoot.
      return new CircleListActivityBinding((LinearLayout) rootView, circleListRv, expertSearchView,
          headTabs, rotateHeaderListViewFrame);
    }
    // Example: with the first three views present and rotate_header_list_view_frame absent, the
    // exception names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
