/*
 * Builds the grouped list of service entries for the service screen, opens the matching screen
 * when an entry is tapped, and updates the list and wristband status from local broadcasts.
 * setView must come first, because initData, destroy, prepareData, clicks and broadcasts all go
 * through the view or its context. initData also starts a measurement data sync for the current
 * user, if there is one. The third group depends on the current scale device. Clicks are matched
 * by entry title, so the titles built in prepareData and the cases in onClickServiceItem must stay
 * identical.
 */
package com.torravel.health.main.presentation.impl;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.torravel.health.R;
import com.torravel.health.base.ProgressBarSubscriber;
import com.torravel.health.chart.view.activity.WristChartActivity;
import com.torravel.health.dietexercise.view.activity.DietExerciseTabActivity;
import com.torravel.health.domain.measure.constant.MeasureConst;
import com.torravel.health.domain.other.date.DateUtils;
import com.torravel.health.domain.other.sp.SpHelper;
import com.torravel.health.main.model.ServiceData;
import com.torravel.health.main.presentation.ServicePresenter;
import com.torravel.health.main.view.behavior.IServiceView;
import com.torravel.health.measure.bizcase.BleCase;
import com.torravel.health.measure.model.TorraVelDeviceModel;
import com.torravel.health.measure.model.MeasuredDataModel;
import com.torravel.health.measure.service.MeasureDataSyncHelper;
import com.torravel.health.measure.store.MeasuredDataStore;
import com.torravel.health.measure.view.activity.NewHistoryActivity;
import com.torravel.health.measure.view.activity.SetGoalActivity;
import com.torravel.health.mooddiary.view.activity.MoodDiaryActivity;
import com.torravel.health.other.toast.ToastMaker;
import com.torravel.health.system.view.activity.IndividualThemeActivity;
import com.torravel.health.system.view.fragment.SystemSetActivity;
import com.torravel.health.twentyoneplan.bizcase.GetStartPlanDataCase;
import com.torravel.health.twentyoneplan.model.StartPlanDataModel;
import com.torravel.health.twentyoneplan.view.activity.StartPlanActivity;
import com.torravel.health.twentyoneplan.view.activity.TwentyOnePlanCalendarActivity;
import com.torravel.health.user.model.CurUser;
import com.torravel.health.user.model.UserModel;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

/**
 * Presenter for the service list that also receives its own broadcasts. It registers in initData
 * and must unregister in destroy through the same LocalBroadcastManager.
 */
public class ServicePresenterImpl extends BroadcastReceiver implements ServicePresenter {
    /**
     * All output goes through this view. It is dereferenced without a null check, so it must be
     * set before any other call.
     */
    IServiceView serviceView;
    GetStartPlanDataCase getStartPlanDataCase = new GetStartPlanDataCase();
    CurUser curUser = CurUser.INSTANCE;
    SpHelper spHelper = SpHelper.getInstance();
    /**
     * Gate read by callHistory. It starts true, and the full measured-data update broadcast sets
     * it to true again.
     */
    Boolean isDownloadCpt = true;

    @Override
    public void setView(IServiceView view) {
        serviceView = view;
    }

    @Override
    public void initData() {

        // Of these actions, onReceive reacts to the connection state, the full measured-data
        // update and the current device change.
        IntentFilter intentFilter = new IntentFilter("com.dravanex.ble.BROADCAST_CONNECTION_STATE");
        intentFilter.addAction("action_admin_message_update");
        intentFilter.addAction("action_measured_data_update_all");
        intentFilter.addAction("action_measured_data_update");
        intentFilter.addAction("intent_current_device_change");
        // Registration uses the view's context. Without the matching unregister in destroy, the
        // manager would keep delivering to this presenter and would keep it alive.
        LocalBroadcastManager.getInstance(serviceView.getContext()).registerReceiver(this,
                intentFilter);
        UserModel user = CurUser.INSTANCE.getCurUser();
        // With no current user, the receiver is still registered, but no sync is started.
        if (user != null) {
            UserModel userModel = CurUser.INSTANCE.getCurUser();
            MeasureDataSyncHelper.INSTANCE.startSyn(userModel.serverId);
        }
    }

    @Override
    public void resume() {

    }

    @Override
    public void pause() {

    }

    @Override
    public void destroy() {
        LocalBroadcastManager.getInstance(serviceView.getContext()).unregisterReceiver(this);
    }

