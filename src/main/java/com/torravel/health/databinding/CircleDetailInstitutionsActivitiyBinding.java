/*
 * Collects typed, final references to the twelve required views of the
 * circle_detail_institutions_activitiy layout, whose root is a LinearLayout. A caller inflates
 * through either inflate overload, which passes the new root to bind. bind finds each child view
 * by id in a fixed order and builds the binding through the private constructor only when all of
 * them exist. A missing view stops bind at once with a NullPointerException naming it. The binding
 * keeps the root it was built from and returns it from getRoot.
 */
package com.torravel.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torravel.health.R;

public final class CircleDetailInstitutionsActivitiyBinding implements ViewBinding {
  /**
   * Unlike the chat bindings, this root is a LinearLayout, and bind casts the passed view to that
   * type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button addCircleBtn;

  @NonNull
  public final TextView addressStringTv;

  @NonNull
  public final ImageView circleTypeIv;

  @NonNull
  public final TextView contactNameTv;

  @NonNull
  public final TextView contactPhoneTv;

  @NonNull
  public final ImageView headIv;

  @NonNull
  public final LinearLayout imageViewVg;

  @NonNull
  public final TextView introductionTv;

  @NonNull
  public final ImageView mapIv;

  @NonNull
  public final TextView memberView;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final TextView topicTv;

  private CircleDetailInstitutionsActivitiyBinding(@NonNull LinearLayout rootView,
      @NonNull Button addCircleBtn, @NonNull TextView addressStringTv,
      @NonNull ImageView circleTypeIv, @NonNull TextView contactNameTv,
      @NonNull TextView contactPhoneTv, @NonNull ImageView headIv,
      @NonNull LinearLayout imageViewVg, @NonNull TextView introductionTv, @NonNull ImageView mapIv,
      @NonNull TextView memberView, @NonNull TextView nameTv, @NonNull TextView topicTv) {
    this.rootView = rootView;
    this.addCircleBtn = addCircleBtn;
    this.addressStringTv = addressStringTv;
    this.circleTypeIv = circleTypeIv;
    this.contactNameTv = contactNameTv;
    this.contactPhoneTv = contactPhoneTv;
    this.headIv = headIv;
    this.imageViewVg = imageViewVg;
    this.introductionTv = introductionTv;
    this.mapIv = mapIv;
    this.memberView = memberView;
    this.nameTv = nameTv;
    this.topicTv = topicTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CircleDetailInstitutionsActivitiyBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent; without one, the inflater can't build layout params
    // for the root from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CircleDetailInstitutionsActivitiyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is handed to the inflater only so it can build layout params of the parent's
    // type; attaching happens below, and only when asked. A true attachToParent needs a non-null
    // parent, or addView throws.
    View root = inflater.inflate(R.layout.circle_detail_institutions_activitiy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CircleDetailInstitutionsActivitiyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every step first sets id, then searches; a null result leaves the block, so the code after
    // it knows which id failed without tracking anything else.
    missingId: {
      id = R.id.addCircleBtn;
      Button addCircleBtn = ViewBindings.findChildViewById(rootView, id);
      if (addCircleBtn == null) {
        break missingId;
      }

      id = R.id.addressStringTv;
      TextView addressStringTv = ViewBindings.findChildViewById(rootView, id);
      if (addressStringTv == null) {
        break missingId;
      }

      id = R.id.circleTypeIv;
      ImageView circleTypeIv = ViewBindings.findChildViewById(rootView, id);
      if (circleTypeIv == null) {
        break missingId;
      }

      id = R.id.contactNameTv;
      TextView contactNameTv = ViewBindings.findChildViewById(rootView, id);
      if (contactNameTv == null) {
        break missingId;
      }

      id = R.id.contactPhoneTv;
      TextView contactPhoneTv = ViewBindings.findChildViewById(rootView, id);
      if (contactPhoneTv == null) {
        break missingId;
      }

      id = R.id.headIv;
      ImageView headIv = ViewBindings.findChildViewById(rootView, id);
      if (headIv == null) {
        break missingId;
      }

      // The found view must be a LinearLayout here, as the typed local requires.
      id = R.id.imageViewVg;
      LinearLayout imageViewVg = ViewBindings.findChildViewById(rootView, id);
      if (imageViewVg == null) {
        break missingId;
      }

      id = R.id.introductionTv;
      TextView introductionTv = ViewBindings.findChildViewById(rootView, id);
      if (introductionTv == null) {
        break missingId;
      }

      id = R.id.mapIv;
      ImageView mapIv = ViewBindings.findChildViewById(rootView, id);
      if (mapIv == null) {
        break missingId;
      }

      id = R.id.memberView;
      // memberView is typed TextView, so the view with this id must be a TextView.
      TextView memberView = ViewBindings.findChildViewById(rootView, id);
      if (memberView == null) {
        break missingId;
      }

      id = R.id.nameTv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.topicTv;
      TextView topicTv = ViewBindings.findChildViewById(rootView, id);
      if (topicTv == null) {
        break missingId;
      }

      // The view passed in must be a LinearLayout or this cast throws a ClassCastException.
      return new CircleDetailInstitutionsActivitiyBinding((LinearLayout) rootView, addCircleBtn,
          addressStringTv, circleTypeIv, contactNameTv, contactPhoneTv, headIv, imageViewVg,
          introductionTv, mapIv, memberView, nameTv, topicTv);
    }
    // For example, if only topicTv is absent, the first eleven lookups succeed, id ends as
    // R.id.topicTv, and getResourceName yields its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
