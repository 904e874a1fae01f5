/*
 * Wraps the system_feedback_activity layout in an object with one typed field per view. Either
 * inflate overload builds the view tree and hands its root to bind. bind looks up eight child
 * views by id and passes them, with the root, to the private constructor. Callers then read the
 * views straight from the final fields instead of searching the tree, and they use getRoot as the
 * view to display.
 */
package com.torravel.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torravel.health.R;
import com.torravel.health.other.widget.gridview.ExpandGridView;

public final class SystemFeedbackActivityBinding implements ViewBinding {
  /**
   * Holds the same object bind received, cast to RelativeLayout, so binding a tree whose root is
   * another view type fails with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout editRly;

  @NonNull
  public final EditText editText;

  @NonNull
  public final RelativeLayout feedbackRv;

  /**
   * This is the app's own grid widget type; bind assigns the lookup result straight to it, so the
   * view with id publishImageGv must be an ExpandGridView or the assignment fails at runtime.
   */
  @NonNull
  public final ExpandGridView publishImageGv;

  @NonNull
  public final ImageView redDogFeedBack;

  @NonNull
  public final ScrollView scView;

  @NonNull
  public final Button sendTv;

  @NonNull
  public final TextView textNumTv;

  /**
   * Only bind calls this, and only after every lookup has returned a view, so none of these fields
   * is ever null.
   */
  private SystemFeedbackActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout editRly, @NonNull EditText editText,
      @NonNull RelativeLayout feedbackRv, @NonNull ExpandGridView publishImageGv,
      @NonNull ImageView redDogFeedBack, @NonNull ScrollView scView, @NonNull Button sendTv,
      @NonNull TextView textNumTv) {
    this.rootView = rootView;
    this.editRly = editRly;
    this.editText = editText;
    this.feedbackRv = feedbackRv;
    this.publishImageGv = publishImageGv;
    this.redDogFeedBack = redDogFeedBack;
    this.scView = scView;
    this.sendTv = sendTv;
    this.textNumTv = textNumTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SystemFeedbackActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SystemFeedbackActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false here, even when the caller asked to attach, so the parent only supplies
    // layout params and the returned view is the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.system_feedback_activity, parent, false);
    if (attachToParent) {
      // parent may be null only when attachToParent is false; with true and a null parent this
      // call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SystemFeedbackActivityBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id set for the error below.
    int id;
    missingId: {
      // Lookups run in field order, so when several views are absent the error names the first one
      // found missing, starting with editRly.
      id = R.id.editRly;
      RelativeLayout editRly = ViewBindings.findChildViewById(rootView, id);
      if (editRly == null) {
        break missingId;
      }

      id = R.id.editText;
      EditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.feedback_rv;
      RelativeLayout feedbackRv = ViewBindings.findChildViewById(rootView, id);
      if (feedbackRv == null) {
        break missingId;
      }

      id = R.id.publishImageGv;
      ExpandGridView publishImageGv = ViewBindings.findChildViewById(rootView, id);
      if (publishImageGv == null) {
        break missingId;
      }

      id = R.id.red_dog_feedBack;
      ImageView redDogFeedBack = ViewBindings.findChildViewById(rootView, id);
      if (redDogFeedBack == null) {
        break missingId;
      }

      id = R.id.sc_view;
      ScrollView scView = ViewBindings.findChildViewById(rootView, id);
      if (scView == null) {
        break missingId;
      }

      id = R.id.sendTv;
      Button sendTv = ViewBindings.findChildViewById(rootView, id);
      if (sendTv == null) {
        break missingId;
      }

      id = R.id.textNumTv;
      TextView textNumTv = ViewBindings.findChildViewById(rootView, id);
      if (textNumTv == null) {
        break missingId;
      }

      return new SystemFeedbackActivityBinding((RelativeLayout) rootView, editRly, editText,
          feedbackRv, publishImageGv, redDogFeedBack, scView, sendTv, textNumTv);
    }
    // getResourceName turns the numeric id back into its full resource name, so the exception
    // message shows a readable id instead of an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
