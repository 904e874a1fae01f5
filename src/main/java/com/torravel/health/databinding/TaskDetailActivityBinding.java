/*
 * Binds the task_detail_activity layout's LinearLayout root to three TextViews and one ImageView
 * found by id. Both inflate overloads inflate the layout detached and hand the result to bind.
 * bind builds the instance only after all four lookups succeed.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torravel.health.R;

public final class TaskDetailActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView beanNameTv;

  @NonNull
  public final TextView beanTv;

  @NonNull
  public final TextView contentTv;

  @NonNull
  public final ImageView imageIv;

  private TaskDetailActivityBinding(@NonNull LinearLayout rootView, @NonNull TextView beanNameTv,
      @NonNull TextView beanTv, @NonNull TextView contentTv, @NonNull ImageView imageIv) {
    this.rootView = rootView;
    this.beanNameTv = beanNameTv;
    this.beanTv = beanTv;
    this.contentTv = contentTv;
    this.imageIv = imageIv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TaskDetailActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and no attachment, so the caller must place getRoot() into a
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaskDetailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false regardless of the flag, so the returned view is the layout root. If
    // attachment is requested, addView below does it, and parent must then be non-null.
    View root = inflater.inflate(R.layout.task_detail_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaskDetailActivityBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Lookups run beanNameTv, beanTv, contentTv, imageIv, and the first null ends the block. With
    // beanTv absent, the message names beanTv even if imageIv is also absent.
    missingId: {
      id = R.id.beanNameTv;
      TextView beanNameTv = ViewBindings.findChildViewById(rootView, id);
      if (beanNameTv == null) {
        break missingId;
      }

      id = R.id.beanTv;
      TextView beanTv = ViewBindings.findChildViewById(rootView, id);
      if (beanTv == null) {
        break missingId;
      }

      id = R.id.contentTv;
      TextView contentTv = ViewBindings.findChildViewById(rootView, id);
      if (contentTv == null) {
        break missingId;
      }

      id = R.id.imageIv;
      ImageView imageIv = ViewBindings.findChildViewById(rootView, id);
      if (imageIv == null) {
        break missingId;
      }

      // rootView is cast only here, so a root that is not a LinearLayout but holds all four ids
      // fails with ClassCastException rather than the missing-view error.
      return new TaskDetailActivityBinding((LinearLayout) rootView, beanNameTv, beanTv, contentTv,
          imageIv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
