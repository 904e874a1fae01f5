/*
 * Collects optional jacket, trousers and shoes weights for a baby measurement and reports them
 * through InputClothesListener. The Builder creates the dialog, fills each field with its float,
 * turns off auto-dismiss and sets the two buttons, so the confirm handler built in the constructor
 * decides when the dialog closes. On confirm, each non-empty field is parsed, halved when SpHelper
 * reports isJin(), and checked against 0 to 5. The first failure shows a toast and keeps the
 * dialog open. Only when every filled field passes is the listener called, with 0 for blank
 * fields, and the dialog dismissed after hiding the soft keyboard.
 */
package com.torravel.health.measure.widget.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.torravel.health.R;
import com.torravel.health.domain.other.sp.SpHelper;
import com.torravel.health.other.toast.ToastMaker;
import com.torravel.health.other.widget.dialog.BaseCustomDialog;
import com.torravel.health.other.widget.dialog.BaseDialog;

public class BabyMeasureInputClothesDialog extends BaseCustomDialog {
    @BindView(R.id.jacketEt)
    EditText jacketEt;
    @BindView(R.id.trousersEt)
    EditText trousersEt;
    @BindView(R.id.shoesEt)
    EditText shoesEt;
    @BindView(R.id.jacketTvUnitTv)
    TextView jacketTvUnitTv;
    @BindView(R.id.trousersTvUnitTv)
    TextView trousersTvUnitTv;
    @BindView(R.id.shoesTvUnitTv)
    TextView shoesTvUnitTv;

    /**
     * Used by the input-method lookup in dismiss(); the click handler's toasts use the same
     * context through the constructor parameter.
     */
    Context context;
    /**
     * Set only by Builder.build() and called only on a valid confirm.
     */
    InputClothesListener listener;

    public BabyMeasureInputClothesDialog(Context context) {
        super(context);
        this.context = context;
        // The unit labels are filled here, so the bound views must already exist when the super
        // constructor returns; all three rows show the same unit string.
        String weightUnit = SpHelper.getInstance().getWeightUnit();
        jacketTvUnitTv.setText(weightUnit);
        trousersTvUnitTv.setText(weightUnit);
        shoesTvUnitTv.setText(weightUnit);

        dialogButtonClickListener = new BaseDialog.DialogButtonClickListener() {
            @Override
            public void onClick(int index) {
                // Index 1 is the second button text set by the Builder, "确定" (confirm); any other
                // index just closes the dialog.
                if (index == 1) {
                    //确定
                    String strJacket = jacketEt.getText().toString();
                    String strTrousers = trousersEt.getText().toString();
                    String strShoes = shoesEt.getText().toString();
                    // Only when all three fields are empty is the entry rejected outright; filling
                    // any one field lets the others stay blank and be sent as 0.
                    if ((strJacket.isEmpty() || strJacket.equals("")) && (strTrousers.isEmpty() || strTrousers.equals("")) && (strShoes.isEmpty() || strShoes.equals(""))) {
                        ToastMaker.show(context, "您还未输入值");
                        return;
                    }

                    float jacketWeight = 0.0f;
                    float trousersWeight = 0.0f;
                    float shoesWeight = 0.0f;

                    // Each field follows the same order: parse, convert, then range check. A parse
                    // failure such as "1.2.3" returns before any conversion.
                    if (!TextUtils.isEmpty(strJacket) && !strJacket.equals("")) {
                        try {
                            jacketWeight = Float.parseFloat(strJacket);
                        } catch (NumberFormatException e) {
                            ToastMaker.show(context, "您输入的上衣重量不符合实际要求");
                            return;
                        }
                        // Halving happens before the range check, so the 0 to 5 limit applies to
                        // the converted value: with isJin() on, 8 becomes 4 and passes while 12
                        // becomes 6 and fails; with it off, 8 fails.
                        if (SpHelper.getInstance().isJin()) {
                            jacketWeight = jacketWeight / 2;
                        }
                        // Both bounds are inclusive: 0 and 5 pass, while negatives and anything
                        // above 5 fail with the jacket toast.
                        if (jacketWeight > 5 || jacketWeight < 0) {
                            ToastMaker.show(context, "您输入的上衣重量不符合实际要求");
                            return;
                        }
                    }
                    if (!TextUtils.isEmpty(strTrousers) && !strTrousers.equals("")) {
                        try {
                            trousersWeight = Float.parseFloat(strTrousers);
                        } catch (NumberFormatException e) {
                            ToastMaker.show(context, "您输入的裤子重量不符合实际要求");
                            return;
                        }
                        if (SpHelper.getInstance().isJin()) {
                            trousersWeight = trousersWeight / 2;
                        }
                        if (trousersWeight > 5 || trousersWeight < 0) {
                            ToastMaker.show(context, "您输入的裤子重量不符合实际要求");
                            return;
                        }
                    }
                    if (!TextUtils.isEmpty(strShoes) && !strShoes.equals("")) {
                        try {
                            shoesWeight = Float.parseFloat(strShoes);
                        } catch (NumberFormatException e) {
                            ToastMaker.show(context, "您输入的鞋子重量不符合实际要求");
                            return;
                        }
                        if (SpHelper.getInstance().isJin()) {
                            shoesWeight = shoesWeight / 2;
                        }
                        if (shoesWeight > 5 || shoesWeight < 0) {
                            ToastMaker.show(context, "您输入的鞋子重量不符合实际要求");
                            return;
                        }
                    }

                    // The listener gets the converted values, never the raw text, and only after
                    // all three checks have passed.
                    listener.onClickBtn(jacketWeight, trousersWeight, shoesWeight);
                    dismiss();
                } else {
                    dismiss();
                }
            }
        };
    }


