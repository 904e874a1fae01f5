/*
 * Binds the add_circle_activity layout: a LinearLayout root with a RecyclerView, a
 * PtrClassicFrameLayout, an ImageView and a RelativeLayout. Callers get a binding either from
 * inflate, which inflates the layout and passes its root on, or from bind on an existing root.
 * bind looks up the four children in declaration order and constructs the binding only when all
 * are present.
 */
package com.torravel.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torravel.health.R;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public final class AddCircleActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView circleListRv;

  @NonNull
  public final PtrClassicFrameLayout rotateHeaderListViewFrame;

  @NonNull
  public final ImageView scanCircleIv;

  @NonNull
  public final RelativeLayout searchCircleRl;

  private AddCircleActivityBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView circleListRv,
      @NonNull PtrClassicFrameLayout rotateHeaderListViewFrame, @NonNull ImageView scanCircleIv,
      @NonNull RelativeLayout searchCircleRl) {
    this.rootView = rootView;
    this.circleListRv = circleListRv;
    this.rotateHeaderListViewFrame = rotateHeaderListViewFrame;
    this.scanCircleIv = scanCircleIv;
    this.searchCircleRl = searchCircleRl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddCircleActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddCircleActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.add_circle_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddCircleActivityBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup reassigns id before searching, so a break leaves id naming the view that could
    // not be found. For example, a layout without scanCircleIv stops here after two successful
    // lookups and reports scanCircleIv.
    missingId: {
      id = R.id.circleListRv;
      RecyclerView circleListRv = ViewBindings.findChildViewById(rootView, id);
      if (circleListRv == null) {
        break missingId;
      }

      // The resource id rotate_header_list_view_frame differs in style from the field name
      // rotateHeaderListViewFrame. The same id is also looked up by the add_family_activity
      // binding.
      id = R.id.rotate_header_list_view_frame;
      PtrClassicFrameLayout rotateHeaderListViewFrame = ViewBindings.findChildViewById(rootView, id);
      if (rotateHeaderListViewFrame == null) {
        break missingId;
      }

      id = R.id.scanCircleIv;
      ImageView scanCircleIv = ViewBindings.findChildViewById(rootView, id);
      if (scanCircleIv == null) {
        break missingId;
      }

      id = R.id.searchCircleRl;
      RelativeLayout searchCircleRl = ViewBindings.findChildViewById(rootView, id);
      if (searchCircleRl == null) {
        break missingId;
      }

      return new AddCircleActivityBinding((LinearLayout) rootView, circleListRv,
          rotateHeaderListViewFrame, scanCircleIv, searchCircleRl);
    }
    // On failure the numeric id is resolved to its resource name, so the NullPointerException
    // message names the missing view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
