/*
 * Binds the shake screen of a ShakePhoneActivity: three state containers, the shake image, three
 * user slots and two kick views. Each user slot has an avatar, a name, a circle image and a parent
 * row. Each parent row's tap goes to its own kicking handler. unbind first removes those three
 * listeners while the row fields are still set, then nulls every field.
 */
package com.torravel.health.airhealth.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torravel.health.airhealth.widget.ShakeCircleView;
import com.torravel.health.airhealth.widget.ShakeKickedView;
import com.dravanex.tian.R;

public class ShakePhoneActivity_ViewBinding implements Unbinder {
  private ShakePhoneActivity target;

  public ShakePhoneActivity_ViewBinding(ShakePhoneActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ShakePhoneActivity_ViewBinding(final ShakePhoneActivity target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing from the layout or the view there has another type,
    // so the layout must hold all eighteen of these ids.
    target.shakePhoneRy = Utils.findRequiredViewAsType(source, R.id.shakePhoneRy, "field 'shakePhoneRy'", RelativeLayout.class);
    target.hasPeopleRy = Utils.findRequiredViewAsType(source, R.id.hasPeopleRy, "field 'hasPeopleRy'", RelativeLayout.class);
    target.noPeopleRy = Utils.findRequiredViewAsType(source, R.id.noPeopleRy, "field 'noPeopleRy'", RelativeLayout.class);
    target.shakePhoneIv = Utils.findRequiredViewAsType(source, R.id.shake_phone_Iv, "field 'shakePhoneIv'", ImageView.class);
    target.firstUserIv = Utils.findRequiredViewAsType(source, R.id.firstUserIv, "field 'firstUserIv'", ImageView.class);
    // Field and id names differ here: firstNameTv is bound to firstUserTv, and the second and
    // third name fields follow the same pattern.
    target.firstNameTv = Utils.findRequiredViewAsType(source, R.id.firstUserTv, "field 'firstNameTv'", TextView.class);
    target.secondUserIv = Utils.findRequiredViewAsType(source, R.id.secondUserIv, "field 'secondUserIv'", ImageView.class);
    target.secondNameTv = Utils.findRequiredViewAsType(source, R.id.secondUserTv, "field 'secondNameTv'", TextView.class);
    target.threeUserIv = Utils.findRequiredViewAsType(source, R.id.threeUserIv, "field 'threeUserIv'", ImageView.class);
    target.threeNameTv = Utils.findRequiredViewAsType(source, R.id.threeUserTv, "field 'threeNameTv'", TextView.class);
    // The circle images are numbered One to Three in the fields, and they come from the first,
    // second and three ids in that order.
    target.shakeCircleViewOne = Utils.findRequiredViewAsType(source, R.id.firstCircleImage, "field 'shakeCircleViewOne'", ShakeCircleView.class);
    target.shakeCircleViewTwo = Utils.findRequiredViewAsType(source, R.id.secondCircleImage, "field 'shakeCircleViewTwo'", ShakeCircleView.class);
    target.shakeCircleViewThree = Utils.findRequiredViewAsType(source, R.id.threeCircleImage, "field 'shakeCircleViewThree'", ShakeCircleView.class);
    // kickingView and kickedView are both ShakeKickedView instances under separate ids.
    target.kickingView = Utils.findRequiredViewAsType(source, R.id.kickingView, "field 'kickingView'", ShakeKickedView.class);
    target.kickedView = Utils.findRequiredViewAsType(source, R.id.kickedView, "field 'kickedView'", ShakeKickedView.class);
    // The parent rows are bound before their listeners are set, because the listeners are attached
    // through these fields.
    target.firstParentLy = Utils.findRequiredViewAsType(source, R.id.firstUserLy, "field 'firstParentLy'", LinearLayout.class);
    target.secondParentLy = Utils.findRequiredViewAsType(source, R.id.secondUserLy, "field 'secondParentLy'", LinearLayout.class);
    target.threeParentLy = Utils.findRequiredViewAsType(source, R.id.threeUserLy, "field 'threeParentLy'", LinearLayout.class);
    // This is a plain OnClickListener, not the debounced kind, so every quick repeated tap on a
    // row reaches its handler.
    target.firstParentLy.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        target.onKickingFirstUserClick();
      }
    });
    target.secondParentLy.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        target.onKickingSecondUserClick();
      }
    });
    target.threeParentLy.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        target.onKickingThreeUserClick();
      }
    });
  }

  @Override
  public void unbind() {
    ShakePhoneActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Listeners are detached before the row fields are nulled; in the reverse order these calls
    // would dereference null.
    target.firstParentLy.setOnClickListener(null);
    target.secondParentLy.setOnClickListener(null);
    target.threeParentLy.setOnClickListener(null);
    target.shakePhoneRy = null;
    target.hasPeopleRy = null;
    target.noPeopleRy = null;
    target.shakePhoneIv = null;
    target.firstUserIv = null;
    target.firstNameTv = null;
    target.secondUserIv = null;
    target.secondNameTv = null;
    target.threeUserIv = null;
    target.threeNameTv = null;
    target.shakeCircleViewOne = null;
    target.shakeCircleViewTwo = null;
    target.shakeCircleViewThree = null;
    target.kickingView = null;
    target.kickedView = null;
    target.firstParentLy = null;
    target.secondParentLy = null;
    target.threeParentLy = null;
  }
}
