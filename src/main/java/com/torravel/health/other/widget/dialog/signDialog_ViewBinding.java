/*
 * Extends the base dialog's binding so it also attaches signDialog's imageView and bottomTv by ID
 * within the given root. unbind clears these two fields and then lets the base binding clear its
 * own.
 */
package com.torravel.health.other.widget.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.torravel.health.R;

public class signDialog_ViewBinding extends BaseCustomDialog_ViewBinding {
  private signDialog target;

  public signDialog_ViewBinding(signDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public signDialog_ViewBinding(signDialog target, View source) {
    // The base binding runs first, so the inherited views are bound before the subclass's two.
    super(target, source);

    this.target = target;

    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
    target.bottomTv = Utils.findRequiredViewAsType(source, R.id.bottomTv, "field 'bottomTv'", TextView.class);
  }

  @Override
  public void unbind() {
    signDialog target = this.target;
    // A repeated unbind is rejected before the base unbind can run a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.bottomTv = null;

    super.unbind();
  }
}
