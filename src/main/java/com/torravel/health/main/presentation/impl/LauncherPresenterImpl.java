/*
 * Decides where the app goes after launch, and can show a device logo or holiday image first.
 * initData builds an Observable that emits one destination code based on stored upgrade and login
 * state. It may chain image steps, each followed by a delay, and then subscribes
 * navigateSubscriber, which builds the Intent and asks the view to navigate and finish. setView
 * must be called before initData, because the image steps and the navigation both use
 * launcherView.
 */
package com.torravel.health.main.presentation.impl;

import android.content.Intent;
import android.content.SharedPreferences;

import com.torravel.health.domain.base.http.Api;
import com.torravel.health.domain.measure.constant.MeasureConst;
import com.torravel.health.domain.other.sp.SpHelper;
import com.torravel.health.domain.other.string.StringUtils;
import com.torravel.health.main.model.VersionData;
import com.torravel.health.main.presentation.LauncherPresenter;
import com.torravel.health.main.view.activity.MainActivity;
import com.torravel.health.main.view.activity.WelcomeActivity;
import com.torravel.health.main.view.behavior.ILauncherView;
import com.torravel.health.measure.bizcase.BleCase;
import com.torravel.health.measure.model.TorraVelDeviceModel;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscriber;

import rx.functions.Action1;

public class LauncherPresenterImpl implements LauncherPresenter {

    BleCase bleCase = new BleCase();

    private SpHelper spHelper = SpHelper.getInstance();
    private ILauncherView launcherView;



    @Override
    public void initData() {
        // The body runs only on subscription, after the image steps are attached. Upgrade takes
        // precedence over login. It emits one value and never calls onCompleted.
        Observable<Integer> action = Observable.create(new Observable.OnSubscribe<Integer>() {
            @Override
            public void call(Subscriber<? super Integer> subscriber) {
                int flag;
                if (SpHelper.getInstance().isUpgrade()) {
                    flag = PAGE_VIEW_ACTIVITY;

                } else if (spHelper.hasLogin()) {
                    flag = MAIN_ACTIVITY;

                } else {
                    flag = LOGIN_ACTIVITY;
                }
                subscriber.onNext(flag);
            }
        });
        // When the current scale device has a logo, the logo is shown as soon as the code is
        // emitted, and the code is held for 2000 ms before moving on.
        final TorraVelDeviceModel model = bleCase.getCurrentDevice(MeasureConst.DEVICE_TYPE_SCALE);
        if (model != null && StringUtils.isNotEmpty(model.getLogo())) {
            action = action.doOnNext(new Action1<Integer>() {
                @Override
                public void call(Integer integer) {
                    launcherView.showManufactorImage(model.getLogo());
                }
            }).delay(2000L, TimeUnit.MILLISECONDS);
        }

        long startDate = spHelper.getLong("key_holiday_image_date_start", 0, true);
        long endDate = spHelper.getLong("key_holiday_image_date_end", 0, true);
        final String imageUrl = spHelper.getString("key_holiday_image_url", null, true);
        long currentTime = System.currentTimeMillis();

        // The window is inclusive and measured in epoch milliseconds; with the default 0 for both
        // bounds, the step is skipped. If both images apply, the logo shows at 0 ms, the holiday
        // image at about 2000 ms, and navigation happens at about 3500 ms. RxJava's delay emits on
        // its computation scheduler, so the steps after a delay, including navigation, run off the
        // calling thread.
        if (currentTime >= startDate && currentTime <= endDate && StringUtils.isNotEmpty(imageUrl)) {
            action = action.doOnNext(new Action1<Integer>() {
                @Override
                public void call(Integer integer) {
                    launcherView.showManufactorImage(imageUrl);
                }
            }).delay(1500L, TimeUnit.MILLISECONDS);
        }

        action.subscribe(navigateSubscriber);
    }


    @Override
    public void setView(ILauncherView launcherView) {
        this.launcherView = launcherView;
    }

    /**
     * Maps the emitted code to an Intent; any code other than the three constants leaves intent
     * null and throws.
     */
    Action1<Integer> navigateSubscriber = new Action1<Integer>() {
        @Override
        public void call(Integer next) {
            Intent intent = null;
            switch (next) {
                case PAGE_VIEW_ACTIVITY:
                    //app从低版本升级，从记录保存后的第一次进入应用
                    SharedPreferences.Editor editor = spHelper.getPersistentEditor();
                    // Takes the cleanup route only when key_is_delete_sql is true and the control
                    // version is still 55 (also the default when absent). In that case the version
                    // becomes 59, the sync-time keys are removed, and the welcome screen opens.
                    // Otherwise the current version code is stored, the new-version mark is
                    // cleared so VersionData.needShow no longer hides the notice, and the main
                    // screen opens.
                    if (spHelper.getBoolean("key_is_delete_sql", false,true) && spHelper.getInt("key_control_version", 55, true) == 55) {
                        editor.putInt("key_control_version", 59);
                        editor.apply();//从55版本升级上来，删除上次同步的关键字
                        Map<String, ?> all = spHelper.getSharedPreferences().getAll();
                        Set<? extends Map.Entry<String, ?>> entrySet = all.entrySet();
                        // Removes every key containing either sync-time prefix. The removals go
                        // through the editor, not through the map being iterated.
                        for (Map.Entry<String, ?> entry : entrySet) {
                            if (entry.getKey().contains("key_sp_last_syn_time_")||entry.getKey().contains("key_sp_previous_time_")){
                                editor.remove(entry.getKey());
                                editor.apply();
                            }
                        }
                        intent = WelcomeActivity.Companion.getCallIntent(launcherView.getContext()
                        );
                    } else  {
                        editor.putString(VersionData.KEY_VERSION_CODE, Api.APP_VERSION);
                        editor.remove(VersionData.KEY_NEW_VERSION);
                        editor.apply();
                        intent = MainActivity.getCallIntent(launcherView.getContext())
                                .putExtra("key_is_login", false);
                    }
                    break;
                case LOGIN_ACTIVITY:
                    intent = WelcomeActivity.Companion.getCallIntent(launcherView.getContext());
                    break;
                case MAIN_ACTIVITY:
                    // Both routes to the main screen pass key_is_login as false.
                    intent = MainActivity.getCallIntent(launcherView.getContext())
                            .putExtra("key_is_login", false);
                    break;
            }
            if(intent == null){
                throw  new RuntimeException("LauncherActivity中，非法参数，不知如何跳转");
            }

            launcherView.navigateAndFinish(intent);
        }
    };
}
