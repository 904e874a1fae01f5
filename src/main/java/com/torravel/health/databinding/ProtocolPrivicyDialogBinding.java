/*
 * Binds protocol_privicy_dialog, a RelativeLayout with a Button, two TextViews and an ImageView,
 * all required. inflate builds the tree and delegates to bind. bind resolves the ids in field
 * order and throws on the first view it cannot find.
 */
package com.torravel.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torravel.health.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ProtocolPrivicyDialogBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final Button agreeBtn;

  public final TextView disagreeTv;

  public final ImageView img;

  public final TextView tipTv;

  private ProtocolPrivicyDialogBinding(RelativeLayout rootView, Button agreeBtn,
      TextView disagreeTv, ImageView img, TextView tipTv) {
    this.rootView = rootView;
    this.agreeBtn = agreeBtn;
    this.disagreeTv = disagreeTv;
    this.img = img;
    this.tipTv = tipTv;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the dialog root comes back detached, and layout params on its outer element
   * are not applied by this inflation.
   */
  public static ProtocolPrivicyDialogBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ProtocolPrivicyDialogBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.protocol_privicy_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ProtocolPrivicyDialogBinding bind(View rootView) {
    // Stops at the first missing view; id then names it in the exception.
    int id;
    missingId: {
      id = R.id.agreeBtn;
      Button agreeBtn = ViewBindings.findChildViewById(rootView, id);
      if (agreeBtn == null) {
        break missingId;
      }

      id = R.id.disagreeTv;
      TextView disagreeTv = ViewBindings.findChildViewById(rootView, id);
      if (disagreeTv == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      // tipTv's id is taken from com.dravanex.tian.R, not this package's R. The lookup keys on that
      // class's constant, so the layout's tipTv must resolve to the same value.
      id = com.dravanex.tian.R.id.tipTv;
      TextView tipTv = ViewBindings.findChildViewById(rootView, id);
      if (tipTv == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed. The cast requires the layout's outer element
      // to be a RelativeLayout.
      return new ProtocolPrivicyDialogBinding((RelativeLayout) rootView, agreeBtn, disagreeTv, img,
          tipTv);
    }
    // If the tipTv lookup is the one that failed, id holds the other class's constant, and
    // getResourceName resolves it against this view's resources. An id those resources do not know
    // makes it throw Resources.NotFoundException rather than the NullPointerException below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
