/*
 * Binds an image-viewing layout with a FrameLayout root that holds the app's FixedPageView pager
 * and three text views. inflate builds the view tree and hands its root to bind, which finds the
 * four children in order and fails on the first one absent; the resulting fields are final
 * references into that tree.
 */
package com.torravel.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torravel.health.R;
import com.torravel.health.other.widget.viewpager.FixedPageView;

public final class ShowBigImageBinding implements ViewBinding {
  /**
   * bind casts the passed root to FrameLayout, so the layout's top view must be one.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView indexDivider;

  /**
   * Typed as the app's FixedPageView; a child of another class under this ID fails at the
   * assignment in bind.
   */
  @NonNull
  public final FixedPageView pager;

  @NonNull
  public final TextView position;

  @NonNull
  public final TextView sum;

  /**
   * Only bind creates instances, once every child has been found.
   */
  private ShowBigImageBinding(@NonNull FrameLayout rootView, @NonNull TextView indexDivider,
      @NonNull FixedPageView pager, @NonNull TextView position, @NonNull TextView sum) {
    this.rootView = rootView;
    this.indexDivider = indexDivider;
    this.pager = pager;
    this.position = position;
    this.sum = sum;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShowBigImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShowBigImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout root, not the parent; the parent, if any,
    // still supplies layout params.
    View root = inflater.inflate(R.layout.show_big_image, parent, false);
    // A true flag needs a non-null parent because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShowBigImageBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Any failed lookup breaks out with id holding the missing child's ID.
    missingId: {
      id = R.id.indexDivider;
      TextView indexDivider = ViewBindings.findChildViewById(rootView, id);
      if (indexDivider == null) {
        break missingId;
      }

      id = R.id.pager;
      FixedPageView pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.position;
      TextView position = ViewBindings.findChildViewById(rootView, id);
      if (position == null) {
        break missingId;
      }

      id = R.id.sum;
      TextView sum = ViewBindings.findChildViewById(rootView, id);
      if (sum == null) {
        break missingId;
      }

      return new ShowBigImageBinding((FrameLayout) rootView, indexDivider, pager, position, sum);
    }
    // For example, if indexDivider and pager exist but position does not, id is R.id.position and
    // its resource name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
