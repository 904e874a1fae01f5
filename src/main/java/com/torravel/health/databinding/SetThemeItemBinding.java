/*
 * Binds one set_theme_item layout: a LinearLayout root holding a divider, a circular image, an
 * inner LinearLayout, a selection-flag image and a text view. inflate builds the tree and calls
 * bind. bind finds all five views by id in that order and returns them in a new instance, or
 * throws naming the first missing one.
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

import com.torravel.health.R;
import com.torravel.health.other.widget.imageview.CircleImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SetThemeItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View setThemeDivider;

  @NonNull
  public final CircleImageView setThemeIv;

  /**
   * A LinearLayout found among the root's descendants, so it is a different object from the one
   * getRoot returns.
   */
  @NonNull
  public final LinearLayout setThemeLay;

  @NonNull
  public final ImageView setThemeSelectFlag;

  @NonNull
  public final TextView setThemeTv;

  private SetThemeItemBinding(@NonNull LinearLayout rootView, @NonNull View setThemeDivider,
      @NonNull CircleImageView setThemeIv, @NonNull LinearLayout setThemeLay,
      @NonNull ImageView setThemeSelectFlag, @NonNull TextView setThemeTv) {
    this.rootView = rootView;
    this.setThemeDivider = setThemeDivider;
    this.setThemeIv = setThemeIv;
    this.setThemeLay = setThemeLay;
    this.setThemeSelectFlag = setThemeSelectFlag;
    this.setThemeTv = setThemeTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SetThemeItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root is inflated without parent layout params and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SetThemeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, supplies layout params only. Attaching waits for the flag check, so the
    // returned root is the item, not the parent.
    View root = inflater.inflate(R.layout.set_theme_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SetThemeItemBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress for use in the error message.
    int id;
    missingId: {
      id = R.id.set_theme_divider;
      View setThemeDivider = ViewBindings.findChildViewById(rootView, id);
      if (setThemeDivider == null) {
        break missingId;
      }

      // If this view is absent, the search stops here and the message names set_theme_Iv even when
      // later views are also absent.
      id = R.id.set_theme_Iv;
      CircleImageView setThemeIv = ViewBindings.findChildViewById(rootView, id);
      if (setThemeIv == null) {
        break missingId;
      }

      id = R.id.set_theme_Lay;
      LinearLayout setThemeLay = ViewBindings.findChildViewById(rootView, id);
      if (setThemeLay == null) {
        break missingId;
      }

      id = R.id.set_theme_selectFlag;
      ImageView setThemeSelectFlag = ViewBindings.findChildViewById(rootView, id);
      if (setThemeSelectFlag == null) {
        break missingId;
      }

      id = R.id.set_theme_Tv;
      TextView setThemeTv = ViewBindings.findChildViewById(rootView, id);
      if (setThemeTv == null) {
        break missingId;
      }

      return new SetThemeItemBinding((LinearLayout) rootView, setThemeDivider, setThemeIv,
          setThemeLay, setThemeSelectFlag, setThemeTv);
    }
    // getResourceName gives the package-qualified name, so the message identifies the view
    // directly.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
