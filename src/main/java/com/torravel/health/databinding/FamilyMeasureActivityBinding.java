/*
 * Binds a family_measure_activity layout whose LinearLayout root holds one required FrameLayout,
 * exposed as familyFrameLay. inflate creates the views and passes the root to bind, which throws
 * NullPointerException naming family_frameLay if that child is missing.
 */
package com.torravel.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torravel.health.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FamilyMeasureActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout familyFrameLay;

  private FamilyMeasureActivityBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout familyFrameLay) {
    this.rootView = rootView;
    this.familyFrameLay = familyFrameLay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FamilyMeasureActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FamilyMeasureActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the layout root, not parent, is returned; attaching afterwards with
    // addView requires a non-null parent.
    View root = inflater.inflate(R.layout.family_measure_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FamilyMeasureActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // There is only one lookup, so this is the only ID the error path can report.
      id = R.id.family_frameLay;
      FrameLayout familyFrameLay = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (familyFrameLay == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if it is not a LinearLayout.
      return new FamilyMeasureActivityBinding((LinearLayout) rootView, familyFrameLay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
