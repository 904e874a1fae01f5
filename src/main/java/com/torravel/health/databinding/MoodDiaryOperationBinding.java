/*
 * Holds typed references to the views of the mood_diary_operation layout: a LinearLayout root,
 * four FrameLayouts, four ImageViews and one TextView. Both inflate overloads build the view tree
 * and pass its root to bind. bind looks up each child by ID in a fixed order. It either returns a
 * fully populated instance or throws, naming the first missing view. The fields are final and set
 * once in the private constructor, so an instance keeps pointing at the views it was bound with.
 */
package com.torravel.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torravel.health.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MoodDiaryOperationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView analysisReportTv;

  @NonNull
  public final FrameLayout lMood;

  @NonNull
  public final FrameLayout lReport;

  @NonNull
  public final FrameLayout lShare;

  @NonNull
  public final FrameLayout lWeather;

  @NonNull
  public final ImageView measuredDataIv;

  @NonNull
  public final ImageView moodIv;

  @NonNull
  public final ImageView shareCircleIv;

  @NonNull
  public final ImageView weatherIv;

  private MoodDiaryOperationBinding(@NonNull LinearLayout rootView,
      @NonNull TextView analysisReportTv, @NonNull FrameLayout lMood,
      @NonNull FrameLayout lReport, @NonNull FrameLayout lShare, @NonNull FrameLayout lWeather,
      @NonNull ImageView measuredDataIv, @NonNull ImageView moodIv,
      @NonNull ImageView shareCircleIv, @NonNull ImageView weatherIv) {
    this.rootView = rootView;
    this.analysisReportTv = analysisReportTv;
    this.lMood = lMood;
    this.lReport = lReport;
    this.lShare = lShare;
    this.lWeather = lWeather;
    this.measuredDataIv = measuredDataIv;
    this.moodIv = moodIv;
    this.shareCircleIv = shareCircleIv;
    this.weatherIv = weatherIv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MoodDiaryOperationBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root gets no layout parameters from a container, so its
    // sizing depends on where the caller later adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MoodDiaryOperationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, and parent only supplies layout parameters for root; if the
    // inflater attached, it would return parent instead of root, and bind would receive the wrong
    // view.
    View root = inflater.inflate(R.layout.mood_diary_operation, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; with a null parent this call
      // throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MoodDiaryOperationBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // A failed lookup leaves this block with id still holding the ID it tried, so the code after
    // the block reports the first missing view in this order. For example, if analysisReportTv is
    // found but l_mood is absent, id equals R.id.l_mood and the error names l_mood.
    missingId: {
      id = R.id.analysisReportTv;
      TextView analysisReportTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (analysisReportTv == null) {
        break missingId;
      }

      id = R.id.l_mood;
      FrameLayout lMood = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (lMood == null) {
        break missingId;
      }

      id = R.id.l_report;
      FrameLayout lReport = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (lReport == null) {
        break missingId;
      }

      id = R.id.l_share;
      FrameLayout lShare = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (lShare == null) {
        break missingId;
      }

      id = R.id.l_weather;
      FrameLayout lWeather = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (lWeather == null) {
        break missingId;
      }

      id = R.id.measuredDataIv;
      ImageView measuredDataIv = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (measuredDataIv == null) {
        break missingId;
      }

      id = R.id.moodIv;
      ImageView moodIv = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (moodIv == null) {
        break missingId;
      }

      id = R.id.shareCircleIv;
      ImageView shareCircleIv = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (shareCircleIv == null) {
        break missingId;
      }

      id = R.id.weatherIv;
      ImageView weatherIv = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (weatherIv == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded; the cast requires the root to be a
      // LinearLayout, otherwise a ClassCastException is thrown instead of the missing-view error.
      return new MoodDiaryOperationBinding((LinearLayout) rootView, analysisReportTv, lMood,
          lReport, lShare, lWeather, measuredDataIv, moodIv, shareCircleIv, weatherIv);
    }
    // getResourceName turns the numeric ID into a readable package:type/entry name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
