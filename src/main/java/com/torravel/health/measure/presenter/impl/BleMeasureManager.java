/*
 * Owns one BlePresenterImpl and hands it an inner IBleView adapter that turns each scale event
 * into calls on the MeasureView. setView must come before any event arrives, because every adapter
 * method reads the view. start wires the adapter, sets the shared scan id and then calls initData.
 * resume, pause and destroy go straight to the presenter's lifecycle.
 */
package com.torravel.health.measure.presenter.impl;

import android.content.Context;

import com.torravel.health.measure.model.ReportData;
import com.torravel.health.measure.presentation.impl.BlePresenterImpl;
import com.torravel.health.measure.view.behavior.IBleView;
import com.torravel.health.measure.view.contract.MeasureView;
import com.torravel.health.other.toast.ToastMaker;

/**
 * The scale side of the old measure tab: scanning, connecting and measuring go through the measure
 * tab's {@link BlePresenterImpl}; what it reports is passed on to the {@link MeasureView}.
 */
public class BleMeasureManager {
    /**
     * The scan id this manager scans under.
     */
    public static String TAG = "BleMeasureManager";
    /**
     * Created once per manager, so start, resume, pause and destroy all act on the same presenter.
     */
    private final BlePresenterImpl ble = new BlePresenterImpl();
    private MeasureView view;

    public void setView(MeasureView view) {
        this.view = view;
    }

    public void start() {
        ble.setView(new BleView());
        // scan_id is static, so it is shared by every BlePresenterImpl. It is set before initData,
        // so that call runs with TAG already in place.
        BlePresenterImpl.scan_id = TAG;
        ble.initData();
    }

    public void resume() {
        ble.resume();
    }

    public void pause() {
        ble.pause();
    }

    public void destroy() {
        ble.destroy();
    }

    private class BleView implements IBleView {
        @Override
        public void showFirstWeight(float weight) {
            // The first reading switches the view into measuring before showing the still-unsteady
            // weight; later readings, through showUnsteadyWeight, only update the number.
            view.showMeasuring();
            view.setUnsteadyWeight(weight);
        }

        @Override
        public void showUnsteadyWeight(float weight) {
            view.setUnsteadyWeight(weight);
        }

        @Override
        public void showMeasuredIndicator(ReportData reportData) {
            // Measuring is stopped first, then the final report is handed to the view.
            view.stopMeasuring();
            view.onMeasureResult(reportData);
        }

        @Override
        public void showLastMeasuredIndicator() {
            view.refreshMeasure();
        }

        @Override
        public float getCurrentWeight() {
            return view.getCurrentWeight();
        }

        @Override
        public int getResistance() {
            return view.getCurrentResistance();
        }

        @Override
        public void showBleLogo() {
            // The first argument is whether Bluetooth is shown as available. The second is true
            // for these logo changes and false when Bluetooth is closed, as in showBleClosed.
            view.onBleStateChanged(true, true);
        }

        @Override
        public void hideBleLogo() {
            view.onBleStateChanged(false, true);
        }

        @Override
        public void userDataChange() {
            view.onUserChanged();
        }

        @Override
        public void startBleScanning(boolean isManu) {
            view.showIndicatorLoading();
        }

        @Override
        public void showBleMessage(String msg, int type) {
            ToastMaker.show(view.getContext(), msg);
        }

        @Override
        public Context getContext() {
            return view.getContext();
        }

        @Override
        public void hasUnreadMessage(boolean isUnread, boolean isUnreadMsg) {
        }

        @Override
        public void showBattery(int resId, String text) {
            view.showBattery(resId, text);
        }

        @Override
        public void onDeviceLowPower() {
            // Low power reuses the battery display, with resId 0 and a fixed message instead of a
            // battery icon.
            view.showBattery(0, "秤电量过低");
        }

        @Override
        public void showNetworkLogo(boolean visible) {
            // Inverted: the view receives true when the network logo is to be hidden.
            view.onNetworkStateChanged(!visible);
        }

        @Override
        public void startMeasureAnim() {
            view.showMeasuring();
        }

        @Override
        public void themeChange() {
        }

        @Override
        public void showBleClosed() {
            view.stopMeasuring();
            view.onBleStateChanged(false, false);
        }

        @Override
        public void deleteMeasureDataSuccess() {
            view.onMeasureCleared();
        }
    }
}
