/*
 * Gives callers typed references to the views of the content_type_item_all layout, so they need no
 * lookups of their own. Either inflate overload builds the view tree and hands its root to bind.
 * bind finds each of the seventeen required children by id in a fixed order and passes them, with
 * the root, to the private constructor. Every field is final and points into that one tree, so an
 * instance stays tied to the root it was bound to. If any child is absent, bind throws instead of
 * returning a partly filled object.
 */
package com.torravel.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torravel.health.R;
import com.torravel.health.measure.widget.report.ReportBarView;

/**
 * ContentTypeItemAll专用binding
 */
public final class ContentTypeItemAllBinding implements ViewBinding {
  /**
   * This is the layout's top view. bind casts the passed view to LinearLayout, so a root of any
   * other type fails there with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * This field has the app's own ReportBarView type. The view carrying this id in the layout must
   * be that class or a subclass, or the assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final ReportBarView contentMeasureBarView;

  @NonNull
  public final LinearLayout contentMeasureBottomLay;

  @NonNull
  public final TextView contentMeasureDec;

  @NonNull
  public final ImageView contentMeasureIv;

  /**
   * The three RelativeLayout fields share the suffixes 1 to 3 with the name, state and value
   * TextView fields below. bind looks up each group in that same numbered order.
   */
  @NonNull
  public final RelativeLayout contentMeasureLay1;

  @NonNull
  public final RelativeLayout contentMeasureLay2;

  @NonNull
  public final RelativeLayout contentMeasureLay3;

  /**
   * Held as a plain View, so any view class may carry this id without breaking bind.
   */
  @NonNull
  public final View contentMeasureLine;

  @NonNull
  public final TextView contentMeasureName1;

  @NonNull
  public final TextView contentMeasureName2;

  @NonNull
  public final TextView contentMeasureName3;

  @NonNull
  public final TextView contentMeasureState1;

  @NonNull
  public final TextView contentMeasureState2;

  @NonNull
  public final TextView contentMeasureState3;

  @NonNull
  public final TextView contentMeasureValue1;

  @NonNull
  public final TextView contentMeasureValue2;

  @NonNull
  public final TextView contentMeasureValue3;

  /**
   * The constructor is private, so instances come only from bind, which has already checked that
   * none of these arguments is null.
   */
  private ContentTypeItemAllBinding(@NonNull LinearLayout rootView,
      @NonNull ReportBarView contentMeasureBarView, @NonNull LinearLayout contentMeasureBottomLay,
      @NonNull TextView contentMeasureDec, @NonNull ImageView contentMeasureIv,
      @NonNull RelativeLayout contentMeasureLay1, @NonNull RelativeLayout contentMeasureLay2,
      @NonNull RelativeLayout contentMeasureLay3, @NonNull View contentMeasureLine,
      @NonNull TextView contentMeasureName1, @NonNull TextView contentMeasureName2,
      @NonNull TextView contentMeasureName3, @NonNull TextView contentMeasureState1,
      @NonNull TextView contentMeasureState2, @NonNull TextView contentMeasureState3,
      @NonNull TextView contentMeasureValue1, @NonNull TextView contentMeasureValue2,
      @NonNull TextView contentMeasureValue3) {
    this.rootView = rootView;
    this.contentMeasureBarView = contentMeasureBarView;
    this.contentMeasureBottomLay = contentMeasureBottomLay;
    this.contentMeasureDec = contentMeasureDec;
    this.contentMeasureIv = contentMeasureIv;
    this.contentMeasureLay1 = contentMeasureLay1;
    this.contentMeasureLay2 = contentMeasureLay2;
    this.contentMeasureLay3 = contentMeasureLay3;
    this.contentMeasureLine = contentMeasureLine;
    this.contentMeasureName1 = contentMeasureName1;
    this.contentMeasureName2 = contentMeasureName2;
    this.contentMeasureName3 = contentMeasureName3;
    this.contentMeasureState1 = contentMeasureState1;
    this.contentMeasureState2 = contentMeasureState2;
    this.contentMeasureState3 = contentMeasureState3;
    this.contentMeasureValue1 = contentMeasureValue1;
    this.contentMeasureValue2 = contentMeasureValue2;
    this.contentMeasureValue3 = contentMeasureValue3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same root object on every call, because the binding creates no views of its own.
    return rootView;
  }

