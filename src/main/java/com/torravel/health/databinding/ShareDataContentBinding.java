/*
 * Binds the share_data_content layout: a LinearLayout root with an indicator icon and three
 * indicator text views. inflate builds the tree from that layout and calls bind. bind finds the
 * four views by id in field order and returns them with the root, or throws naming the first one
 * missing.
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

import com.torravel.health.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ShareDataContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView indicatorIcon;

  @NonNull
  public final TextView indicatorLeval;

  @NonNull
  public final TextView indicatorName;

  @NonNull
  public final TextView indicatorValue;

  private ShareDataContentBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView indicatorIcon, @NonNull TextView indicatorLeval,
      @NonNull TextView indicatorName, @NonNull TextView indicatorValue) {
    this.rootView = rootView;
    this.indicatorIcon = indicatorIcon;
    this.indicatorLeval = indicatorLeval;
    this.indicatorName = indicatorName;
    this.indicatorValue = indicatorValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShareDataContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShareDataContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never delegated to inflate, so the root returned is the inflated LinearLayout
    // even when a parent is given and the flag is true.
    View root = inflater.inflate(R.layout.share_data_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShareDataContentBinding bind(@NonNull View rootView) {
    // Set before each lookup so the error path knows which id failed.
    int id;
    missingId: {
      id = R.id.indicator_icon;
      ImageView indicatorIcon = ViewBindings.findChildViewById(rootView, id);
      if (indicatorIcon == null) {
        break missingId;
      }

      id = R.id.indicator_leval;
      TextView indicatorLeval = ViewBindings.findChildViewById(rootView, id);
      if (indicatorLeval == null) {
        break missingId;
      }

      id = R.id.indicator_name;
      TextView indicatorName = ViewBindings.findChildViewById(rootView, id);
      if (indicatorName == null) {
        break missingId;
      }

      id = R.id.indicator_value;
      TextView indicatorValue = ViewBindings.findChildViewById(rootView, id);
      if (indicatorValue == null) {
        break missingId;
      }

      // Requires a LinearLayout root; any other type throws a ClassCastException at this cast.
      return new ShareDataContentBinding((LinearLayout) rootView, indicatorIcon, indicatorLeval,
          indicatorName, indicatorValue);
    }
    // Reached only via a break; the resource name of the failing id goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
