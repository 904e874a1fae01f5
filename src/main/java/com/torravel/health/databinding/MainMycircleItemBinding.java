/*
 * Binds main_mycircle_item, whose root is a RelativeLayout. bind looks up the avatar, logo and
 * name views by id, reuses the root itself as itemLy, and then builds the binding. Any missing
 * child aborts with an exception naming it.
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
import com.torravel.health.other.widget.imageview.CircleImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MainMycircleItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CircleImageView avatarIv;

  @NonNull
  public final ImageView clubLogoIv;

  /**
   * Same object as rootView, because bind assigns the root to it, so getRoot() and itemLy always
   * refer to one view.
   */
  @NonNull
  public final RelativeLayout itemLy;

  @NonNull
  public final TextView nameTv;

  private MainMycircleItemBinding(@NonNull RelativeLayout rootView,
      @NonNull CircleImageView avatarIv, @NonNull ImageView clubLogoIv,
      @NonNull RelativeLayout itemLy, @NonNull TextView nameTv) {
    this.rootView = rootView;
    this.avatarIv = avatarIv;
    this.clubLogoIv = clubLogoIv;
    this.itemLy = itemLy;
    this.nameTv = nameTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainMycircleItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainMycircleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent with attachToParent false gives the root layout params from that parent
    // while leaving it detached. With true, the root is added to parent only after inflation, so
    // bind still receives the root itself.
    View root = inflater.inflate(R.layout.main_mycircle_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainMycircleItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.avatarIv;
      CircleImageView avatarIv = (CircleImageView) ViewBindings.findChildViewById(rootView, id);
      if (avatarIv == null) {
        break missingId;
      }

      id = R.id.clubLogoIv;
      ImageView clubLogoIv = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (clubLogoIv == null) {
        break missingId;
      }

      // The root itself serves as itemLy, so no lookup or null check is needed. The cast throws
      // ClassCastException if the root is not a RelativeLayout.
      RelativeLayout itemLy = (RelativeLayout) rootView;

      id = R.id.nameTv;
      TextView nameTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      return new MainMycircleItemBinding((RelativeLayout) rootView, avatarIv, clubLogoIv, itemLy,
          nameTv);
    }
    // Reached only through a break. For example, if avatarIv was found but clubLogoIv was not, the
    // message names clubLogoIv and nameTv is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
