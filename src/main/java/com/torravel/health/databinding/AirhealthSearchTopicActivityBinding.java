/*
 * Holds typed references to the three required children of the airhealth_search_topic_activity
 * layout, under its RelativeLayout root. inflate builds the layout and passes its root to bind.
 * bind finds cancelTv, fragmentContainer and searchView in that order and constructs the object
 * only when all three exist; otherwise it throws, naming the first one that is missing.
 */
package com.torravel.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torravel.health.R;
import com.torravel.health.other.widget.searchview.SearchView;

public final class AirhealthSearchTopicActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView cancelTv;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final SearchView searchView;

  private AirhealthSearchTopicActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView cancelTv, @NonNull FrameLayout fragmentContainer,
      @NonNull SearchView searchView) {
    this.rootView = rootView;
    this.cancelTv = cancelTv;
    this.fragmentContainer = fragmentContainer;
    this.searchView = searchView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AirhealthSearchTopicActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AirhealthSearchTopicActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When parent is given, it only supplies layout params here. A true attachToParent requires a
    // non-null parent for the addView below.
    View root = inflater.inflate(R.layout.airhealth_search_topic_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AirhealthSearchTopicActivityBinding bind(@NonNull View rootView) {
    // Stops at the first required child that is missing and reports its id.
    int id;
    // A break leaves this block with id set to the lookup that failed. For example, id is
    // R.id.fragmentContainer when cancelTv was found but fragmentContainer was not, and searchView
    // is then never searched.
    missingId: {
      id = R.id.cancelTv;
      TextView cancelTv = ViewBindings.findChildViewById(rootView, id);
      if (cancelTv == null) {
        break missingId;
      }

      id = R.id.fragmentContainer;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.searchView;
      SearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout.
      return new AirhealthSearchTopicActivityBinding((RelativeLayout) rootView, cancelTv,
          fragmentContainer, searchView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
