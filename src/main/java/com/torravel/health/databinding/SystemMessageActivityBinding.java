/*
 * Binds the system_message_activity layout: a LinearLayout root holding one RecyclerView, looked
 * up by id in bind. Both inflate overloads build the tree and delegate to bind, which builds the
 * wrapper or throws naming the missing id.
 */
package com.torravel.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torravel.health.R;

public final class SystemMessageActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the only child view bound; the layout element with id needHandLv must be a
   * RecyclerView, or the assignment in bind fails at runtime.
   */
  @NonNull
  public final RecyclerView needHandLv;

  private SystemMessageActivityBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView needHandLv) {
    this.rootView = rootView;
    this.needHandLv = needHandLv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SystemMessageActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SystemMessageActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, because of the false argument, so the parent only provides
    // layout params; attaching is done just below when requested.
    View root = inflater.inflate(R.layout.system_message_activity, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SystemMessageActivityBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id set for the error below.
    int id;
    missingId: {
      id = R.id.needHandLv;
      RecyclerView needHandLv = ViewBindings.findChildViewById(rootView, id);
      if (needHandLv == null) {
        break missingId;
      }

      // Casting the root means a layout whose top element is not a LinearLayout fails here with
      // ClassCastException.
      return new SystemMessageActivityBinding((LinearLayout) rootView, needHandLv);
    }
    // Reached only through a break, with id still holding needHandLv's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
