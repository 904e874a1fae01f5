/*
 * Builds an area-code wheel picker dialog styled from the app's resources. The caller only
 * supplies the host Activity and a listener for the chosen option. Spacing, curtain radius and
 * padding are given in dp and turned into pixels by dp2px. Text sizes come from dimension
 * resources, truncated to whole pixels.
 */
package com.torravel.health.main.widget.compose;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;

import com.torravel.health.R;

import com.github.gzuliyujiang.wheelpicker.AreaCodePicker;

import com.github.gzuliyujiang.wheelpicker.contract.OnOptionPickedListener;

/**
 * WheelPicker构建器
 */
public class PickerBuilder {
  /**
   * Returns the dialog configured but not shown. The wheel does not wrap around and has no
   * indicator lines. A rounded curtain in colour B1 marks the selected row instead.
   */
  public static AreaCodePicker buildAreaCodePicker(Activity context, OnOptionPickedListener pickListener) {
    AreaCodePicker pickerDialog = new AreaCodePicker(context);
    pickerDialog.getContentView().setBackgroundResource(R.drawable.bg_picker_dialog);
    pickerDialog.setOnOptionPickedListener(pickListener);
    pickerDialog.setTitle("选择区号");
    pickerDialog.getTitleView().setTypeface(Typeface.DEFAULT_BOLD);
    pickerDialog.getTitleView().setTextColor(context.getResources().getColor(R.color.CT1));
    pickerDialog.getCancelView().setTextColor(context.getResources().getColor(R.color.CT3));
    pickerDialog.getOkView().setTextColor(context.getResources().getColor(R.color.MB));
    pickerDialog.getWheelView().setItemSpace(dp2px(24, context));
    pickerDialog.getWheelView().setIndicatorEnabled(false);
    pickerDialog.getWheelView().setCyclicEnabled(false);
    pickerDialog.getWheelView().setTextSize((int) context.getResources().getDimension(R.dimen.T6));
    pickerDialog.getWheelView().setTextColor(context.getResources().getColor(R.color.CT4));
    pickerDialog.getWheelView().setSelectedTextSize((int) context.getResources().getDimension(R.dimen.T5));
    pickerDialog.getWheelView().setSelectedTextColor(context.getResources().getColor(R.color.CT1));
    pickerDialog.getWheelView().setCurtainEnabled(true);
    pickerDialog.getWheelView().setCurtainColor(context.getResources().getColor(R.color.B1));
    pickerDialog.getWheelView().setCurtainRadius(dp2px(6, context));
    pickerDialog.getWheelView().setPadding(dp2px(10, context), 0, dp2px(10, context), 0);
    return pickerDialog;
  }

  /**
   * Converts dp to pixels with the display density, and the int cast drops any fraction. For 24 dp
   * at density 2.0 this gives 48, and at density 1.5 it gives 36.
   */
  static int dp2px(float dpValue, Context context) {
    return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue,
            context.getResources().getDisplayMetrics());

  }

}
