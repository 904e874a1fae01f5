/*
 * Binds the air_choose_user_item_group layout, a FrameLayout root with an ImageView groupIv, a
 * TextView name and a CheckBox state. It shares the ids name and state with
 * AirChooseUserItemChildBinding, and this causes no clash because each lookup is limited to the
 * descendants of the rootView it is given. bind throws a NullPointerException with the resource
 * name of the first id it cannot find.
 */
package com.torravel.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torravel.health.R;

public final class AirChooseUserItemGroupBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * This is the only view that differs from the child-row binding, which has a CircleImageView
   * head in its place.
   */
  @NonNull
  public final ImageView groupIv;

  @NonNull
  public final TextView name;

  @NonNull
  public final CheckBox state;

  private AirChooseUserItemGroupBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView groupIv, @NonNull TextView name, @NonNull CheckBox state) {
    this.rootView = rootView;
    this.groupIv = groupIv;
    this.name = name;
    this.state = state;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AirChooseUserItemGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AirChooseUserItemGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the row's own root, which is what bind must
    // receive.
    View root = inflater.inflate(R.layout.air_choose_user_item_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AirChooseUserItemGroupBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block with its id set.
    int id;
    missingId: {
      id = R.id.groupIv;
      ImageView groupIv = ViewBindings.findChildViewById(rootView, id);
      if (groupIv == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.state;
      CheckBox state = ViewBindings.findChildViewById(rootView, id);
      if (state == null) {
        break missingId;
      }

      // The FrameLayout cast happens last, after all three lookups have succeeded.
      return new AirChooseUserItemGroupBinding((FrameLayout) rootView, groupIv, name, state);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
