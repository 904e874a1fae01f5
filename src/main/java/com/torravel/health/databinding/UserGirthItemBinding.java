/*
 * Binds the user_girth_item layout to five views: two TextViews, an ImageView, a RelativeLayout
 * container and the app's PickValueView. inflate produces the LinearLayout root and bind fetches
 * the children by id in a fixed order. bind breaks out at the first null and throws a
 * NullPointerException naming that id. Callers therefore either get a binding with every field set
 * or an exception, never a partial binding.
 */
package com.torravel.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torravel.health.R;
import com.torravel.health.user.view.widget.PickValueView;

public final class UserGirthItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView babyGirthValue;

  @NonNull
  public final ImageView deleteGirthValue;

  @NonNull
  public final RelativeLayout girthContainer;

  @NonNull
  public final TextView girthName;

  @NonNull
  public final PickValueView girthPickValue;

  private UserGirthItemBinding(@NonNull LinearLayout rootView, @NonNull TextView babyGirthValue,
      @NonNull ImageView deleteGirthValue, @NonNull RelativeLayout girthContainer,
      @NonNull TextView girthName, @NonNull PickValueView girthPickValue) {
    this.rootView = rootView;
    this.babyGirthValue = babyGirthValue;
    this.deleteGirthValue = deleteGirthValue;
    this.girthContainer = girthContainer;
    this.girthName = girthName;
    this.girthPickValue = girthPickValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserGirthItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserGirthItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflated root is returned rather than parent because the attach flag passed here is
    // false; attachToParent is applied afterwards with addView.
    View root = inflater.inflate(R.layout.user_girth_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserGirthItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.baby_girth_value;
      TextView babyGirthValue = ViewBindings.findChildViewById(rootView, id);
      if (babyGirthValue == null) {
        break missingId;
      }

      id = R.id.delete_girth_value;
      ImageView deleteGirthValue = ViewBindings.findChildViewById(rootView, id);
      if (deleteGirthValue == null) {
        break missingId;
      }

      id = R.id.girth_container;
      // Typed as RelativeLayout, so the view with id girth_container must be that class or a
      // subclass, or the assignment throws ClassCastException.
      RelativeLayout girthContainer = ViewBindings.findChildViewById(rootView, id);
      if (girthContainer == null) {
        break missingId;
      }

      id = R.id.girth_name;
      TextView girthName = ViewBindings.findChildViewById(rootView, id);
      if (girthName == null) {
        break missingId;
      }

      id = R.id.girth_pickValue;
      PickValueView girthPickValue = ViewBindings.findChildViewById(rootView, id);
      if (girthPickValue == null) {
        break missingId;
      }

      // Reached only after all five lookups; the root cast throws ClassCastException if the
      // layout's root is not a LinearLayout.
      return new UserGirthItemBinding((LinearLayout) rootView, babyGirthValue, deleteGirthValue,
          girthContainer, girthName, girthPickValue);
    }
    // id names the first failed lookup: with baby_girth_value and delete_girth_value found but
    // girth_container missing, the message carries girth_container's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
