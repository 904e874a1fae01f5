/*
 * Binds the content_type_item layout. inflate builds the tree, bind looks up ten required children
 * by id, and the private constructor stores them as final fields next to the root. The field names
 * are a subset of those in ContentTypeItemAllBinding: three numbered RelativeLayout rows with name
 * and value TextView fields, plus the line view. There are no state, bar, bottom, Dec or Iv
 * fields. Any missing child stops bind with a NullPointerException naming its id.
 */
package com.torravel.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torravel.health.R;

/**
 * ContentTypeItem的ViewBinding
 */
public final class ContentTypeItemBinding implements ViewBinding {
  /**
   * bind casts the root to LinearLayout, so a layout with any other root type fails with a
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout contentMeasureLay1;

  @NonNull
  public final RelativeLayout contentMeasureLay2;

  @NonNull
  public final RelativeLayout contentMeasureLay3;

  /**
   * Held as a plain View, so the layout may use any view class for this id.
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
  public final TextView contentMeasureValue1;

  @NonNull
  public final TextView contentMeasureValue2;

  @NonNull
  public final TextView contentMeasureValue3;

  /**
   * The constructor is private, so every instance comes from bind after all ten lookups have
   * returned non-null views.
   */
  private ContentTypeItemBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout contentMeasureLay1, @NonNull RelativeLayout contentMeasureLay2,
      @NonNull RelativeLayout contentMeasureLay3, @NonNull View contentMeasureLine,
      @NonNull TextView contentMeasureName1, @NonNull TextView contentMeasureName2,
      @NonNull TextView contentMeasureName3, @NonNull TextView contentMeasureValue1,
      @NonNull TextView contentMeasureValue2, @NonNull TextView contentMeasureValue3) {
    this.rootView = rootView;
    this.contentMeasureLay1 = contentMeasureLay1;
    this.contentMeasureLay2 = contentMeasureLay2;
    this.contentMeasureLay3 = contentMeasureLay3;
    this.contentMeasureLine = contentMeasureLine;
    this.contentMeasureName1 = contentMeasureName1;
    this.contentMeasureName2 = contentMeasureName2;
    this.contentMeasureName3 = contentMeasureName3;
    this.contentMeasureValue1 = contentMeasureValue1;
    this.contentMeasureValue2 = contentMeasureValue2;
    this.contentMeasureValue3 = contentMeasureValue3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentTypeItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params and is not added anywhere, so the
    // caller must place getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentTypeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation. Attaching happens through addView
    // below, which requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.content_type_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind throws here, a root already added by the step above stays in the parent.
    return bind(root);
  }

  /**
   * The root must be a LinearLayout whose descendants carry all ten ids. The root view itself is
   * not searched.
   */
  @NonNull
  public static ContentTypeItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name below.
    int id;
    // The first null lookup leaves the labelled block, and later ids are not checked. If
    // content_measure_name2 is missing, the lookups for Lay1 through name1 succeed, name3 and
    // every value id are skipped, and id still names name2 for the message.
    missingId: {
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

      return new ContentTypeItemBinding((LinearLayout) rootView, contentMeasureLay1,
          contentMeasureLay2, contentMeasureLay3, contentMeasureLine, contentMeasureName1,
          contentMeasureName2, contentMeasureName3, contentMeasureValue1, contentMeasureValue2,
          contentMeasureValue3);
    }
    // Turns the id left by the failed lookup into a readable resource name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view ends bind with this exception, so callers never receive a binding with a null
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