    @Override
    public void prepareData() {
        // Entries are added in display order. A group starts at the entry with isGroupFirst and
        // ends at the one with isGroupEnd. For example, the second group is chart (first),
        // history, set goal (end).
        List<ServiceData> serviceDataList = new ArrayList<>();
        //第一组
        serviceDataList.add(buildServiceData("智玩手环", R.drawable.system_wrist_band,true,true));
        //第二组
        serviceDataList.add(buildServiceData("图表曲线",R.drawable.main_service_chart,true,false));
        serviceDataList.add(buildServiceData("历史数据",R.drawable.main_service_history,false,false));
        serviceDataList.add(buildServiceData("设置目标",R.drawable.main_service_setgoals,false,true));
        //第三组
        TorraVelDeviceModel currentDevice = getCurrentDevice();
        // When the scale's device info hides the 21-day plan, the mood diary takes over as the
        // group's first entry so the group flags stay paired. With no current scale, or a scale
        // without device info, the three-entry group is shown.
        if(currentDevice != null && currentDevice.deviceInfo != null &&getCurrentDevice().deviceInfo.hideTwentyOnePlan()){
            serviceDataList.add(buildServiceData("心情日记",R.drawable.main_service_diary,true,false));
            serviceDataList.add(buildServiceData("饮食与运动",R.drawable.main_service_food,false,true));
        }else {
            serviceDataList.add(buildServiceData("21天变型记",R.drawable.main_service_plan,true,false));
            serviceDataList.add(buildServiceData("心情日记",R.drawable.main_service_diary,false,false));
            serviceDataList.add(buildServiceData("饮食与运动",R.drawable.main_service_food,false,true));
        }

        //第四组
        serviceDataList.add(buildServiceData("设置",R.drawable.main_service_setting,true,false));
        serviceDataList.add(buildServiceData("个性化主题",R.drawable.main_service_theme,false,false));
        serviceDataList.add(buildServiceData("反馈",R.drawable.main_service_feedback,false,true));

        // The whole list is replaced on each call. A device-change broadcast calls this again and
        // rebuilds it from scratch.
        serviceView.renderServiceData(serviceDataList);
    }

    /**
     * Copies the title, icon and group flags into a new ServiceData. Only the feedback entry gets
     * its count set explicitly, to 0.
     */
    private ServiceData buildServiceData(String title,int iconResId,boolean isGroupFirst, boolean isGroupEnd) {
        ServiceData serviceData = new ServiceData();
        if (title.equals("反馈")) {
            serviceData.count = 0;
        }
        serviceData.isGroupFirst = isGroupFirst;
        serviceData.isGroupEnd =isGroupEnd;
        serviceData.title = title;
        serviceData.iconResId = iconResId;
        return serviceData;
    }

    /**
     * A fresh BleCase is asked for the current scale-type device. A null result makes prepareData
     * show the full third group.
     */
    private TorraVelDeviceModel getCurrentDevice() {
        BleCase bleCase = new BleCase();
        return bleCase.getCurrentDevice(MeasureConst.DEVICE_TYPE_SCALE);
    }