  @NonNull
  public static ContentTypeItemAllBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching. The root gets no layout params from a
    // container, and the caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentTypeItemAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root, and
    // attaching stays false here. The addView below does the attaching, so when attachToParent is
    // true the parent must not be null.
    View root = inflater.inflate(R.layout.content_type_item_all, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the root may already have been added to the parent. If a view is missing,
    // the exception leaves the root attached.
    return bind(root);
  }

  /**
   * Needs a LinearLayout root that contains every id looked up below.
   * ViewBindings.findChildViewById searches the root's descendants, not the root itself.
   */
  @NonNull
  public static ContentTypeItemAllBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name below.
    int id;
    // The labelled block is left early at the first null lookup, and only a complete run reaches
    // the return, so code after the block always means one view is missing. For example, if
    // content_measure_Lay2 is absent, Lay3 and every later id are never looked up, and id still
    // holds Lay2's value for the message.
    missingId: {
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

      id = R.id.content_measure_Lay1;
      RelativeLayout contentMeasureLay1 = ViewBindings.findChildViewById(rootView, id);
      if (contentMeasureLay1 == null) {
        break missingId;
      }

      id = R.id.content_measure_Lay2;
      RelativeLayout contentMeasureLay2 = ViewBindings.findChildViewById(rootView, id);
      if (contentMeasureLay2 == null) {
        break missingId;
      }

      id = R.id.content_measure_Lay3;
      RelativeLayout contentMeasureLay3 = ViewBindings.findChildViewById(rootView, id);
      if (contentMeasureLay3 == null) {
        break missingId;
      }

      id = R.id.content_measure_line;
      View contentMeasureLine = ViewBindings.findChildViewById(rootView, id);
      if (contentMeasureLine == null) {
        break missingId;
      }

      id = R.id.content_measure_name1;
      TextView contentMeasureName1 = ViewBindings.findChildViewById(rootView, id);
      if (contentMeasureName1 == null) {
        break missingId;
      }

      id = R.id.content_measure_name2;
      TextView contentMeasureName2 = ViewBindings.findChildViewById(rootView, id);
      if (contentMeasureName2 == null) {
        break missingId;
      }

      id = R.id.content_measure_name3;
      TextView contentMeasureName3 = ViewBindings.findChildViewById(rootView, id);
      if (contentMeasureName3 == null) {
        break missingId;
      }

      id = R.id.content_measure_state1;
      TextView contentMeasureState1 = ViewBindings.findChildViewById(rootView, id);
      if (contentMeasureState1 == null) {
        break missingId;
      }

      id = R.id.content_measure_state2;
      TextView contentMeasureState2 = ViewBindings.findChildViewById(rootView, id);
      if (contentMeasureState2 == null) {
        break missingId;
      }

      id = R.id.content_measure_state3;
      TextView contentMeasureState3 = ViewBindings.findChildViewById(rootView, id);
      if (contentMeasureState3 == null) {
        break missingId;
      }

      id = R.id.content_measure_value1;
      TextView contentMeasureValue1 = ViewBindings.findChildViewById(rootView, id);
      if (contentMeasureValue1 == null) {
        break missingId;
      }

      id = R.id.content_measure_value2;
      TextView contentMeasureValue2 = ViewBindings.findChildViewById(rootView, id);
      if (contentMeasureValue2 == null) {
        break missingId;
      }

      id = R.id.content_measure_value3;
      TextView contentMeasureValue3 = ViewBindings.findChildViewById(rootView, id);
      if (contentMeasureValue3 == null) {
        break missingId;
      }

      return new ContentTypeItemAllBinding((LinearLayout) rootView, contentMeasureBarView,
          contentMeasureBottomLay, contentMeasureDec, contentMeasureIv, contentMeasureLay1,
          contentMeasureLay2, contentMeasureLay3, contentMeasureLine, contentMeasureName1,
          contentMeasureName2, contentMeasureName3, contentMeasureState1, contentMeasureState2,
          contentMeasureState3, contentMeasureValue1, contentMeasureValue2, contentMeasureValue3);
    }
    // Turns the numeric id into its full resource name, in the package:id/name form, so the
    // message shows which layout entry is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // No binding is returned in this case. Callers that bind a layout lacking one of these views
    // get this exception with the resource name in its message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
