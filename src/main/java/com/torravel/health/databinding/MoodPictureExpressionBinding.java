/*
 * Binds the mood_picture_expression layout: a LinearLayout root with a TextView, a GridView and an
 * ImageView, all required. inflate builds the tree and hands its root to bind, which resolves the
 * three views by ID and throws a NullPointerException naming the first one it cannot find.
 */
package com.torravel.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torravel.health.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MoodPictureExpressionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView diaryTv;

  @NonNull
  public final GridView moodGv;

  @NonNull
  public final ImageView moodTitleIv;

  private MoodPictureExpressionBinding(@NonNull LinearLayout rootView, @NonNull TextView diaryTv,
      @NonNull GridView moodGv, @NonNull ImageView moodTitleIv) {
    this.rootView = rootView;
    this.diaryTv = diaryTv;
    this.moodGv = moodGv;
    this.moodTitleIv = moodTitleIv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MoodPictureExpressionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MoodPictureExpressionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater, so this call always returns the new root;
    // parent only shapes its layout parameters.
    View root = inflater.inflate(R.layout.mood_picture_expression, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MoodPictureExpressionBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // Lookup order is diaryTv, moodGv, moodTitleIv; if both moodGv and moodTitleIv are absent,
    // only moodGv is reported, because the block is left at the first null.
    missingId: {
      id = R.id.diaryTv;
      TextView diaryTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (diaryTv == null) {
        break missingId;
      }

      id = R.id.moodGv;
      // A view with ID moodGv that is not a GridView fails this cast with a ClassCastException,
      // not the missing-view error.
      GridView moodGv = (GridView) ViewBindings.findChildViewById(rootView, id);
      if (moodGv == null) {
        break missingId;
      }

      id = R.id.moodTitleIv;
      ImageView moodTitleIv = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (moodTitleIv == null) {
        break missingId;
      }

      return new MoodPictureExpressionBinding((LinearLayout) rootView, diaryTv, moodGv,
          moodTitleIv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
