/*
 * Holds typed references to the views of the synchronous_qq_activity layout so callers can use
 * them without looking them up again. A caller either inflates the layout with one of the inflate
 * methods, which pass the new view tree to bind, or hands an existing tree straight to bind. bind
 * looks up six child views by id in a fixed order and builds the binding only when all of them are
 * found. If one is absent it throws, naming the first missing id. The fields are final, so a
 * binding keeps pointing at the views it was built with.
 */
package com.torravel.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torravel.health.R;
import com.torravel.health.other.widget.switchbutton.SwitchButton;

public final class SynchronousQqActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView QQNameTv;

  @NonNull
  public final SwitchButton autoSyncSwitchBtn;

  @NonNull
  public final FrameLayout bindLy;

  @NonNull
  public final Button checkQQHleathBtn;

  @NonNull
  public final Button synBtn;

  @NonNull
  public final TextView unBindTv;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private SynchronousQqActivityBinding(@NonNull LinearLayout rootView, @NonNull TextView QQNameTv,
      @NonNull SwitchButton autoSyncSwitchBtn, @NonNull FrameLayout bindLy,
      @NonNull Button checkQQHleathBtn, @NonNull Button synBtn, @NonNull TextView unBindTv) {
    this.rootView = rootView;
    this.QQNameTv = QQNameTv;
    this.autoSyncSwitchBtn = autoSyncSwitchBtn;
    this.bindLy = bindLy;
    this.checkQQHleathBtn = checkQQHleathBtn;
    this.synBtn = synBtn;
    this.unBindTv = unBindTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SynchronousQqActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent. The tree is left detached, and because there is no parent the
    // inflater cannot turn the root's layout_ attributes into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SynchronousQqActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false whatever attachToParent says, so the inflater returns the layout root rather
    // than parent. A non-null parent still supplies layout params for the root.
    View root = inflater.inflate(R.layout.synchronous_qq_activity, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws a NullPointerException. The
    // view is added before bind runs, so if bind then fails the view is already attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SynchronousQqActivityBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id in id before searching, so a break leaves id holding the first id
    // that was not found. Later lookups are skipped: if bindLy is absent, checkQQHleathBtn, synBtn
    // and unBindTv are never searched.
    missingId: {
      id = R.id.QQNameTv;
      TextView QQNameTv = ViewBindings.findChildViewById(rootView, id);
      if (QQNameTv == null) {
        break missingId;
      }

      id = R.id.autoSyncSwitchBtn;
      SwitchButton autoSyncSwitchBtn = ViewBindings.findChildViewById(rootView, id);
      if (autoSyncSwitchBtn == null) {
        break missingId;
      }

      id = R.id.bindLy;
      FrameLayout bindLy = ViewBindings.findChildViewById(rootView, id);
      if (bindLy == null) {
        break missingId;
      }

      id = R.id.checkQQHleathBtn;
      Button checkQQHleathBtn = ViewBindings.findChildViewById(rootView, id);
      if (checkQQHleathBtn == null) {
        break missingId;
      }

      id = R.id.synBtn;
      Button synBtn = ViewBindings.findChildViewById(rootView, id);
      if (synBtn == null) {
        break missingId;
      }

      id = R.id.unBindTv;
      TextView unBindTv = ViewBindings.findChildViewById(rootView, id);
      if (unBindTv == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed. The cast throws ClassCastException if rootView
      // is not a LinearLayout.
      return new SynchronousQqActivityBinding((LinearLayout) rootView, QQNameTv,
          autoSyncSwitchBtn, bindLy, checkQQHleathBtn, synBtn, unBindTv);
    }
    // The label and this local can both be named missingId because Java keeps labels apart from
    // variables. getResourceName turns the int id into a name of the form package:id/entry for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
