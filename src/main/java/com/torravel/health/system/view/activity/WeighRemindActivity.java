/*
 * Runs a settings screen for three weigh-in reminders. Each reminder is a row with a time label,
 * an on/off label and a switch, numbered 1 to 3 in both the switch target ids and the alarm ids.
 * The presenter loads the saved reminders and hands them back through render, which fills the rows
 * and keeps the list that initData reads. Switch flips go through onCheckChange and row taps
 * through the onClickTime methods, and both end in selectTime, whose picker saves the chosen time
 * through the presenter and schedules the alarm with AlarmHelper. When notifications are off for
 * the app, a dialog lets the user leave the screen or open the app's system settings.
 */
package com.torravel.health.system.view.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import androidx.core.app.NotificationManagerCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.torravel.health.R;
import com.torravel.health.base.view.activity.BaseActivity;
import com.torravel.health.domain.other.date.DateUtils;
import com.torravel.health.other.notify.NotificationBuilder;
import com.torravel.health.other.widget.alarmreceiver.AlarmHelper;
import com.torravel.health.other.widget.datapicker.TimePickerDialog;
import com.torravel.health.other.widget.dialog.BaseDialog;
import com.torravel.health.other.widget.dialog.MessageDialog;
import com.torravel.health.other.widget.switchbutton.SwitchButton;
import com.torravel.health.system.model.WeighRemindModel;
import com.torravel.health.system.presentation.WeighRemindPresenter;
import com.torravel.health.system.presentation.impl.WeighRemindPresenterImpl;
import com.torravel.health.system.view.behavior.IWeighRemindView;

import java.util.ArrayList;
import java.util.List;

public class WeighRemindActivity extends BaseActivity implements IWeighRemindView {

    @BindView(R.id.showTimeTv1)
    TextView timeOne;
    @BindView(R.id.showTimeTv2)
    TextView timeTwo;
    @BindView(R.id.showTimeTv3)
    TextView timeThree;
    @BindView(R.id.showStatusTv1)
    TextView statusOne;
    @BindView(R.id.showStatusTv2)
    TextView statusTwo;
    @BindView(R.id.showStatusTv3)
    TextView statusThree;
    @BindView(R.id.switchButton1)
    SwitchButton switchOne;
    @BindView(R.id.switchButton2)
    SwitchButton switchTwo;
    @BindView(R.id.switchButton3)
    SwitchButton switchThree;

    /**
     * Per-row models taken from the presenter's list in initData; selectTime writes the picked
     * hour and minute straight into these objects, so the row text and the model stay in step.
     */
    WeighRemindModel weighRemindModelOne;
    WeighRemindModel weighRemindModelTwo;
    WeighRemindModel weighRemindModelThree;


    /**
     * Row labels indexed by reminder id minus one, so id 2 maps to index 1; both arrays are filled
     * in initData after the views are bound.
     */
    TextView[] times=null;
    TextView[] mStatus=null;
    private Dialog dialog;
    WeighRemindPresenter  weighRemindPresenter=new WeighRemindPresenterImpl();
    /**
     * Replaced by render with the presenter's list; initData reads indices 0 to 2 from it, so it
     * must hold at least three models by then.
     */
    List<WeighRemindModel> weighRemindModels=new ArrayList<>();

    private AlarmHelper alarmHelper;

    public static Intent getCallIntent(Context context) {
        return new Intent(context, WeighRemindActivity.class);
    }

