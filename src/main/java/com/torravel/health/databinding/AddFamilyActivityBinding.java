/*
 * Provides typed references to the ten child views of the add_family_activity layout under a
 * LinearLayout root: five LinearLayouts, a TextView, a PtrClassicFrameLayout, a Button, a
 * RecyclerView and an EditText. The two inflate overloads share one path, inflating the layout and
 * calling bind. bind finds every child in a fixed order and builds the binding only when all ten
 * exist. The fields are public and final, set once in the private constructor, so they cannot be
 * re-pointed at other views after bind returns.
 */
package com.torravel.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torravel.health.R;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public final class AddFamilyActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView noUser;

  @NonNull
  public final LinearLayout phoneFriend;

  @NonNull
  public final LinearLayout dravaNexFriend;

  @NonNull
  public final LinearLayout qqFriend;

  @NonNull
  public final PtrClassicFrameLayout rotateHeaderListViewFrame;

  @NonNull
  public final Button sendBtn;

  @NonNull
  public final RecyclerView userListRlv;

  @NonNull
  public final EditText usernameEt;

  @NonNull
  public final LinearLayout weiboFriend;

  @NonNull
  public final LinearLayout weixinFriend;

  /**
   * The constructor is private, so instances come only from bind, which guarantees that each
   * argument was found in the layout.
   */
  private AddFamilyActivityBinding(@NonNull LinearLayout rootView, @NonNull TextView noUser,
      @NonNull LinearLayout phoneFriend, @NonNull LinearLayout dravaNexFriend,
      @NonNull LinearLayout qqFriend, @NonNull PtrClassicFrameLayout rotateHeaderListViewFrame,
      @NonNull Button sendBtn, @NonNull RecyclerView userListRlv, @NonNull EditText usernameEt,
      @NonNull LinearLayout weiboFriend, @NonNull LinearLayout weixinFriend) {
    this.rootView = rootView;
    this.noUser = noUser;
    this.phoneFriend = phoneFriend;
    this.dravaNexFriend = dravaNexFriend;
    this.qqFriend = qqFriend;
    this.rotateHeaderListViewFrame = rotateHeaderListViewFrame;
    this.sendBtn = sendBtn;
    this.userListRlv = userListRlv;
    this.usernameEt = usernameEt;
    this.weiboFriend = weiboFriend;
    this.weixinFriend = weixinFriend;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddFamilyActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddFamilyActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root. The single-argument overload
    // passes a null parent and false, so it never reaches addView.
    View root = inflater.inflate(R.layout.add_family_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddFamilyActivityBinding bind(@NonNull View rootView) {
    int id;
    // All ten lookups share this block. Any null exits it with id set to the view just searched,
    // so only the first missing view is ever reported.
    missingId: {
      id = R.id.noUser;
      TextView noUser = ViewBindings.findChildViewById(rootView, id);
      if (noUser == null) {
        break missingId;
      }

      // Ids mix styles: phone_friend, qq_friend, weibo_friend and weixin_friend use underscores,
      // while noUser, dravaNexFriend, sendBtn, userListRlv and usernameEt match their field names.
      id = R.id.phone_friend;
      LinearLayout phoneFriend = ViewBindings.findChildViewById(rootView, id);
      if (phoneFriend == null) {
        break missingId;
      }

      id = R.id.dravaNexFriend;
      LinearLayout dravaNexFriend = ViewBindings.findChildViewById(rootView, id);
      if (dravaNexFriend == null) {
        break missingId;
      }

      id = R.id.qq_friend;
      LinearLayout qqFriend = ViewBindings.findChildViewById(rootView, id);
      if (qqFriend == null) {
        break missingId;
      }

      id = R.id.rotate_header_list_view_frame;
      PtrClassicFrameLayout rotateHeaderListViewFrame = ViewBindings.findChildViewById(rootView, id);
      if (rotateHeaderListViewFrame == null) {
        break missingId;
      }

      id = R.id.sendBtn;
      Button sendBtn = ViewBindings.findChildViewById(rootView, id);
      if (sendBtn == null) {
        break missingId;
      }

      id = R.id.userListRlv;
      RecyclerView userListRlv = ViewBindings.findChildViewById(rootView, id);
      if (userListRlv == null) {
        break missingId;
      }

      id = R.id.usernameEt;
      EditText usernameEt = ViewBindings.findChildViewById(rootView, id);
      if (usernameEt == null) {
        break missingId;
      }

      id = R.id.weibo_friend;
      LinearLayout weiboFriend = ViewBindings.findChildViewById(rootView, id);
      if (weiboFriend == null) {
        break missingId;
      }

      id = R.id.weixin_friend;
      LinearLayout weixinFriend = ViewBindings.findChildViewById(rootView, id);
      if (weixinFriend == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter list. Several parameters share the
      // LinearLayout type, so swapping two of them would still compile.
      return new AddFamilyActivityBinding((LinearLayout) rootView, noUser, phoneFriend,
          dravaNexFriend, qqFriend, rotateHeaderListViewFrame, sendBtn, userListRlv, usernameEt,
          weiboFriend, weixinFriend);
    }
    // getResourceName resolves the id to a name in package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
