/*
 * Binds the pop_folder layout: a LinearLayout root holding a ListView, a plain View and a
 * FrameLayout, all three required. inflate builds the tree and delegates to bind, which can also
 * be used on an existing view.
 */
package com.torravel.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.torravel.health.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PopFolderBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final ListView listView;

  /**
   * Typed as a plain View, so callers get no widget-specific methods without a cast.
   */
  public final View margin;

  public final FrameLayout masker;

  private PopFolderBinding(LinearLayout rootView, ListView listView, View margin,
      FrameLayout masker) {
    this.rootView = rootView;
    this.listView = listView;
    this.margin = margin;
    this.masker = masker;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static PopFolderBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static PopFolderBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Attaching is left to addView below, so the return value is the root. A null parent with
    // attachToParent true fails there with NullPointerException.
    View root = inflater.inflate(R.layout.pop_folder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static PopFolderBinding bind(View rootView) {
    // Stops at the first missing view; id then names it in the exception.
    int id;
    missingId: {
      id = R.id.listView;
      ListView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.margin;
      View margin = ViewBindings.findChildViewById(rootView, id);
      if (margin == null) {
        break missingId;
      }

      id = R.id.masker;
      FrameLayout masker = ViewBindings.findChildViewById(rootView, id);
      if (masker == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so any other outer element in pop_folder makes this
      // throw ClassCastException.
      return new PopFolderBinding((LinearLayout) rootView, listView, margin, masker);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
