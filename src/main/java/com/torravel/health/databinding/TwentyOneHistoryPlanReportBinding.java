/*
 * Binds the twenty_one_history_plan_report layout, whose root is a FrameLayout, to fourteen views.
 * They are a background LinearLayout, three plan chart and progress widgets, three ImageViews, six
 * TextViews, and the root itself. inflate creates the view detached and passes it to bind. bind
 * looks up thirteen views by id and takes the root as examContainer. The first absent id aborts
 * with a NullPointerException naming it; otherwise the private constructor stores every view in a
 * final field.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torravel.health.R;
import com.torravel.health.twentyoneplan.widget.TwentyOneHistoryPlanChartContainer;
import com.torravel.health.twentyoneplan.widget.TwentyOneHistoryPlanColumnChartView;
import com.torravel.health.twentyoneplan.widget.TwentyOneHistoryPlanProgressView;

public final class TwentyOneHistoryPlanReportBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout bgView;

  @NonNull
  public final TwentyOneHistoryPlanColumnChartView columnChartView;

  @NonNull
  public final TextView contentTv;

  /**
   * Since it is the root, anything set through this field also applies to what getRoot() returns.
   */
  @NonNull
  public final FrameLayout examContainer;

  @NonNull
  public final ImageView nextBtn;

  @NonNull
  public final TextView noHistoryTv;

  @NonNull
  public final TwentyOneHistoryPlanChartContainer planChart;

  @NonNull
  public final ImageView planIv;

  @NonNull
  public final TextView planTv;

  @NonNull
  public final ImageView prevBtn;

  @NonNull
  public final TextView proTv;

  @NonNull
  public final TwentyOneHistoryPlanProgressView progressView;

  @NonNull
  public final TextView summarizeTv;

  @NonNull
  public final TextView titleTv;

  /**
   * Private and called only from bind, which passes the same object for rootView and
   * examContainer.
   */
  private TwentyOneHistoryPlanReportBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout bgView,
      @NonNull TwentyOneHistoryPlanColumnChartView columnChartView, @NonNull TextView contentTv,
      @NonNull FrameLayout examContainer, @NonNull ImageView nextBtn, @NonNull TextView noHistoryTv,
      @NonNull TwentyOneHistoryPlanChartContainer planChart, @NonNull ImageView planIv,
      @NonNull TextView planTv, @NonNull ImageView prevBtn, @NonNull TextView proTv,
      @NonNull TwentyOneHistoryPlanProgressView progressView, @NonNull TextView summarizeTv,
      @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.bgView = bgView;
    this.columnChartView = columnChartView;
    this.contentTv = contentTv;
    this.examContainer = examContainer;
    this.nextBtn = nextBtn;
    this.noHistoryTv = noHistoryTv;
    this.planChart = planChart;
    this.planIv = planIv;
    this.planTv = planTv;
    this.prevBtn = prevBtn;
    this.proTv = proTv;
    this.progressView = progressView;
    this.summarizeTv = summarizeTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TwentyOneHistoryPlanReportBinding inflate(@NonNull LayoutInflater inflater) {
    // Parent-less form; the root is left unattached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TwentyOneHistoryPlanReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the FrameLayout root. Attaching happens only
    // through addView below, which needs parent non-null.
    View root = inflater.inflate(R.layout.twenty_one_history_plan_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view, but the root must be a FrameLayout, and it is cast partway through the
   * lookups.
   */
  @NonNull
  public static TwentyOneHistoryPlanReportBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // The first failed lookup exits with id set. For example, if columnChartView is missing,
    // bgView has already passed and id is R.id.columnChartView at exit.
    missingId: {
      id = R.id.bgView;
      LinearLayout bgView = ViewBindings.findChildViewById(rootView, id);
      if (bgView == null) {
        break missingId;
      }

      id = R.id.columnChartView;
      TwentyOneHistoryPlanColumnChartView columnChartView = ViewBindings.findChildViewById(rootView, id);
      if (columnChartView == null) {
        break missingId;
      }

      id = R.id.contentTv;
      TextView contentTv = ViewBindings.findChildViewById(rootView, id);
      if (contentTv == null) {
        break missingId;
      }

      // The exam container is the layout's root view itself.
      FrameLayout examContainer = (FrameLayout) rootView;

      // The examContainer cast above runs before these remaining lookups, so a root that is not a
      // FrameLayout throws ClassCastException even if later ids are also missing.
      id = R.id.nextBtn;
      ImageView nextBtn = ViewBindings.findChildViewById(rootView, id);
      if (nextBtn == null) {
        break missingId;
      }

      id = R.id.noHistoryTv;
      TextView noHistoryTv = ViewBindings.findChildViewById(rootView, id);
      if (noHistoryTv == null) {
        break missingId;
      }

      id = R.id.planChart;
      TwentyOneHistoryPlanChartContainer planChart = ViewBindings.findChildViewById(rootView, id);
      if (planChart == null) {
        break missingId;
      }

      id = R.id.planIv;
      ImageView planIv = ViewBindings.findChildViewById(rootView, id);
      if (planIv == null) {
        break missingId;
      }

      id = R.id.planTv;
      TextView planTv = ViewBindings.findChildViewById(rootView, id);
      if (planTv == null) {
        break missingId;
      }

      id = R.id.prevBtn;
      ImageView prevBtn = ViewBindings.findChildViewById(rootView, id);
      if (prevBtn == null) {
        break missingId;
      }

      id = R.id.proTv;
      TextView proTv = ViewBindings.findChildViewById(rootView, id);
      if (proTv == null) {
        break missingId;
      }

      id = R.id.progressView;
      TwentyOneHistoryPlanProgressView progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.summarizeTv;
      TextView summarizeTv = ViewBindings.findChildViewById(rootView, id);
      if (summarizeTv == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // This cast repeats the earlier one on the same object, so it cannot fail at this point.
      return new TwentyOneHistoryPlanReportBinding((FrameLayout) rootView, bgView,
          columnChartView, contentTv, examContainer, nextBtn, noHistoryTv, planChart, planIv,
          planTv, prevBtn, proTv, progressView, summarizeTv, titleTv);
    }
    // examContainer is never looked up by id, so its name never appears in this message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
