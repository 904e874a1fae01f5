/*
 * Binds the twenty_one_plan_calendar layout to typed fields. Both inflate overloads end in bind,
 * which looks up six child views by id and passes them, with the root, to the private constructor.
 * The lookups run in a fixed order. The first one that returns null jumps out of the labeled block
 * and throws a NullPointerException naming that id, so a returned binding has every field set.
 * bind casts the root to LinearLayout, so the layout's root element must be one.
 */
package com.torravel.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torravel.health.R;
import com.torravel.health.other.widget.custombtntextview.SolidBgBtnTextView;

public final class TwentyOnePlanCalendarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SolidBgBtnTextView bottomBtn;

  @NonNull
  public final RecyclerView calendarGridView;

  @NonNull
  public final TextView contentTv;

  @NonNull
  public final TextView historyTv;

  @NonNull
  public final TextView saturdayTv;

  @NonNull
  public final TextView sundayTv;

  private TwentyOnePlanCalendarBinding(@NonNull LinearLayout rootView,
      @NonNull SolidBgBtnTextView bottomBtn, @NonNull RecyclerView calendarGridView,
      @NonNull TextView contentTv, @NonNull TextView historyTv, @NonNull TextView saturdayTv,
      @NonNull TextView sundayTv) {
    this.rootView = rootView;
    this.bottomBtn = bottomBtn;
    this.calendarGridView = calendarGridView;
    this.contentTv = contentTv;
    this.historyTv = historyTv;
    this.saturdayTv = saturdayTv;
    this.sundayTv = sundayTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TwentyOnePlanCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TwentyOnePlanCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout's own root instead of parent, while a
    // non-null parent still supplies layout params. Attaching is done separately so that bind
    // always receives the inflated root.
    View root = inflater.inflate(R.layout.twenty_one_plan_calendar, parent, false);
    if (attachToParent) {
      // Only reached when attachToParent is true, which needs a non-null parent or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TwentyOnePlanCalendarBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.bottomBtn;
      // The lookup searches below rootView, not the root itself. Its result is cast to the
      // declared type, so an id placed on a different widget class fails with ClassCastException.
      SolidBgBtnTextView bottomBtn = ViewBindings.findChildViewById(rootView, id);
      if (bottomBtn == null) {
        break missingId;
      }

      id = R.id.calendarGridView;
      RecyclerView calendarGridView = ViewBindings.findChildViewById(rootView, id);
      if (calendarGridView == null) {
        break missingId;
      }

      id = R.id.contentTv;
      TextView contentTv = ViewBindings.findChildViewById(rootView, id);
      if (contentTv == null) {
        break missingId;
      }

      id = R.id.historyTv;
      TextView historyTv = ViewBindings.findChildViewById(rootView, id);
      if (historyTv == null) {
        break missingId;
      }

      id = R.id.saturdayTv;
      TextView saturdayTv = ViewBindings.findChildViewById(rootView, id);
      if (saturdayTv == null) {
        break missingId;
      }

      id = R.id.sundayTv;
      TextView sundayTv = ViewBindings.findChildViewById(rootView, id);
      if (sundayTv == null) {
        break missingId;
      }

      return new TwentyOnePlanCalendarBinding((LinearLayout) rootView, bottomBtn, calendarGridView,
          contentTv, historyTv, saturdayTv, sundayTv);
    }
    // id still holds the lookup that failed: if contentTv is absent after bottomBtn and
    // calendarGridView were found, id is R.id.contentTv and its full resource name goes into the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
