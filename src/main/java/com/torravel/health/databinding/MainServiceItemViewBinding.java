/*
 * Binds main_service_item_view, a FrameLayout root with two nested FrameLayouts, two image views
 * and three text views. Unlike in MainServiceFragmentBinding, systemFly here is a child found by
 * id, not the root. bind requires all seven children in the listed order and throws for the first
 * one that is absent.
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

import com.torravel.health.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MainServiceItemViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView feedBackUnreadTv;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final ImageView rightImage;

  @NonNull
  public final FrameLayout serviceFly;

  /**
   * A view separate from rootView, looked up by R.id.systemFly. It shares only the field name with
   * MainServiceFragmentBinding.systemFly, which is that binding's root.
   */
  @NonNull
  public final FrameLayout systemFly;

  @NonNull
  public final TextView wristBandStatus;

  private MainServiceItemViewBinding(@NonNull FrameLayout rootView,
      @NonNull TextView feedBackUnreadTv, @NonNull ImageView imageView, @NonNull TextView nameTv,
      @NonNull ImageView rightImage, @NonNull FrameLayout serviceFly,
      @NonNull FrameLayout systemFly, @NonNull TextView wristBandStatus) {
    this.rootView = rootView;
    this.feedBackUnreadTv = feedBackUnreadTv;
    this.imageView = imageView;
    this.nameTv = nameTv;
    this.rightImage = rightImage;
    this.serviceFly = serviceFly;
    this.systemFly = systemFly;
    this.wristBandStatus = wristBandStatus;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainServiceItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container until it is
    // added to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainServiceItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.main_service_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind gets the layout's own FrameLayout root, never parent, because the attaching above
    // happens only after inflation.
    return bind(root);
  }

  @NonNull
  public static MainServiceItemViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups go in this order and the first null wins. For example, if feedBackUnreadTv exists
      // but imageView does not, id is left at R.id.imageView and the remaining five views are
      // never searched.
      id = R.id.feedBackUnreadTv;
      TextView feedBackUnreadTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (feedBackUnreadTv == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.nameTv;
      TextView nameTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.rightImage;
      ImageView rightImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (rightImage == null) {
        break missingId;
      }

      id = R.id.serviceFly;
      FrameLayout serviceFly = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (serviceFly == null) {
        break missingId;
      }

      id = R.id.systemFly;
      FrameLayout systemFly = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (systemFly == null) {
        break missingId;
      }

      id = R.id.wristBandStatus;
      TextView wristBandStatus = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (wristBandStatus == null) {
        break missingId;
      }

      // The root cast throws ClassCastException when the layout's top view is not a FrameLayout.
      return new MainServiceItemViewBinding((FrameLayout) rootView, feedBackUnreadTv, imageView,
          nameTv, rightImage, serviceFly, systemFly, wristBandStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Nothing is returned and no binding is built; the caller gets a NullPointerException carrying
    // the resource name of the missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
