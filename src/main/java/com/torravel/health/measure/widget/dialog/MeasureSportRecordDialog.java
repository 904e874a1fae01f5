/*
 * Shows a dialog where the user types an exercise name and a calorie value, picks aerobic or
 * anaerobic, and hands each entry to a RecordSportListener. The Builder creates the dialog, fills
 * the two text fields, selects the starting type through setExerciseBg, and asks the input method
 * to show the keyboard. The record button checks both fields, reports the entry, then clears the
 * fields and relabels the buttons so several entries can be made before leaving. The other button
 * dismisses. The type field is shared by the two toggle images, the search link and the record
 * button, and both listener calls pass it plus 6.
 */
package com.torravel.health.measure.widget.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.torravel.health.R;
import com.torravel.health.other.toast.ToastMaker;
import com.torravel.health.other.widget.dialog.BaseCustomDialog;
import com.torravel.health.other.widget.dialog.BaseDialog;

//运动记录，直接输入热量的对话框
public class MeasureSportRecordDialog extends BaseCustomDialog {

    /**
     * Callback for the host. Both methods receive the selected type plus 6: that is 6 when aerobic
     * is chosen and 7 when anaerobic is chosen.
     */
    public interface RecordSportListener{
        public void onClickRecord(int groupType,String name,int kcal);

        public void onClickSportQuery(int groupType);
    }

    /**
     * Collects the initial values and the listener. name and cal default to empty strings, so a
     * builder with nothing set shows empty fields and starts on type 0 (aerobic).
     */
    public static class Builder extends BaseDialog.BaseBuilder<MeasureSportRecordDialog>{

        String name = "";
        String cal = "";
        int defaultType = 0;

        RecordSportListener listener;

        public Builder name(String name){
            this.name = name;
            return this;
        }

        /**
         * Kept as a String because it is written straight into the calorie EditText; it is parsed
         * to int only when the record button is pressed.
         */
        public Builder cal(String cal){
            this.cal = cal;
            return this;
        }

        /**
         * Any value other than 0 highlights the anaerobic image, but the raw value is stored as
         * the type, so a value of 2 would reach the listener as 8.
         */
        public Builder setDefaultType(int defaultType){
            this.defaultType = defaultType;
            return this;
        }

        public Builder listener(RecordSportListener listener){
            this.listener = listener;
            return this;
        }

        @Override
        public MeasureSportRecordDialog build() {
            // The constructor already wires the views and click handlers, so the fields below can
            // be set directly on the new instance.
            MeasureSportRecordDialog dialog = new MeasureSportRecordDialog(context);
            dialog.nameEt.setText(name);
            dialog.kcalEt.setText(cal);
            dialog.setExerciseBg(defaultType); //设置运动类型
            dialog.setButtonTexts(new String[]{"取消", "记录"});
            // autoDismiss is turned off here. The button listener set in the constructor calls
            // dismiss() itself only for the cancel button, so the dialog stays open after a
            // record.
            dialog.autoDismiss = false;

            // Assigned after construction, but the click handlers read this field at click time,
            // so they see this listener.
            dialog.listener = listener;

            //弹出键盘
            InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            // Asks the input method to show the keyboard for the name field, then toggles it with
            // SHOW_FORCED, so the keyboard is requested as soon as the dialog is built.
            imm.showSoftInput(dialog.nameEt, InputMethodManager.SHOW_FORCED);//显示输入法
            imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);

            return dialog;
        }
    }

    private RecordSportListener listener;

    final int AEROBICEXE = 0;
    final int ANAEROBICEXE = 1;
    /**
     * Holds AEROBICEXE or ANAEROBICEXE after a tap, or otherwise whatever value setExerciseBg last
     * received.
     */
    private int type;   //无氧运动或有氧运动

    @BindView(R.id.searchFoodBank)
    TextView searchFoodBank;
    @BindView(R.id.aerobicExeIv)
    ImageView aerobicExeIv;
    @BindView(R.id.anAerobicExeIv)
    ImageView anAerobicExeIv;
    @BindView(R.id.nameEt)
    EditText nameEt;
    @BindView(R.id.kcalEt)
    EditText kcalEt;

    public MeasureSportRecordDialog(Context context) {
        // The bound view fields are used right after super(context), so they must already be set
        // when the superclass constructor returns.
        super(context);
        searchFoodBank.setText("查找运动库");
        searchFoodBank.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The search link forwards the current type plus 6 to the listener.
                listener.onClickSportQuery(type + 6);
            }
        });
        View.OnClickListener onExerCheck = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // One handler serves both images. The aerobic image sets type 0 and any other view
                // sets type 1, then setExerciseBg repaints both backgrounds.
                if (v == aerobicExeIv){
                    type = AEROBICEXE;
                }else{
                    type = ANAEROBICEXE;
                }

                setExerciseBg(type);
            }
        };

        aerobicExeIv.setOnClickListener(onExerCheck);
        anAerobicExeIv.setOnClickListener(onExerCheck);

        dialogButtonClickListener = new BaseDialog.DialogButtonClickListener() {
            @Override
            public void onClick(int position) {
                // Index 1 matches the second button text (记录, later 继续记录); index 0 is cancel,
                // later exit.
                if (position == 1){
                    String name = nameEt.getText().toString();
                    String kcal = kcalEt.getText().toString();
                    // Empty name or calorie text shows a toast and returns early, leaving the
                    // dialog open and the entered text as it is.
                    if (name.isEmpty()){
                        ToastMaker.show(getContext(), "您还没有输入名称");
                        return;
                    }
                    if (kcal.isEmpty()){
                        ToastMaker.show(getContext(), "您还没有输入热量");
                        return;
                    }
                    // Example: aerobic, name "swim" and kcal "120" gives onClickRecord(6, "swim",
                    // 120). After that the buttons become exit and continue recording, and both
                    // fields are cleared for the next entry.
                    listener.onClickRecord(type+6, name, Integer.parseInt(kcal));
                    setButtonTexts(new String[]{"退出", "继续记录"});
                    nameEt.setText("");
                    kcalEt.setText("");
                }else{
                    dismiss();
                }
            }
        };
    }

    /**
     * Stores the type and paints the chosen image with its own colour and the other with the
     * not-chosen colour. Only 0 counts as aerobic.
     */
    private void setExerciseBg(int type){

        this.type = type;

        if (type == AEROBICEXE){
            aerobicExeIv.setBackgroundColor(getContext().getResources().getColor(R.color.measure_aerobicExeIv_color));
            anAerobicExeIv.setBackgroundColor(getContext().getResources().getColor(R.color.measure_no_choose_exerIv_color));
        }else{
            aerobicExeIv.setBackgroundColor(getContext().getResources().getColor(R.color.measure_no_choose_exerIv_color));
            anAerobicExeIv.setBackgroundColor(getContext().getResources().getColor(R.color.measure_anaerobicExeIv_color));
        }
    }

    @Override
    protected void initContentView(FrameLayout contentFrameLayout) {
        LayoutInflater layoutInflater = LayoutInflater.from(contentFrameLayout.getContext());
        layoutInflater.inflate(R.layout.measure_record_sport_dialog,contentFrameLayout
        ,true);
    }

}
