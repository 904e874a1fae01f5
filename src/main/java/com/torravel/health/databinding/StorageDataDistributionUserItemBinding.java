/*
 * Binds the storage_data_distribution_user_item layout, a RelativeLayout with a CircleImageView
 * and a TextView. inflate creates the tree and bind resolves both children. Callers therefore get
 * either a binding with both views set or an exception naming the first id that was not found.
 */
package com.torravel.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torravel.health.R;
import com.torravel.health.other.widget.imageview.CircleImageView;

public final class StorageDataDistributionUserItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CircleImageView userHeadIv;

  @NonNull
  public final TextView userNameTv;

  private StorageDataDistributionUserItemBinding(@NonNull RelativeLayout rootView,
      @NonNull CircleImageView userHeadIv, @NonNull TextView userNameTv) {
    this.rootView = rootView;
    this.userHeadIv = userHeadIv;
    this.userNameTv = userNameTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StorageDataDistributionUserItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate with no parent and no attachment. The root's layout_ attributes are dropped
    // because no parent exists to interpret them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StorageDataDistributionUserItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.storage_data_distribution_user_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StorageDataDistributionUserItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.userHeadIv;
      // The lookup searches the descendants of rootView. If rootView is not a ViewGroup it has
      // none, so this first lookup fails.
      CircleImageView userHeadIv = ViewBindings.findChildViewById(rootView, id);
      if (userHeadIv == null) {
        break missingId;
      }

      id = R.id.userNameTv;
      TextView userNameTv = ViewBindings.findChildViewById(rootView, id);
      if (userNameTv == null) {
        break missingId;
      }

      return new StorageDataDistributionUserItemBinding((RelativeLayout) rootView, userHeadIv,
          userNameTv);
    }
    // Resolves the failed id back to its resource name so the exception text is readable. For
    // example, the name ends in id/userNameTv when only the name view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
