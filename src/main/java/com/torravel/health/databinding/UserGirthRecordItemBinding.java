/*
 * Binds the user_girth_record_item layout to its LinearLayout root and five views: three
 * TextViews, an ImageView and the app's GirthRulerView. Both inflate overloads end in bind, which
 * looks the ids up in a fixed order. bind hands the results to the private constructor only when
 * all five exist. Otherwise the labeled block is left at the first null, and a
 * NullPointerException naming that id is thrown.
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
import com.torravel.health.user.view.widget.GirthRulerView;

public final class UserGirthRecordItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView girthRecordDelete;

  @NonNull
  public final ImageView girthRecordIcon;

  @NonNull
  public final TextView girthRecordName;

  @NonNull
  public final TextView girthRecordValue;

  @NonNull
  public final GirthRulerView girthRulerview;

  private UserGirthRecordItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView girthRecordDelete, @NonNull ImageView girthRecordIcon,
      @NonNull TextView girthRecordName, @NonNull TextView girthRecordValue,
      @NonNull GirthRulerView girthRulerview) {
    this.rootView = rootView;
    this.girthRecordDelete = girthRecordDelete;
    this.girthRecordIcon = girthRecordIcon;
    this.girthRecordName = girthRecordName;
    this.girthRecordValue = girthRecordValue;
    this.girthRulerview = girthRulerview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserGirthRecordItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching; the caller must add the root to a
    // view hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserGirthRecordItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps the inflated root as the return value. The attachToParent flag is
    // honoured on the next lines, which need a non-null parent when it is true.
    View root = inflater.inflate(R.layout.user_girth_record_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserGirthRecordItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.girth_record_delete;
      TextView girthRecordDelete = ViewBindings.findChildViewById(rootView, id);
      if (girthRecordDelete == null) {
        break missingId;
      }

      id = R.id.girth_record_icon;
      ImageView girthRecordIcon = ViewBindings.findChildViewById(rootView, id);
      if (girthRecordIcon == null) {
        break missingId;
      }

      id = R.id.girth_record_name;
      TextView girthRecordName = ViewBindings.findChildViewById(rootView, id);
      if (girthRecordName == null) {
        break missingId;
      }

      id = R.id.girth_record_value;
      TextView girthRecordValue = ViewBindings.findChildViewById(rootView, id);
      if (girthRecordValue == null) {
        break missingId;
      }

      id = R.id.girth_rulerview;
      // The ruler is the last lookup, so it is only searched once the four views before it were
      // found; a view of another class under this id throws ClassCastException.
      GirthRulerView girthRulerview = ViewBindings.findChildViewById(rootView, id);
      if (girthRulerview == null) {
        break missingId;
      }

      return new UserGirthRecordItemBinding((LinearLayout) rootView, girthRecordDelete,
          girthRecordIcon, girthRecordName, girthRecordValue, girthRulerview);
    }
    // id holds the failed lookup, e.g. R.id.girth_record_name when the delete text and icon were
    // found; getResourceName expands it to a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
