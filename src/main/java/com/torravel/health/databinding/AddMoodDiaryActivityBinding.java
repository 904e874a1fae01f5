/*
 * Gives typed access to the twelve child views of the add_mood_diary_activity layout and to its
 * FrameLayout root. Both inflate methods end in bind, which looks up each child by id and only
 * then calls the private constructor. The binding keeps no state beyond these final references, so
 * it stays valid as long as the view tree it wraps. A layout that lacks any of the ids makes bind
 * throw instead of returning a half-filled binding.
 */
package com.torravel.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torravel.health.R;
import com.torravel.health.main.widget.ImageGridLayout;
import com.torravel.health.mooddiary.view.widget.DiaryEditText;
import com.torravel.health.mooddiary.view.widget.DiaryPictureView;
import com.torravel.health.mooddiary.view.widget.OperationView;
import com.torravel.health.mooddiary.view.widget.WeatherPictureView;
import com.torravel.health.mooddiary.widget.DisplayReportView;

public final class AddMoodDiaryActivityBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot; it is typed as FrameLayout because bind casts
   * the root view to that class.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final DiaryPictureView diaryView;

  @NonNull
  public final DisplayReportView displayReportView;

  @NonNull
  public final FrameLayout emojiFragmentContainer;

  @NonNull
  public final ImageView emojiHideBtn;

  @NonNull
  public final ImageGridLayout imageGridLayout;

  @NonNull
  public final ImageView insertExpressionIv;

  @NonNull
  public final FrameLayout lViewBodyInfo;

  @NonNull
  public final ImageView showBodyInfoBg;

  @NonNull
  public final GridView uploadImageGv;

  @NonNull
  public final WeatherPictureView weatherView;

  @NonNull
  public final DiaryEditText writeDiaryEd;

  @NonNull
  public final OperationView writeOperationView;

  private AddMoodDiaryActivityBinding(@NonNull FrameLayout rootView,
      @NonNull DiaryPictureView diaryView, @NonNull DisplayReportView displayReportView,
      @NonNull FrameLayout emojiFragmentContainer, @NonNull ImageView emojiHideBtn,
      @NonNull ImageGridLayout imageGridLayout, @NonNull ImageView insertExpressionIv,
      @NonNull FrameLayout lViewBodyInfo, @NonNull ImageView showBodyInfoBg,
      @NonNull GridView uploadImageGv, @NonNull WeatherPictureView weatherView,
      @NonNull DiaryEditText writeDiaryEd, @NonNull OperationView writeOperationView) {
    this.rootView = rootView;
    this.diaryView = diaryView;
    this.displayReportView = displayReportView;
    this.emojiFragmentContainer = emojiFragmentContainer;
    this.emojiHideBtn = emojiHideBtn;
    this.imageGridLayout = imageGridLayout;
    this.insertExpressionIv = insertExpressionIv;
    this.lViewBodyInfo = lViewBodyInfo;
    this.showBodyInfoBg = showBodyInfoBg;
    this.uploadImageGv = uploadImageGv;
    this.weatherView = weatherView;
    this.writeDiaryEd = writeDiaryEd;
    this.writeOperationView = writeOperationView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container and is left
   * detached; the caller attaches it, for example with setContentView(getRoot()).
   */
  @NonNull
  public static AddMoodDiaryActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddMoodDiaryActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here because parent only supplies the root's layout parameters;
    // attaching happens below so that bind receives the layout's own root rather than parent.
    View root = inflater.inflate(R.layout.add_mood_diary_activity, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Walks the ids in a fixed order, from diaryView to writeOperationView; the first id that
   * findChildViewById cannot find among the descendants of rootView ends the search, and later ids
   * are not tried.
   */
  @NonNull
  public static AddMoodDiaryActivityBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block with its id set.
    int id;
    missingId: {
      id = R.id.diaryView;
      DiaryPictureView diaryView = ViewBindings.findChildViewById(rootView, id);
      if (diaryView == null) {
        break missingId;
      }

      id = R.id.displayReportView;
      DisplayReportView displayReportView = ViewBindings.findChildViewById(rootView, id);
      if (displayReportView == null) {
        break missingId;
      }

      id = R.id.emojiFragmentContainer;
      FrameLayout emojiFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (emojiFragmentContainer == null) {
        break missingId;
      }

      id = R.id.emojiHideBtn;
      ImageView emojiHideBtn = ViewBindings.findChildViewById(rootView, id);
      if (emojiHideBtn == null) {
        break missingId;
      }

      id = R.id.imageGridLayout;
      ImageGridLayout imageGridLayout = ViewBindings.findChildViewById(rootView, id);
      if (imageGridLayout == null) {
        break missingId;
      }

      id = R.id.insertExpressionIv;
      ImageView insertExpressionIv = ViewBindings.findChildViewById(rootView, id);
      if (insertExpressionIv == null) {
        break missingId;
      }

      // The layout id is l_viewBodyInfo while the field is lViewBodyInfo, so renaming the id in
      // the layout means changing this line as well.
      id = R.id.l_viewBodyInfo;
      FrameLayout lViewBodyInfo = ViewBindings.findChildViewById(rootView, id);
      if (lViewBodyInfo == null) {
        break missingId;
      }

      id = R.id.showBodyInfoBg;
      ImageView showBodyInfoBg = ViewBindings.findChildViewById(rootView, id);
      if (showBodyInfoBg == null) {
        break missingId;
      }

      id = R.id.uploadImageGv;
      GridView uploadImageGv = ViewBindings.findChildViewById(rootView, id);
      if (uploadImageGv == null) {
        break missingId;
      }

      id = R.id.weatherView;
      WeatherPictureView weatherView = ViewBindings.findChildViewById(rootView, id);
      if (weatherView == null) {
        break missingId;
      }

      id = R.id.writeDiaryEd;
      DiaryEditText writeDiaryEd = ViewBindings.findChildViewById(rootView, id);
      if (writeDiaryEd == null) {
        break missingId;
      }

      id = R.id.writeOperationView;
      OperationView writeOperationView = ViewBindings.findChildViewById(rootView, id);
      if (writeOperationView == null) {
        break missingId;
      }

      // The cast runs only after every lookup has succeeded; a root that is not a FrameLayout
      // throws ClassCastException here rather than the missing-view error.
      return new AddMoodDiaryActivityBinding((FrameLayout) rootView, diaryView, displayReportView,
          emojiFragmentContainer, emojiHideBtn, imageGridLayout, insertExpressionIv, lViewBodyInfo,
          showBodyInfoBg, uploadImageGv, weatherView, writeDiaryEd, writeOperationView);
    }
    // getResourceName turns the numeric id into a readable name of the form package:id/entry, so
    // the message names the view, ending in id/weatherView when that lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
