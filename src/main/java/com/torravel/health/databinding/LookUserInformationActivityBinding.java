/*
 * Holds direct references to the views of the look_user_information_activity layout so callers can
 * reach them without repeated findViewById calls. The inflate overloads build the view tree from
 * that layout and hand its root to bind. bind looks up every required child by id and passes them
 * all to the private constructor, and it can also be called on its own for a tree inflated
 * elsewhere. Every field is final and set once, so an instance stays tied to the one tree it was
 * bound from. A layout that lacks any required id makes bind throw rather than return a partly
 * filled object.
 */
package com.torravel.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.torravel.health.R;
import com.torravel.health.other.widget.imageview.CircleImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LookUserInformationActivityBinding implements ViewBinding {
  /**
   * Root of the inflated tree. It is the same view handed to bind and cast to LinearLayout there,
   * so getRoot returns the object the lookups searched under.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addressTv;

  @NonNull
  public final TextView ageTv;

  @NonNull
  public final CircleImageView avatarIv;

  @NonNull
  public final TextView circleTv;

  @NonNull
  public final RelativeLayout classRemarkRv;

  @NonNull
  public final RelativeLayout dynamicRl;

  @NonNull
  public final TextView dynamicTv;

  @NonNull
  public final Button familyChatBtn;

  @NonNull
  public final Button friendChatBtn;

  @NonNull
  public final RelativeLayout friendRl;

  @NonNull
  public final TextView friendTv;

  @NonNull
  public final LinearLayout genderAgeHeightLly;

  @NonNull
  public final TextView genderIv;

  @NonNull
  public final TextView heightTv;

  @NonNull
  public final TextView individuationTv;

  @NonNull
  public final Button measureOrAddBtn;

  @NonNull
  public final TextView nameRemarkTv;

  /**
   * Typed as TextView, so bind's cast accepts any TextView subclass the layout places under this
   * id.
   */
  @NonNull
  public final TextView nickNameEt;

  @NonNull
  public final TextView notOpenPersonalTv;

  @NonNull
  public final TextView userLevelTv;

  /**
   * Nothing in this class sets an adapter on this RecyclerView, so it shows no rows until the
   * caller supplies one.
   */
  @NonNull
  public final RecyclerView userPermissionRv;

  /**
   * Private, so instances come only from bind, which checks each argument for null before calling
   * it.
   */
  private LookUserInformationActivityBinding(@NonNull LinearLayout rootView,
      @NonNull TextView addressTv, @NonNull TextView ageTv, @NonNull CircleImageView avatarIv,
      @NonNull TextView circleTv, @NonNull RelativeLayout classRemarkRv,
      @NonNull RelativeLayout dynamicRl, @NonNull TextView dynamicTv, @NonNull Button familyChatBtn,
      @NonNull Button friendChatBtn, @NonNull RelativeLayout friendRl, @NonNull TextView friendTv,
      @NonNull LinearLayout genderAgeHeightLly, @NonNull TextView genderIv,
      @NonNull TextView heightTv, @NonNull TextView individuationTv,
      @NonNull Button measureOrAddBtn, @NonNull TextView nameRemarkTv, @NonNull TextView nickNameEt,
      @NonNull TextView notOpenPersonalTv, @NonNull TextView userLevelTv,
      @NonNull RecyclerView userPermissionRv) {
    this.rootView = rootView;
    this.addressTv = addressTv;
    this.ageTv = ageTv;
    this.avatarIv = avatarIv;
    this.circleTv = circleTv;
    this.classRemarkRv = classRemarkRv;
    this.dynamicRl = dynamicRl;
    this.dynamicTv = dynamicTv;
    this.familyChatBtn = familyChatBtn;
    this.friendChatBtn = friendChatBtn;
    this.friendRl = friendRl;
    this.friendTv = friendTv;
    this.genderAgeHeightLly = genderAgeHeightLly;
    this.genderIv = genderIv;
    this.heightTv = heightTv;
    this.individuationTv = individuationTv;
    this.measureOrAddBtn = measureOrAddBtn;
    this.nameRemarkTv = nameRemarkTv;
    this.nickNameEt = nickNameEt;
    this.notOpenPersonalTv = notOpenPersonalTv;
    this.userLevelTv = userLevelTv;
    this.userPermissionRv = userPermissionRv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // For the one-argument inflate, this root has no parent until the caller attaches it, for
    // example with setContentView.
    return rootView;
  }

  @NonNull
  public static LookUserInformationActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is inflated without a parent's layout params and
    // is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LookUserInformationActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false, so a given parent only supplies layout params. The
    // attaching is done by hand below because inflating with true would make the inflater return
    // the parent, and bind would then search the wrong root.
    View root = inflater.inflate(R.layout.look_user_information_activity, parent, false);
    if (attachToParent) {
      // With attachToParent true and a null parent this call throws NullPointerException, so
      // callers passing true must also pass a parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LookUserInformationActivityBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it still holds the id of the view that was not
    // found.
    int id;
    // Any missing view breaks out of this labeled block, which skips the constructor and falls
    // through to the throw below. Lookups run in the listed order and stop at the first failure.
    missingId: {
      id = R.id.addressTv;
      // findChildViewById searches the descendants of rootView and returns null when nothing
      // matches. The cast throws ClassCastException if the view under this id is not a TextView.
      TextView addressTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (addressTv == null) {
        break missingId;
      }

      id = R.id.ageTv;
      TextView ageTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (ageTv == null) {
        break missingId;
      }

      id = R.id.avatarIv;
      CircleImageView avatarIv = (CircleImageView) ViewBindings.findChildViewById(rootView, id);
      if (avatarIv == null) {
        break missingId;
      }

      id = R.id.circleTv;
      TextView circleTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (circleTv == null) {
        break missingId;
      }

      id = R.id.classRemarkRv;
      RelativeLayout classRemarkRv = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (classRemarkRv == null) {
        break missingId;
      }

      id = R.id.dynamicRl;
      RelativeLayout dynamicRl = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (dynamicRl == null) {
        break missingId;
      }

      id = R.id.dynamicTv;
      TextView dynamicTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (dynamicTv == null) {
        break missingId;
      }

      id = R.id.familyChatBtn;
      Button familyChatBtn = (Button) ViewBindings.findChildViewById(rootView, id);
      if (familyChatBtn == null) {
        break missingId;
      }

      id = R.id.friendChatBtn;
      Button friendChatBtn = (Button) ViewBindings.findChildViewById(rootView, id);
      if (friendChatBtn == null) {
        break missingId;
      }

      id = R.id.friendRl;
      RelativeLayout friendRl = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (friendRl == null) {
        break missingId;
      }

      id = R.id.friendTv;
      TextView friendTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (friendTv == null) {
        break missingId;
      }

      id = R.id.genderAgeHeightLly;
      LinearLayout genderAgeHeightLly = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (genderAgeHeightLly == null) {
        break missingId;
      }

      id = R.id.genderIv;
      TextView genderIv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (genderIv == null) {
        break missingId;
      }

      id = R.id.heightTv;
      TextView heightTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (heightTv == null) {
        break missingId;
      }

      id = R.id.individuationTv;
      TextView individuationTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (individuationTv == null) {
        break missingId;
      }

      id = R.id.measureOrAddBtn;
      Button measureOrAddBtn = (Button) ViewBindings.findChildViewById(rootView, id);
      if (measureOrAddBtn == null) {
        break missingId;
      }

      id = R.id.nameRemarkTv;
      TextView nameRemarkTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (nameRemarkTv == null) {
        break missingId;
      }

      id = R.id.nickNameEt;
      TextView nickNameEt = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (nickNameEt == null) {
        break missingId;
      }

      id = R.id.notOpenPersonalTv;
      TextView notOpenPersonalTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (notOpenPersonalTv == null) {
        break missingId;
      }

      id = R.id.userLevelTv;
      TextView userLevelTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (userLevelTv == null) {
        break missingId;
      }

      id = R.id.userPermissionRv;
      RecyclerView userPermissionRv = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (userPermissionRv == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a layout whose top view is another type fails here
      // with ClassCastException even when every child was found.
      return new LookUserInformationActivityBinding((LinearLayout) rootView, addressTv, ageTv,
          avatarIv, circleTv, classRemarkRv, dynamicRl, dynamicTv, familyChatBtn, friendChatBtn,
          friendRl, friendTv, genderAgeHeightLly, genderIv, heightTv, individuationTv,
          measureOrAddBtn, nameRemarkTv, nickNameEt, notOpenPersonalTv, userLevelTv,
          userPermissionRv);
    }
    // getResourceName turns the numeric id back into its resource name. For example, if every view
    // through avatarIv is present but circleTv is missing, id still equals R.id.circleTv and the
    // message ends with id/circleTv.
    String missingId = rootView.getResources().getResourceName(id);
    // No partly built binding escapes; the caller gets a NullPointerException carrying the name of
    // the first missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
