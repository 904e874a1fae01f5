/*
 * Binds the system_message_operable_title layout, a LinearLayout root with a BadgeView, an
 * ImageView and a TextView. The inflate overloads build the tree and pass its root to bind. bind
 * looks up all three children by id and builds the wrapper with them. If any is missing, it throws
 * and names the first missing id.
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
import com.torravel.health.other.widget.badgeview.BadgeView;

public final class SystemMessageOperableTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the app's own badge widget type; bind assigns the found view to it directly, so the
   * layout's badgeView element must be a BadgeView or the assignment fails at runtime.
   */
  @NonNull
  public final BadgeView badgeView;

  @NonNull
  public final ImageView extendIv;

  @NonNull
  public final TextView titleTv;

  private SystemMessageOperableTitleBinding(@NonNull LinearLayout rootView,
      @NonNull BadgeView badgeView, @NonNull ImageView extendIv, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.badgeView = badgeView;
    this.extendIv = extendIv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SystemMessageOperableTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SystemMessageOperableTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach; the parent only gives layout params, and attaching,
    // if requested, happens below.
    View root = inflater.inflate(R.layout.system_message_operable_title, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SystemMessageOperableTitleBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id set for the error below.
    int id;
    missingId: {
      // Lookup order sets which id the error reports when several are missing: badgeView, then
      // extendIv, then titleTv.
      id = R.id.badgeView;
      BadgeView badgeView = ViewBindings.findChildViewById(rootView, id);
      if (badgeView == null) {
        break missingId;
      }

      id = R.id.extendIv;
      ImageView extendIv = ViewBindings.findChildViewById(rootView, id);
      if (extendIv == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new SystemMessageOperableTitleBinding((LinearLayout) rootView, badgeView, extendIv,
          titleTv);
    }
    // Turns the integer id left by the break into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
