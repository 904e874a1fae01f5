/*
 * Drives the main measurement screen. initData wires the title bar menu, the horizontal indicator
 * list, the view pager holding the in-code MeasureIndicator page, the dress-weight switch and the
 * plan, diet, sport and diary cards, then starts the presenter and the BLE manager. Both call back
 * through the MeasureView and MeasureCallback methods below, which update currentMeasure, redraw
 * the indicator and list, and forward models to the cards. updateIndicatorState switches the body
 * and sleep labels by pager position. onShow and onHidden resume and pause the presenter and BLE
 * manager, and onDestroy releases them.
 */
package com.torravel.health.measure.view.fragment;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.GradientDrawable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.viewpager.widget.ViewPager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import com.torravel.health.airhealth.view.activity.CaptureActivity;
import com.torravel.health.base.view.fragment.BaseFragment;
import com.torravel.health.chart.view.activity.WristChartActivity;
import com.torravel.health.chart.view.widget.ThreeTwoLineTvView;
import com.torravel.health.dietexercise.constant.DietExerciseConstant;
import com.torravel.health.dietexercise.model.FoodModel;
import com.torravel.health.domain.measure.MeasuredData;
import com.torravel.health.domain.measure.constant.MeasureConst;
import com.torravel.health.domain.other.sp.SpHelper;
import com.torravel.health.domain.other.date.DateUtils;
import com.torravel.health.main.view.activity.MaskNewActivity;
import com.torravel.health.measure.bizcase.BleCase;
import com.torravel.health.measure.helper.PermissionHelper;
import com.torravel.health.measure.model.TorraVelDeviceModel;
import com.torravel.health.measure.model.MeasuredDataModel;
import com.torravel.health.measure.model.ReportData;
import com.torravel.health.measure.model.MeasureDiaryModel;
import com.torravel.health.measure.model.MeasureSportOrDietRecordModel;
import com.torravel.health.measure.model.MeasurePlanModel;
import com.torravel.health.measure.model.MeasureSummary;
import com.torravel.health.measure.model.ReportItemData;
import com.torravel.health.measure.presenter.impl.BleMeasureManager;
import com.torravel.health.measure.presenter.impl.MeasurePresenter;
import com.torravel.health.measure.store.MeasuredDataStore;
import com.torravel.health.measure.view.activity.AddDeviceActivity;
import com.torravel.health.measure.view.activity.NewMyDeviceActivity;
import com.torravel.health.measure.view.activity.ReportNewActivity;
import com.torravel.health.measure.view.activity.UnKnownMeasureActivity;
import com.torravel.health.measure.view.adapter.MeasureIndicatorAdapter;
import com.torravel.health.measure.view.adapter.MeasurePagerAdapter;
import com.torravel.health.measure.view.contract.MeasureCallback;
import com.torravel.health.measure.view.contract.MeasureView;
import com.torravel.health.measure.widget.MeasureDiary;
import com.torravel.health.measure.widget.MeasureDietClass;
import com.torravel.health.measure.widget.MeasureIndicator;
import com.torravel.health.measure.widget.MeasurePlanClass;
import com.torravel.health.measure.widget.MeasureSportClass;
import com.torravel.health.measure.widget.dialog.MeasureDressWeightDialog;
import com.torravel.health.other.image.ImageUtils;
import com.torravel.health.other.image.PhotoHandler;
import com.torravel.health.other.toast.ToastUtil;
import com.torravel.health.other.umengutil.UmengUtils;
import com.torravel.health.other.util.DensityUtil;
import com.torravel.health.other.widget.dialog.BaseDialog;
import com.torravel.health.other.widget.dialog.MessageDialog;
import com.torravel.health.other.widget.dialog.RecordMessageDialog;
import com.torravel.health.other.widget.popupwindow.TopicPopupWindow;
import com.torravel.health.other.widget.recyclerview.decoration.RecyclerDecoration;
import com.torravel.health.other.widget.scrollview.ObservableScrollView;
import com.torravel.health.other.widget.switchbutton.SwitchButton;
import com.torravel.health.other.widget.titlebar.TitleBar;
import com.torravel.health.system.model.BackgroundInfo;
import com.torravel.health.system.model.VoiceDataModel;
import com.torravel.health.system.store.BackgroundStore;
import com.torravel.health.twentyoneplan.model.CalendarPlanItemClickedDataModel;
import com.torravel.health.twentyoneplan.view.activity.PlanPerDayDetailActivity;
import com.torravel.health.user.model.CurUser;
import com.torravel.health.user.model.UserModel;
import com.torravel.health.user.view.activity.BindPhoneActivity;
import com.dravanex.tian.R;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Fragment showing the measure indicator together with the plan, diet, sport and diary cards.
 */
