/*
 * Holds typed references to the three views of the digital_keyboare_dialog layout. The inflate
 * methods build the tree from that layout, optionally add it to a parent, and hand the root to
 * bind. bind finds numberRecycleView, numberTv and sureTv in that order and only then builds the
 * holder. A missing view raises a NullPointerException naming the first absent id, and the root
 * must be a RelativeLayout.
 */
package com.torravel.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torravel.health.R;

public final class DigitalKeyboareDialogBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final RecyclerView numberRecycleView;

  public final TextView numberTv;

  public final TextView sureTv;

  private DigitalKeyboareDialogBinding(RelativeLayout rootView,
      RecyclerView numberRecycleView, TextView numberTv,
      TextView sureTv) {
    this.rootView = rootView;
    this.numberRecycleView = numberRecycleView;
    this.numberTv = numberTv;
    this.sureTv = sureTv;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static DigitalKeyboareDialogBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DigitalKeyboareDialogBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. When attachToParent is true, the view is added by addView
    // below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.digital_keyboare_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups search only below rootView, and a view of another class under one of these ids throws
   * ClassCastException at its assignment.
   */
  public static DigitalKeyboareDialogBinding bind(View rootView) {
    // Leaves the block with id set to the first view that could not be found.
    int id;
    missingId: {
      id = R.id.numberRecycleView;
      RecyclerView numberRecycleView = ViewBindings.findChildViewById(rootView, id);
      if (numberRecycleView == null) {
        break missingId;
      }

      id = R.id.numberTv;
      TextView numberTv = ViewBindings.findChildViewById(rootView, id);
      if (numberTv == null) {
        break missingId;
      }

      id = R.id.sureTv;
      TextView sureTv = ViewBindings.findChildViewById(rootView, id);
      if (sureTv == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException here, after all three
      // lookups pass.
      return new DigitalKeyboareDialogBinding((RelativeLayout) rootView, numberRecycleView,
          numberTv, sureTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
