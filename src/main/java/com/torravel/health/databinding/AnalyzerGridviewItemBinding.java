/*
 * Holds typed references to the serviceIv image and the serviceView text of the
 * analyzer_gridview_item layout, whose root is a LinearLayout. inflate builds the layout and
 * passes its root to bind, which finds both children and only then constructs the object. If
 * either child is missing, it throws with that child's resource name.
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

import com.torravel.health.R;

public final class AnalyzerGridviewItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView serviceIv;

  @NonNull
  public final TextView serviceView;

  private AnalyzerGridviewItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView serviceIv, @NonNull TextView serviceView) {
    this.rootView = rootView;
    this.serviceIv = serviceIv;
    this.serviceView = serviceView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AnalyzerGridviewItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without attaching; the caller adds the root to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AnalyzerGridviewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater itself never attaches the root, so a true attachToParent with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.analyzer_gridview_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AnalyzerGridviewItemBinding bind(@NonNull View rootView) {
    // Stops at the first required child that is missing and reports its id.
    int id;
    // If serviceIv is missing, serviceView is never looked up and the message names serviceIv.
    missingId: {
      id = R.id.serviceIv;
      ImageView serviceIv = ViewBindings.findChildViewById(rootView, id);
      if (serviceIv == null) {
        break missingId;
      }

      id = R.id.serviceView;
      TextView serviceView = ViewBindings.findChildViewById(rootView, id);
      if (serviceView == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the layout root is a different type.
      return new AnalyzerGridviewItemBinding((LinearLayout) rootView, serviceIv, serviceView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