public class MeasureFragment extends BaseFragment implements ViewTreeObserver.OnWindowFocusChangeListener, MeasureView, MeasureCallback {
  @BindView(R.id.titleBar)
  TitleBar titleBar;
  @BindView(R.id.bgImageView)
  ImageView bgImageView;
  @BindView(R.id.swipeRefreshLy)
  SwipeRefreshLayout swipeRefreshLy;
  @BindView(R.id.scrollView)
  ObservableScrollView scrollView;
  @BindView(R.id.viewPager)
  ViewPager viewPager;
  @BindView(R.id.dotZero)
  View dotZero;
  @BindView(R.id.dotOne)
  View dotOne;
  @BindView(R.id.bodyIndicatorTv)
  TextView bodyIndicatorTv;
  @BindView(R.id.batteryIv)
  ImageView batteryIv;
  @BindView(R.id.unKnownMeasureRly)
  ViewGroup unKnownMeasureRly;
  @BindView(R.id.unKnownMeasureTv)
  TextView unKnownMeasureTv;
  @BindView(R.id.checkBtn)
  Button checkBtn;
  @BindView(R.id.handleIv)
  ImageView handleIv;
  @BindView(R.id.bodyRv)
  RecyclerView bodyRv;
  @BindView(R.id.wristThreeTvView)
  ThreeTwoLineTvView wristThreeTvView;
  @BindView(R.id.reportTv)
  TextView reportTv;
  @BindView(R.id.noDataTv)
  TextView noDataTv;
  @BindView(R.id.dressWeightTv)
  TextView dressWeightTv;
  @BindView(R.id.dressWeightEnableSb)
  SwitchButton dressWeightEnableSb;
  /**
   * Kept so scrollBodyToCenter can scroll bodyRv by item position and pixel offset. Set in
   * initData before bodyRv gets its adapter.
   */
  private LinearLayoutManager bodyLayoutManager;
  @BindView(R.id.measureDiet)
  MeasureDietClass measureDiet;
  @BindView(R.id.measureSport)
  MeasureSportClass measureSport;
  @BindView(R.id.measureDiary)
  MeasureDiary measureDiary;
  @BindView(R.id.measurePlan)
  MeasurePlanClass measurePlan;

  /**
   * Created eagerly, yet initData and onMeasureResult still re-create it when null. Only
   * onMeasureResult sets the callback on such a replacement, without attachView.
   */
  MeasurePresenter presenter = new MeasurePresenter();
  /**
   * Looked up by theme color in initThemeColor and applyBackground.
   */
  BackgroundStore backgroundStore = new BackgroundStore();
  /**
   * Decides whether the device menu entry opens device setup or the device list, and supplies the
   * current scale for the real-name check in onShow.
   */
  BleCase deviceStore = new BleCase();
  /**
   * Started in initData with this fragment as its view, resumed in onShow, paused in onHidden and
   * destroyed in onDestroy.
   */
  BleMeasureManager bleManager = new BleMeasureManager();

  /**
   * Read from settings in initData and cleared the first time the guide is shown in
   * onWindowFocusChanged, so the guide opens once per install.
   */
  boolean firstUse;
  SpHelper settings = SpHelper.getInstance();

  private MeasureIndicator indicator;
  /**
   * Last background applied to the indicator. Set in initThemeColor and compared in
   * applyBackground so an unchanged background skips the redraw.
   */
  private BackgroundInfo background;

  /**
   * Feeds bodyRv with the measurement items that the indicator does not already show as sleep
   * data.
   */
  private MeasureIndicatorAdapter indicatorAdapter = new MeasureIndicatorAdapter();

  /**
   * Holds dotZero then dotOne, so a dot's list index equals the pager page it marks;
   * updateIndicatorState relies on this.
   */
  private List<View> dots = new ArrayList<>();

  /**
   * Latest measurement shown. Null means no data: page 0 shows noDataTv, and getCurrentWeight and
   * getCurrentResistance return 0.
   */
  private ReportData currentMeasure;

  /**
   * Read on the sleep page. While it is null, that page shows zero hours and minutes for each
   * stage.
   */
  private MeasureSummary sleepStatistics;
  private int page = 0;

  /**
   * Views handed to MeasurePagerAdapter. initData adds the indicator before updateViewPager runs.
   */
  private List<ViewGroup> pages = new ArrayList<>();

  /**
   * Taken when the fragment is constructed. initData falls back to presenter.getUser() when this
   * is null.
   */
  private UserModel user = CurUser.INSTANCE.getCurUser();

  /**
   * Rebuilds the pager adapter from pages and sets the dots, pull-to-refresh and labels to match
   * the page count. One page hides both dots and disables refresh. More than one page shows the
   * dots, enables refresh with a 100dp pull target and moves to page 1.
   */
  private void updateViewPager() {
    // A list holding exactly one page is kept. Any other size is reset to the indicator alone, so
    // pages holds one entry after this block.
    if (pages.size() == 1 || pages.size() == 1) {
    } else {
      pages.clear();
      pages.add(indicator);
    }

    MeasurePagerAdapter adapter = new MeasurePagerAdapter(pages);
    viewPager.setAdapter(adapter);

    if (pages.size() > 1) {
      dotZero.setVisibility(View.VISIBLE);
      dotOne.setVisibility(View.VISIBLE);

      swipeRefreshLy.setEnabled(true);
      swipeRefreshLy.setProgressViewEndTarget(false, DensityUtil.dp(100));
      swipeRefreshLy.setColorSchemeColors(themeColor);
      if (viewPager.getCurrentItem() != 1) {
        viewPager.setCurrentItem(1);
      }

    } else {
      swipeRefreshLy.setEnabled(false);
      dotZero.setVisibility(View.GONE);
      dotOne.setVisibility(View.GONE);
      // Called directly because swapping the adapter does not go through onPageSelected, so the
      // labels and list visibility for the current page are set here.
      updateIndicatorState();
    }
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
  }

  @Override
  protected int getResId() {
    return R.layout.measure_fragment;
  }

