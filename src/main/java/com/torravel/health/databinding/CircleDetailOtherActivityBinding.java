/*
 * Gives typed, final references to the seventeen required views of the
 * circle_detail_other_activity layout, whose root is a RelativeLayout. Callers either inflate the
 * layout through inflate or wrap an existing tree through bind; inflate always ends in bind. bind
 * finds each child view by id in alphabetical field order and passes them all to the private
 * constructor. If any is absent, no binding is made and a NullPointerException names the first
 * missing id. getRoot then returns the root the binding was built from.
 */
package com.torravel.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torravel.health.R;
import com.torravel.health.other.widget.imageview.CircleImageView;

public final class CircleDetailOtherActivityBinding implements ViewBinding {
  /**
   * Private, so callers reach the root only through getRoot; bind fills it by casting the passed
   * view to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button acceptBtn;

  @NonNull
  public final Button addCircleBtn;

  @NonNull
  public final LinearLayout btnsLly;

  @NonNull
  public final CircleImageView circleAvatarIv;

  @NonNull
  public final TextView circleDecTv;

  @NonNull
  public final TextView circleIdTv;

  @NonNull
  public final TextView circleMemberTv;

  @NonNull
  public final TextView circleNameTv;

  @NonNull
  public final TextView circleTopicTv;

  @NonNull
  public final TextView createNameTv;

  /**
   * Typed as plain View, so this lookup accepts whatever view carries the dividerLine id.
   */
  @NonNull
  public final View dividerLine;

  @NonNull
  public final TextView freeAddOrRequestTv;

  @NonNull
  public final FrameLayout nameAndAvatarLly;

  /**
   * A RecyclerView field; it gets no adapter or layout manager here, so the code that uses the
   * binding must set them up.
   */
  @NonNull
  public final RecyclerView permissionRv;

  @NonNull
  public final Button refuseBtn;

  @NonNull
  public final TextView titlePermissionTv;

  @NonNull
  public final LinearLayout topicNumAndFansLly;

