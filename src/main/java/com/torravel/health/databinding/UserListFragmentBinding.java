/*
 * Binds the views of the user_list_fragment layout to final fields: a RecyclerView, a divider view
 * and three sets of RelativeLayout, ImageView and TextView named circle, family and friend.
 * inflate builds the tree and delegates to bind. bind looks up eleven child views by ID and stops
 * at the first one that is absent. If all are found, it wraps them, with the root cast to
 * LinearLayout, in a new instance. The object holds no state beyond these references and does
 * nothing to the views itself.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torravel.health.R;

public final class UserListFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView circleIv;

  @NonNull
  public final RelativeLayout circleTab;

  @NonNull
  public final TextView circleTv;

  /**
   * Typed as plain View, so any widget with this ID in the layout satisfies the lookup.
   */
  @NonNull
  public final View divideLine;

  @NonNull
  public final ImageView familyIv;

  @NonNull
  public final RelativeLayout familyTab;

  @NonNull
  public final TextView familyTv;

  @NonNull
  public final ImageView friendIv;

  @NonNull
  public final RelativeLayout friendTab;

  @NonNull
  public final TextView friendTv;

  @NonNull
  public final RecyclerView userListRv;

  /**
   * Only bind calls this, after confirming that all eleven views exist.
   */
  private UserListFragmentBinding(@NonNull LinearLayout rootView, @NonNull ImageView circleIv,
      @NonNull RelativeLayout circleTab, @NonNull TextView circleTv, @NonNull View divideLine,
      @NonNull ImageView familyIv, @NonNull RelativeLayout familyTab, @NonNull TextView familyTv,
      @NonNull ImageView friendIv, @NonNull RelativeLayout friendTab, @NonNull TextView friendTv,
      @NonNull RecyclerView userListRv) {
    this.rootView = rootView;
    this.circleIv = circleIv;
    this.circleTab = circleTab;
    this.circleTv = circleTv;
    this.divideLine = divideLine;
    this.familyIv = familyIv;
    this.familyTab = familyTab;
    this.familyTv = familyTv;
    this.friendIv = friendIv;
    this.friendTab = friendTab;
    this.friendTv = friendTv;
    this.userListRv = userListRv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): no parent for layout params and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and adding the root by hand keeps the return value the
    // inflated root itself; with attachToRoot true the inflater would return the parent instead. A
    // true attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.user_list_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserListFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup records its ID in id first, so the break leaves id naming the first missing
    // view; the lookups run in field order from circleIv to userListRv.
    missingId: {
      id = R.id.circleIv;
      ImageView circleIv = ViewBindings.findChildViewById(rootView, id);
      if (circleIv == null) {
        break missingId;
      }

      id = R.id.circleTab;
      RelativeLayout circleTab = ViewBindings.findChildViewById(rootView, id);
      if (circleTab == null) {
        break missingId;
      }

      id = R.id.circleTv;
      TextView circleTv = ViewBindings.findChildViewById(rootView, id);
      if (circleTv == null) {
        break missingId;
      }

      id = R.id.divideLine;
      View divideLine = ViewBindings.findChildViewById(rootView, id);
      if (divideLine == null) {
        break missingId;
      }

      id = R.id.familyIv;
      ImageView familyIv = ViewBindings.findChildViewById(rootView, id);
      if (familyIv == null) {
        break missingId;
      }

      id = R.id.familyTab;
      RelativeLayout familyTab = ViewBindings.findChildViewById(rootView, id);
      if (familyTab == null) {
        break missingId;
      }

      id = R.id.familyTv;
      TextView familyTv = ViewBindings.findChildViewById(rootView, id);
      if (familyTv == null) {
        break missingId;
      }

      id = R.id.friendIv;
      ImageView friendIv = ViewBindings.findChildViewById(rootView, id);
      if (friendIv == null) {
        break missingId;
      }

      id = R.id.friendTab;
      RelativeLayout friendTab = ViewBindings.findChildViewById(rootView, id);
      if (friendTab == null) {
        break missingId;
      }

      id = R.id.friendTv;
      TextView friendTv = ViewBindings.findChildViewById(rootView, id);
      if (friendTv == null) {
        break missingId;
      }

      id = R.id.userListRv;
      RecyclerView userListRv = ViewBindings.findChildViewById(rootView, id);
      if (userListRv == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout and throws ClassCastException
      // otherwise.
      return new UserListFragmentBinding((LinearLayout) rootView, circleIv, circleTab, circleTv,
          divideLine, familyIv, familyTab, familyTv, friendIv, friendTab, friendTv, userListRv);
    }
    // Turns the failing ID into its resource name, for example one ending in id/userListRv when
    // the list is absent, and reports it through a NullPointerException rather than returning a
    // binding with a null field.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
