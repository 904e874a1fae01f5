/*
 * Binds the diary time axis screen: a ListView, a TimeAxisLineView and two TextViews beneath a
 * FrameLayout root. inflate builds diary_time_axis_fragment and passes its root to bind. Bind
 * looks up each id in order and throws, naming the first missing one, so an instance exists only
 * when all four views were found.
 */
package com.torravel.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.torravel.health.R;
import com.torravel.health.mooddiary.view.widget.TimeAxisLineView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DiaryTimeAxisFragmentBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final ListView diaryTimeAxis;

  public final TextView nodataText;

  public final TimeAxisLineView timeAxisLine;

  public final TextView year;

  private DiaryTimeAxisFragmentBinding(FrameLayout rootView,
      ListView diaryTimeAxis, TextView nodataText,
      TimeAxisLineView timeAxisLine, TextView year) {
    this.rootView = rootView;
    this.diaryTimeAxis = diaryTimeAxis;
    this.nodataText = nodataText;
    this.timeAxisLine = timeAxisLine;
    this.year = year;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static DiaryTimeAxisFragmentBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is inflated detached and attached afterwards only when asked. So a true flag needs
   * a non-null parent, or addView throws.
   */
  public static DiaryTimeAxisFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.diary_time_axis_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DiaryTimeAxisFragmentBinding bind(View rootView) {
    int id;
    // Because id is assigned before every lookup, a break leaves it pointing at the view that was
    // not found. With diaryTimeAxis and nodataText present but timeAxisLine absent, the message
    // names timeAxisLine.
    missingId: {
      id = R.id.diaryTimeAxis;
      ListView diaryTimeAxis = (ListView) ViewBindings.findChildViewById(rootView, id);
      if (diaryTimeAxis == null) {
        break missingId;
      }

      id = R.id.nodataText;
      TextView nodataText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (nodataText == null) {
        break missingId;
      }

      id = R.id.timeAxisLine;
      TimeAxisLineView timeAxisLine = (TimeAxisLineView) ViewBindings.findChildViewById(rootView, id);
      if (timeAxisLine == null) {
        break missingId;
      }

      id = R.id.year;
      TextView year = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (year == null) {
        break missingId;
      }

      // The FrameLayout cast fails with ClassCastException when bind gets a root of another type.
      return new DiaryTimeAxisFragmentBinding((FrameLayout) rootView, diaryTimeAxis, nodataText,
          timeAxisLine, year);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