  /**
   * Runs after the layout is bound. The presenter gets its callback and view here, before
   * presenter.start near the end. user must be non-null before the title bar reads it.
   */
  @Override
  protected void initData() {
    if (presenter == null) {
      presenter = new MeasurePresenter();
    }
    presenter.setCallback(this);
    presenter.attachView(this);

    if (user == null) {
      user = presenter.getUser();
    }
    titleBar.setTitle(user.getShowName())
      .setShowHead(true, user)
      .setAvatarClickAction(new Runnable() {
          @Override
          public void run() {
          }
        })
      .setRightIvResId(R.drawable.measure_add_device)
      .setRightClickAction(new Runnable() {
          // Builds a fresh popup on each tap of the right icon. The listener dispatches on the
          // item text, so these labels and the comparisons below must stay identical.
          @Override
          public void run() {
            List<Pair<Integer, String>> itemArrayList = new ArrayList<>();
            itemArrayList.add(new Pair<>(R.drawable.measure_fragment_device_manager_image, "设备管理"));
            itemArrayList.add(new Pair<>(R.drawable.measure_fragment_hand_measure, "手动记录"));
            itemArrayList.add(new Pair<>(R.drawable.scan_gray_color_image, "扫一扫"));
            TopicPopupWindow popup = new TopicPopupWindow(getContext(), themeColor, itemArrayList, "");
            popup.setOnIndexClickListener(new Function1<String, Unit>() {
                @Override
                public Unit invoke(String text) {
                  // The scanner opens only after the camera permission is granted. A refusal does
                  // nothing further here.
                  if (text.equals("扫一扫")) {
                    PermissionHelper.INSTANCE.requestPermission(Manifest.permission.CAMERA, getActivity(), "您未授权天天轻照相权限,将无法打开相机,请在权限管理中开启相机权限",
                      new Function1<Boolean, Unit>() {
                        @Override
                        public Unit invoke(Boolean isAllow) {

                          if(isAllow) {
                            Intent intent = new Intent(getContext(), CaptureActivity.class);
                            startActivity(intent);
                          }
                          return Unit.INSTANCE;
                        }
                      });

                  }else if (text.equals("手动记录")) {
                    // The same cloned user instance goes into both buildHandEnter and the
                    // broadcast extra, so the entry and the broadcast refer to one user snapshot.
                    final UserModel userCopy = (UserModel) CurUser.INSTANCE.getCurUser().clone();

                    RecordMessageDialog.Builder builder = new RecordMessageDialog.Builder()
                      .themeColor(themeColor)
                      .OnRecordMessageListener(new RecordMessageDialog.OnRecordMessageListener() {
                        @Override
                        public void onConfirmClick(float weight) {
                          // A manual entry is marked with scale name MANUALINPUT and scale type
                          // -1. The prefill loop below finds earlier manual entries by that name.
                          MeasuredDataModel data = new MeasuredDataModel();
                          data.scaleName = "MANUALINPUT";
                          data.scaleType = -1;
                          data.internalModel = "0000";
                          // In the jin setting the entered value is halved before storing,
                          // matching updateDressWeightText, which doubles stored values for 斤
                          // display. For example, 130 entered becomes 65.
                          if (settings.isJin()) {
                            data.buildHandEnter(userCopy, weight / 2);
                          } else {
                            data.buildHandEnter(userCopy, weight);
                          }
                          // The entry is handed off as a local broadcast carrying the data and
                          // user extras, rather than being saved here.
                          Intent intent = new Intent("action_ble_manual_input_measured_data");
                          intent.putExtra("key_data", data);
                          intent.putExtra("user", userCopy);
                          LocalBroadcastManager.getInstance(getContext()).sendBroadcast(intent);
                          UmengUtils.onEvent(getContext(), "manual_input_weight");
                        }

                        @Override
                        public void onCancelClick() {

                        }
                      });

                    // Prefills the dialog from the first record, in store order, whose scale name
                    // is MANUALINPUT. Each earlier non-matching record sets the user's default,
                    // which a later match overwrites before the break. With records [scale, manual
                    // 60.0] the value ends at 60.0. With no manual record, or an empty list, it is
                    // defaultRecord().
                    List<MeasuredData> measuredRecords = MeasuredDataStore.INSTANCE.getAllMeasuredDataWithUserId(userCopy.serverId);
                    if (measuredRecords.size() > 0) {
                      for (int i = 0; i < measuredRecords.size(); i++) {
                        if (measuredRecords.get(i).getScaleName().equals("MANUALINPUT")) {
                          builder.defaultValue(measuredRecords.get(i).getWeight());
                          break;
                        }
                        builder.defaultValue((float) userCopy.defaultRecord());
                      }
                    } else {
                      builder.defaultValue((float) userCopy.defaultRecord());
                    }

                    builder.setButtonTexts(new String[]{"取消", "确定"})
                      .setContext(getContext())
                      .build()
                      .show();

                  } else {
                    // The remaining item, device management, opens device setup when no device is
                    // stored (null or empty list) and the device list otherwise.
                    if (deviceStore.getAllDevice() == null || deviceStore.getAllDevice().size() == 0) {
                      startActivity(AddDeviceActivity.Companion.getCallIntent(getContext()));
                    } else {
                      startActivity(NewMyDeviceActivity.Companion.getCallIntent(getContext()));
                    }
                  }
                  return Unit.INSTANCE;
                }
              });
            popup.show(titleBar.getRightIv());
          }
        })
      .initThemeColor(themeColor);
    updateUnknownMeasure();
    bodyLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
    bodyRv.setLayoutManager(bodyLayoutManager);
    bodyRv.setAdapter(indicatorAdapter);
    bodyRv.addItemDecoration(new RecyclerDecoration.DividerBuilder()
      .setColor(getResources().getColor(R.color.color_gray_e6e6e6))
      .setOrientation(RecyclerDecoration.HORIZONTAL).setLeftMargin(DensityUtil.dp(15)).setRightMargin(DensityUtil.dp(15)).build());

    // Starts the sleep view at zero for all three stages until sleep data arrives.
    wristThreeTvView.setStrings(
      new String[][]{{"0小时", "0分", "深睡"}, {"0小时", "0分", "浅睡"}, {"0小时", "0分", "清醒"}}, true, true, Color.GRAY);

    // Created in code and becomes page 0. initThemeColor and applyBackground both need it.
    indicator = new MeasureIndicator(getContext(), null);
    pages.add(indicator);
    dots.add(dotZero);
    dots.add(dotOne);
    this.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
      @Override
      public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
      }

