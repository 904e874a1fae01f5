/*
 * Lets the user pick which of two pages the app opens on, measurement or air health. On start, the
 * presenter's saved choice decides which check mark shows. Tapping either frame saves the new
 * choice through the presenter and swaps the check marks so that exactly one is visible. The theme
 * color is applied to the title bar and, as a background, to the four page and check-mark images.
 */
package com.torravel.health.system.view.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torravel.health.R;
import com.torravel.health.base.view.activity.BaseActivity;
import com.torravel.health.other.widget.titlebar.TitleBar;
import com.torravel.health.system.presentation.AppHomePagePresenter;
import com.torravel.health.system.presentation.impl.AppHomePagePresenterImpl;
import com.torravel.health.system.view.behavior.IAppHomePageView;

public class AppHomePageActivity extends BaseActivity implements IAppHomePageView {
    AppHomePagePresenter appHomePagePresenter = new AppHomePagePresenterImpl();

    @BindView(R.id.titleBar)
    TitleBar titleBar;
    @BindView(R.id.measureFly)
    FrameLayout measureFly;
    @BindView(R.id.measureIv)
    ImageView measureIv;
    @BindView(R.id.chooseMeasureIv)
    ImageView chooseMeasureIv;
    @BindView(R.id.airhealthFly)
    FrameLayout airhealthFly;
    @BindView(R.id.airhealthIv)
    ImageView airhealthIv;
    @BindView(R.id.chooseAirhealthIv)
    ImageView chooseAirhealthIv;

    public static Intent getCallIntent(Context context){
        return new Intent(context, AppHomePageActivity.class);
    }

    @Override
    protected int getResId() {
        return R.layout.system_app_home_page_activity;
    }

    @Override
    protected void initData() {
        titleBar.setCaptionText("APP启动首页");
        appHomePagePresenter.setView(this);
        // 0: measure page, 1: air health page
        if (appHomePagePresenter.getAppHomePage() == FLAG_APP_HOME_PAGE_MEASURE){
            chooseMeasureIv.setVisibility(View.VISIBLE);
            chooseAirhealthIv.setVisibility(View.GONE);
        }else {
            chooseAirhealthIv.setVisibility(View.VISIBLE);
            chooseMeasureIv.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initThemeColor() {
        titleBar.initThemeColor(getThemeColor());
        // The check-mark images also get the theme color as their background, so the marks match
        // the title bar.
        ImageView[] ivs = {measureIv, airhealthIv, chooseMeasureIv, chooseAirhealthIv};
        for (ImageView iv: ivs){
            iv.setBackgroundColor(getThemeColor());
        }
    }

    @OnClick(R.id.measureFly)
    public void onClickMeasureFly(View view){
        // Saving happens before the UI changes and is repeated even when measure is already
        // selected; the visibility checks below only flip views that are in the wrong state.
        appHomePagePresenter.saveHomePage(FLAG_APP_HOME_PAGE_MEASURE);
        if (chooseMeasureIv.getVisibility() == View.GONE){
            chooseMeasureIv.setVisibility(View.VISIBLE);
        }
        if (chooseAirhealthIv.getVisibility() == View.VISIBLE){
            chooseAirhealthIv.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.airhealthFly)
    public void onClickAirhealthFly(View view){
        // Mirrors onClickMeasureFly with the roles swapped.
        appHomePagePresenter.saveHomePage(FLAG_APP_HOME_PAGE_AIRHEALTH);
        if (chooseAirhealthIv.getVisibility() == View.GONE){
            chooseAirhealthIv.setVisibility(View.VISIBLE);
        }
        if (chooseMeasureIv.getVisibility() == View.VISIBLE){
            chooseMeasureIv.setVisibility(View.GONE);
        }
    }
}
