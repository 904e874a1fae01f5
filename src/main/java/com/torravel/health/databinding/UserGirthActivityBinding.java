/*
 * Binds the user_girth_activity layout: a RelativeLayout root holding a TextView with id
 * user_add_girth and a RecyclerView with id user_girth_Rv. inflate feeds the root to bind, which
 * looks up both ids. bind then either builds the binding or throws a NullPointerException naming
 * the first id it could not find.
 */
package com.torravel.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torravel.health.R;

public final class UserGirthActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView userAddGirth;

  @NonNull
  public final RecyclerView userGirthRv;

  private UserGirthActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView userAddGirth, @NonNull RecyclerView userGirthRv) {
    this.rootView = rootView;
    this.userAddGirth = userAddGirth;
    this.userGirthRv = userGirthRv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserGirthActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserGirthActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.user_girth_activity, parent, false);
    if (attachToParent) {
      // Attaching by hand after inflating with false keeps the return value as the inflated root,
      // which bind then casts.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserGirthActivityBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.user_add_girth;
      TextView userAddGirth = ViewBindings.findChildViewById(rootView, id);
      if (userAddGirth == null) {
        break missingId;
      }

      // Checked second, so it is only looked up once user_add_girth was found.
      id = R.id.user_girth_Rv;
      RecyclerView userGirthRv = ViewBindings.findChildViewById(rootView, id);
      if (userGirthRv == null) {
        break missingId;
      }

      // The cast matches getRoot's RelativeLayout type. If the layout's root were a LinearLayout,
      // this would throw ClassCastException after both lookups had passed.
      return new UserGirthActivityBinding((RelativeLayout) rootView, userAddGirth, userGirthRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
