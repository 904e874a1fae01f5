/*
 * Hosts the diary list screen with two tabs, a time-axis fragment and a calendar fragment, under a
 * title bar whose right button opens the add-diary screen. A DiaryListPresenter loads the diaries
 * and calls back into this activity as the view, which fans the data out to every tab fragment and
 * shows progress in the title bar. The presenter is destroyed with the activity.
 */
package com.torravel.health.mooddiary.view.activity;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.torravel.health.R;
import com.torravel.health.base.view.activity.TabActivity;
import com.torravel.health.base.view.fragment.BaseFragment;
import com.torravel.health.mooddiary.model.DiaryModel;
import com.torravel.health.mooddiary.presentation.DiaryListPresenter;
import com.torravel.health.mooddiary.presentation.impl.DiaryListPresenterImpl;
import com.torravel.health.mooddiary.view.behaivor.IDiaryListView;
import com.torravel.health.mooddiary.view.fragment.DiaryCalendarFragment;
import com.torravel.health.mooddiary.view.fragment.DiaryTimeAxisFragment;

import java.util.List;

public class MoodDiaryActivity extends TabActivity implements IDiaryListView {
  /**
   * Created with the activity, but it only receives its view in initData.
   */
  DiaryListPresenter diaryListPresenter = new DiaryListPresenterImpl();

  public static Intent getCallIntent(Context ctx) {
    return new Intent(ctx, MoodDiaryActivity.class);
  }

  @Override
  protected int getResId() {
    return R.layout.mood_diary_activity;
  }

  @Override
  protected void initData() {
    // The two tab labels are in the same order as the fragment array below, so tab index 0 shows
    // the time axis and index 1 the calendar.
    getTitleBar().setRadios(new String[]{"时间轴", "日历"})
        .setOnTabChangeListener(this)
        .setRightIvResId(R.drawable.diary_logo_add).setRightClickAction(new Runnable() {
      @Override
      public void run() {
        startActivity(AddMoodDiaryActivity.getCallIntent(getCtx()));
      }
    });
    initFragment(R.id.fragmentContainer, new BaseFragment[]{new DiaryTimeAxisFragment(), new DiaryCalendarFragment()});
    setFragment(0);

    // The view must be set before initData, because loading calls back into render and the loading
    // methods.
    diaryListPresenter.setView(this);
    diaryListPresenter.initData();
  }

  @Override
  public void render(List<DiaryModel> datas) {
    // Every tab fragment receives the same list; each must implement IDiaryListView or the cast
    // throws ClassCastException.
    for (Fragment fragment : tabFragments) {
      IDiaryListView view = (IDiaryListView) fragment;
      view.render(datas);
    }
  }

  /**
   * Error and retry callbacks are left empty, so failures show nothing beyond hiding the progress
   * indicator.
   */
  @Override
  public void showError(String message) {

  }

  @Override
  public void showRetry() {

  }

  @Override
  public void hideRetry() {

  }

  @Override
  public void showLoading() {
    getTitleBar().showProgress();
  }

  @Override
  public void hideLoading() {
    getTitleBar().hideProgress();
  }

  @Override
  protected void initThemeColor() {
    getTitleBar().initThemeColor(getThemeColor());
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // The presenter is released after the superclass teardown.
    diaryListPresenter.destroy();
  }
}