    @Override
    protected void initData() {
        getTitleBar().setCaptionText(getResources().getString(R.string.measuring_remind));
        alarmHelper=AlarmHelper.getInstance(WeighRemindActivity.this);
        // Target ids 1 to 3 match the ids passed to onCheckChange and used as alarm ids for each
        // row.
        switchOne.setTargetId(1);
        switchTwo.setTargetId(2);
        switchThree.setTargetId(3);
        switchOne.setChangeListener(new SwitchButton.ChangeStateListener() {
            @Override
            public void onChangeState(boolean isStatus) {
                onCheckChange(1,isStatus);
            }
        });
        switchTwo.setChangeListener(new SwitchButton.ChangeStateListener() {
            @Override
            public void onChangeState(boolean isStatus) {
                onCheckChange(2,isStatus);
            }
        });
        switchThree.setChangeListener(new SwitchButton.ChangeStateListener() {
            @Override
            public void onChangeState(boolean isStatus) {
                onCheckChange(3,isStatus);
            }
        });
        times=new TextView[]{timeOne,timeTwo,timeThree};
        mStatus=new TextView[]{statusOne,statusTwo,statusThree};
        // The view must be set before initData because the presenter delivers its models through
        // render; the three gets below only work if render has run by the time initData returns,
        // since otherwise the list is still the empty one and get(0) throws.
        weighRemindPresenter.setView(this);
        weighRemindPresenter.initData();
        weighRemindModelOne = weighRemindModels.get(0);
        weighRemindModelTwo = weighRemindModels.get(1);
        weighRemindModelThree = weighRemindModels.get(2);

        MessageDialog.Builder builder=new MessageDialog.Builder();
        builder.setMessage(getString(R.string.need_notify_enable));
        // Button index 0 is cancel and index 1 is sure, which is what the index check in the
        // listener relies on.
        builder.setButtonTexts(new String[]{getString(R.string.cancel),getString(R.string.sure)}).setContext(this);
        builder.setDialogButtonClickListener(new BaseDialog.DialogButtonClickListener() {
            @Override
            public void onClick(int index) {
                // Cancel closes the whole screen; any other index opens the app's settings page.
                if (index==0){
                    finish();
                }else {
                    goPhoneSetting();
                }
            }
        });
        dialog=builder.build();
        // Ask the user to enable notifications when they are turned off for this app
        NotificationManagerCompat notificationManager = NotificationManagerCompat.from(this);
        boolean isOpenNoti = notificationManager.areNotificationsEnabled();
        if (!isOpenNoti && dialog != null) {
            NotificationBuilder notificationBuilder = new NotificationBuilder(this);
            notificationBuilder.sendNotification("","","");
            dialog.show();
        }
    }

    /**
     * Opens the system app-details settings page for this package, where notifications for the app
     * can be switched back on.
     */
    private void goPhoneSetting(){
        Intent localIntent = new Intent();
        localIntent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
        localIntent.setData(Uri.fromParts("package", getPackageName(), null));
        startActivity(localIntent);
    }


    @Override
    protected int getResId() {
        return R.layout.system_weigh_remind_activity;
    }

    @Override
    protected void initThemeColor() {
        getTitleBar().initThemeColor(getThemeColor());
        switchOne.setThemeColor(getThemeColor());
        switchTwo.setThemeColor(getThemeColor());
        switchThree.setThemeColor(getThemeColor());
    }



    /**
     * Fills one row from a model: the stored time text, the open or close label chosen from
     * remind, and the switch state.
     */
    void initTimeView(TextView time,TextView status, SwitchButton toggleButton, WeighRemindModel weighRemindModel){
        time.setText(weighRemindModel.time);
        status.setText(weighRemindModel.remind?getResources().getString(R.string.show_status_open):getResources().getString(R.string.show_status_close));
        toggleButton.setChecked(weighRemindModel.remind);
    }

    /**
     * Handles a switch flip for reminder id 1 to 3, storing the new status through the presenter
     * first; any id other than 1 or 2 falls through to row three. When turned on, it opens the
     * picker and also schedules the alarm at the time currently shown in the row; a later pick
     * reschedules it through selectTime. When turned off, it relabels the row and cancels that
     * alarm id.
     */
    public void onCheckChange(int id,boolean isStauts) {
        weighRemindPresenter.setClockStatus(id,isStauts);
        if(isStauts){
            if(id==0x01){
                selectTime(weighRemindModelOne,1);
            }else if(id==0x02){
                selectTime(weighRemindModelTwo,2);
            }else{
                selectTime(weighRemindModelThree,3);
            }
            mStatus[id-1].setText(getResources().getString(R.string.show_status_open));
            // The presenter's getClockTime takes the id and the row's displayed text and returns
            // the string that DateUtils.getClockTime converts for AlarmHelper.
            String time=weighRemindPresenter.getClockTime(id,times[id-1].getText().toString());
            alarmHelper.openAlarm(id, DateUtils.getClockTime(time));
        }else{
            mStatus[id-1].setText(getResources().getString(R.string.show_status_close));
            alarmHelper.closeAlarm(id);
        }
    }

