/*
 * Binds the sys_set_voice_normal_item layout, whose root is a FrameLayout, to its selectView image
 * and voiceName text. The inflate methods build the tree and hand it to bind. bind finds both
 * views in order and throws on the first one that is absent.
 */
package com.torravel.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torravel.health.R;

public final class SysSetVoiceNormalItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView selectView;

  @NonNull
  public final TextView voiceName;

  private SysSetVoiceNormalItemBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView selectView, @NonNull TextView voiceName) {
    this.rootView = rootView;
    this.selectView = selectView;
    this.voiceName = voiceName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SysSetVoiceNormalItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root stays detached, and its layout_ attributes produce no layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SysSetVoiceNormalItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.sys_set_voice_normal_item, parent, false);
    // If attachToParent is true while parent is null, this call throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SysSetVoiceNormalItemBinding bind(@NonNull View rootView) {
    int id;
    // If selectView is missing, the break leaves id at R.id.selectView and voiceName is never
    // looked up.
    missingId: {
      id = R.id.selectView;
      ImageView selectView = ViewBindings.findChildViewById(rootView, id);
      if (selectView == null) {
        break missingId;
      }

      id = R.id.voiceName;
      TextView voiceName = ViewBindings.findChildViewById(rootView, id);
      if (voiceName == null) {
        break missingId;
      }

      // The cast assumes rootView is a FrameLayout. Any other view type throws ClassCastException
      // here.
      return new SysSetVoiceNormalItemBinding((FrameLayout) rootView, selectView, voiceName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
