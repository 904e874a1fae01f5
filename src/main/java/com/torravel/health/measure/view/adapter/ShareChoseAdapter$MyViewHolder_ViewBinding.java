/*
 * Connects the four views of a share-option row (check image, divider, name, clickable row layout)
 * to a ShareChoseAdapter.MyViewHolder and clears them on unbind. Lookups happen once in the
 * constructor, and unbind may be called only once.
 */
package com.torravel.health.measure.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torravel.health.R;

public class ShareChoseAdapter$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run. This is the cleared-state flag.
   */
  private ShareChoseAdapter.MyViewHolder target;

  public ShareChoseAdapter$MyViewHolder_ViewBinding(ShareChoseAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.shareChoseCheckBox = Utils.findRequiredViewAsType(source, R.id.share_chose_checkBox, "field 'shareChoseCheckBox'", ImageView.class);
    // The divider is looked up without a class check because its field is a plain View.
    target.divideLine = Utils.findRequiredView(source, R.id.divideLine, "field 'divideLine'");
    target.shareChoseName = Utils.findRequiredViewAsType(source, R.id.share_chose_name, "field 'shareChoseName'", TextView.class);
    target.shareChoseLay = Utils.findRequiredViewAsType(source, R.id.share_chose_Lay, "field 'shareChoseLay'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ShareChoseAdapter.MyViewHolder target = this.target;
    // Repeated unbind throws instead of being ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.shareChoseCheckBox = null;
    target.divideLine = null;
    target.shareChoseName = null;
    target.shareChoseLay = null;
  }
}