    /**
     * Tapping row one reschedules its alarm at the shown time only if the presenter reports it as
     * on, then always opens the picker; picking a time turns the row on either way.
     */
    @OnClick(R.id.onClickOne)
    public void onClickTimeOne() {
        boolean isopen=weighRemindPresenter.backStauts(1);
        if(isopen){
            alarmHelper.openAlarm(1, DateUtils.getClockTime(weighRemindPresenter.getClockTime(1,timeOne.getText().toString())));
        }
        selectTime(weighRemindModelOne,1);
    }

    /**
     * Same flow as row one, for reminder id 2.
     */
    @OnClick(R.id.onClickTwo)
    public void onClickTimeTwo() {
        boolean isopen=weighRemindPresenter.backStauts(2);
        if(isopen){
            alarmHelper.openAlarm(2, DateUtils.getClockTime(weighRemindPresenter.getClockTime(2,timeTwo.getText().toString())));
        }
        selectTime(weighRemindModelTwo,2);
    }

    /**
     * Same flow as row one, for reminder id 3.
     */
    @OnClick(R.id.onClickThree)
    public void onClickTimeThree() {
        boolean isopen=weighRemindPresenter.backStauts(3);
        if(isopen){
            alarmHelper.openAlarm(3, DateUtils.getClockTime(weighRemindPresenter.getClockTime(3,timeThree.getText().toString())));
        }
        selectTime(weighRemindModelThree,3);

    }

    @Override
    protected void onDestroy() {
        // Dismissing before super.onDestroy keeps the notification dialog from staying attached to
        // a window that is being destroyed.
        if(dialog!=null){
            dialog.dismiss();
        }
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume, so returning from the app settings page refreshes all three
        // rows through render.
        weighRemindPresenter.initData();
    }

    @Override
    public void render(List<WeighRemindModel> models) {
        initTimeView(timeOne,statusOne,switchOne,models.get(0));
        initTimeView(timeTwo,statusTwo,switchTwo,models.get(1));
        initTimeView(timeThree,statusThree,switchThree,models.get(2));
        this.weighRemindModels=models;
    }

    /**
     * Shows a time picker for row type 1 to 3, preset from the model's time split at the colon, so
     * "07:30" gives hour 7 and minute 30. A part that is not a number throws
     * NumberFormatException, and a null time leaves the picker's own defaults.
     */
    public void selectTime(final WeighRemindModel weighRemindModel, final int type) {
        TimePickerDialog.Builder builder = new TimePickerDialog.Builder().TimeChoseListener(new TimePickerDialog.TimeChoseListener() {
            @Override
            public void onChoose(int hour, int min) {
                // On a pick, the model is updated in place and its time string is rebuilt by
                // getTime. The row is then shown as on, the time is saved with remind true, and
                // the alarm is scheduled from that same string.
                weighRemindModel.hour = hour;
                weighRemindModel.minute = min;
                weighRemindModel.time = weighRemindModel.getTime();
                switch (type) {
                    case 1:
                        timeOne.setText(weighRemindModel.time);
                        switchOne.setChecked(true);
                        break;
                    case 2:
                        timeTwo.setText(weighRemindModel.time);
                        switchTwo.setChecked(true);
                        break;
                    case 3:
                        timeThree.setText(weighRemindModel.time);
                        switchThree.setChecked(true);
                        break;
                }
                weighRemindPresenter.saveClock(type,weighRemindModel.time,true);
                mStatus[type-1].setText(getResources().getString(R.string.show_status_open));
                alarmHelper.openAlarm(type, DateUtils.getClockTime(weighRemindModel.time));
            }
        });
        // The three cases do the same thing; a type outside 1 to 3 gets no preset.
        switch (type) {
            case 1:
                if (weighRemindModel.time != null) {
                    String[] ss = weighRemindModel.time.split(":");
                    builder.defaultHour(Integer.parseInt(ss[0])).defaultMinute(Integer.parseInt(ss[1]));
                }
                break;
            case 2:
                if (weighRemindModel.time != null) {
                    String[] ss = weighRemindModel.time.split(":");
                    builder.defaultHour(Integer.parseInt(ss[0])).defaultMinute(Integer.parseInt(ss[1]));
                }
                break;
            case 3:
                if (weighRemindModel.time != null) {
                    String[] ss = weighRemindModel.time.split(":");
                    builder.defaultHour(Integer.parseInt(ss[0])).defaultMinute(Integer.parseInt(ss[1]));
                }
                break;
        }

        builder.themeColor(getThemeColor()).context(this).build().show();
    }
}
