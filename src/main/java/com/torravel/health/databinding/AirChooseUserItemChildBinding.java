/*
 * Binds one row of the air_choose_user_item_child layout: a FrameLayout root with a
 * CircleImageView head, a TextView name and a CheckBox state. inflate and bind work as in the
 * other bindings. bind resolves the three ids in order and throws a NullPointerException that
 * names the first one absent.
 */
package com.torravel.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torravel.health.R;
import com.torravel.health.other.widget.imageview.CircleImageView;

public final class AirChooseUserItemChildBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CircleImageView head;

  @NonNull
  public final TextView name;

  @NonNull
  public final CheckBox state;

  private AirChooseUserItemChildBinding(@NonNull FrameLayout rootView,
      @NonNull CircleImageView head, @NonNull TextView name, @NonNull CheckBox state) {
    this.rootView = rootView;
    this.head = head;
    this.name = name;
    this.state = state;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AirChooseUserItemChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AirChooseUserItemChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent may be null when attachToParent is false; when given, it only shapes the root's
    // layout parameters, and the root is returned to bind unattached unless attachToParent adds
    // it.
    View root = inflater.inflate(R.layout.air_choose_user_item_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AirChooseUserItemChildBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block with its id set.
    int id;
    missingId: {
      id = R.id.head;
      // The declared type is enforced by an implicit cast on assignment, so a view with id head
      // that is not a CircleImageView raises ClassCastException rather than the missing-view
      // error.
      CircleImageView head = ViewBindings.findChildViewById(rootView, id);
      if (head == null) {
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

      return new AirChooseUserItemChildBinding((FrameLayout) rootView, head, name, state);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
