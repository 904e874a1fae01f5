/*
 * Binds the system_my_device_item layout, whose root is a RelativeLayout, to eleven typed fields.
 * Two of those fields, rootView and deviceItemLy, hold the same root object. bind finds nine
 * children by id in field order. It takes deviceItemLy from the root itself, with no lookup and no
 * missing-id check. The instance is built only when all nine lookups succeed; otherwise bind
 * throws and names the first id it could not find.
 */
package com.torravel.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torravel.health.R;

public final class SystemMyDeviceItemBinding implements ViewBinding {
  /**
   * Is the view given to bind, cast to RelativeLayout; a root of another type makes bind throw
   * ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView bindIcon;

  @NonNull
  public final TextView companyTv;

  @NonNull
  public final ImageView currentDeviceIv;

  @NonNull
  public final TextView dateTv;

  @NonNull
  public final Button deleteBtn;

  /**
   * Holds the same object as rootView, since bind passes the cast root for both, so changes made
   * through either field affect the same view.
   */
  @NonNull
  public final RelativeLayout deviceItemLy;

  @NonNull
  public final TextView deviceTv;

  /**
   * This field is typed as an ImageButton, so the layout's editIv element must be an ImageButton;
   * bind assigns the lookup result to this type.
   */
  @NonNull
  public final ImageButton editIv;

  @NonNull
  public final TextView fromTv;

  @NonNull
  public final TextView introduceTv;

  /**
   * Called only from bind, which passes the root twice, once as rootView and once as deviceItemLy;
   * each argument fills the field of the same name in this order.
   */
  private SystemMyDeviceItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView bindIcon,
      @NonNull TextView companyTv, @NonNull ImageView currentDeviceIv, @NonNull TextView dateTv,
      @NonNull Button deleteBtn, @NonNull RelativeLayout deviceItemLy, @NonNull TextView deviceTv,
      @NonNull ImageButton editIv, @NonNull TextView fromTv, @NonNull TextView introduceTv) {
    this.rootView = rootView;
    this.bindIcon = bindIcon;
    this.companyTv = companyTv;
    this.currentDeviceIv = currentDeviceIv;
    this.dateTv = dateTv;
    this.deleteBtn = deleteBtn;
    this.deviceItemLy = deviceItemLy;
    this.deviceTv = deviceTv;
    this.editIv = editIv;
    this.fromTv = fromTv;
    this.introduceTv = introduceTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SystemMyDeviceItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SystemMyDeviceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater, so the parent is used only for layout params and the
    // layout's own root is what bind receives.
    View root = inflater.inflate(R.layout.system_my_device_item, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SystemMyDeviceItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id set for the error below.
    int id;
    missingId: {
      // bindIcon is looked up first, so it is the one reported when it and other views are
      // missing.
      id = R.id.bindIcon;
      ImageView bindIcon = ViewBindings.findChildViewById(rootView, id);
      if (bindIcon == null) {
        break missingId;
      }

      id = R.id.companyTv;
      TextView companyTv = ViewBindings.findChildViewById(rootView, id);
      if (companyTv == null) {
        break missingId;
      }

      id = R.id.currentDeviceIv;
      ImageView currentDeviceIv = ViewBindings.findChildViewById(rootView, id);
      if (currentDeviceIv == null) {
        break missingId;
      }

      id = R.id.dateTv;
      TextView dateTv = ViewBindings.findChildViewById(rootView, id);
      if (dateTv == null) {
        break missingId;
      }

      id = R.id.deleteBtn;
      Button deleteBtn = ViewBindings.findChildViewById(rootView, id);
      if (deleteBtn == null) {
        break missingId;
      }

      // The root view itself is the device item layout.
      RelativeLayout deviceItemLy = (RelativeLayout) rootView;

      // The deviceItemLy step above changes no id, so a missing view from here on still reports
      // its own id.
      id = R.id.deviceTv;
      TextView deviceTv = ViewBindings.findChildViewById(rootView, id);
      if (deviceTv == null) {
        break missingId;
      }

      id = R.id.editIv;
      ImageButton editIv = ViewBindings.findChildViewById(rootView, id);
      if (editIv == null) {
        break missingId;
      }

      id = R.id.fromTv;
      TextView fromTv = ViewBindings.findChildViewById(rootView, id);
      if (fromTv == null) {
        break missingId;
      }

      id = R.id.introduceTv;
      TextView introduceTv = ViewBindings.findChildViewById(rootView, id);
      if (introduceTv == null) {
        break missingId;
      }

      // The root is passed again as deviceItemLy, so both fields hold the same object.
      return new SystemMyDeviceItemBinding((RelativeLayout) rootView, bindIcon, companyTv,
          currentDeviceIv, dateTv, deleteBtn, deviceItemLy, deviceTv, editIv, fromTv, introduceTv);
    }
    // Reached only by a break; turns the id of the first missing view into its resource name for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
