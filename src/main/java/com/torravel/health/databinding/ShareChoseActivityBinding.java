/*
 * Binds the share_chose_activity layout, a LinearLayout root with one RecyclerView. inflate builds
 * the tree and calls bind, which finds the RecyclerView by id and returns it with the root. If it
 * is absent, bind throws with that id's resource name.
 */
package com.torravel.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.torravel.health.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ShareChoseActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView shareChoseRecView;

  private ShareChoseActivityBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView shareChoseRecView) {
    this.rootView = rootView;
    this.shareChoseRecView = shareChoseRecView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShareChoseActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing a null parent and false; nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShareChoseActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.share_chose_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShareChoseActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // On failure the message reports shareChose_recView, the resource name, rather than the
      // field name.
      id = R.id.shareChose_recView;
      RecyclerView shareChoseRecView = ViewBindings.findChildViewById(rootView, id);
      if (shareChoseRecView == null) {
        break missingId;
      }

      return new ShareChoseActivityBinding((LinearLayout) rootView, shareChoseRecView);
    }
    // Only reached when the lookup above breaks out of the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
