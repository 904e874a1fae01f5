/*
 * Wraps the deep_report_body_type_sub_item layout in an object whose fields point straight at its
 * image view and text view. Callers either inflate the layout through inflate, which then calls
 * bind, or pass an already inflated root to bind. Both routes end with one binding holding the
 * root and its two children, or with an exception if the layout lacks one of them.
 */
package com.torravel.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torravel.health.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DeepReportBodyTypeSubItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView bodyTypeIv;

  @NonNull
  public final TextView bodyTypeTv;

  /**
   * Private, so every instance comes from bind after both child views were found.
   */
  private DeepReportBodyTypeSubItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView bodyTypeIv, @NonNull TextView bodyTypeTv) {
    this.rootView = rootView;
    this.bodyTypeIv = bodyTypeIv;
    this.bodyTypeTv = bodyTypeTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeepReportBodyTypeSubItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeepReportBodyTypeSubItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params from it. Attaching is done by hand
    // below, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.deep_report_body_type_sub_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeepReportBodyTypeSubItemBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block so its id can be reported.
    int id;
    missingId: {
      id = R.id.bodyTypeIv;
      ImageView bodyTypeIv = ViewBindings.findChildViewById(rootView, id);
      if (bodyTypeIv == null) {
        break missingId;
      }

      id = R.id.bodyTypeTv;
      TextView bodyTypeTv = ViewBindings.findChildViewById(rootView, id);
      if (bodyTypeTv == null) {
        break missingId;
      }

      // The cast needs a RelativeLayout at the root of the bound view; any other root type makes
      // it throw ClassCastException.
      return new DeepReportBodyTypeSubItemBinding((RelativeLayout) rootView, bodyTypeIv,
          bodyTypeTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
