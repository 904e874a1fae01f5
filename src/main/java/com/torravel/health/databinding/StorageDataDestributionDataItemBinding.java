/*
 * Binds one storage_data_destribution_data_item layout, an ImageView and two TextViews under a
 * LinearLayout root, into an object whose final fields point at those views. Each call to inflate
 * creates a fresh tree and a fresh binding, so each inflated copy of the layout gets its own set
 * of references.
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

public final class StorageDataDestributionDataItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView chooseDataIv;

  @NonNull
  public final TextView dataTimeTv;

  @NonNull
  public final TextView dataWeightTv;

  private StorageDataDestributionDataItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView chooseDataIv, @NonNull TextView dataTimeTv,
      @NonNull TextView dataWeightTv) {
    this.rootView = rootView;
    this.chooseDataIv = chooseDataIv;
    this.dataTimeTv = dataTimeTv;
    this.dataWeightTv = dataWeightTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StorageDataDestributionDataItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StorageDataDestributionDataItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a parent given and attachToParent false, this returns a detached root that carries
    // layout params built from that parent, ready for the caller to add.
    View root = inflater.inflate(R.layout.storage_data_destribution_data_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StorageDataDestributionDataItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // Lookups run in field order, chooseDataIv first, so when several views are absent the
      // exception names the earliest of them in this sequence.
      id = R.id.chooseDataIv;
      ImageView chooseDataIv = ViewBindings.findChildViewById(rootView, id);
      if (chooseDataIv == null) {
        break missingId;
      }

      id = R.id.dataTimeTv;
      TextView dataTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (dataTimeTv == null) {
        break missingId;
      }

      id = R.id.dataWeightTv;
      TextView dataWeightTv = ViewBindings.findChildViewById(rootView, id);
      if (dataWeightTv == null) {
        break missingId;
      }

      return new StorageDataDestributionDataItemBinding((LinearLayout) rootView, chooseDataIv,
          dataTimeTv, dataWeightTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // An absent view raises an exception instead of a null return, so callers never receive a
    // partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
