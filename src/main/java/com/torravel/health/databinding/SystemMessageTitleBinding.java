/*
 * Binds the system_message_title layout, a LinearLayout root with two TextViews and an ImageView.
 * Both inflate overloads build the view tree and pass its root to bind. bind finds the three
 * children by id and hands them to the private constructor. It throws, naming the first missing
 * id, if any is absent.
 */
package com.torravel.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torravel.health.R;

public final class SystemMessageTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This field is typed as a TextView, so the layout's clearBtn element must be a TextView or a
   * subclass of it; bind assigns the lookup result to this type.
   */
  @NonNull
  public final TextView clearBtn;

  @NonNull
  public final ImageView extendIv;

  @NonNull
  public final TextView titleTv;

  /**
   * Each argument fills the field of the same name; bind passes the views in this order.
   */
  private SystemMessageTitleBinding(@NonNull LinearLayout rootView, @NonNull TextView clearBtn,
      @NonNull ImageView extendIv, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.clearBtn = clearBtn;
    this.extendIv = extendIv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SystemMessageTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SystemMessageTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument keeps the inflater from attaching, so bind always gets the layout's own
    // root.
    View root = inflater.inflate(R.layout.system_message_title, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SystemMessageTitleBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id set for the error below.
    int id;
    missingId: {
      // clearBtn is checked first, so it is the one named when it and other views are missing.
      id = R.id.clearBtn;
      TextView clearBtn = ViewBindings.findChildViewById(rootView, id);
      if (clearBtn == null) {
        break missingId;
      }

      id = R.id.extendIv;
      ImageView extendIv = ViewBindings.findChildViewById(rootView, id);
      if (extendIv == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other type throws ClassCastException.
      return new SystemMessageTitleBinding((LinearLayout) rootView, clearBtn, extendIv, titleTv);
    }
    // getResourceName maps the id of the first missing view to its readable name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
