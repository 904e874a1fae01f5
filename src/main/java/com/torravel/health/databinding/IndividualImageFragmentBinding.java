/*
 * Binds the individual_image_fragment layout, a LinearLayout root containing a ShadowLayout, to a
 * typed field. inflate builds the tree, and bind performs the single lookup. If the ShadowLayout
 * id is absent, bind throws a NullPointerException carrying the resource name.
 */
package com.torravel.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torravel.health.R;
import com.torravel.health.other.widget.shadowlayout.ShadowLayout;

public final class IndividualImageFragmentBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final ShadowLayout shadowLayout;

  private IndividualImageFragmentBinding(LinearLayout rootView, ShadowLayout shadowLayout) {
    this.rootView = rootView;
    this.shadowLayout = shadowLayout;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static IndividualImageFragmentBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static IndividualImageFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing the parent only gives the root matching layout params. With attachToParent true, the
    // next line adds the root, which needs a non-null parent.
    View root = inflater.inflate(R.layout.individual_image_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static IndividualImageFragmentBinding bind(View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.shadowLayout;
      ShadowLayout shadowLayout = ViewBindings.findChildViewById(rootView, id);
      if (shadowLayout == null) {
        break missingId;
      }

      // Reached only when the single lookup succeeded. A root that is not a LinearLayout throws
      // ClassCastException at this cast.
      return new IndividualImageFragmentBinding((LinearLayout) rootView, shadowLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
