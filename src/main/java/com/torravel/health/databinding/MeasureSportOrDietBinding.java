/*
 * Binds the measure_sport_or_diet layout, whose views are inflated straight into a caller-supplied
 * parent rather than under a root of their own. Unlike the other bindings, inflate requires a
 * parent, adds the layout's contents to it at once, and then binds the parent itself, so getRoot
 * returns that parent. bind finds the eight views by id in order and throws a NullPointerException
 * naming the first one not found.
 */
package com.torravel.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torravel.health.R;
import com.torravel.health.measure.widget.MeasureSportOrDietProBar;
import com.torravel.health.other.widget.custombtntextview.SolidBgBtnTextView;

public final class MeasureSportOrDietBinding implements ViewBinding {
  /**
   * Typed as a plain View, and bind applies no cast, so any view containing the eight ids can
   * serve as the root.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final MeasureSportOrDietProBar bar;

  @NonNull
  public final SolidBgBtnTextView continueRecordBtn;

  @NonNull
  public final SolidBgBtnTextView lookRecordBtn;

  @NonNull
  public final RelativeLayout progressBarRly;

  @NonNull
  public final ImageView sportDietIv;

  @NonNull
  public final SolidBgBtnTextView startRecordBtn;

  @NonNull
  public final TextView titleTipTv;

  @NonNull
  public final TextView titleTv;

  private MeasureSportOrDietBinding(@NonNull View rootView, @NonNull MeasureSportOrDietProBar bar,
      @NonNull SolidBgBtnTextView continueRecordBtn, @NonNull SolidBgBtnTextView lookRecordBtn,
      @NonNull RelativeLayout progressBarRly, @NonNull ImageView sportDietIv,
      @NonNull SolidBgBtnTextView startRecordBtn, @NonNull TextView titleTipTv,
      @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.bar = bar;
    this.continueRecordBtn = continueRecordBtn;
    this.lookRecordBtn = lookRecordBtn;
    this.progressBarRly = progressBarRly;
    this.sportDietIv = sportDietIv;
    this.startRecordBtn = startRecordBtn;
    this.titleTipTv = titleTipTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MeasureSportOrDietBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked up front so that a null parent fails with the message "parent" before any inflation;
    // the annotation alone does not stop a null at run time.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to parent, so the inflated views join the parent's
    // hierarchy, and the view passed to bind is the parent.
    inflater.inflate(R.layout.measure_sport_or_diet, parent);
    // Binding the parent rather than the inflate result means the lookups search everything under
    // the parent, including views it held before this call.
    return bind(parent);
  }

  @NonNull
  public static MeasureSportOrDietBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id to report it.
    int id;
    // A break leaves id at the first id that returned null. For example, if only titleTv is
    // missing, the seven earlier lookups succeed and the message names titleTv.
    missingId: {
      id = R.id.bar;
      MeasureSportOrDietProBar bar = ViewBindings.findChildViewById(rootView, id);
      if (bar == null) {
        break missingId;
      }

      id = R.id.continueRecordBtn;
      SolidBgBtnTextView continueRecordBtn = ViewBindings.findChildViewById(rootView, id);
      if (continueRecordBtn == null) {
        break missingId;
      }

      id = R.id.lookRecordBtn;
      SolidBgBtnTextView lookRecordBtn = ViewBindings.findChildViewById(rootView, id);
      if (lookRecordBtn == null) {
        break missingId;
      }

      id = R.id.progressBarRly;
      RelativeLayout progressBarRly = ViewBindings.findChildViewById(rootView, id);
      if (progressBarRly == null) {
        break missingId;
      }

      id = R.id.sportDietIv;
      ImageView sportDietIv = ViewBindings.findChildViewById(rootView, id);
      if (sportDietIv == null) {
        break missingId;
      }

      id = R.id.startRecordBtn;
      SolidBgBtnTextView startRecordBtn = ViewBindings.findChildViewById(rootView, id);
      if (startRecordBtn == null) {
        break missingId;
      }

      id = R.id.titleTipTv;
      TextView titleTipTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTipTv == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      return new MeasureSportOrDietBinding(rootView, bar, continueRecordBtn, lookRecordBtn,
          progressBarRly, sportDietIv, startRecordBtn, titleTipTv, titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
