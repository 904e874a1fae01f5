/*
 * Binds a family_measure_activity_tian layout with a LinearLayout root and one required
 * RecyclerView, bodyRecyclerView. inflate creates the views and optionally attaches them, then
 * bind looks up the RecyclerView and either builds the binding or throws NullPointerException
 * naming bodyRecyclerView.
 */
package com.torravel.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.torravel.health.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FamilyMeasureActivityTianBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Only the view is bound here; no adapter or layout manager is set by this class.
   */
  @NonNull
  public final RecyclerView bodyRecyclerView;

  private FamilyMeasureActivityTianBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView bodyRecyclerView) {
    this.rootView = rootView;
    this.bodyRecyclerView = bodyRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FamilyMeasureActivityTianBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FamilyMeasureActivityTianBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the layout root is returned; when attachToParent is true, addView
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.family_measure_activity_tian, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FamilyMeasureActivityTianBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bodyRecyclerView;
      // The cast means a view of another class with this ID throws ClassCastException instead of
      // producing the missing-ID message.
      RecyclerView bodyRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (bodyRecyclerView == null) {
        break missingId;
      }

      return new FamilyMeasureActivityTianBinding((LinearLayout) rootView, bodyRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
