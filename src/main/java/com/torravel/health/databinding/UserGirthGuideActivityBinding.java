/*
 * Binds the user_girth_guide_activity layout to its LinearLayout root and a single ViewPager with
 * id girth_viewpager. inflate creates the root and bind looks the pager up. If the pager is
 * absent, bind throws a NullPointerException naming the id, so a returned binding always holds a
 * pager.
 */
package com.torravel.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.torravel.health.R;

public final class UserGirthGuideActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewPager girthViewpager;

  private UserGirthGuideActivityBinding(@NonNull LinearLayout rootView,
      @NonNull ViewPager girthViewpager) {
    this.rootView = rootView;
    this.girthViewpager = girthViewpager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserGirthGuideActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build the root's layout params from, and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserGirthGuideActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.user_girth_guide_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserGirthGuideActivityBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.girth_viewpager;
      ViewPager girthViewpager = ViewBindings.findChildViewById(rootView, id);
      if (girthViewpager == null) {
        break missingId;
      }

      return new UserGirthGuideActivityBinding((LinearLayout) rootView, girthViewpager);
    }
    // id still equals R.id.girth_viewpager here, since it is the only lookup; getResourceName
    // turns it into the full package:type/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