    @Override
    protected void initContentView(FrameLayout parentView) {
        LayoutInflater.from(parentView.getContext()).inflate(R.layout.baby_measure_input_clothes_dialog, parentView, true);
    }

    /**
     * Hides the soft keyboard for the focused view's window before the base dismiss, on both the
     * cancel path and a valid confirm.
     */
    @Override
    public void dismiss() {
        InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(this.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        super.dismiss();
    }

    public interface InputClothesListener {
        void onClickBtn(float jacket, float trousers, float shoes);
    }

    public static class Builder extends BaseDialog.BaseBuilder {
        float jacketWeight;
        float trouserWeight;
        float shoesWeight;
        InputClothesListener listener;

        @Override
        public BaseDialog build() {
            // Constructing the dialog binds its views, which is why the EditText fields can be
            // filled right after.
            BabyMeasureInputClothesDialog dialog = new BabyMeasureInputClothesDialog(context);
            // String.valueOf gives text such as "0.0" for an unset weight or "1.5", so the fields
            // never start empty; the user must clear all three to reach the all-empty toast.
            String jacketString = String.valueOf(jacketWeight);
            dialog.jacketEt.setText(jacketString);
            // Puts the cursor after the filled-in text so typing appends to it.
            dialog.jacketEt.setSelection(jacketString.length());

            String trouserString = String.valueOf(trouserWeight);
            dialog.trousersEt.setText(trouserString);
            dialog.trousersEt.setSelection(trouserString.length());

            String shoesString = String.valueOf(shoesWeight);
            dialog.shoesEt.setText(shoesString);
            dialog.shoesEt.setSelection(shoesString.length());

            // With auto-dismiss off, closing is left to the click handler, which keeps the dialog
            // up after a validation toast.
            dialog.autoDismiss = false;

            dialog.setButtonTexts(new String[]{"取消", "确定"});
            dialog.listener = listener;

            return dialog;
        }

        public Builder jacketWeight(float jacketWeight) {
            this.jacketWeight = jacketWeight;
            return this;
        }

        public Builder trouserWeight(float trouserWeight) {
            this.trouserWeight = trouserWeight;
            return this;
        }

        public Builder shoesWeight(float shoesWeight) {
            this.shoesWeight = shoesWeight;
            return this;
        }

        public Builder listener(InputClothesListener listener) {
            this.listener = listener;
            return this;
        }

    }

}
