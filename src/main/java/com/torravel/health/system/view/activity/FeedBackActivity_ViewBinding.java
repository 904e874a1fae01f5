/*
 * Looks up every bound view of FeedBackActivity in the source view, and Utils fails if a required
 * view is missing or has the wrong type. Clicks on sendTv go to onClickSendTv through a
 * DebouncingOnClickListener. unbind nulls the fields, detaches that listener and throws if called
 * a second time.
 */
package com.torravel.health.system.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torravel.health.R;
import com.torravel.health.other.widget.gridview.ExpandGridView;

public class FeedBackActivity_ViewBinding implements Unbinder {
  private FeedBackActivity target;

  /**
   * Kept so that unbind can remove the click listener from the same view.
   */
  private View sendTvView;

  public FeedBackActivity_ViewBinding(FeedBackActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FeedBackActivity_ViewBinding(final FeedBackActivity target, View source) {
    this.target = target;

    target.editText = Utils.findRequiredViewAsType(source, R.id.editText, "field 'editText'", EditText.class);
    target.textNumTv = Utils.findRequiredViewAsType(source, R.id.textNumTv, "field 'textNumTv'", TextView.class);
    View view;
    // Looked up once as a plain View because it serves both the sendTv field and the click
    // handler. It is then cast for the field.
    view = Utils.findRequiredView(source, R.id.sendTv, "field 'sendTv' and method 'onClickSendTv'");
    target.sendTv = Utils.castView(view, R.id.sendTv, "field 'sendTv'", Button.class);
    sendTvView = view;
    // ButterKnife's debouncing listener ignores rapid repeat clicks, so one tap runs onClickSendTv
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickSendTv();
      }
    });
    target.editRly = Utils.findRequiredViewAsType(source, R.id.editRly, "field 'editRly'", RelativeLayout.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.sc_view, "field 'mScrollView'", ScrollView.class);
    target.publishImageGv = Utils.findRequiredViewAsType(source, R.id.publishImageGv, "field 'publishImageGv'", ExpandGridView.class);
    target.mRedDog = Utils.findRequiredViewAsType(source, R.id.red_dog_feedBack, "field 'mRedDog'", ImageView.class);
  }

  @Override
  public void unbind() {
    FeedBackActivity target = this.target;
    // Unbinding twice throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editText = null;
    target.textNumTv = null;
    target.sendTv = null;
    target.editRly = null;
    target.mScrollView = null;
    target.publishImageGv = null;
    target.mRedDog = null;

    // Detaching the listener drops its reference to the activity through target.
    sendTvView.setOnClickListener(null);
    sendTvView = null;
  }
}
