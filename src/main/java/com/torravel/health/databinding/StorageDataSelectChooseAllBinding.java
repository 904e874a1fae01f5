/*
 * Binds the storage_data_select_choose_all layout, an ImageView and a TextView under a FrameLayout
 * root. Its ids, chooseDataIv and dataWeightTv, are the same R.id constants
 * StorageDataDestributionDataItemBinding uses. Each binding searches only below the root it is
 * given, so neither picks up the other's views.
 */
package com.torravel.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torravel.health.R;

public final class StorageDataSelectChooseAllBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView chooseDataIv;

  @NonNull
  public final TextView dataWeightTv;

  private StorageDataSelectChooseAllBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView chooseDataIv, @NonNull TextView dataWeightTv) {
    this.rootView = rootView;
    this.chooseDataIv = chooseDataIv;
    this.dataWeightTv = dataWeightTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StorageDataSelectChooseAllBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StorageDataSelectChooseAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is kept out of the inflater call and done by addView only when attachToParent is
    // true. bind then runs on the same root either way.
    View root = inflater.inflate(R.layout.storage_data_select_choose_all, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StorageDataSelectChooseAllBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // Two lookups run in order, and the first null result ends the block with id still set to it.
    missingId: {
      id = R.id.chooseDataIv;
      ImageView chooseDataIv = ViewBindings.findChildViewById(rootView, id);
      if (chooseDataIv == null) {
        break missingId;
      }

      id = R.id.dataWeightTv;
      TextView dataWeightTv = ViewBindings.findChildViewById(rootView, id);
      if (dataWeightTv == null) {
        break missingId;
      }

      // getRoot will return this FrameLayout. If the root given is of another class, the cast
      // throws ClassCastException before any binding is built.
      return new StorageDataSelectChooseAllBinding((FrameLayout) rootView, chooseDataIv,
          dataWeightTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
