/*
 * Shows a centred message box with a title, a message and one button, which reports clicks to a
 * listener. init() inflates the layout and styles the window, and the text can be supplied at
 * construction or later through setText. The dialog ignores the back key and touches outside it,
 * so callers close it with destroy() or dismiss(). It can also carry a url string for the caller.
 */
package com.torravel.health.main.widget;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.torravel.health.R;

public class TipDialog extends Dialog {
  private TextView mTvTitle;
  private TextView mTvMsg;
  private TextView mBtn;
  private OnBtnClickListener mListener;
  /**
   * Kept as an Activity because init() reads the default display from its window manager.
   */
  private Activity mContext;
  private String url;

  public TipDialog(Activity context) {
    super(context);
    this.mContext = context;
    init();
  }

  public TipDialog(Activity context, OnBtnClickListener listener) {
    super(context);
    this.mContext = context;
    this.mListener = listener;
    init();
  }

  public TipDialog(Activity context, String title, String msg, String btn, OnBtnClickListener listener) {
    super(context);
    this.mContext = context;
    this.mListener = listener;
    init();
    mTvTitle.setText(TextUtils.isEmpty(title) ? "" : title);
    mTvMsg.setText(TextUtils.isEmpty(msg) ? "" : msg);
    mBtn.setText(TextUtils.isEmpty(btn) ? "" : btn);
  }

  /**
   * The click handler calls mListener directly. A listener must therefore be given, either to a
   * constructor or through setOnBtnClickListener, before the button is pressed.
   */
  private void init() {
    LayoutInflater inflater = LayoutInflater.from(mContext);
    View root = inflater.inflate(R.layout.tip_dialog, null);
    mTvTitle = root.findViewById(R.id.tv_title);
    mTvMsg = root.findViewById(R.id.tv_msg);
    mBtn = root.findViewById(R.id.tv_btn);
    mBtn.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        mListener.onBtnClick(v);
      }
    });
    this.setContentView(root);
    Window dialogWindow = this.getWindow();
    dialogWindow.setGravity(Gravity.CENTER);
    dialogWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    Display d = mContext.getWindowManager().getDefaultDisplay();
    WindowManager.LayoutParams p = getWindow().getAttributes();
    // The dialog is three quarters of the display width, using integer division. A 1080-pixel-wide
    // display gives 810.
    p.width = d.getWidth() * 3 / 4;
    dialogWindow.setAttributes(p);
    setCancelable(false);
    setCanceledOnTouchOutside(false);
  }

  /**
   * Drops the Activity and listener references before dismissing.
   */
  public void destroy() {
    this.mContext = null;
    this.mListener = null;
    this.dismiss();
  }

  public String getUrl() {
    return url;
  }

  public void setOnBtnClickListener(OnBtnClickListener listener) {
    this.mListener = listener;
  }

  /**
   * Null or empty arguments become empty strings, so a field never keeps its previous text.
   */
  public void setText(String title, String message, String btn) {
    mTvTitle.setText(TextUtils.isEmpty(title) ? "" : title);
    mTvMsg.setText(TextUtils.isEmpty(message) ? "" : message);
    mBtn.setText(TextUtils.isEmpty(btn) ? "" : btn);
  }

  public void setUrl(String url) {
    this.url = url;
  }

  public interface OnBtnClickListener {
    void onBtnClick(View v);
  }
}
