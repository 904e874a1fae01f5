/*
 * Binds the activity_image_grid layout, a LinearLayout root, to btnPreview, footerBar, llDir,
 * recycler, tvDir and an included top bar. bind checks each id in a fixed order and stops at the
 * first missing one with a NullPointerException naming it. Two fields need no lookup of their own:
 * content is the root itself, and topBar is a nested binding built from the included view.
 */
package com.torravel.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torravel.health.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityImageGridBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView btnPreview;

  /**
   * The same object as rootView, exposed under a second name.
   */
  public final LinearLayout content;

  public final RelativeLayout footerBar;

  public final RelativeLayout llDir;

  public final RecyclerView recycler;

  /**
   * A binding for the included top bar, made by IncludeTopBarBinding.bind on the view found under
   * top_bar.
   */
  public final IncludeTopBarBinding topBar;

  public final TextView tvDir;

  private ActivityImageGridBinding(LinearLayout rootView, TextView btnPreview,
      LinearLayout content, RelativeLayout footerBar,
      RelativeLayout llDir, RecyclerView recycler,
      IncludeTopBarBinding topBar, TextView tvDir) {
    this.rootView = rootView;
    this.btnPreview = btnPreview;
    this.content = content;
    this.footerBar = footerBar;
    this.llDir = llDir;
    this.recycler = recycler;
    this.topBar = topBar;
    this.tvDir = tvDir;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityImageGridBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityImageGridBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_image_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityImageGridBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.btn_preview;
      TextView btnPreview = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btnPreview == null) {
        break missingId;
      }

      // No lookup: content is simply the root view cast to LinearLayout, so it can never be the
      // cause of a missing-id error.
      LinearLayout content = (LinearLayout) rootView;

      id = R.id.footer_bar;
      RelativeLayout footerBar = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (footerBar == null) {
        break missingId;
      }

      id = R.id.ll_dir;
      RelativeLayout llDir = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (llDir == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.top_bar;
      // The included view is first found as a plain View; only if it exists is it passed on to its
      // own binding.
      View topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }
      // Runs outside this method's null checks, so whatever IncludeTopBarBinding.bind throws
      // reaches the caller unchanged.
      IncludeTopBarBinding binding_topBar = IncludeTopBarBinding.bind(topBar);

      id = R.id.tv_dir;
      TextView tvDir = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDir == null) {
        break missingId;
      }

      // Reached after every lookup succeeded; content and rootView are passed as the same object.
      return new ActivityImageGridBinding((LinearLayout) rootView, btnPreview, content, footerBar,
          llDir, recycler, binding_topBar, tvDir);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
