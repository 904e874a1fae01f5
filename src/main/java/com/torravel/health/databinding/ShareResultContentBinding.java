/*
 * Binds a result layout whose LinearLayout root holds four LinearLayout containers, two text views
 * and two images, giving callers a typed reference to each. Each inflate overload inflates the
 * layout and passes its root to bind, which checks the eight children in a fixed order and builds
 * the object only when all are present. Every reference is final, so a binding always points at
 * one view tree.
 */
package com.torravel.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torravel.health.R;

public final class ShareResultContentBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind's cast means the layout root must be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout shareHiddenLineDown;

  @NonNull
  public final LinearLayout shareHiddenLineUp;

  @NonNull
  public final LinearLayout shareIndicatorNonstandard;

  @NonNull
  public final LinearLayout shareIndicatorStandard;

  @NonNull
  public final TextView shareResultIndicatorName;

  @NonNull
  public final TextView shareResultNonstandardName;

  @NonNull
  public final ImageView shareStandardDown;

  @NonNull
  public final ImageView shareStandardUp;

  /**
   * Only bind calls this, after every child has been found, so no field is null.
   */
  private ShareResultContentBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout shareHiddenLineDown, @NonNull LinearLayout shareHiddenLineUp,
      @NonNull LinearLayout shareIndicatorNonstandard, @NonNull LinearLayout shareIndicatorStandard,
      @NonNull TextView shareResultIndicatorName, @NonNull TextView shareResultNonstandardName,
      @NonNull ImageView shareStandardDown, @NonNull ImageView shareStandardUp) {
    this.rootView = rootView;
    this.shareHiddenLineDown = shareHiddenLineDown;
    this.shareHiddenLineUp = shareHiddenLineUp;
    this.shareIndicatorNonstandard = shareIndicatorNonstandard;
    this.shareIndicatorStandard = shareIndicatorStandard;
    this.shareResultIndicatorName = shareResultIndicatorName;
    this.shareResultNonstandardName = shareResultNonstandardName;
    this.shareStandardDown = shareStandardDown;
    this.shareStandardUp = shareStandardUp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with a null parent and no attaching.
   */
  @NonNull
  public static ShareResultContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShareResultContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout root instead of the parent, so bind
    // always gets the view it expects; attaching happens on the next line.
    View root = inflater.inflate(R.layout.share_result_content, parent, false);
    // A true flag with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShareResultContentBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Each failed check breaks out here with id still naming the view that was not found.
    missingId: {
      id = R.id.share_hidden_line_down;
      // The lookup searches views below rootView, not rootView itself, and yields null when no
      // match exists.
      LinearLayout shareHiddenLineDown = ViewBindings.findChildViewById(rootView, id);
      if (shareHiddenLineDown == null) {
        break missingId;
      }

      id = R.id.share_hidden_line_up;
      LinearLayout shareHiddenLineUp = ViewBindings.findChildViewById(rootView, id);
      if (shareHiddenLineUp == null) {
        break missingId;
      }

      id = R.id.share_indicator_nonstandard;
      LinearLayout shareIndicatorNonstandard = ViewBindings.findChildViewById(rootView, id);
      if (shareIndicatorNonstandard == null) {
        break missingId;
      }

      id = R.id.share_indicator_standard;
      LinearLayout shareIndicatorStandard = ViewBindings.findChildViewById(rootView, id);
      if (shareIndicatorStandard == null) {
        break missingId;
      }

      id = R.id.share_result_indicator_name;
      TextView shareResultIndicatorName = ViewBindings.findChildViewById(rootView, id);
      if (shareResultIndicatorName == null) {
        break missingId;
      }

      id = R.id.share_result_nonstandard_name;
      TextView shareResultNonstandardName = ViewBindings.findChildViewById(rootView, id);
      if (shareResultNonstandardName == null) {
        break missingId;
      }

      id = R.id.share_standard_down;
      ImageView shareStandardDown = ViewBindings.findChildViewById(rootView, id);
      if (shareStandardDown == null) {
        break missingId;
      }

      id = R.id.share_standard_up;
      ImageView shareStandardUp = ViewBindings.findChildViewById(rootView, id);
      if (shareStandardUp == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned a view.
      return new ShareResultContentBinding((LinearLayout) rootView, shareHiddenLineDown,
          shareHiddenLineUp, shareIndicatorNonstandard, shareIndicatorStandard,
          shareResultIndicatorName, shareResultNonstandardName, shareStandardDown, shareStandardUp);
    }
    // For example, if share_hidden_line_down is found but share_hidden_line_up is not, id is
    // R.id.share_hidden_line_up and the message carries its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
