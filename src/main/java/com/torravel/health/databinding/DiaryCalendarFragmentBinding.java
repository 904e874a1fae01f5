/*
 * Gives a diary calendar screen typed access to its views: a CalendarFrameView, a ListView,
 * several TextViews and a FrameLayout, under a LinearLayout root. inflate builds the
 * diary_calendar_fragment layout and hands its root to bind. Bind resolves every id in a fixed
 * order and throws on the first absent one. The private constructor only stores what bind found,
 * so every public field is non-null.
 */
package com.torravel.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.torravel.health.R;
import com.torravel.health.mooddiary.view.widget.CalendarFrameView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DiaryCalendarFragmentBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final FrameLayout bottomShow;

  public final CalendarFrameView calendar;

  public final TextView cntTv;

  public final TextView dayTv;

  public final ListView diaryCalendarList;

  public final TextView nodataText;

  public final TextView weekTv;

  private DiaryCalendarFragmentBinding(LinearLayout rootView,
      FrameLayout bottomShow, CalendarFrameView calendar,
      TextView cntTv, TextView dayTv, ListView diaryCalendarList,
      TextView nodataText, TextView weekTv) {
    this.rootView = rootView;
    this.bottomShow = bottomShow;
    this.calendar = calendar;
    this.cntTv = cntTv;
    this.dayTv = dayTv;
    this.diaryCalendarList = diaryCalendarList;
    this.nodataText = nodataText;
    this.weekTv = weekTv;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating without a parent, so the root gets no layout params from a container
   * and is not attached.
   */
  public static DiaryCalendarFragmentBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DiaryCalendarFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build params that match the parent type, while
    // attachment is left to the explicit addView below. attachToParent true with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.diary_calendar_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DiaryCalendarFragmentBinding bind(View rootView) {
    int id;
    // id is reassigned before every lookup, so breaking out leaves it equal to the missing view's
    // id. For example, a layout lacking dayTv breaks after bottomShow, calendar and cntTv were
    // found, and the message names dayTv.
    missingId: {
      id = R.id.bottomShow;
      FrameLayout bottomShow = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (bottomShow == null) {
        break missingId;
      }

      id = R.id.calendar;
      CalendarFrameView calendar = (CalendarFrameView) ViewBindings.findChildViewById(rootView, id);
      if (calendar == null) {
        break missingId;
      }

      id = R.id.cntTv;
      TextView cntTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (cntTv == null) {
        break missingId;
      }

      id = R.id.dayTv;
      TextView dayTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (dayTv == null) {
        break missingId;
      }

      id = R.id.diaryCalendarList;
      ListView diaryCalendarList = (ListView) ViewBindings.findChildViewById(rootView, id);
      if (diaryCalendarList == null) {
        break missingId;
      }

      id = R.id.nodataText;
      TextView nodataText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (nodataText == null) {
        break missingId;
      }

      id = R.id.weekTv;
      TextView weekTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (weekTv == null) {
        break missingId;
      }

      // Because rootView is cast to LinearLayout, bind also fails with ClassCastException when
      // handed a root of another type.
      return new DiaryCalendarFragmentBinding((LinearLayout) rootView, bottomShow, calendar, cntTv,
          dayTv, diaryCalendarList, nodataText, weekTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
