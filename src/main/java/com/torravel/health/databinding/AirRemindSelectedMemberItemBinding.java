/*
 * Binds the air_remind_selected_member_item layout: a LinearLayout root holding a CircleImageView
 * remindHead and a TextView remindName. Both inflate methods lead to bind. bind resolves
 * remindHead first and then remindName, and throws a NullPointerException that names whichever of
 * the two is missing first.
 */
package com.torravel.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torravel.health.R;
import com.torravel.health.other.widget.imageview.CircleImageView;

public final class AirRemindSelectedMemberItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView remindHead;

  @NonNull
  public final TextView remindName;

  private AirRemindSelectedMemberItemBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView remindHead, @NonNull TextView remindName) {
    this.rootView = rootView;
    this.remindHead = remindHead;
    this.remindName = remindName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AirRemindSelectedMemberItemBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToParent false is the one combination that never touches the
    // parent; the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AirRemindSelectedMemberItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.air_remind_selected_member_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AirRemindSelectedMemberItemBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block with its id set.
    int id;
    missingId: {
      id = R.id.remindHead;
      CircleImageView remindHead = ViewBindings.findChildViewById(rootView, id);
      if (remindHead == null) {
        break missingId;
      }

      id = R.id.remindName;
      TextView remindName = ViewBindings.findChildViewById(rootView, id);
      if (remindName == null) {
        break missingId;
      }

      // Both views exist at this point, so the binding is complete; a root that is not a
      // LinearLayout fails here with ClassCastException.
      return new AirRemindSelectedMemberItemBinding((LinearLayout) rootView, remindHead,
          remindName);
    }
    // For a missing remindName the message ends in id/remindName; getResourceName itself throws if
    // these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
