/*
 * Wraps the body_shape_activity layout: a LinearLayout root holding a TextView, an ImageView and a
 * GridView, all of them required. inflate builds the tree and passes it to bind. bind resolves the
 * three children in order and either returns a binding or throws NullPointerException naming the
 * first missing id.
 */
package com.torravel.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torravel.health.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class BodyShapeActivityBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView bodyDescriptionTv;

  public final ImageView bodyShapeIv;

  /**
   * The GridView is exposed directly; nothing here sets its adapter or handles its items, so code
   * that holds this binding must do that.
   */
  public final GridView bodyTypeGv;

  private BodyShapeActivityBinding(LinearLayout rootView,
      TextView bodyDescriptionTv, ImageView bodyShapeIv,
      GridView bodyTypeGv) {
    this.rootView = rootView;
    this.bodyDescriptionTv = bodyDescriptionTv;
    this.bodyShapeIv = bodyShapeIv;
    this.bodyTypeGv = bodyTypeGv;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static BodyShapeActivityBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static BodyShapeActivityBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself; addView does when asked, which requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.body_shape_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static BodyShapeActivityBinding bind(View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    missingId: {
      id = R.id.bodyDescriptionTv;
      TextView bodyDescriptionTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (bodyDescriptionTv == null) {
        break missingId;
      }

      id = R.id.bodyShapeIv;
      ImageView bodyShapeIv = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (bodyShapeIv == null) {
        break missingId;
      }

      id = R.id.bodyTypeGv;
      GridView bodyTypeGv = (GridView) ViewBindings.findChildViewById(rootView, id);
      if (bodyTypeGv == null) {
        break missingId;
      }

      return new BodyShapeActivityBinding((LinearLayout) rootView, bodyDescriptionTv, bodyShapeIv,
          bodyTypeGv);
    }
    // With bodyDescriptionTv found but bodyShapeIv absent, id is R.id.bodyShapeIv at the break,
    // and bodyTypeGv is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
