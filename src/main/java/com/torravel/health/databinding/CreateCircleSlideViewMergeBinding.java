/*
 * Binds a layout whose children are inflated straight into a container the caller supplies, and
 * exposes that container as the root. inflate adds the layout's views to the parent and then
 * passes the same parent to bind. bind finds delete, holder and viewContent by ID under that root,
 * in that order. If any of them is absent, it throws a NullPointerException that names the first
 * missing resource.
 */
package com.torravel.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torravel.health.R;

public final class CreateCircleSlideViewMergeBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView delete;

  @NonNull
  public final RelativeLayout holder;

  @NonNull
  public final LinearLayout viewContent;

  private CreateCircleSlideViewMergeBinding(@NonNull View rootView, @NonNull TextView delete,
      @NonNull RelativeLayout holder, @NonNull LinearLayout viewContent) {
    this.rootView = rootView;
    this.delete = delete;
    this.holder = holder;
    this.viewContent = viewContent;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CreateCircleSlideViewMergeBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent is checked even though it is marked non-null, because the inflated views need a
    // container to go into. A null parent fails here with a message that reads just "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.create_circle_slide_view_merge, parent);
    // The parent itself becomes the binding's root, so getRoot returns the container that was
    // passed in, not a new view.
    return bind(parent);
  }

  @NonNull
  public static CreateCircleSlideViewMergeBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup stores its ID in id before searching. A break therefore leaves id holding the
    // first view that was not found.
    missingId: {
      id = R.id.delete;
      TextView delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.holder;
      RelativeLayout holder = ViewBindings.findChildViewById(rootView, id);
      if (holder == null) {
        break missingId;
      }

      id = R.id.view_content;
      LinearLayout viewContent = ViewBindings.findChildViewById(rootView, id);
      if (viewContent == null) {
        break missingId;
      }

      return new CreateCircleSlideViewMergeBinding(rootView, delete, holder, viewContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
