/*
 * A two-button dialog asks for the weight of clothing. It shows and accepts the value in kilograms
 * or in jin, depending on the stored unit setting, and always reports kilograms. The Builder
 * creates the dialog, fills in the current value converted to the display unit, and turns off
 * automatic dismissal. initContentView inflates the layout and sets the button handler. The
 * confirm button parses and range-checks the entry, halves jin into kilograms and calls the
 * listener before dismissing; any other button only dismisses. Both paths, and the dismiss
 * listener, hide the soft keyboard when the field has focus.
 */
package com.torravel.health.measure.widget.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.torravel.health.R;
import com.torravel.health.domain.other.number.NumberUtils;
import com.torravel.health.domain.other.sp.SpHelper;
import com.torravel.health.other.toast.ToastMaker;
import com.torravel.health.other.widget.dialog.BaseCustomDialog;
import com.torravel.health.other.widget.dialog.BaseDialog;

public class MeasureDressWeightDialog extends BaseCustomDialog {

    public static class Builder extends BaseDialog.BaseBuilder<MeasureDressWeightDialog> {
        /**
         * Taken in kilograms; build shows it unchanged for kg and doubled for jin, so 62.5 appears
         * as 125.0.
         */
        float nowWeight;
        OnInputDressWeightListener onInputDressWeightListener;

        public Builder nowWeight(float nowWeight) {
            this.nowWeight = nowWeight;
            return this;
        }

        public Builder onInputDressWeightListener(OnInputDressWeightListener onInputDressWeightListener) {
            this.onInputDressWeightListener = onInputDressWeightListener;
            return this;
        }

        @Override
        public MeasureDressWeightDialog build() {
            // unitTv and dressWeightEt are used right after construction, so they must already be
            // bound when the constructor returns.
            MeasureDressWeightDialog dialog = new MeasureDressWeightDialog(context);
            dialog.setButtonTexts(new String[]{"取消", "确定"});
            dialog.onInputDressWeightListener = this.onInputDressWeightListener;
            // Example: nowWeight 1.5 shows "1.5" with 公斤, or "3.0" with 斤.
            if (SpHelper.getInstance().isKg()) {
                dialog.unitTv.setText("公斤");
                dialog.dressWeightEt.setText(String.valueOf(nowWeight));
            } else {
                dialog.unitTv.setText("斤");
                dialog.dressWeightEt.setText(String.valueOf(nowWeight * 2));
            }
            // With this off, the handler below calls dismiss itself on every path that should
            // close the dialog, and leaves it open after a rejected value.
            dialog.autoDismiss = false;
            return dialog;
        }
    }

    @BindView(R.id.dressWeightEt)
    EditText dressWeightEt;
    /**
     * Gets the accepted weight in kilograms; if null, confirming only closes the dialog.
     */
    OnInputDressWeightListener onInputDressWeightListener;
    @BindView(R.id.unitTv)
    TextView unitTv;

    public MeasureDressWeightDialog(Context context) {
        super(context);
    }

    @Override
    protected void initContentView(FrameLayout contentView) {
        LayoutInflater.from(getContext()).inflate(R.layout.measure_dress_weight_dialog, contentView, true);
        dialogButtonClickListener = new DialogButtonClickListener() {
            @Override
            public void onClick(int which) {
                // Index 1 is the second button, 确定 in setButtonTexts; every other index is handled
                // as cancel.
                if (which == 1) {
                    String dressWeightStr = dressWeightEt.getText().toString();
                    try {
                        // Empty or non-numeric text makes parseFloat throw, and the catch below
                        // shows a generic message while the dialog stays open.
                        float dressWeight = NumberUtils.getOnePrecision(Float.parseFloat(dressWeightStr));
                        if (SpHelper.getInstance().isKg()) {
                            // Accepts (0, 10] in kilograms; the jin range (0, 20] is the same 10
                            // kg ceiling.
                            if (dressWeight <= 0 || dressWeight > 10) {
                                ToastMaker.show(getContext(), "请输入0~10之间的数值");
                                return;
                            }
                        } else {
                            if (dressWeight <= 0 || dressWeight > 20) {
                                ToastMaker.show(getContext(), "请输入0~20之间的数值");
                                return;
                            } else {
                                // Example: 7.0 jin becomes 3.5 kg before it is passed on.
                                dressWeight = dressWeight / 2.0f;
                            }
                        }
                        if (onInputDressWeightListener != null) {
                            onInputDressWeightListener.onInput(dressWeight);
                        }
                        // Checked first so getCurrentFocus() returns the focused field, whose
                        // window token is used to hide the keyboard.
                        if (dressWeightEt.hasFocus()) {
                            ((InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE))
                                    .hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                                            InputMethodManager.HIDE_NOT_ALWAYS);
                        }
                        dismiss();
                    } catch (Exception e) {
                        ToastMaker.show(getContext(), "请输入正确的数值");
                    }
                } else {
                    if (dressWeightEt.hasFocus()) {
                        ((InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE))
                                .hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                                        InputMethodManager.HIDE_NOT_ALWAYS);
                    }
                    dismiss();
                }
            }
        };

        // Covers dismissals that do not go through the buttons; it takes the token from the decor
        // view instead of from getCurrentFocus().
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (dressWeightEt.hasFocus()) {
                    ((InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE))
                            .hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
                }
            }
        });
    }

    /**
     * Receives the clothing weight in kilograms once it has passed the range check.
     */
    public interface OnInputDressWeightListener {
        public void onInput(float weight);
    }
}
