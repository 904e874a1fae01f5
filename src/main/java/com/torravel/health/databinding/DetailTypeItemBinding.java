/*
 * Binds the detail_type_item layout. bind finds a TextView and a LinearLayout under the
 * LinearLayout root and stores them in final fields. The layout ids use underscores and the fields
 * use camel case. For example, detail_measure_topLay maps to detailMeasureTopLay. A missing child
 * makes bind throw rather than return a partial binding.
 */
package com.torravel.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torravel.health.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DetailTypeItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView detailMeasureDec;

  @NonNull
  public final LinearLayout detailMeasureTopLay;

  private DetailTypeItemBinding(@NonNull LinearLayout rootView, @NonNull TextView detailMeasureDec,
      @NonNull LinearLayout detailMeasureTopLay) {
    this.rootView = rootView;
    this.detailMeasureDec = detailMeasureDec;
    this.detailMeasureTopLay = detailMeasureTopLay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DetailTypeItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, leaving placement to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DetailTypeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation keeps the returned view the item's own root, which bind then casts.
    View root = inflater.inflate(R.layout.detail_type_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DetailTypeItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Searched first, so if both children are missing only detail_measure_dec is named in the
      // exception.
      id = R.id.detail_measure_dec;
      TextView detailMeasureDec = ViewBindings.findChildViewById(rootView, id);
      if (detailMeasureDec == null) {
        break missingId;
      }

      id = R.id.detail_measure_topLay;
      LinearLayout detailMeasureTopLay = ViewBindings.findChildViewById(rootView, id);
      if (detailMeasureTopLay == null) {
        break missingId;
      }

      // Requires the inflated root to be a LinearLayout.
      return new DetailTypeItemBinding((LinearLayout) rootView, detailMeasureDec,
          detailMeasureTopLay);
    }
    // Converts the remaining id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
