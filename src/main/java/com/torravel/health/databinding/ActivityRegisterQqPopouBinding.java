/*
 * Wraps the activity_register_qq_popou layout, a FrameLayout root holding one TextView exposed as
 * popupTv. Both inflate overloads inflate the layout and hand its root to bind, which finds
 * popupTv and either builds the binding or throws if the view is absent.
 */
package com.torravel.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torravel.health.R;

public final class ActivityRegisterQqPopouBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView popupTv;

  private ActivityRegisterQqPopouBinding(@NonNull FrameLayout rootView,
      @NonNull TextView popupTv) {
    this.rootView = rootView;
    this.popupTv = popupTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegisterQqPopouBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegisterQqPopouBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_register_qq_popou, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegisterQqPopouBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets a failed lookup jump past the return while id still names the view
    // that was not found. The label and the later String can both be called missingId because Java
    // keeps labels and variables in separate namespaces.
    missingId: {
      id = R.id.popupTv;
      TextView popupTv = ViewBindings.findChildViewById(rootView, id);
      if (popupTv == null) {
        break missingId;
      }

      return new ActivityRegisterQqPopouBinding((FrameLayout) rootView, popupTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
