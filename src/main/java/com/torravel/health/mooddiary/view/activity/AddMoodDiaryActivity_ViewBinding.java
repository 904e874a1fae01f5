/*
 * Binds the add-diary screen's views and click handlers onto an AddMoodDiaryActivity and later
 * releases them. The constructor looks up each required view by id, assigns it to the activity's
 * field and, for three views, attaches debounced click listeners that call the activity's
 * handlers. The three clicked views are also kept here so unbind can detach their listeners.
 * Unbind must run at most once; it nulls the activity's fields and drops every listener reference.
 */
package com.torravel.health.mooddiary.view.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torravel.health.R;
import com.torravel.health.main.widget.ImageGridLayout;
import com.torravel.health.mooddiary.view.widget.DiaryEditText;
import com.torravel.health.mooddiary.view.widget.DiaryPictureView;
import com.torravel.health.mooddiary.view.widget.OperationView;
import com.torravel.health.mooddiary.view.widget.WeatherPictureView;
import com.torravel.health.mooddiary.widget.DisplayReportView;
import com.torravel.health.other.widget.titlebar.TitleBar;

public class AddMoodDiaryActivity_ViewBinding implements Unbinder {
  private AddMoodDiaryActivity target;

  /**
   * References to the views that received click listeners, kept so unbind can set their listeners
   * back to null.
   */
  private View emojiIconClickView;
  private View lViewBodyInfoClickView;
  private View emojiHideBtnClickView;

  /**
   * Convenience form that binds against the activity window's decor view, so every id is searched
   * in the whole inflated screen.
   */
  public AddMoodDiaryActivity_ViewBinding(AddMoodDiaryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddMoodDiaryActivity_ViewBinding(final AddMoodDiaryActivity target, View source) {
    this.target = target;

    // Each required lookup fails with an exception naming the quoted field if the id is absent
    // from the layout, so a layout missing any of these ids cannot be bound.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
    target.diaryView = Utils.findRequiredViewAsType(source, R.id.diaryView, "field 'diaryView'", DiaryPictureView.class);
    target.weatherView = Utils.findRequiredViewAsType(source, R.id.weatherView, "field 'weatherView'", WeatherPictureView.class);
    target.operationView = Utils.findRequiredViewAsType(source, R.id.writeOperationView, "field 'operationView'", OperationView.class);
    target.writeDiaryEd = Utils.findRequiredViewAsType(source, R.id.writeDiaryEd, "field 'writeDiaryEd'", DiaryEditText.class);
    View view;
    // Views that carry both a field and a click handler are found first as plain views, then cast,
    // so the same reference can be stored for listener removal.
    view = Utils.findRequiredView(source, R.id.insertExpressionIv, "field 'emojiIcon' and method 'onEmojiIconClick'");
    target.emojiIcon = Utils.castView(view, R.id.insertExpressionIv, "field 'emojiIcon'", ImageView.class);
    emojiIconClickView = view;
    // The debouncing listener suppresses rapid repeat clicks before forwarding to the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEmojiIconClick();
      }
    });
    target.showBodyInfoBg = Utils.findRequiredViewAsType(source, R.id.showBodyInfoBg, "field 'showBodyInfoBg'", ImageView.class);
    // The report frame is both stored and made clickable, opening the report through onViewReport.
    view = Utils.findRequiredView(source, R.id.l_viewBodyInfo, "field 'lViewBodyInfo' and method 'onViewReport'");
    target.lViewBodyInfo = Utils.castView(view, R.id.l_viewBodyInfo, "field 'lViewBodyInfo'", FrameLayout.class);
    lViewBodyInfoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewReport();
      }
    });
    target.displayReportView = Utils.findRequiredViewAsType(source, R.id.displayReportView, "field 'displayReportView'", DisplayReportView.class);
    target.uploadImageGv = Utils.findRequiredViewAsType(source, R.id.uploadImageGv, "field 'uploadImageGv'", GridView.class);
    target.imageGridLayout = Utils.findRequiredViewAsType(source, R.id.imageGridLayout, "field 'imageGridLayout'", ImageGridLayout.class);
    target.emojiFragmentContainer = Utils.findRequiredViewAsType(source, R.id.emojiFragmentContainer, "field 'emojiFragmentContainer'", FrameLayout.class);
    // The hide button routes to the same onEmojiIconClick handler as the emoji icon, so both views
    // trigger one and the same method.
    view = Utils.findRequiredView(source, R.id.emojiHideBtn, "field 'emojiHideBtn' and method 'onEmojiIconClick'");
    target.emojiHideBtn = Utils.castView(view, R.id.emojiHideBtn, "field 'emojiHideBtn'", ImageView.class);
    emojiHideBtnClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEmojiIconClick();
      }
    });
  }

  @Override
  public void unbind() {
    AddMoodDiaryActivity target = this.target;
    // Clearing target first makes a second unbind fail fast instead of touching already nulled
    // state.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.diaryView = null;
    target.weatherView = null;
    target.operationView = null;
    target.writeDiaryEd = null;
    target.emojiIcon = null;
    target.showBodyInfoBg = null;
    target.lViewBodyInfo = null;
    target.displayReportView = null;
    target.uploadImageGv = null;
    target.imageGridLayout = null;
    target.emojiFragmentContainer = null;
    target.emojiHideBtn = null;

    // Removing the listeners drops the anonymous classes' captured activity reference held by the
    // views.
    emojiIconClickView.setOnClickListener(null);
    emojiIconClickView = null;
    lViewBodyInfoClickView.setOnClickListener(null);
    lViewBodyInfoClickView = null;
    emojiHideBtnClickView.setOnClickListener(null);
    emojiHideBtnClickView = null;
  }
}
