/*
 * Binds an empty_type_measure layout whose root is a LinearLayout and exposes its four child views
 * as typed fields. inflate creates the views and hands the root to bind. bind checks emptyLay,
 * firstTv, secondTv and textView in that order and throws NullPointerException naming the first
 * one not found; otherwise it builds the binding.
 */
package com.torravel.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torravel.health.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class EmptyTypeMeasureBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Non-null because bind only reaches the constructor after every lookup has succeeded.
   */
  @NonNull
  public final LinearLayout emptyLay;

  @NonNull
  public final TextView firstTv;

  @NonNull
  public final TextView secondTv;

  @NonNull
  public final TextView textView;

  private EmptyTypeMeasureBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout emptyLay,
      @NonNull TextView firstTv, @NonNull TextView secondTv, @NonNull TextView textView) {
    this.rootView = rootView;
    this.emptyLay = emptyLay;
    this.firstTv = firstTv;
    this.secondTv = secondTv;
    this.textView = textView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyTypeMeasureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyTypeMeasureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the inflater returns the layout's own root instead of parent.
    // Attachment, when asked for, is done by addView next, which needs a non-null parent.
    View root = inflater.inflate(R.layout.empty_type_measure, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyTypeMeasureBinding bind(@NonNull View rootView) {
    int id;
    // A break from any check skips the return, and id then still holds the failed ID, so if
    // firstTv is absent the message ends in id/firstTv.
    missingId: {
      id = R.id.emptyLay;
      LinearLayout emptyLay = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (emptyLay == null) {
        break missingId;
      }

      id = R.id.firstTv;
      TextView firstTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (firstTv == null) {
        break missingId;
      }

      id = R.id.secondTv;
      TextView secondTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (secondTv == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // The root cast to LinearLayout happens last and throws ClassCastException if the root is
      // another class.
      return new EmptyTypeMeasureBinding((LinearLayout) rootView, emptyLay, firstTv, secondTv,
          textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
