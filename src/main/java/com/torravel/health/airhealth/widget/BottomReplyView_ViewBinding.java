/*
 * Connects BottomReplyView to its inflated layout. The constructor looks up each bound view by id
 * and stores it in the target's fields. It also attaches debounced click listeners that call the
 * target's handlers for preview, delete, emoji, picture and send. unbind reverses this by clearing
 * the fields and detaching the listeners, and it can succeed only once per instance.
 */
package com.torravel.health.airhealth.widget;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torravel.health.R;
import com.lsjwzh.widget.materialloadingprogressbar.CircleProgressBar;

public class BottomReplyView_ViewBinding implements Unbinder {
  private BottomReplyView target;

  /**
   * The views that carry click listeners, kept so unbind can detach them.
   */
  private View viewPhotoIv;
  private View viewDelIv;
  private View viewBrowBtn;
  private View viewPictureBtn;
  private View viewSendBtn;

  public BottomReplyView_ViewBinding(BottomReplyView target) {
    // The target itself is the root searched for child views.
    this(target, target);
  }

  public BottomReplyView_ViewBinding(final BottomReplyView target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and the description string names the field and
    // method in that error.
    target.imageContainer = Utils.findRequiredViewAsType(source, R.id.replyImageFy, "field 'imageContainer'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.replyIv, "field 'photoIv' and method 'onClickPreviewImage'");
    // castView checks that the found view is of the declared type before the field is assigned.
    target.photoIv = Utils.castView(view, R.id.replyIv, "field 'photoIv'", ImageView.class);
    viewPhotoIv = view;
    // DebouncingOnClickListener drops further clicks until its re-enable is posted on the main
    // thread, so a fast double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickPreviewImage();
      }
    });
    view = Utils.findRequiredView(source, R.id.delIv, "field 'delIv' and method 'onClickDeleteImage'");
    target.delIv = Utils.castView(view, R.id.delIv, "field 'delIv'", ImageView.class);
    viewDelIv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickDeleteImage();
      }
    });
    // Views without a click handler are found and cast in a single call.
    target.progressWheel = Utils.findRequiredViewAsType(source, R.id.progressWheel, "field 'progressWheel'", CircleProgressBar.class);
    target.inputLy = Utils.findRequiredViewAsType(source, R.id.inputLy, "field 'inputLy'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.browBtn, "field 'browBtn' and method 'onShowBrowClick'");
    target.browBtn = Utils.castView(view, R.id.browBtn, "field 'browBtn'", ImageButton.class);
    viewBrowBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShowBrowClick();
      }
    });
    target.inputEd = Utils.findRequiredViewAsType(source, R.id.inputEd, "field 'inputEd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.pictureBtn, "field 'uploadIv' and method 'onUpLoadPictureClick'");
    target.uploadIv = Utils.castView(view, R.id.pictureBtn, "field 'uploadIv'", ImageButton.class);
    viewPictureBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUpLoadPictureClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.sendReplyBtn, "field 'sendBtn' and method 'onSendReplyInfoClick'");
    target.sendBtn = Utils.castView(view, R.id.sendReplyBtn, "field 'sendBtn'", ImageButton.class);
    viewSendBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSendReplyInfoClick();
      }
    });
    target.emojiFragmentContainer = Utils.findRequiredViewAsType(source, R.id.fragmentContainer, "field 'emojiFragmentContainer'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    BottomReplyView target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any access to these fields inside BottomReplyView sees null.
    target.imageContainer = null;
    target.photoIv = null;
    target.delIv = null;
    target.progressWheel = null;
    target.inputLy = null;
    target.browBtn = null;
    target.inputEd = null;
    target.uploadIv = null;
    target.sendBtn = null;
    target.emojiFragmentContainer = null;

    // Listeners are removed through the saved view references, since the target's fields were
    // nulled just above.
    viewPhotoIv.setOnClickListener(null);
    viewPhotoIv = null;
    viewDelIv.setOnClickListener(null);
    viewDelIv = null;
    viewBrowBtn.setOnClickListener(null);
    viewBrowBtn = null;
    viewPictureBtn.setOnClickListener(null);
    viewPictureBtn = null;
    viewSendBtn.setOnClickListener(null);
    viewSendBtn = null;
  }
}
