/*
 * Holds typed references to the views of the user_handler_user_request_activity layout, so callers
 * need no lookups of their own. inflate builds the tree from the layout and passes its root to
 * bind. Callers that already hold a tree can call bind directly. bind finds ten child views by ID
 * in a fixed order and hands them, with the root cast to LinearLayout, to the private constructor.
 * If any ID is not found, it throws a NullPointerException naming the first missing one.
 */
package com.torravel.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torravel.health.R;
import com.torravel.health.other.widget.imageview.CircleImageView;

public final class UserHandlerUserRequestActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button acceptBtn;

  @NonNull
  public final TextView ageTv;

  @NonNull
  public final CircleImageView avatarIv;

  @NonNull
  public final LinearLayout genderAgeHeightLly;

  @NonNull
  public final ImageView genderIv;

  @NonNull
  public final TextView heightTv;

  @NonNull
  public final TextView individuationTv;

  @NonNull
  public final TextView nickNameEt;

  @NonNull
  public final Button refuseBtn;

  @NonNull
  public final TextView userLevelTv;

  /**
   * Private, so every instance comes from bind after all ten lookups have returned non-null views;
   * no checks happen here.
   */
  private UserHandlerUserRequestActivityBinding(@NonNull LinearLayout rootView,
      @NonNull Button acceptBtn, @NonNull TextView ageTv, @NonNull CircleImageView avatarIv,
      @NonNull LinearLayout genderAgeHeightLly, @NonNull ImageView genderIv,
      @NonNull TextView heightTv, @NonNull TextView individuationTv, @NonNull TextView nickNameEt,
      @NonNull Button refuseBtn, @NonNull TextView userLevelTv) {
    this.rootView = rootView;
    this.acceptBtn = acceptBtn;
    this.ageTv = ageTv;
    this.avatarIv = avatarIv;
    this.genderAgeHeightLly = genderAgeHeightLly;
    this.genderIv = genderIv;
    this.heightTv = heightTv;
    this.individuationTv = individuationTv;
    this.nickNameEt = nickNameEt;
    this.refuseBtn = refuseBtn;
    this.userLevelTv = userLevelTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserHandlerUserRequestActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build layout params from, and the root stays
    // detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserHandlerUserRequestActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params; attachToRoot is false, so addView below is
    // the single attach step, and it throws a NullPointerException if attachToParent is true and
    // parent is null.
    View root = inflater.inflate(R.layout.user_handler_user_request_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserHandlerUserRequestActivityBinding bind(@NonNull View rootView) {
    int id;
    // id is set before every lookup, so breaking out of this labeled block leaves it holding the
    // first ID not found; when several are missing, the lookup order decides which one is
    // reported.
    missingId: {
      id = R.id.acceptBtn;
      Button acceptBtn = ViewBindings.findChildViewById(rootView, id);
      if (acceptBtn == null) {
        break missingId;
      }

      id = R.id.ageTv;
      TextView ageTv = ViewBindings.findChildViewById(rootView, id);
      if (ageTv == null) {
        break missingId;
      }

      id = R.id.avatarIv;
      CircleImageView avatarIv = ViewBindings.findChildViewById(rootView, id);
      if (avatarIv == null) {
        break missingId;
      }

      id = R.id.genderAgeHeightLly;
      LinearLayout genderAgeHeightLly = ViewBindings.findChildViewById(rootView, id);
      if (genderAgeHeightLly == null) {
        break missingId;
      }

      id = R.id.genderIv;
      ImageView genderIv = ViewBindings.findChildViewById(rootView, id);
      if (genderIv == null) {
        break missingId;
      }

      id = R.id.heightTv;
      TextView heightTv = ViewBindings.findChildViewById(rootView, id);
      if (heightTv == null) {
        break missingId;
      }

      id = R.id.individuationTv;
      TextView individuationTv = ViewBindings.findChildViewById(rootView, id);
      if (individuationTv == null) {
        break missingId;
      }

      id = R.id.nickNameEt;
      TextView nickNameEt = ViewBindings.findChildViewById(rootView, id);
      if (nickNameEt == null) {
        break missingId;
      }

      id = R.id.refuseBtn;
      Button refuseBtn = ViewBindings.findChildViewById(rootView, id);
      if (refuseBtn == null) {
        break missingId;
      }

      id = R.id.userLevelTv;
      TextView userLevelTv = ViewBindings.findChildViewById(rootView, id);
      if (userLevelTv == null) {
        break missingId;
      }

      // Reached only when all ten views were found; the cast throws ClassCastException if the root
      // passed to bind is not a LinearLayout.
      return new UserHandlerUserRequestActivityBinding((LinearLayout) rootView, acceptBtn, ageTv,
          avatarIv, genderAgeHeightLly, genderIv, heightTv, individuationTv, nickNameEt, refuseBtn,
          userLevelTv);
    }
    // getResourceName turns the numeric ID back into a name of the form package:id/entry, so a
    // missing refuseBtn is reported with a name ending in id/refuseBtn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
