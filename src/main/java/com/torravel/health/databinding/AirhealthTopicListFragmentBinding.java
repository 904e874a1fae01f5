/*
 * Holds typed references to four children of the airhealth_topic_list_fragment layout: an
 * ImageView, a FrameLayout, an ObservableRecyclerView and a PtrClassicFrameLayout, all under a
 * RelativeLayout root. inflate builds the layout and delegates to bind. bind resolves the four
 * children in a fixed order and builds the object only when every one is found; the first missing
 * id ends the search and is reported by its resource name.
 */
package com.torravel.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torravel.health.R;
import com.torravel.health.other.widget.recyclerview.ObservableRecyclerView;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public final class AirhealthTopicListFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView publishTopicIv;

  @NonNull
  public final FrameLayout publishTopicLy;

  @NonNull
  public final ObservableRecyclerView recyclerView;

  /**
   * Looked up by R.id.rotate_header_list_view_frame, whose name is written differently from this
   * field's.
   */
  @NonNull
  public final PtrClassicFrameLayout rotateHeaderListViewFrame;

  private AirhealthTopicListFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView publishTopicIv, @NonNull FrameLayout publishTopicLy,
      @NonNull ObservableRecyclerView recyclerView,
      @NonNull PtrClassicFrameLayout rotateHeaderListViewFrame) {
    this.rootView = rootView;
    this.publishTopicIv = publishTopicIv;
    this.publishTopicLy = publishTopicLy;
    this.recyclerView = recyclerView;
    this.rotateHeaderListViewFrame = rotateHeaderListViewFrame;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AirhealthTopicListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the caller gets a detached root and must attach it itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AirhealthTopicListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false lets parent set the root's layout params without adding the root to it.
    // The explicit addView below does the attaching, so that step needs a non-null parent.
    View root = inflater.inflate(R.layout.airhealth_topic_list_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AirhealthTopicListFragmentBinding bind(@NonNull View rootView) {
    // Stops at the first required child that is missing and reports its id.
    int id;
    // The order only affects which id is reported. With publishTopicLy absent, id is
    // R.id.publishTopicLy when the block is left, and the two later lookups never run.
    missingId: {
      id = R.id.publishTopicIv;
      ImageView publishTopicIv = ViewBindings.findChildViewById(rootView, id);
      if (publishTopicIv == null) {
        break missingId;
      }

      id = R.id.publishTopicLy;
      FrameLayout publishTopicLy = ViewBindings.findChildViewById(rootView, id);
      if (publishTopicLy == null) {
        break missingId;
      }

      // This id comes from com.dravanex.tian.R rather than this package's R, so the view in the
      // layout must carry the value of that constant or the lookup returns null.
      id = com.dravanex.tian.R.id.recyclerView;
      ObservableRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rotate_header_list_view_frame;
      PtrClassicFrameLayout rotateHeaderListViewFrame = ViewBindings.findChildViewById(rootView, id);
      if (rotateHeaderListViewFrame == null) {
        break missingId;
      }

      return new AirhealthTopicListFragmentBinding((RelativeLayout) rootView, publishTopicIv,
          publishTopicLy, recyclerView, rotateHeaderListViewFrame);
    }
    // The failing id is resolved through rootView's resources, so the recyclerView id taken from
    // the other R class must also be known to those resources for this message to be built.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
