/*
 * Builds or wraps the bean_consume_activity layout and exposes its four required children as final
 * fields under a LinearLayout root: two text views, a RecyclerView and a PtrClassicFrameLayout.
 * inflate creates the tree and delegates to bind. bind looks the children up in a fixed order and
 * constructs the binding only once all of them are found; otherwise it throws, naming the first
 * child it could not find.
 */
package com.torravel.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torravel.health.R;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class BeanConsumeActivityBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView beanNoTv;

  public final RecyclerView recordRv;

  public final TextView recordTv;

  public final PtrClassicFrameLayout rotateHeaderListViewFrame;

  private BeanConsumeActivityBinding(LinearLayout rootView, TextView beanNoTv,
      RecyclerView recordRv, TextView recordTv,
      PtrClassicFrameLayout rotateHeaderListViewFrame) {
    this.rootView = rootView;
    this.beanNoTv = beanNoTv;
    this.recordRv = recordRv;
    this.recordTv = recordTv;
    this.rotateHeaderListViewFrame = rotateHeaderListViewFrame;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static BeanConsumeActivityBinding inflate(LayoutInflater inflater) {
    // With a null parent the root has no container to take layout params from, and it is returned
    // unattached.
    return inflate(inflater, null, false);
  }

  public static BeanConsumeActivityBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bean_consume_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static BeanConsumeActivityBinding bind(View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    missingId: {
      id = R.id.beanNoTv;
      TextView beanNoTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (beanNoTv == null) {
        break missingId;
      }

      id = R.id.recordRv;
      RecyclerView recordRv = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recordRv == null) {
        break missingId;
      }

      id = R.id.recordTv;
      TextView recordTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (recordTv == null) {
        break missingId;
      }

      id = R.id.rotate_header_list_view_frame;
      PtrClassicFrameLayout rotateHeaderListViewFrame =
          (PtrClassicFrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (rotateHeaderListViewFrame == null) {
        break missingId;
      }

      // The root cast assumes the layout's top element is a LinearLayout; any other root type
      // fails here with ClassCastException rather than with the missing-view exception below.
      return new BeanConsumeActivityBinding((LinearLayout) rootView, beanNoTv, recordRv, recordTv,
          rotateHeaderListViewFrame);
    }
    // Example: with beanNoTv and recordRv present but recordTv absent, id is R.id.recordTv at the
    // break, so its resource name goes into the message and rotate_header_list_view_frame is not
    // checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
