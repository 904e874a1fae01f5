package com.torravel.health.system.presentation.impl;

import android.content.SharedPreferences;

import com.torravel.health.domain.other.sp.SpHelper;
import com.torravel.health.system.model.WeighRemindModel;
import com.torravel.health.system.presentation.WeighRemindPresenter;
import com.torravel.health.system.view.behavior.IWeighRemindView;

import java.util.ArrayList;
import java.util.List;

/**
 * Presenter for three weigh-in reminder clocks kept in preferences. Each clock uses two keys:
 * "clock_time_" plus its id and "clock_status_" plus its id. initData reads ids 1 to 3 with
 * default times and passes them to the view. The save methods write the same keys back with
 * commit.
 */
public class WeighRemindPresenterImpl implements WeighRemindPresenter {
    SpHelper spHelper = SpHelper.getInstance();
    private IWeighRemindView weighRemindView;

    @Override
    public boolean backStauts(int keyId) {
        // Example: keyId 2 reads "clock_status_2". A clock never saved counts as off.
        return spHelper.getBoolean("clock_status_" + keyId, false);
    }

    @Override
    public String getClockTime(int keyId, String defaultTime) {
        return spHelper.getString("clock_time_" + (keyId), defaultTime);
    }

    @Override
    public void initData() {
        // Entry i holds the default for clock id i + 1. For example, i = 0 reads "clock_time_1"
        // and falls back to "07:00".
        String[] defaultClockTime = {"07:00", "13:00", "19:00"};

        List<WeighRemindModel> weighRemindModels = new ArrayList<>(3);

        for (int i = 0; i < 3; i++) {
            WeighRemindModel weighRemindModel = new WeighRemindModel();
            weighRemindModel.time = spHelper.getString("clock_time_" + (i + 1), defaultClockTime[i]);
            weighRemindModel.remind = spHelper.getBoolean("clock_status_" + (i + 1), false);
            weighRemindModels.add(weighRemindModel);
        }

        weighRemindView.render(weighRemindModels);
    }

    @Override
    public void saveClock(int keyId, String time, boolean remind) {
        SharedPreferences.Editor spEditor = spHelper.getConfigEditor();
        spEditor.putString("clock_time_" + (keyId), time);
        spEditor.putBoolean("clock_status_" + (keyId), remind);
        // commit writes synchronously before returning, so a read right after the save sees the
        // new values.
        spEditor.commit();
    }

    @Override
    public void setClockStatus(int keyId, boolean remind) {
        SharedPreferences.Editor spEditor = spHelper.getConfigEditor();
        // Only the on/off state changes. The saved time of that clock stays as it was.
        spEditor.putBoolean("clock_status_" + (keyId), remind);
        spEditor.commit();
    }


    @Override
    public void setView(IWeighRemindView iView) {
        this.weighRemindView = iView;
    }
}
