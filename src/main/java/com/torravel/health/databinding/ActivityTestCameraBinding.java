/*
 * Gives typed access to the nine child views of the activity_test_camera layout under a
 * FrameLayout root: a TextView, two ImageButtons, a Button, a SurfaceView, an ImageView, a plain
 * View and two RelativeLayouts. Both inflate overloads inflate the layout and delegate to bind.
 * bind looks the nine views up one by one in a fixed order and constructs the binding only when
 * every lookup succeeds. Each public field is final and set once in the private constructor, so a
 * binding keeps referring to the views found at bind time.
 */
package com.torravel.health.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torravel.health.R;

public final class ActivityTestCameraBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView back;

  @NonNull
  public final RelativeLayout bootomRly;

  @NonNull
  public final ImageButton cameraSwitch;

  /**
   * This field is typed only as View, so callers get no widget-specific methods without a cast.
   */
  @NonNull
  public final View focusIndex;

  @NonNull
  public final ImageView lookPictureIv;

  @NonNull
  public final SurfaceView mySurfaceView;

  @NonNull
  public final ImageButton openLight;

  @NonNull
  public final Button takePhoto;

  @NonNull
  public final RelativeLayout topRly;

  private ActivityTestCameraBinding(@NonNull FrameLayout rootView, @NonNull TextView back,
      @NonNull RelativeLayout bootomRly, @NonNull ImageButton cameraSwitch,
      @NonNull View focusIndex, @NonNull ImageView lookPictureIv,
      @NonNull SurfaceView mySurfaceView, @NonNull ImageButton openLight, @NonNull Button takePhoto,
      @NonNull RelativeLayout topRly) {
    this.rootView = rootView;
    this.back = back;
    this.bootomRly = bootomRly;
    this.cameraSwitch = cameraSwitch;
    this.focusIndex = focusIndex;
    this.lookPictureIv = lookPictureIv;
    this.mySurfaceView = mySurfaceView;
    this.openLight = openLight;
    this.takePhoto = takePhoto;
    this.topRly = topRly;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTestCameraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTestCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_test_camera, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTestCameraBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, and id is reassigned before each one so that on break it holds
    // the first missing view's id. For example, if back is found but bootomRly is not, the message
    // names bootomRly and the later views are never searched.
    missingId: {
      id = R.id.back;
      TextView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.bootomRly;
      RelativeLayout bootomRly = ViewBindings.findChildViewById(rootView, id);
      if (bootomRly == null) {
        break missingId;
      }

      id = R.id.cameraSwitch;
      ImageButton cameraSwitch = ViewBindings.findChildViewById(rootView, id);
      if (cameraSwitch == null) {
        break missingId;
      }

      // Ids such as focus_index and my_surfaceView are written differently from their camelCase
      // fields, so search the layout by the resource name used here, not by the field name.
      id = R.id.focus_index;
      View focusIndex = ViewBindings.findChildViewById(rootView, id);
      if (focusIndex == null) {
        break missingId;
      }

      id = R.id.lookPictureIv;
      ImageView lookPictureIv = ViewBindings.findChildViewById(rootView, id);
      if (lookPictureIv == null) {
        break missingId;
      }

      id = R.id.my_surfaceView;
      SurfaceView mySurfaceView = ViewBindings.findChildViewById(rootView, id);
      if (mySurfaceView == null) {
        break missingId;
      }

      id = R.id.openLight;
      ImageButton openLight = ViewBindings.findChildViewById(rootView, id);
      if (openLight == null) {
        break missingId;
      }

      id = R.id.takePhoto;
      Button takePhoto = ViewBindings.findChildViewById(rootView, id);
      if (takePhoto == null) {
        break missingId;
      }

      id = R.id.topRly;
      RelativeLayout topRly = ViewBindings.findChildViewById(rootView, id);
      if (topRly == null) {
        break missingId;
      }

      return new ActivityTestCameraBinding((FrameLayout) rootView, back, bootomRly, cameraSwitch,
          focusIndex, lookPictureIv, mySurfaceView, openLight, takePhoto, topRly);
    }
    // getResourceName turns the numeric id into its package-qualified name for the message. The
    // exception is an unchecked NullPointerException, so callers are not forced to handle it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
