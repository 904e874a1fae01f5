/*
 * Binds main_left_menu, a LinearLayout root with a header layout, an avatar, three text views and
 * a RecyclerView. inflate builds the tree and calls bind, which finds all six children in turn.
 * The binding is constructed only when none of them is missing, and the first missing one is named
 * in the exception.
 */
package com.torravel.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.torravel.health.R;
import com.torravel.health.other.widget.imageview.CircleImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MainLeftMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Field names are camel-case forms of layout ids that use underscores. This one comes from
   * main_menu_email, so search the layout for that name rather than the field name.
   */
  @NonNull
  public final TextView mainMenuEmail;

  @NonNull
  public final RelativeLayout mainMenuHeadLay;

  @NonNull
  public final TextView mainMenuLogout;

  /**
   * Nothing in this class sets an adapter on this RecyclerView, so it shows no rows until the
   * caller supplies one.
   */
  @NonNull
  public final RecyclerView mainMenuSetLay;

  @NonNull
  public final TextView mainMenuUser;

  @NonNull
  public final CircleImageView userHeadIv;

  private MainLeftMenuBinding(@NonNull LinearLayout rootView, @NonNull TextView mainMenuEmail,
      @NonNull RelativeLayout mainMenuHeadLay, @NonNull TextView mainMenuLogout,
      @NonNull RecyclerView mainMenuSetLay, @NonNull TextView mainMenuUser,
      @NonNull CircleImageView userHeadIv) {
    this.rootView = rootView;
    this.mainMenuEmail = mainMenuEmail;
    this.mainMenuHeadLay = mainMenuHeadLay;
    this.mainMenuLogout = mainMenuLogout;
    this.mainMenuSetLay = mainMenuSetLay;
    this.mainMenuUser = mainMenuUser;
    this.userHeadIv = userHeadIv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainLeftMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and without layout params from any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainLeftMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and attaching below keeps bind working on the menu's own root rather
    // than on the parent the inflater would otherwise return.
    View root = inflater.inflate(R.layout.main_left_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainLeftMenuBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The id is stored before the lookup so the error path can name it. A missing view here is
      // reported under its underscore name main_menu_email.
      id = R.id.main_menu_email;
      TextView mainMenuEmail = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (mainMenuEmail == null) {
        break missingId;
      }

      id = R.id.main_menu_headLay;
      RelativeLayout mainMenuHeadLay = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (mainMenuHeadLay == null) {
        break missingId;
      }

      id = R.id.main_menu_logout;
      TextView mainMenuLogout = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (mainMenuLogout == null) {
        break missingId;
      }

      id = R.id.main_menu_setLay;
      RecyclerView mainMenuSetLay = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (mainMenuSetLay == null) {
        break missingId;
      }

      id = R.id.main_menu_user;
      TextView mainMenuUser = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (mainMenuUser == null) {
        break missingId;
      }

      id = R.id.userHeadIv;
      CircleImageView userHeadIv = (CircleImageView) ViewBindings.findChildViewById(rootView, id);
      if (userHeadIv == null) {
        break missingId;
      }

      // Every argument was checked for null above. The root cast throws ClassCastException if the
      // layout's top view is not a LinearLayout.
      return new MainLeftMenuBinding((LinearLayout) rootView, mainMenuEmail, mainMenuHeadLay,
          mainMenuLogout, mainMenuSetLay, mainMenuUser, userHeadIv);
    }
    // getResourceName maps the int id back to its name. For example, a missing logout view gives a
    // message ending in id/main_menu_logout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
