/*
 * Shows a message dialog with a top text, an image, a bottom text, an optional "never remind"
 * toggle and an optional measurement row. When either button is pressed, it reports the toggle
 * state to the caller. The builder fills the bound views right after constructing the dialog. The
 * content setup replaces the button listener so that cancel and confirm both forward
 * neverRemindChecked before dismissing.
 */
package com.torravel.health.other.widget.dialog;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torravel.health.R;

public class ImageMessageDialog extends BaseCustomDialog {

  @BindView(R.id.topTv)
  TextView topTv;
  @BindView(R.id.imageView)
  ImageView imageView;
  @BindView(R.id.bottomTv)
  TextView bottomTv;
  @BindView(R.id.lookMeasureLly)
  ViewGroup lookMeasureLly;
  @BindView(R.id.rightMeasureTv)
  TextView rightMeasureTv;

  @BindView(R.id.neverRemindTv)
  TextView neverRemindTv;

  /**
   * Starts false and flips on each tap of neverRemindTv. Its value at the moment a button is
   * pressed is what the listener receives.
   */
  boolean neverRemindChecked;

  /**
   * Exposes the measurement row's text view so callers can reach it directly.
   */
  public TextView getRightMeasureTv() {
    return rightMeasureTv;
  }

  OnConfirmWithCheckListener onConfirmWithCheckListener;

  public ImageMessageDialog(Context context) {
    super(context);
  }

  @Override
  protected void initContentView(FrameLayout contentView) {
    LayoutInflater.from(contentView.getContext()).inflate(R.layout.image_message_dialog, contentView, true);
    // Replacing the inherited listener routes both buttons through onConfirmWithCheckListener.
    // Without a listener, both buttons still dismiss.
    dialogButtonClickListener = new DefaultDialogButtonClickListener() {
      @Override
      public void onCancelClick() {
        if (onConfirmWithCheckListener != null) {
          onConfirmWithCheckListener.onCancelClick(neverRemindChecked);
        }
        dismiss();
      }

      @Override
      public void onConfirmClick() {
        if (onConfirmWithCheckListener != null) {
          onConfirmWithCheckListener.onConfirmClick(neverRemindChecked);
        }
        dismiss();
      }


    };
  }

  @OnClick(R.id.neverRemindTv)
  public void onNeverRemindClick() {
    neverRemindChecked = !neverRemindChecked;
    int resId = neverRemindChecked ? R.drawable.icon_checked : R.drawable.icon_nochecked;
    // The cast requires both check icons to be bitmap drawables.
    BitmapDrawable drawableLeft = (BitmapDrawable) getContext().getResources().getDrawable(resId);
    // Bounds must be set here because setCompoundDrawablesRelative uses the drawable's existing
    // bounds rather than measuring it.
    drawableLeft.setBounds(0, 0, drawableLeft.getIntrinsicWidth(), drawableLeft.getIntrinsicHeight());
    neverRemindTv.setCompoundDrawablesRelative(drawableLeft, null, null, null);
  }


  public static class Builder extends BaseBuilder<ImageMessageDialog> {

    int imageResId;
    String topText;
    String bottomText;
    OnConfirmWithCheckListener onConfirmWithCheckListener;
    /**
     * Zero means no colour was chosen, and build then hides the measurement row.
     */
    int themeColor = 0;

    boolean showNeverRemind;

    public Builder() {
    }

    public Builder bottomText(String bottomText) {
      this.bottomText = bottomText;
      return this;
    }

    public Builder imageResId(int imageResId) {
      this.imageResId = imageResId;
      return this;
    }

    public Builder onConfirmWithCheckListener(OnConfirmWithCheckListener onConfirmWithCheckListener) {
      this.onConfirmWithCheckListener = onConfirmWithCheckListener;
      return this;
    }

    public Builder showNeverRemind(boolean showNeverRemind) {
      this.showNeverRemind = showNeverRemind;
      return this;
    }


    public Builder themeColor(int themeColor) {
      this.themeColor = themeColor;
      return this;
    }

    public Builder topText(String topText) {
      this.topText = topText;
      return this;
    }

    @Override
    public ImageMessageDialog build() {
      ImageMessageDialog dialog = new ImageMessageDialog(context);
      // The bound views are used straight after construction, so they must already be bound when
      // the constructor returns.
      dialog.bottomTv.setText(bottomText);
      dialog.topTv.setText(topText);
      dialog.imageView.setImageResource(imageResId);
      dialog.onConfirmWithCheckListener = onConfirmWithCheckListener;
      dialog.setButtonTexts(buttonTexts);
      // The toggle stays visible by default; only an explicit false removes it from the layout.
      if (!showNeverRemind) {
        dialog.neverRemindTv.setVisibility(View.GONE);
      }
      // Any non-zero colour, such as opaque red, shows the measurement row and tints its text; 0
      // hides the row.
      if (themeColor != 0) {
        dialog.lookMeasureLly.setVisibility(View.VISIBLE);
        dialog.rightMeasureTv.setTextColor(themeColor);
      } else {
        dialog.lookMeasureLly.setVisibility(View.GONE);
      }
      return dialog;
    }
  }

  public interface OnConfirmWithCheckListener {
    void onConfirmClick(boolean neverRemindChecked);

    void onCancelClick(boolean neverRemindChecked);
  }
}
