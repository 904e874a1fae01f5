/*
 * A settings menu screen. initData binds the layout, routes six rows to one onClick and hands the
 * activity to SystemPresenterImpl as its ISystemView. The presenter can then call back
 * showNewVersion to reveal the new-version mark. onClick picks the screen to open by comparing the
 * clicked view with each bound view, and onDestroy releases the presenter.
 */
package com.torravel.health.system.view.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.torravel.health.R;
import com.torravel.health.base.view.activity.BaseActivity;
import com.torravel.health.databinding.SystemTianActivityBinding;
import com.torravel.health.system.presentation.SystemPresenter;
import com.torravel.health.system.presentation.impl.SystemPresenterImpl;
import com.torravel.health.system.view.behavior.ISystemView;
import com.torravel.health.user.view.activity.AccountManagerActivity;

/**
 * Settings as opened from the "Mine" menu: account, Keep, app lock, theme, voice and about.
 */
public class SystemSetTianActivity extends BaseActivity implements ISystemView, View.OnClickListener {

    SystemPresenter systemPresenter = new SystemPresenterImpl();
    SystemTianActivityBinding binding;

    public static Intent getCallIntent(Context context) {
        return new Intent(context, SystemSetTianActivity.class);
    }

    @Override
    protected int getResId() {
        return R.layout.system_tian_activity;
    }

    @Override
    protected void initData() {
        getTitleBar().setCaptionText("设置");
        // Binds to the first child of the content frame, which is the root of the layout set as
        // the content view, so the layout must have a single root.
        binding = SystemTianActivityBinding.bind(((ViewGroup) findViewById(android.R.id.content)).getChildAt(0));
        binding.accountManagerTv.setOnClickListener(this);
        binding.keepFly.setOnClickListener(this);
        binding.lAbout.setOnClickListener(this);
        binding.lDevicepsw.setOnClickListener(this);
        binding.lThemeSet.setOnClickListener(this);
        binding.lVoiceSet.setOnClickListener(this);
        // setView must come before initData, so that any callback the presenter makes, such as
        // showNewVersion, has a view to reach.
        systemPresenter.setView(this);
        systemPresenter.initData();
    }

    @Override
    public void onClick(View v) {
        // The views are compared by identity, so only the views registered above match, and any
        // other view does nothing.
        if (v == binding.accountManagerTv) {
            startActivity(new Intent(this, AccountManagerActivity.class));
        } else if (v == binding.keepFly) {
            startActivity(new Intent(this, KeepSetActivity.class));
        } else if (v == binding.lAbout) {
            startActivity(AboutActivity.getCallIntent(this));
        } else if (v == binding.lDevicepsw) {
            startActivity(DevicePassWordActivity.getCallIntent(this));
        } else if (v == binding.lThemeSet) {
            startActivity(IndividualThemeActivity.getCallIntent(this));
        } else if (v == binding.lVoiceSet) {
            startActivity(VoiceSetActivity.getCallIntent(this));
        }
    }

    @Override
    protected void initThemeColor() {
        getTitleBar().initThemeColor(getThemeColor());
    }

    @Override
    public void showNewVersion() {
        // The mark is only shown here and never hidden again on this screen.
        binding.newVersionIv.setVisibility(View.VISIBLE);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The presenter is released after the activity's own teardown.
        systemPresenter.destroy();
    }
}
