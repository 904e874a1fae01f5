/*
 * Binds a screen whose root is a LinearLayout containing a DragListView and a RelativeLayout,
 * exposing both as fields. inflate builds the layout, adds it to the parent only when asked, and
 * passes the new root to bind, which requires both children and throws naming the first id it
 * cannot find.
 */
package com.torravel.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.torravel.health.R;
import com.torravel.health.user.view.widget.DragListView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ManageGroupActivityBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final DragListView dragList;

  public final RelativeLayout manageGroupRl;

  private ManageGroupActivityBinding(LinearLayout rootView, DragListView dragList,
      RelativeLayout manageGroupRl) {
    this.rootView = rootView;
    this.dragList = dragList;
    this.manageGroupRl = manageGroupRl;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ManageGroupActivityBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ManageGroupActivityBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passes parent so the root gets layout parameters suited to it, but leaves attaching to the
    // explicit addView below.
    View root = inflater.inflate(R.layout.manage_group_activity, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent fails here with a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  public static ManageGroupActivityBinding bind(View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The lookups run dragList first, so if both views are absent the error names dragList.
    missingId: {
      id = R.id.dragList;
      DragListView dragList = (DragListView) ViewBindings.findChildViewById(rootView, id);
      if (dragList == null) {
        break missingId;
      }

      id = R.id.manageGroupRl;
      RelativeLayout manageGroupRl = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (manageGroupRl == null) {
        break missingId;
      }

      // Cast happens last; a root of another type gives a ClassCastException, not the missing-view
      // message.
      return new ManageGroupActivityBinding((LinearLayout) rootView, dragList, manageGroupRl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
