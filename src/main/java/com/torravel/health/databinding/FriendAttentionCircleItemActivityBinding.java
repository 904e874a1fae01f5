/*
 * Gives typed access to the views of the friend_attention_circle_item_activity layout, so callers
 * read fields instead of looking views up again. Either inflate overload parses the layout and
 * passes the root to bind, which finds the two text views and builds the holder. The root
 * LinearLayout is exposed both through getRoot and as itemLy.
 */
package com.torravel.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torravel.health.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FriendAttentionCircleItemActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView: bind assigns the cast root here instead of searching for a child with
   * that id.
   */
  @NonNull
  public final LinearLayout itemLy;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final TextView peopleNumberTv;

  private FriendAttentionCircleItemActivityBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout itemLy, @NonNull TextView nameTv, @NonNull TextView peopleNumberTv) {
    this.rootView = rootView;
    this.itemLy = itemLy;
    this.nameTv = nameTv;
    this.peopleNumberTv = peopleNumberTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FriendAttentionCircleItemActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FriendAttentionCircleItemActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToRoot false, so the parent's layout params still apply
    // but nothing is attached yet; addView below attaches it only when asked, so parent must be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.friend_attention_circle_item_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FriendAttentionCircleItemActivityBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to the exception below.
    int id;
    missingId: {
      // A root that is not a LinearLayout fails here with a ClassCastException, before any child
      // lookup runs.
      LinearLayout itemLy = (LinearLayout) rootView;

      id = R.id.nameTv;
      TextView nameTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.peopleNumberTv;
      TextView peopleNumberTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (peopleNumberTv == null) {
        break missingId;
      }

      return new FriendAttentionCircleItemActivityBinding((LinearLayout) rootView, itemLy, nameTv,
          peopleNumberTv);
    }
    // id still holds the lookup that failed. For example, if nameTv was found but peopleNumberTv
    // was not, the message names R.id.peopleNumberTv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