      @Override
      public void onPageSelected(int position) {
        if (position == 0) {
          // Stops any refresh left running from the sleep page, because updateIndicatorState
          // disables pull-to-refresh on page 0.
          swipeRefreshLy.setRefreshing(false);
        }
        updateIndicatorState();
      }

      @Override
      public void onPageScrollStateChanged(int state) {
      }
    });
    // Must follow pages.add(indicator) and the dot setup above. With the single page it ends in
    // updateIndicatorState.
    updateViewPager();
    // The background must be a GradientDrawable for this cast. mutate gives each dot its own
    // drawable, so setting the corner radius does not change other views that share the same
    // background resource.
    for (View dot : dots) {
      GradientDrawable drawable = (GradientDrawable) dot.getBackground().mutate();
      drawable.setCornerRadius(DensityUtil.dp(1));
      dot.setBackground(drawable);
    }
    // The per-day record id is stored under a key ending in today's date string. On a new day the
    // lookup returns the default 0 until a record is saved.
    String today = DateUtils.dateToString(DateUtils.getCurrentDate());
    long intakeGoal = settings.getLong(DietExerciseConstant.KEY_PER_DAY_RECORD_ID + today, 0L);
    measureSport.init(presenter.getMasterView(), presenter.getMaster());
    measureSport.recordId(intakeGoal);
    measurePlan.initCurUser(user);
    measureDiet.setPresenterAndView(presenter.getMasterView(), presenter.getMaster());
    measureDiet.recordId(intakeGoal);
    measureDiary.setPhotoHandler(new PhotoHandler(getActivity()));
    bleManager.setView(this);
    BleMeasureManager.TAG = "MeasureFragment_ble";
    bleManager.start();
    presenter.start();
    // Plan, diet and sport cards are hidden for a non-master user. updatePlanVisibility, called
    // right after, can make the plan card visible again when the summary does not hide it.
    if (!user.isMaster()) {
      measurePlan.setVisibility(View.GONE);
      measureDiet.setVisibility(View.GONE);
      measureSport.setVisibility(View.GONE);
    }
    updatePlanVisibility();

    // Toggling saves the flag on the shared user through the presenter, then refreshes the text so
    // it matches the new state.
    dressWeightEnableSb.setChangeListener(new SwitchButton.ChangeStateListener() {
        @Override
        public void onChangeState(boolean on) {
          user.dressWeightEnable = on;
          presenter.saveUser(user);
          updateDressWeightText();
        }
      });
    dressWeightEnableSb.setChecked(user.dressWeightEnable);
    updateDressWeightText();

    // Read before the focus listener is registered on the next line, so the first focus callback
    // already sees the stored value.
    firstUse = settings.getBoolean("key_is_first_use", true, true);
    indicator.getViewTreeObserver().addOnWindowFocusChangeListener(this);

    //滚动联动标题栏
    titleBar.setScrollHeadHeight(DensityUtil.dp(220));
    // The title bar follows the scroll position, using the 220dp head height set just above.
    scrollView.setScrollViewListener(titleBar);
  }

  /**
   * Reads the stored count of unknown measurements, keyed by the user's serverId. A count of 0, or
   * a missing key, hides the banner. Any other count shows it, so 3 gives 您有3条未知测量需要处理. Also
   * called from showMeasureData and onShow to keep the count current.
   */
  public void updateUnknownMeasure() {
    //查看未知测量个数
    int dataNum = settings.getInt("key_wifi_scale_invalid_data_num" + user.serverId, 0);
    if (dataNum != 0) {
      unKnownMeasureRly.setVisibility(View.VISIBLE);
      unKnownMeasureTv.setText("您有" + dataNum + "条未知测量需要处理");
      checkBtn.setText("查看");
      checkBtn.setTextColor(0xFF0FBFEF);
      GradientDrawable gradientDrawable = new GradientDrawable();
      gradientDrawable.setCornerRadius(DensityUtil.dp(18));
      gradientDrawable.setColor(0xFFDCFCFF);
      this.checkBtn.setBackground(gradientDrawable);
    } else {
      unKnownMeasureRly.setVisibility(View.GONE);
    }
  }

  /**
   * The plan card is hidden only when the presenter has a summary whose plan exists and reports
   * itself hidden. A null summary or a null plan leaves the card visible.
   */
  @Override
  public void updatePlanVisibility() {
    if (presenter.getSummary() == null) {
      measurePlan.setVisibility(View.VISIBLE);
    } else if (presenter.getSummary() != null && presenter.getSummary().plan != null &&
      presenter.getSummary().plan.isHidden()) {
      measurePlan.setVisibility(View.GONE);
    } else {
      measurePlan.setVisibility(View.VISIBLE);
    }
  }

  /**
   * Needs the pager adapter set, which updateViewPager does in initData before any page change.
   * Page 0 shows body indicators and any other page shows sleep data.
   */
  private void updateIndicatorState() {
    int index = this.viewPager.getCurrentItem();
    // Dots are recolored only when the adapter has more than one page. The dot whose index equals
    // the current page gets the lighter color.
    if (this.viewPager.getAdapter().getCount() > 1) {
      for (int i = 0; i < dots.size(); i++) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.OVAL);
        drawable.setCornerRadius(DensityUtil.dp(1));
        if (i == index) {
          drawable.setColor(0xFFCCCCCC);
        } else {
          drawable.setColor(0xFF666666);
        }
        dots.get(i).setBackground(drawable);
      }
    }
    if (index == 0) {
      swipeRefreshLy.setEnabled(false);
      bodyIndicatorTv.setText("身体指标");
      reportTv.setText("查看体检评估");
      // Page 0 shows the indicator list when a measurement exists and the no-data text otherwise.
      if (currentMeasure != null) {
        bodyRv.setVisibility(View.VISIBLE);
        noDataTv.setVisibility(View.GONE);
      } else {
        bodyRv.setVisibility(View.GONE);
        noDataTv.setVisibility(View.VISIBLE);
      }
      handleIv.setVisibility(View.VISIBLE);
      wristThreeTvView.setVisibility(View.GONE);
    } else {
      swipeRefreshLy.setEnabled(true);
      handleIv.setVisibility(View.GONE);
      bodyRv.setVisibility(View.GONE);
      noDataTv.setVisibility(View.GONE);
      wristThreeTvView.setVisibility(View.VISIBLE);
      reportTv.setText("查看统计图表");
      // Sleep stages come from the summary in deep, light, awake order, matching the rows of the
      // zero placeholder below.
      if (sleepStatistics != null) {
        bodyIndicatorTv.setText("睡眠" + sleepStatistics.getTotalText());
        wristThreeTvView.setStrings(
          new String[][]{sleepStatistics.getDeepSleepData(), sleepStatistics.getLightSleepData(), sleepStatistics.getAwakeData()},
          true, true, Color.GRAY);
      } else {
        bodyIndicatorTv.setText("睡眠 0小时0分");
        wristThreeTvView.setStrings(
          new String[][]{{"0小时", "0分", "深睡"}, {"0小时", "0分", "浅睡"}, {"0小时", "0分", "清醒"}}, true, true, Color.GRAY);
      }
    }
  }

  /**
   * Needs currentMeasure to be non-null and treats each item as 80dp wide. Takes half of the
   * list's overflow past the screen and splits it into a whole item index and a pixel remainder.
   * If 80dp is 240px, 6 items (1440px) on a 1080px screen give offSet 180, itemIndex 0 and
   * remainder 180. When the items fit the screen, offSet is negative and integer division rounds
   * itemIndex toward 0, so 3 items give index 0 and offset -180.
   */
  private void scrollBodyToCenter() {
    int size = DensityUtil.dp(80);
    int totalSize = size * currentMeasure.list.size();
    int offSet = (totalSize - DensityUtil.screenWidth) / 2;
    int itemIndex = offSet / size;
    this.bodyLayoutManager.scrollToPositionWithOffset(itemIndex, offSet - itemIndex * size);
    this.bodyRv.computeHorizontalScrollOffset();
  }

  /**
   * Stored dress weight is shown in 公斤 for the kg setting and doubled in 斤 otherwise, so 1.5 shows
   * as 3.0斤. With the feature off, the text is emptied.
   */
  void updateDressWeightText() {
    if (this.user.dressWeightEnable) {
      if (settings.isKg()) {
        dressWeightTv.setText(user.dressWeight + "公斤");
      } else {
        dressWeightTv.setText(user.dressWeight * 2 + "斤");
      }
    } else {
      dressWeightTv.setText("");
    }
  }

  /**
   * A local background file gets no bottom padding, while a network image or the built-in theme
   * resource gets 100dp of bottom padding. Also pushes the theme color to the list adapter,
   * indicator, switch and dress-weight text, and stores background, which applyBackground needs.
   */
  @Override
  protected void initThemeColor() {

    BackgroundInfo bi = backgroundStore.getBackground(themeColor);
    if (bi != null && bi.isLocalImage()) {
      this.bgImageView.setPaddingRelative(0, 0, 0, 0);
      ImageUtils.displayImage("file://" + bi.localPath, this.bgImageView);
    } else if (bi != null && bi.isNetImage()) {
      this.bgImageView.setPaddingRelative(0, 0, 0, DensityUtil.dp(100));
      ImageUtils.displayImage(bi.netUrl, this.bgImageView);
    } else {
      this.bgImageView.setPaddingRelative(0, 0, 0, DensityUtil.dp(100));
      this.bgImageView.setImageResource(DensityUtil.getThemeBackgroundRes(themeColor));
    }
    titleBar.getCaptionTv().setTextColor(Color.WHITE);

    this.titleBar.setBackgroundColor(Color.TRANSPARENT);
    this.indicatorAdapter.setThemeColor(themeColor);
    this.background = backgroundStore.getBackground(themeColor);
    indicator.initThemeColor(themeColor);
    dressWeightEnableSb.setThemeColor(themeColor);
    dressWeightTv.setTextColor(themeColor);
    // The handle icon must be a BitmapDrawable for this cast. Its bitmap is recolored to the theme
    // color and set back.
    Bitmap bitmap = ((BitmapDrawable) handleIv.getDrawable()).getBitmap();
    handleIv.setImageBitmap(ImageUtils.replaceColorPix(themeColor, bitmap));
  }

  // Re-applies the indicator theme only when its background changed
  public void applyBackground(int theme) {
    BackgroundInfo bi = backgroundStore.getBackground(theme);
    // Requires initThemeColor to have run first so that background is set.
    if (!this.background.isSameAs(bi)) {
      indicator.initThemeColor(theme);
      indicator.invalidate();
      this.background = bi;
    }
  }

  /**
   * Opens the wrist chart for the fragment's user, the same screen that reportTv opens from the
   * sleep page.
   */
  @OnClick(R.id.handleIv)
  void onHandleIvClick() {
    startActivity(WristChartActivity.Companion.getCallIntent(getActivity(), user.serverId));
  }

  @OnClick(R.id.dressWeightVg)
  void onDressWeightClick() {
    // Entering a value also turns the feature on, saves the user and syncs the switch. The dialog
    // is built non-cancelable.
    new MeasureDressWeightDialog.Builder()
      .onInputDressWeightListener(new MeasureDressWeightDialog.OnInputDressWeightListener() {
          @Override
          public void onInput(float weight) {
            user.dressWeightEnable = true;
            user.dressWeight = weight;
            presenter.saveUser(user);
            updateDressWeightText();
            dressWeightEnableSb.setChecked(true);
          }
        })
      .nowWeight(user.dressWeight)
      .setContext(getActivity())
      .setCancelable(false)
      .build()
      .show();
  }

  @Override
  public void refreshMeasure() {
    // A new ReportData is built from the same record and device info. A null measurement stays null and
    // shows the empty state.
    if (currentMeasure != null) {
      currentMeasure = new ReportData(currentMeasure.md, currentMeasure.deviceInfo);
    }
    showMeasureData(currentMeasure);
  }

  @Override
  public void setUnsteadyWeight(float weight) {
    this.indicator.setUnsteadyWeight(weight);
  }

  /**
   * Sets currentMeasure to md, even when md is null. The indicator returns the items it shows as
   * sleep data, and those are removed from a copy of md.list before it reaches the list adapter,
   * so each item appears in one place. Visibility changes that belong to page 0 are applied only
   * while page 0 is current.
   */
  @Override
  public void showMeasureData(ReportData md) {
    updateUnknownMeasure();
    currentMeasure = md;
    List<ReportItemData> sleepData = this.indicator.showIndicator(md);
    int page = this.viewPager.getCurrentItem();
    if (currentMeasure != null)  {
      if (page == 0) {
        bodyRv.setVisibility(View.VISIBLE);
      }
      scrollBodyToCenter();
      noDataTv.setVisibility(View.GONE);
      List list = new ArrayList<>(md.list);
      if (sleepData != null) {
        list.removeAll(sleepData);
      }
      indicatorAdapter.setModels(list);
      indicatorAdapter.notifyDataSetChanged();
    } else {
      if (page == 0) {
        noDataTv.setVisibility(View.VISIBLE);
      }
      indicatorAdapter.clear();
      indicatorAdapter.notifyDataSetChanged();
    }
    // The sport card receives the weight only when the record reports itself valid.
    if(md != null && md.md.isValid()) {
      measureSport.setCurrentWeight(md.md.weight);
    }
  }

  @Override
  public void onMeasureCleared() {
  }

  /**
   * Rebuilds currentMeasure the same way refreshMeasure does, then also refreshes the dress-weight
   * text.
   */
  @Override
  public void onMeasureUpdated() {
    if (currentMeasure != null) {
      currentMeasure = new ReportData(currentMeasure.md, currentMeasure.deviceInfo);
    }
    showMeasureData(currentMeasure);
    updateDressWeightText();
  }

  /**
   * md and md.md must be non-null. A missing presenter is recreated with this callback. The weight
   * is then saved, and an analytics event is chosen by whether the current user is a friend, a
   * local user or neither.
   */
  @Override
  public void onMeasureResult(ReportData md) {
    if (presenter == null) {
      presenter = new MeasurePresenter();
      presenter.setCallback(this);
    }
    presenter.saveWeight(getContext(), md.md.weight);
    if (CurUser.INSTANCE.getCurUser().isFriend()) {
      UmengUtils.onEvent(getContext(), "measure_for_friend");
    } else if (CurUser.INSTANCE.getCurUser().isLocalUser()) {
      UmengUtils.onEvent(getContext(), "measure_for_local_user");
    } else {
      UmengUtils.onEvent(getContext(), "measure_weight");
    }
    // showMeasureData replaces currentMeasure, so keep the previous one for the comparison
    ReportData previous = currentMeasure;
    showMeasureData(md);
    // Voice cue chosen by comparing with the previous measurement. It is 1 when there is none or
    // the new weight is higher, 2 when equal and 3 when lower. For example, 60.0 followed by 59.5
    // gives 3.
    int announce = 1;
    if (previous != null) {
      if (md.md.weight == previous.md.weight) {
        announce = 2;
      } else if (md.md.weight < previous.md.weight) {
        announce = 3;
      }
    }
    VoiceDataModel.playVoice(getContext(), settings, announce);
    currentMeasure = md;
    if(md.md.isValid()) {
      measureSport.setCurrentWeight(md.md.weight);
    }
  }

  @Override
  public void onWeightChanged(float weight) {
    //IGNORE
  }


  /**
   * Every result is forwarded to the diary card, which holds the PhotoHandler set in initData.
   */
  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    measureDiary.onActivityResult(requestCode, resultCode, data);
  }

  /**
   * Clears the indicator and animates back to page 0. currentMeasure is left unchanged.
   */
  @Override
  public void resetIndicator() {
    this.indicator.showIndicator(null);
    this.viewPager.setCurrentItem(0, true);
  }

  /**
   * Does nothing while either view is null, as after unbind. A non-null text replaces the battery
   * icon with that text. A null text shows icon resId with the fixed 秤电量 label.
   */
  @Override
  public void showBattery(int resId, String text) {
    if (this.bodyIndicatorTv != null && this.batteryIv != null) {
      if (text != null) {
        this.bodyIndicatorTv.setText(text);
        this.batteryIv.setVisibility(View.GONE);
      } else {
        this.batteryIv.setVisibility(View.VISIBLE);
        this.bodyIndicatorTv.setText("秤电量");
        this.batteryIv.setImageResource(resId);
      }
    }
  }

  /**
   * A false state shows the indicator's network hint, and true hides it.
   */
  @Override
  public void onNetworkStateChanged(boolean state) {
    this.indicator.setNetworkVisible(!state);
  }

  @Override
  public void showIndicatorLoading() {
    this.indicator.startMeasureAnim();
  }

  @Override
  public void showMeasuring() {
    this.indicator.startMeasureAnim();
  }

  /**
   * Returns 0 when there is no measurement.
   */
  @Override
  public float getCurrentWeight() {
    return this.currentMeasure == null ? 0 : this.currentMeasure.md.weight;
  }

  @Override
  public int getCurrentResistance() {
    return this.currentMeasure == null ? 0 : this.currentMeasure.md.resistance;
  }

  @Override
  public void stopMeasuring() {
    this.indicator.hideBleLogo();
  }

  @Override
  public void onSyncChanged(boolean state) {
  }

  @Override
  public void onReset() {
  }

  @Override
  public void onLoadFinished() {
  }

  @Override
  public void onBleStateChanged(boolean state, boolean canOpenBle) {
  }

  @Override
  public void onDataLoaded() {
  }

  /**
   * The plan card always gets the presenter and master view first. With a measurement it receives
   * the record and the plan together, otherwise the plan alone.
   */
  @Override
  public void onMeasurePlanChanged(MeasurePlanModel model) {
    if (this.currentMeasure != null) {
      this.measurePlan.measurePresenterView(presenter.getMaster(), presenter.getMasterView());
      measurePlan.setMeasureData(currentMeasure.md, model);
    } else {
      this.measurePlan.measurePresenterView(presenter.getMaster(), presenter.getMasterView());
      measurePlan.setMeasurePlan(model);
    }
  }

  @Override
  public void onSportChanged(MeasureSportOrDietRecordModel emm) {
    this.measureSport.setModel(emm);
  }

  @Override
  public void onDietChanged(MeasureSportOrDietRecordModel emm) {
    this.measureDiet.setModel(emm);
  }

  @Override
  public void onDiaryChanged(MeasureDiaryModel mdm) {
    this.measureDiary.setModel(mdm);
  }

  /**
   * Sums the calories of every item and adds the total to the diet card. An empty list adds 0.
   */
  @Override
  public void onDietListChanged(List<FoodModel> diets) {
    int total = 0;
    for (FoodModel item : diets) {
      total += item.calories;
    }
    this.measureDiet.addCalorie(total);
  }

  /**
   * Same summing as onDietListChanged, applied to the sport card.
   */
  @Override
  public void onSportListChanged(List<FoodModel> sports) {
    int total = 0;
    for (FoodModel item : sports) {
      total += item.calories;
    }
    this.measureSport.addCalorie(total);
  }

  /**
   * Refreshes only when the held user has the current user's serverId. The held instance is not
   * replaced, so a switch to a different user leaves this screen unchanged.
   */
  @Override
  public void onUserChanged() {
    if (this.user != null && user.serverId == CurUser.INSTANCE.getCurUser().serverId) {
      titleBar.setTitle(user.getShowName())
        .setShowHead(true, user);
      dressWeightEnableSb.setChecked(user.dressWeightEnable);
      measurePlan.initCurUser(user);
    }
  }

  /**
   * diet value 1 targets the diet card, and any other value targets the sport card. saveTime
   * becomes that card's record id before the goal is set and the card is redrawn.
   */
  @Override
  public void setIntakeGoal(int intakeGoal, int diet, int saveTime) {
    if (diet == 1) {
      measureDiet.recordId(saveTime);
      measureDiet.setExpectIntakeCal(intakeGoal);
      measureDiet.setShowData();
    } else {
      measureSport.recordId(saveTime);
      measureSport.setExpectIntakeCal(intakeGoal);
      measureSport.setShowData();
    }
  }

  /**
   * Sets both goals and both record ids together. Unlike setIntakeGoal, it does not call
   * setShowData.
   */
  @Override
  public void setGoalIntake(int dietGoal, int saveTime, int sportGoal) {
    measureDiet.setExpectIntakeCal(dietGoal);
    measureSport.setExpectIntakeCal(sportGoal);

    measureDiet.recordId(saveTime);
    measureSport.recordId(saveTime);
  }

  @Override
  public void onPlanDayClick(CalendarPlanItemClickedDataModel planDayItem) {
    startActivity(PlanPerDayDetailActivity.getCallIntent(getContext(),
      planDayItem.planPerDayDetailModelList, 0, planDayItem.weights));
  }

  /**
   * The real-name prompt appears only when the current scale device needs it and the user has no
   * bound phone. It shows when no time is stored or the stored time is more than 3 days old. A
   * stored time that fails to parse blocks it.
   */
  @Override
  public void onShow() {
    super.onShow();

    TorraVelDeviceModel record = deviceStore.getCurrentDevice(MeasureConst.DEVICE_TYPE_SCALE);
    if (record != null && record.deviceInfo != null && record.deviceInfo.needRealName() && !this.user.bindPhone()) {
      Boolean canShow = false;
      String lastTime = settings.getString("key_save_real_name_time", "");
      if (lastTime.isEmpty()) {
        canShow = true;
      } else {
        Date date = DateUtils.stringToDate(lastTime, "yyyy-MM-dd HH:mm:ss");
        if (date != null && DateUtils.getDaysDiff(date, DateUtils.getCurrentTime()) > 3) {
          canShow = true;
        }
      }

      if (canShow) {
        String text = getResources().getString(R.string.real_name_system_tip);
        SpannableStringBuilder ssb = new SpannableStringBuilder(text);
        // Colors characters 2 to 21 of the tip string, which must be at least 21 characters long
        // or setSpan throws.
        ssb.setSpan(new ForegroundColorSpan(getThemeColor()), 2, 21, Spannable.SPAN_INCLUSIVE_INCLUSIVE);

        new MessageDialog.Builder()
          .setMessageUrl("http://www.cac.gov.cn/2016-06/28/m_1119122192.htm")
          .setMessageBuilder(ssb)
          .setButtonTexts(themeColor, new String[]{"去绑定"})
          .setCancelable(true)
          .setDialogButtonClickListener(new BaseDialog.DialogButtonClickListener() {
            @Override
            public void onClick(int index) {
              startActivity(BindPhoneActivity.createIntent(getActivity()));
            }
          })
          .setContext(getActivity())
          .build()
          .show();

        // The show time is saved right after the dialog opens, whatever the user chooses, and
        // starts the next three-day wait.
        SharedPreferences.Editor editor = settings.getConfigEditor();
        editor.putString("key_save_real_name_time", DateUtils.currentTime());
        editor.apply();
      }
    }

    // Each show reapplies the title, background and unknown count, and resumes the presenter and
    // BLE manager that onHidden pauses.
    titleBar.setTitle(user.getShowName())
      .setShowHead(true, user);
    applyBackground(themeColor);
    presenter.resume();
    updateUnknownMeasure();
    bleManager.resume();
  }

  /**
   * Pauses the presenter and BLE manager started in initData. onShow resumes them.
   */
  @Override
  public void onHidden() {
    super.onHidden();
    presenter.pause();
    bleManager.pause();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    presenter.destroy();
    bleManager.destroy();
  }

  /**
   * On page 0 opens the report for currentMeasure, or shows a toast when there is none. On any
   * other page it opens the wrist chart.
   */
  @OnClick(R.id.reportTv)
  void onClickLookReport() {
    if (viewPager.getCurrentItem() == 0) {
      if (currentMeasure == null) {
        ToastUtil.show(getActivity(), "暂无测量数据，无法查看");
      } else {
        startActivity(ReportNewActivity.Companion.getCallIntentWithMeasuredData(getActivity(), currentMeasure.md, true));
      }
    } else {
      startActivity(WristChartActivity.Companion.getCallIntent(getActivity(), user.serverId));
    }
  }

  @OnClick(R.id.checkBtn)
  void onClickCheckInvailMeasureData() {
    Intent intent = new Intent(getContext(), UnKnownMeasureActivity.class);
    startActivity(intent);
  }

  /**
   * The first guide needs focus, firstUse and a context, and its stored flag is cleared before
   * launch so it opens once. The second guide is checked on every focus change, whether focus is
   * gained or lost. Its flag is also cleared before launch.
   */
  @Override
  public void onWindowFocusChanged(boolean hasFocus) {
    if (hasFocus && firstUse && getContext() != null) {
      settings.getPersistentEditor().putBoolean("key_is_first_use", false).apply();
      firstUse = false;
      startActivity(MaskNewActivity.Companion.getCallIntent(getContext(), new int[]{R.drawable.measure_first, R.drawable.measure_second}));
    }

    //第一次出现数据
    if(settings.getBoolean("key_is_first_appear_two_measure_data", true, true)) {
      settings.getPersistentEditor().putBoolean("key_is_first_appear_two_measure_data", false).apply();
      startActivity(MaskNewActivity.Companion.getCallIntent(getContext(), new int[]{R.drawable.measure_has_two_data_guide}));
    }

  }
}
