/*
 * Binds a device-choice layout with a RelativeLayout root, exposing a help button, a RecyclerView
 * and a title TextView. inflate creates the layout, optionally adds it to a parent, and passes the
 * new root to bind, which requires all three children and throws naming the first id it cannot
 * find.
 */
package com.torravel.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torravel.health.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MeasureChooseDeviceBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final Button helpBtn;

  public final RecyclerView recyclerView;

  public final TextView titleTv;

  private MeasureChooseDeviceBinding(RelativeLayout rootView, Button helpBtn,
      RecyclerView recyclerView, TextView titleTv) {
    this.rootView = rootView;
    this.helpBtn = helpBtn;
    this.recyclerView = recyclerView;
    this.titleTv = titleTv;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static MeasureChooseDeviceBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static MeasureChooseDeviceBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passes parent only for layout parameters; the view is attached by the explicit addView when
    // attachToParent is true, and a null parent then fails there.
    View root = inflater.inflate(R.layout.measure_choose_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static MeasureChooseDeviceBinding bind(View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The lookups run helpBtn, recyclerView, titleTv, so that order decides which id the error
    // names when several are missing.
    missingId: {
      id = R.id.helpBtn;
      Button helpBtn = (Button) ViewBindings.findChildViewById(rootView, id);
      if (helpBtn == null) {
        break missingId;
      }

      // This id is read from another package's R class rather than the one used for the other two
      // ids; both the lookup and the name in the error message use whatever value it holds.
      id = com.dravanex.tian.R.id.recyclerView;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // The root is cast only after all three children are found; a root of another type gives a
      // ClassCastException instead of the missing-view message.
      return new MeasureChooseDeviceBinding((RelativeLayout) rootView, helpBtn, recyclerView,
          titleTv);
    }
    // Resolves the id left by the break into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
