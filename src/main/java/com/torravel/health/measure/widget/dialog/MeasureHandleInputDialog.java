/*
 * A dialog takes a manually entered weight, plus waist and hip for users who are not babies. On
 * confirm it validates the input, builds a MeasuredDataModel marked as manual input, and sends it
 * with the user in a local broadcast. The Builder attaches the user and posts a task that opens
 * the keyboard on the weight field. For babies it disables waist and hip; for other users it fills
 * them from stored values. A failed check shows a toast and returns with the dialog still open.
 * Success, a number-format error and cancel all reach hideInput and dismiss.
 */
package com.torravel.health.measure.widget.dialog;

import android.content.Context;
import android.content.Intent;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.torravel.health.R;
import com.torravel.health.domain.other.date.DateUtils;
import com.torravel.health.domain.other.number.NumberUtils;
import com.torravel.health.domain.other.sp.SpHelper;
import com.torravel.health.measure.model.MeasuredDataModel;
import com.torravel.health.other.toast.ToastMaker;
import com.torravel.health.other.umengutil.UmengUtils;
import com.torravel.health.other.widget.dialog.BaseCustomDialog;
import com.torravel.health.other.widget.dialog.BaseDialog;
import com.torravel.health.user.model.UserModel;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
/**
 * 手动输入的dialog
 */
public class MeasureHandleInputDialog extends BaseCustomDialog {
    public static class Builder extends BaseDialog.BaseBuilder<MeasureHandleInputDialog> {
        /**
         * Must be set before build, which calls user.isBaby() right away.
         */
        private UserModel user;

        public Builder user(UserModel user) {
            this.user = user;
            return this;
        }

        @Override
        public MeasureHandleInputDialog build() {
            final MeasureHandleInputDialog dialog = new MeasureHandleInputDialog(context);
            dialog.user = user;
            dialog.autoDismiss = false;
            dialog.setButtonTexts(new String[]{"取消", "确定"});
            // The posted task runs later on the main thread, after build has returned.
            dialog.weightEt.post(new Runnable() {
                @Override
                public void run() {
                    dialog.openInput(dialog.weightEt);
                }
            });
            // For babies both fields hold fixed placeholder text and are disabled. The
            // four-character placeholder fits the length filter set just before it, and the checks
            // below never parse these fields.
            if (user.isBaby()) {
                dialog.waistEt.setFilters(new InputFilter[]{new InputFilter.LengthFilter(4)});
                dialog.waistEt.setText("不需填写");
                dialog.waistEt.setEnabled(false);
                dialog.hipEt.setFilters(new InputFilter[]{new InputFilter.LengthFilter(4)});
                dialog.hipEt.setText("不需填写");
                dialog.hipEt.setEnabled(false);
            } else {
                // A stored value of zero or less leaves the field empty, so the user must type
                // one.
                if (user.waistline > 0) {
                    dialog.waistEt.setText(user.waistline + "");
                }
                if (user.hip > 0) {
                    dialog.hipEt.setText(user.hip + "");
                }
            }
            return dialog;
        }
    }
    @BindView(R.id.weightEt)
    EditText weightEt;
    @BindView(R.id.waistEt)
    EditText waistEt;
    /**
     * Bound to the layout id hitEt under the field name hipEt.
     */
    @BindView(R.id.hitEt)
    EditText hipEt;
    @BindView(R.id.weightUnitTv)
    TextView weightUnitTv;

    /**
     * The same object the Builder received; confirm reads it for the baby check and changes waist
     * and hip in place.
     */
    UserModel user;

    public MeasureHandleInputDialog(Context context) {
        super(context);
        // weightUnitTv must already be bound when super(context) returns; the label shows the unit
        // from SpHelper.
        weightUnitTv.setText(SpHelper.getInstance().getWeightUnit());
    }

    @Override
    protected void initContentView(FrameLayout contentView) {
        LayoutInflater.from(getContext()).inflate(R.layout.measure_handle_input, contentView, true);

        dialogButtonClickListener = new DialogButtonClickListener() {
            @Override
            public void onClick(int which) {
                // Any other button goes straight to hideInput and dismiss.
                if (which == 1) {
                    try {
                        // 获取用户输入的体重、腰围和臀围
                        String weightStr = weightEt.getText().toString();
                        String waistStr = waistEt.getText().toString();
                        String hipStr = hipEt.getText().toString();
                        // Whitespace-only text passes this check, then fails in parseFloat; the
                        // catch then closes the dialog.
                        if (weightStr.isEmpty() || weightStr.equals("")) {
                            ToastMaker.show(getContext(), "体重不能为空");
                            return;
                        }

                        //婴儿无需填写腰围和臀围
                        if (!user.isBaby()) {
                            if (waistStr.isEmpty() || waistStr.equals("") ||
                                    hipStr.equals("") || hipStr.isEmpty()) {
                                ToastMaker.show(getContext(), "手动录入功能，腰臀围比不能为空");
                                return;
                            }
                        }
                        float weight = NumberUtils.getTwoPrecision(Float.parseFloat(weightStr));
                        if (SpHelper.getInstance().isJin()) {
                            // The jin range 3.6–300 matches the kilogram range 1.8–150 after
                            // halving; for example, 120 jin passes and becomes 60 kg.
                            if (weight < 3.6 || weight > 300.0F) {
                                ToastMaker.show(getContext(), "输入的体重范围只能在3.6-300 斤之间");
                                return;
                            }
                            weight /= 2;
                        } else {
                            if (weight < 1.8 || weight > 150.0F) {
                                ToastMaker.show(getContext(), "输入的体重范围只能在1.8-150 千克之间");
                                return;
                            }
                        }
                        if (!user.isBaby()) {
                            // Waist divided by hip must fall in [0.5, 1.5]; for example, 80 / 95
                            // gives about 0.84, which passes.
                            double out = NumberUtils.getPrecision(Float.valueOf(waistStr) / (Float.valueOf(hipStr)), 2);
                            if ((out < 0.5 || out > 1.5)) {
                                ToastMaker.show(getContext(), "您设置的腰臀围超出了范围，请重新设置");
                                return;
                            }
                        }
                        MeasuredDataModel dataModel = new MeasuredDataModel();
                        if (!user.isBaby()) {
                            // Decimal values are rounded to whole numbers here. The passed-in user
                            // model is changed in place before it is broadcast.
                            user.waistline = Math.round(Float.parseFloat(waistStr));
                            user.hip = Math.round(Float.parseFloat(hipStr));
                        }

                        // Fixed values that tag the record as manual input.
                        dataModel.scaleName = "MANUALINPUT";
                        dataModel.scaleType = -1;
                        dataModel.internalModel = "0000";
                        dataModel.date = DateUtils.getCurrentTime();

                        // weight is in kilograms here, whichever unit was entered.
                        dataModel.buildWeightMeasuredData(user, weight);

                        // Receivers registered with LocalBroadcastManager for this action get the
                        // data under key_data and the changed user under user.
                        Intent intent = new Intent("action_ble_manual_input_measured_data");
                        intent.putExtra("key_data", dataModel);
                        intent.putExtra("user", user);


                        LocalBroadcastManager.getInstance(getContext()).sendBroadcast(intent);
                        UmengUtils.onEvent(getContext(), "manual_input_weight");
                    } catch (NumberFormatException e) {
                        ToastMaker.show(getContext(), "数字格式不正确");
                    }
                }
                // Reached on success, on a format error and on cancel; the early returns above
                // skip it and keep the dialog open.
                hideInput();
                dismiss();
            }
        };

    }
}