  /**
   * Takes the root followed by the seventeen child views in the same order bind looks them up;
   * only bind calls it, so each argument is non-null.
   */
  private CircleDetailOtherActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull Button acceptBtn, @NonNull Button addCircleBtn, @NonNull LinearLayout btnsLly,
      @NonNull CircleImageView circleAvatarIv, @NonNull TextView circleDecTv,
      @NonNull TextView circleIdTv, @NonNull TextView circleMemberTv,
      @NonNull TextView circleNameTv, @NonNull TextView circleTopicTv,
      @NonNull TextView createNameTv, @NonNull View dividerLine,
      @NonNull TextView freeAddOrRequestTv, @NonNull FrameLayout nameAndAvatarLly,
      @NonNull RecyclerView permissionRv, @NonNull Button refuseBtn,
      @NonNull TextView titlePermissionTv, @NonNull LinearLayout topicNumAndFansLly) {
    this.rootView = rootView;
    this.acceptBtn = acceptBtn;
    this.addCircleBtn = addCircleBtn;
    this.btnsLly = btnsLly;
    this.circleAvatarIv = circleAvatarIv;
    this.circleDecTv = circleDecTv;
    this.circleIdTv = circleIdTv;
    this.circleMemberTv = circleMemberTv;
    this.circleNameTv = circleNameTv;
    this.circleTopicTv = circleTopicTv;
    this.createNameTv = createNameTv;
    this.dividerLine = dividerLine;
    this.freeAddOrRequestTv = freeAddOrRequestTv;
    this.nameAndAvatarLly = nameAndAvatarLly;
    this.permissionRv = permissionRv;
    this.refuseBtn = refuseBtn;
    this.titlePermissionTv = titlePermissionTv;
    this.topicNumAndFansLly = topicNumAndFansLly;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CircleDetailOtherActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without a parent, so the root's own layout params can't be resolved
    // against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CircleDetailOtherActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given so the inflater makes layout params for that container type, but the
    // view is added only when attachToParent is true, and then parent must be non-null or addView
    // throws a NullPointerException.
    View root = inflater.inflate(R.layout.circle_detail_other_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CircleDetailOtherActivityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each of the seventeen steps sets id before the search, and a null result breaks to the code
    // after this block; with id reused, the error can name the failed view without a separate
    // variable for each.
    missingId: {
      id = R.id.acceptBtn;
      Button acceptBtn = ViewBindings.findChildViewById(rootView, id);
      if (acceptBtn == null) {
        break missingId;
      }

      id = R.id.addCircleBtn;
      Button addCircleBtn = ViewBindings.findChildViewById(rootView, id);
      if (addCircleBtn == null) {
        break missingId;
      }

      id = R.id.btnsLly;
      LinearLayout btnsLly = ViewBindings.findChildViewById(rootView, id);
      if (btnsLly == null) {
        break missingId;
      }

      id = R.id.circleAvatarIv;
      CircleImageView circleAvatarIv = ViewBindings.findChildViewById(rootView, id);
      if (circleAvatarIv == null) {
        break missingId;
      }

      id = R.id.circleDecTv;
      TextView circleDecTv = ViewBindings.findChildViewById(rootView, id);
      if (circleDecTv == null) {
        break missingId;
      }

      id = R.id.circleIdTv;
      TextView circleIdTv = ViewBindings.findChildViewById(rootView, id);
      if (circleIdTv == null) {
        break missingId;
      }

      id = R.id.circleMemberTv;
      TextView circleMemberTv = ViewBindings.findChildViewById(rootView, id);
      if (circleMemberTv == null) {
        break missingId;
      }

      id = R.id.circleNameTv;
      TextView circleNameTv = ViewBindings.findChildViewById(rootView, id);
      if (circleNameTv == null) {
        break missingId;
      }

      id = R.id.circleTopicTv;
      TextView circleTopicTv = ViewBindings.findChildViewById(rootView, id);
      if (circleTopicTv == null) {
        break missingId;
      }

      id = R.id.createNameTv;
      TextView createNameTv = ViewBindings.findChildViewById(rootView, id);
      if (createNameTv == null) {
        break missingId;
      }

      id = R.id.dividerLine;
      // Declared as View, so any view type with this id passes.
      View dividerLine = ViewBindings.findChildViewById(rootView, id);
      if (dividerLine == null) {
        break missingId;
      }

      id = R.id.freeAddOrRequestTv;
      TextView freeAddOrRequestTv = ViewBindings.findChildViewById(rootView, id);
      if (freeAddOrRequestTv == null) {
        break missingId;
      }

      id = R.id.nameAndAvatarLly;
      FrameLayout nameAndAvatarLly = ViewBindings.findChildViewById(rootView, id);
      if (nameAndAvatarLly == null) {
        break missingId;
      }

      id = R.id.permissionRv;
      // The view with this id must be a RecyclerView, since the typed local requires it.
      RecyclerView permissionRv = ViewBindings.findChildViewById(rootView, id);
      if (permissionRv == null) {
        break missingId;
      }

      id = R.id.refuseBtn;
      Button refuseBtn = ViewBindings.findChildViewById(rootView, id);
      if (refuseBtn == null) {
        break missingId;
      }

      id = R.id.titlePermissionTv;
      TextView titlePermissionTv = ViewBindings.findChildViewById(rootView, id);
      if (titlePermissionTv == null) {
        break missingId;
      }

      id = R.id.topicNumAndFansLly;
      LinearLayout topicNumAndFansLly = ViewBindings.findChildViewById(rootView, id);
      if (topicNumAndFansLly == null) {
        break missingId;
      }

      // The cast fails with a ClassCastException if the layout root is not a RelativeLayout, after
      // all the lookups have already succeeded.
      return new CircleDetailOtherActivityBinding((RelativeLayout) rootView, acceptBtn, addCircleBtn,
          btnsLly, circleAvatarIv, circleDecTv, circleIdTv, circleMemberTv, circleNameTv,
          circleTopicTv, createNameTv, dividerLine, freeAddOrRequestTv, nameAndAvatarLly,
          permissionRv, refuseBtn, titlePermissionTv, topicNumAndFansLly);
    }
    // For example, if refuseBtn and titlePermissionTv are both missing, the search stops at
    // refuseBtn, so id is R.id.refuseBtn and only that name, in package:type/entry form, appears
    // in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
