/*
 * Binds the foot_type_item layout, a LinearLayout root holding a Button and a TextView, to two
 * typed public fields. inflate creates the tree and passes its root to bind. bind looks up both
 * children by id and returns a binding only if both exist. Otherwise it throws a
 * NullPointerException naming the missing id.
 */
package com.torravel.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torravel.health.R;

public final class FootTypeItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound from id foot_delete_measureData_Btn; underscores are dropped and the following letters
   * capitalised to form the field name.
   */
  @NonNull
  public final Button footDeleteMeasureDataBtn;

  @NonNull
  public final TextView footMeasureTv;

  /**
   * Private; only bind calls it, with both views already checked non-null.
   */
  private FootTypeItemBinding(@NonNull LinearLayout rootView,
      @NonNull Button footDeleteMeasureDataBtn, @NonNull TextView footMeasureTv) {
    this.rootView = rootView;
    this.footDeleteMeasureDataBtn = footDeleteMeasureDataBtn;
    this.footMeasureTv = footMeasureTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FootTypeItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root's layout params are ignored and the caller attaches the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FootTypeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach false keeps the returned view the item root; a true attachToParent then needs a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.foot_type_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FootTypeItemBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its id.
    int id;
    missingId: {
      id = R.id.foot_delete_measureData_Btn;
      Button footDeleteMeasureDataBtn = ViewBindings.findChildViewById(rootView, id);
      if (footDeleteMeasureDataBtn == null) {
        break missingId;
      }

      id = R.id.foot_measure_tv;
      TextView footMeasureTv = ViewBindings.findChildViewById(rootView, id);
      if (footMeasureTv == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the layout root is a LinearLayout.
      return new FootTypeItemBinding((LinearLayout) rootView, footDeleteMeasureDataBtn,
          footMeasureTv);
    }
    // Example: if the button is found but foot_measure_tv is absent, id holds R.id.foot_measure_tv
    // and the message carries that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
