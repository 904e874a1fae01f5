/*
 * Binds the activity_image_preview layout, whose root is a RelativeLayout, to bottomBar, two
 * SuperCheckBox views, a plain View marginBottom, an included top bar and a ViewPagerFixed.
 * inflate builds the tree and calls bind. bind looks up each child in order and fails on the first
 * missing id with a NullPointerException that names it. content needs no lookup because it is the
 * root itself, and topBar wraps the included view in its own IncludeTopBarBinding.
 */
package com.torravel.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.imagepicker.view.SuperCheckBox;
import com.imagepicker.view.ViewPagerFixed;
import com.torravel.health.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityImagePreviewBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final LinearLayout bottomBar;

  public final SuperCheckBox cbCheck;

  public final SuperCheckBox cbOrigin;

  /**
   * The root view again, typed as RelativeLayout; content and rootView refer to the same object.
   */
  public final RelativeLayout content;

  public final View marginBottom;

  /**
   * Nested binding for the included top bar rather than the raw view.
   */
  public final IncludeTopBarBinding topBar;

  public final ViewPagerFixed viewpager;

  private ActivityImagePreviewBinding(RelativeLayout rootView,
      LinearLayout bottomBar, SuperCheckBox cbCheck,
      SuperCheckBox cbOrigin, RelativeLayout content,
      View marginBottom, IncludeTopBarBinding topBar,
      ViewPagerFixed viewpager) {
    this.rootView = rootView;
    this.bottomBar = bottomBar;
    this.cbCheck = cbCheck;
    this.cbOrigin = cbOrigin;
    this.content = content;
    this.marginBottom = marginBottom;
    this.topBar = topBar;
    this.viewpager = viewpager;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static ActivityImagePreviewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityImagePreviewBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Not attached by the inflater, so the returned view is the layout root that bind expects.
    View root = inflater.inflate(R.layout.activity_image_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityImagePreviewBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.bottom_bar;
      LinearLayout bottomBar = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      id = R.id.cb_check;
      SuperCheckBox cbCheck = (SuperCheckBox) ViewBindings.findChildViewById(rootView, id);
      if (cbCheck == null) {
        break missingId;
      }

      id = R.id.cb_origin;
      SuperCheckBox cbOrigin = (SuperCheckBox) ViewBindings.findChildViewById(rootView, id);
      if (cbOrigin == null) {
        break missingId;
      }

      // Taken from the root by cast, without a lookup, so it cannot trigger the missing-id path.
      RelativeLayout content = (RelativeLayout) rootView;

      id = R.id.margin_bottom;
      // Typed as View with no cast, so any view type carrying this id is accepted.
      View marginBottom = ViewBindings.findChildViewById(rootView, id);
      if (marginBottom == null) {
        break missingId;
      }

      id = R.id.top_bar;
      View topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }
      // Exceptions from the nested bind are not caught here and pass straight to the caller.
      IncludeTopBarBinding binding_topBar = IncludeTopBarBinding.bind(topBar);

      id = R.id.viewpager;
      ViewPagerFixed viewpager = (ViewPagerFixed) ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // Reached only after all six lookups found their views.
      return new ActivityImagePreviewBinding((RelativeLayout) rootView, bottomBar, cbCheck,
          cbOrigin, content, marginBottom, binding_topBar, viewpager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