    @Override
    public void onClickServiceItem(ServiceData serviceData) {

        // Dispatch is by exact title string. The wristband entry and any unmatched title do
        // nothing.
        switch (serviceData.title) {
            case "21天变型记":
                // The current user is dereferenced directly, so a user must be present. Non-master
                // users get a toast and no navigation.
                if(!curUser.getCurUser().isMaster()){
                    ToastMaker.show(serviceView.getContext(),"只有主用户才能进入21天计划");
                    return;
                }
                getStartPlanData();
                break;
            case "饮食与运动":
                if(!curUser.getCurUser().isMaster()){
                    ToastMaker.show(serviceView.getContext(),"只有主用户才能进入饮食与运动");
                    return;
                }
                Intent intent = DietExerciseTabActivity.getCallIntent(serviceView.getContext());
                serviceView.navigate(intent);
                break;
            case "心情日记":
                Intent moodDiaryintent = MoodDiaryActivity.getCallIntent(serviceView.getContext() );
                serviceView.navigate(moodDiaryintent);
                break;
            case "反馈":
                ToastMaker.show(serviceView.getContext(), "反馈暂不可用");
                break;
            case "历史数据":
                callHistory();
                break;
            case "图表曲线":
                // The chart opens for the current user's serverId.
                Intent chartIntent = WristChartActivity.Companion.getCallIntent(serviceView.getContext(), CurUser.INSTANCE.getCurUser().serverId);
                serviceView.navigate(chartIntent);
                break;
            case "设置目标":
                // Baby users are rejected first. After that, the current user's last measured
                // record supplies the weight for SetGoalActivity, so a user with no measurement
                // yet gets a toast instead.
                if(curUser.isBaby()){
                    ToastMaker.show(serviceView.getContext(),"宝宝用户不能设置目标");
                    return;
                }
                MeasuredDataModel model = MeasuredDataStore.INSTANCE.lastMeasuredData(CurUser.INSTANCE.getCurUser().serverId);
                if(model == null){
                    ToastMaker.show(serviceView.getContext(),"测量之后才可以进入设置目标哦");
                    return;
                }else{
                    Intent goalInent = SetGoalActivity.getCallIntent(serviceView.getContext(),model.weight);
                    serviceView.navigate(goalInent);
                }
                break;
            case "智玩手环":
                break;
            case "设置":
                Intent systemSetIntent = new Intent(serviceView.getContext(), SystemSetActivity.class);
                serviceView.navigate(systemSetIntent);
                break;
            case "个性化主题":
                serviceView.navigate(IndividualThemeActivity.getCallIntent(serviceView.getContext()));
                break;
            default:
                break;
        }
    }

    @Override
    public void callHistory() {
        // While the gate is true, history opens at today's date, formatted by DateUtils, for the
        // current user. Otherwise a toast asks the user to try again later.
        if (isDownloadCpt) {
            Intent historyIntent = NewHistoryActivity.Companion.getCallIntent(serviceView.getContext(), DateUtils.dateToString(new Date()), curUser.getCurUser().serverId);
            serviceView.navigate(historyIntent);
        } else {
            ToastMaker.show(serviceView.getContext(), "历史数据正在同步中,请稍后再试");
        }
    }

    /**
     * Maps a connection state code to display text. -1 and 0 both mean disconnected. 1 to 5 mean
     * connected, connecting, disconnecting, searching and Bluetooth off. Any other value, for
     * example 7, reads as not bound.
     */
    public String getBleWristBandStatus(int status) {
        switch (status) {
            case -1:
            case 0:
                return "已断开";
            case 1:
                return "已连接";
            case 2:
                return "正在连接";
            case 3:
                return "正在断开";
            case 4:
                return "正在寻找";
            case 5:
                return "蓝牙已关闭";
            default:
                return "未绑定";
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Connection broadcasts without a device address are dropped. A missing state extra
        // defaults to 0, which shows the disconnected text.
        if (intent.getAction().equals("com.dravanex.ble.BROADCAST_CONNECTION_STATE")) {
            String addr = intent.getStringExtra("com.dravanex.ble.EXTRA_DEVICE_ADDRESS");
            if (addr == null) return;
            int status = intent.getIntExtra("com.dravanex.ble.EXTRA_CONNECTION_STATE", 0);
            String message = getBleWristBandStatus(status);
            serviceView.showWristBandStatus(message);
        } else if (intent.getAction().equals("action_measured_data_update_all")) {
            // A completed full update reopens the history gate.
            isDownloadCpt = true;
        } else if (intent.getAction().equals("intent_current_device_change")) {
            // The list is rebuilt because the third group's contents depend on the current scale
            // device.
            prepareData();
        }
    }

    @Override
    public void getStartPlanData() {
        // The load runs under a ProgressBarSubscriber tied to the view context. If a total plan
        // model exists, the calendar opens. Otherwise the start screen receives the project,
        // profession and measured data lists.
        getStartPlanDataCase.getStartPlanData().subscribe(new ProgressBarSubscriber<StartPlanDataModel>(serviceView.getContext()) {
            @Override
            public void onNext(StartPlanDataModel startPlanData) {
                if (startPlanData.twentyOnePlanTotalDataModel != null) {
                    Intent intent = TwentyOnePlanCalendarActivity.getCallIntent(serviceView.getContext(), startPlanData.twentyOnePlanTotalDataModel);
                    serviceView.navigate(intent);
                } else {
                    Intent intent = StartPlanActivity.getCallIntent(serviceView.getContext(), startPlanData.projectModelList, startPlanData.professionModelList, startPlanData.measuredDataModelList);
                    serviceView.navigate(intent);
                }
            }
        });
    }
}
