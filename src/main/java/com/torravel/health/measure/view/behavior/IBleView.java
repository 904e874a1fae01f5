/*
 * Contract for a measuring screen tied to a Bluetooth device. It shows the first, unsteady and
 * final readings, the last report, battery, link and network state, and messages. It also returns
 * the current weight and resistance when asked, and starts scanning on request.
 */
package com.torravel.health.measure.view.behavior;

import android.content.Context;

import com.torravel.health.measure.model.ReportData;

public interface IBleView {
    void showFirstWeight(float weight);
    void showUnsteadyWeight(float weight);
    void showMeasuredIndicator(ReportData reportData);

    void showLastMeasuredIndicator();

    float getCurrentWeight();
    int getResistance();

    void showBleLogo();
    void hideBleLogo();

    void userDataChange();

    void startBleScanning(boolean isManu);

    void showBleMessage(String msg,int type);

    Context getContext();

    void hasUnreadMessage(boolean isUnread, boolean isUnreadMsg);

    void showBattery(int voltage,String lastSyncTime);

    void onDeviceLowPower();

    void showNetworkLogo(boolean visible);
    void startMeasureAnim();

    void themeChange();

    void showBleClosed();

    public void deleteMeasureDataSuccess();


}
