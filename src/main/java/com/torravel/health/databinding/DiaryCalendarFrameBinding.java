/*
 * Binds the calendar frame views (a GridView, a month title, previous and next ImageViews, and two
 * weekday TextViews) for a container that the layout is inflated straight into. Unlike the other
 * bindings here, the root is the parent passed to inflate. So getRoot returns that container, not
 * a view created by this binding.
 */
package com.torravel.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.torravel.health.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DiaryCalendarFrameBinding implements ViewBinding {
  private final View rootView;

  public final GridView calendarGridView;

  public final TextView monthTitle;

  public final ImageView nextBtn;

  public final ImageView prevBtn;

  public final TextView saturdayTv;

  public final TextView sundayTv;

  private DiaryCalendarFrameBinding(View rootView,
      GridView calendarGridView, TextView monthTitle, ImageView nextBtn,
      ImageView prevBtn, TextView saturdayTv, TextView sundayTv) {
    this.rootView = rootView;
    this.calendarGridView = calendarGridView;
    this.monthTitle = monthTitle;
    this.nextBtn = nextBtn;
    this.prevBtn = prevBtn;
    this.saturdayTv = saturdayTv;
    this.sundayTv = sundayTv;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  /**
   * parent is required because the two-argument inflate attaches the new views to parent at once,
   * and bind then searches parent. With a null parent neither step could work.
   */
  public static DiaryCalendarFrameBinding inflate(LayoutInflater inflater,
      ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.diary_calendar_frame, parent);
    // Lookups run against the whole parent, so a view that already sat in parent before inflation
    // and has a matching id can be the one found.
    return bind(parent);
  }

  public static DiaryCalendarFrameBinding bind(View rootView) {
    int id;
    // Each id is set before its lookup, so the exception names the first view not found. The
    // checks run in the order calendarGridView, monthTitle, nextBtn, prevBtn, saturdayTv,
    // sundayTv.
    missingId: {
      id = R.id.calendarGridView;
      GridView calendarGridView = (GridView) ViewBindings.findChildViewById(rootView, id);
      if (calendarGridView == null) {
        break missingId;
      }

      id = R.id.monthTitle;
      TextView monthTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (monthTitle == null) {
        break missingId;
      }

      id = R.id.nextBtn;
      ImageView nextBtn = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (nextBtn == null) {
        break missingId;
      }

      id = R.id.prevBtn;
      ImageView prevBtn = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (prevBtn == null) {
        break missingId;
      }

      id = R.id.saturdayTv;
      TextView saturdayTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (saturdayTv == null) {
        break missingId;
      }

      id = R.id.sundayTv;
      TextView sundayTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (sundayTv == null) {
        break missingId;
      }

      // There is no cast here: the root is kept as a plain View, so any View type can be bound.
      return new DiaryCalendarFrameBinding(rootView, calendarGridView, monthTitle, nextBtn, prevBtn,
          saturdayTv, sundayTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
