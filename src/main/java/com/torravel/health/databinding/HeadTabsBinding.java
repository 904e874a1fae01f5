/*
 * Binds the head_tabs layout, whose views are inflated straight into a parent that the caller
 * supplies. That parent becomes the root, and tabsLy is found beneath it. No standalone inflate
 * exists, because this layout is only usable inside an existing parent.
 */
package com.torravel.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.torravel.health.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class HeadTabsBinding implements ViewBinding {
  /**
   * Typed as View, not a concrete layout class, because it is whatever parent was passed to
   * inflate.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout tabsLy;

  private HeadTabsBinding(@NonNull View rootView, @NonNull LinearLayout tabsLy) {
    this.rootView = rootView;
    this.tabsLy = tabsLy;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static HeadTabsBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // @NonNull is not checked at runtime, so a null parent is rejected here with a message naming
    // the argument.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to a non-null root, so the layout's views are added into
    // parent.
    inflater.inflate(R.layout.head_tabs, parent);
    // bind receives the parent, not the inflated view, so getRoot returns the caller's own
    // ViewGroup. The tabsLy search covers all of the parent's descendants, including any children
    // it already had.
    return bind(parent);
  }

  @NonNull
  public static HeadTabsBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to the exception below.
    int id;
    missingId: {
      id = R.id.tabsLy;
      LinearLayout tabsLy = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (tabsLy == null) {
        break missingId;
      }

      return new HeadTabsBinding(rootView, tabsLy);
    }
    // Reaching here means no descendant of the root has R.id.tabsLy.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
