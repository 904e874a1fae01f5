/*
 * Connects MeasureFragmentTian to its layout. The constructor looks up five views by id in the
 * given root: the title bar, the ImageView red_dog_bg, the RecyclerView measure_recView, and the
 * permission popup's LinearLayout and TextView. It writes them straight into the fragment's
 * fields, which therefore cannot be private. unbind nulls all five fields and its own target, and
 * a second call throws IllegalStateException.
 */
package com.torravel.health.measure.view.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torravel.health.R;
import com.torravel.health.other.widget.titlebar.TitleBar;

public class MeasureFragmentTian_ViewBinding implements Unbinder {
  private MeasureFragmentTian target;

  public MeasureFragmentTian_ViewBinding(MeasureFragmentTian target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing from the layout or the view has another
    // type, naming the field in the message.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
    target.redDog = Utils.findRequiredViewAsType(source, R.id.red_dog_bg, "field 'redDog'", ImageView.class);
    target.bodyRv = Utils.findRequiredViewAsType(source, R.id.measure_recView, "field 'bodyRv'", RecyclerView.class);
    target.llPermissionPopup = Utils.findRequiredViewAsType(source, R.id.ll_permission_popup, "field 'llPermissionPopup'", LinearLayout.class);
    target.tvPermissionPopup = Utils.findRequiredViewAsType(source, R.id.tv_permission_popup, "field 'tvPermissionPopup'", TextView.class);
  }

  @Override
  public void unbind() {
    MeasureFragmentTian target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleBar = null;
    target.redDog = null;
    target.bodyRv = null;
    target.llPermissionPopup = null;
    target.tvPermissionPopup = null;

    this.target = null;
  }
}
