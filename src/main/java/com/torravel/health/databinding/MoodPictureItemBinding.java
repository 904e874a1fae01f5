/*
 * Binds the mood_picture_item layout, whose FrameLayout root must contain one ImageView with ID
 * moodIv; inflate creates the tree and bind checks for that view.
 */
package com.torravel.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torravel.health.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MoodPictureItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView moodIv;

  private MoodPictureItemBinding(@NonNull FrameLayout rootView, @NonNull ImageView moodIv) {
    this.rootView = rootView;
    this.moodIv = moodIv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MoodPictureItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MoodPictureItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the item's own root; with attachToParent
    // true it is then added to parent, which must not be null in that case.
    View root = inflater.inflate(R.layout.mood_picture_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MoodPictureItemBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.moodIv;
      ImageView moodIv = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (moodIv == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, so binding a view whose root is another type throws a
      // ClassCastException.
      return new MoodPictureItemBinding((FrameLayout) rootView, moodIv);
    }
    // Only moodIv can be missing here, so the message always names that ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
