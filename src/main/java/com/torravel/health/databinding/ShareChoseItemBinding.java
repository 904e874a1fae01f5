/*
 * Binds one share_chose_item layout: a LinearLayout root with a divider view, a checkbox image and
 * a name text. inflate builds the tree and calls bind, which finds three views by id and reuses
 * the root itself as the shareChoseLay container. bind then returns all of them or throws naming
 * the first missing id.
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

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ShareChoseItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View divideLine;

  @NonNull
  public final ImageView shareChoseCheckBox;

  /**
   * Refers to the same object as the root, so changes made through this field and through getRoot
   * affect one view.
   */
  @NonNull
  public final LinearLayout shareChoseLay;

  @NonNull
  public final TextView shareChoseName;

  private ShareChoseItemBinding(@NonNull LinearLayout rootView, @NonNull View divideLine,
      @NonNull ImageView shareChoseCheckBox, @NonNull LinearLayout shareChoseLay,
      @NonNull TextView shareChoseName) {
    this.rootView = rootView;
    this.divideLine = divideLine;
    this.shareChoseCheckBox = shareChoseCheckBox;
    this.shareChoseLay = shareChoseLay;
    this.shareChoseName = shareChoseName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShareChoseItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShareChoseItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only sets the root's layout params; attaching is done below when asked.
    View root = inflater.inflate(R.layout.share_chose_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShareChoseItemBinding bind(@NonNull View rootView) {
    // Keeps the id of the last lookup for the error message.
    int id;
    missingId: {
      id = R.id.divideLine;
      View divideLine = ViewBindings.findChildViewById(rootView, id);
      if (divideLine == null) {
        break missingId;
      }

      // Checked before share_chose_name, so it is reported first if both are absent.
      id = R.id.share_chose_checkBox;
      ImageView shareChoseCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (shareChoseCheckBox == null) {
        break missingId;
      }

      // The root layout doubles as the item container
      LinearLayout shareChoseLay = (LinearLayout) rootView;

      id = R.id.share_chose_name;
      TextView shareChoseName = ViewBindings.findChildViewById(rootView, id);
      if (shareChoseName == null) {
        break missingId;
      }

      // The root is cast to LinearLayout here and earlier for shareChoseLay. A root of another
      // type throws a ClassCastException at that earlier cast, before share_chose_name is looked
      // up.
      return new ShareChoseItemBinding((LinearLayout) rootView, divideLine, shareChoseCheckBox,
          shareChoseLay, shareChoseName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
