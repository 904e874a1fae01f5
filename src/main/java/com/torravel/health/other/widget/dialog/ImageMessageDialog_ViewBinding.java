/*
 * Binds ImageMessageDialog's texts, image and measurement row from the dialog window and routes
 * taps on neverRemindTv to onNeverRemindClick. Unbind undoes all of this. The base bindings for
 * jumpTv and the button bar are set first through the super call and cleared last.
 */
package com.torravel.health.other.widget.dialog;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torravel.health.R;

public class ImageMessageDialog_ViewBinding extends BaseCustomDialog_ViewBinding {
  private ImageMessageDialog target;

  /**
   * Kept so unbind can remove the click listener from the same view it was set on.
   */
  private View neverRemindView;

  public ImageMessageDialog_ViewBinding(ImageMessageDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public ImageMessageDialog_ViewBinding(final ImageMessageDialog target, View source) {
    super(target, source);

    this.target = target;

    target.topTv = Utils.findRequiredViewAsType(source, R.id.topTv, "field 'topTv'", TextView.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
    target.bottomTv = Utils.findRequiredViewAsType(source, R.id.bottomTv, "field 'bottomTv'", TextView.class);
    target.lookMeasureLly = Utils.findRequiredViewAsType(source, R.id.lookMeasureLly, "field 'lookMeasureLly'", ViewGroup.class);
    target.rightMeasureTv = Utils.findRequiredViewAsType(source, R.id.rightMeasureTv, "field 'rightMeasureTv'", TextView.class);
    View view;
    // Looked up once and used both as the field value and as the click target. The message names
    // both uses for the missing-view error.
    view = Utils.findRequiredView(source, R.id.neverRemindTv, "field 'neverRemindTv' and method 'onNeverRemindClick'");
    // Fails if the found view is not a TextView.
    target.neverRemindTv = Utils.castView(view, R.id.neverRemindTv, "field 'neverRemindTv'", TextView.class);
    neverRemindView = view;
    // The debouncing listener drops further taps until the first has been handled, so a quick
    // double tap flips the toggle only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onNeverRemindClick();
      }
    });
  }

  @Override
  public void unbind() {
    ImageMessageDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topTv = null;
    target.imageView = null;
    target.bottomTv = null;
    target.lookMeasureLly = null;
    target.rightMeasureTv = null;
    target.neverRemindTv = null;

    // Clearing the listener drops the view's reference to the dialog before the saved view is
    // released.
    neverRemindView.setOnClickListener(null);
    neverRemindView = null;

    super.unbind();
  }
}
