/*
 * Binds the content_type_introduce layout, a LinearLayout root holding a ReportBarView, a nested
 * LinearLayout, a TextView and an ImageView. inflate creates the tree and bind resolves the four
 * ids in a fixed order. A binding is returned only when all four were found and an exception is
 * thrown otherwise, so the public fields are never null on a returned instance.
 */
package com.torravel.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torravel.health.R;
import com.torravel.health.measure.widget.report.ReportBarView;

public final class ContentTypeIntroduceBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final ReportBarView contentMeasureBarView;

  /**
   * A LinearLayout found beneath the root LinearLayout; getRoot returns the outer one, not this.
   */
  public final LinearLayout contentMeasureBottomLay;

  public final TextView contentMeasureDec;

  public final ImageView contentMeasureIv;

  private ContentTypeIntroduceBinding(LinearLayout rootView, ReportBarView contentMeasureBarView,
      LinearLayout contentMeasureBottomLay, TextView contentMeasureDec, ImageView contentMeasureIv) {
    this.rootView = rootView;
    this.contentMeasureBarView = contentMeasureBarView;
    this.contentMeasureBottomLay = contentMeasureBottomLay;
    this.contentMeasureDec = contentMeasureDec;
    this.contentMeasureIv = contentMeasureIv;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ContentTypeIntroduceBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ContentTypeIntroduceBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false so the returned root is this layout's own LinearLayout even when a
    // parent is given.
    View root = inflater.inflate(R.layout.content_type_introduce, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ContentTypeIntroduceBinding bind(View rootView) {
    int id;
    missingId: {
      // The R.id names keep the layout's mixed case, such as content_measure_Iv, while fields are
      // camel case; the two must stay in step.
      id = R.id.content_measure_barView;
      ReportBarView contentMeasureBarView = ViewBindings.findChildViewById(rootView, id);
      if (contentMeasureBarView == null) {
        break missingId;
      }

      id = R.id.content_measure_bottomLay;
      LinearLayout contentMeasureBottomLay = ViewBindings.findChildViewById(rootView, id);
      if (contentMeasureBottomLay == null) {
        break missingId;
      }

      id = R.id.content_measure_dec;
      TextView contentMeasureDec = ViewBindings.findChildViewById(rootView, id);
      if (contentMeasureDec == null) {
        break missingId;
      }

      id = R.id.content_measure_Iv;
      ImageView contentMeasureIv = ViewBindings.findChildViewById(rootView, id);
      if (contentMeasureIv == null) {
        break missingId;
      }

      return new ContentTypeIntroduceBinding((LinearLayout) rootView, contentMeasureBarView,
          contentMeasureBottomLay, contentMeasureDec, contentMeasureIv);
    }
    // Example: with content_measure_barView and content_measure_bottomLay found but
    // content_measure_dec missing, id names content_measure_dec and the last lookup is skipped.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
