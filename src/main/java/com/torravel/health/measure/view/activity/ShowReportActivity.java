/*
 * Shows one measurement report as a scrolling list. initData settles a server id from the launch
 * intent, or from the "id" query parameter of a scanned link, and asks ReportPresenterImpl to load
 * it. The presenter answers through render, which turns the ReportData into rows for
 * MultipleTypeTianAdapter: a measurement-time row first, then tables of at most three report items
 * each. A local broadcast receiver, registered in initData and unregistered in onDestroy, keeps
 * the adapter's theme color current. The share action reads the reportData field that render sets.
 */
package com.torravel.health.measure.view.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.torravel.health.R;
import com.torravel.health.base.view.activity.BaseActivity;
import com.torravel.health.domain.other.date.DateUtils;
import com.torravel.health.measure.model.MeasuredDataModel;
import com.torravel.health.measure.model.ReportData;
import com.torravel.health.measure.model.ReportItemData;
import com.torravel.health.measure.presentation.impl.ReportPresenterImpl;
import com.torravel.health.measure.view.adapter.MultipleTypeTianAdapter;
import com.torravel.health.measure.view.behavior.IReportView;
import com.torravel.health.measure.view.fragment.MeasureDataWithType;
import com.torravel.health.other.image.ImageUtils;
import com.torravel.health.other.toast.ToastMaker;
import com.torravel.health.other.umengutil.UmengUtils;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import java.util.ArrayList;
import java.util.List;

public class ShowReportActivity extends BaseActivity implements IReportView {

  @BindView(com.dravanex.tian.R.id.recyclerView)
  RecyclerView recyclerView;

  private ReportPresenterImpl presenter;

  /**
   * Id of the report to load. It is 0 when the launch intent has no extra, and it is replaced by a
   * scanned link's id when that id parses.
   */
  private long serverId;
  private List<MeasureDataWithType> datas;

  private LinearLayoutManager manager;

  /**
   * On the theme_color_change action this pushes the current theme color into the adapter. The
   * null check covers a broadcast that arrives before initData has created the adapter.
   */
  private BroadcastReceiver receiver = new BroadcastReceiver() {
    @Override
    public void onReceive(Context context, Intent intent) {
      String action = intent.getAction();
      switch (action) {
        case "theme_color_change":
          //更新颜色
          if (typeAdapter != null) {
            typeAdapter.setThemeColor(getThemeColor());
          }
          break;
      }

    }
  };
  //是否是扫码
  boolean fromScanCode;
  /**
   * Stays null until the presenter calls render; until then the share action only shows a toast.
   */
  private ReportData reportData;
  private MultipleTypeTianAdapter typeAdapter;

  public ShowReportActivity() {
    presenter = new ReportPresenterImpl();
  }

  /**
   * fromHistoryCalendar is read back in initData and decides whether the title bar gets the share
   * icon and action.
   */
  public static Intent getCallIntent(Context context, long serverId, boolean fromHistoryCalendar) {
    Intent it = new Intent(context, ShowReportActivity.class);
    it.putExtra("measured_data_server_id", serverId);
    it.putExtra("key_from_history_calendar", fromHistoryCalendar);
    return it;
  }

  @Override
  protected int getResId() {
    return R.layout.show_report_activity;
  }

  /**
   * 将数据加入list
   */
  private List<MeasureDataWithType> getContentList(ReportData reportData) {
    reportData.md.isValid();
    List<MeasureDataWithType> list = new ArrayList<>();

    //对 reportDataItem 进行拆解，如果大于3个，进行拆分
    List<List<ReportItemData>> subList = splitReportItemDatas(reportData.listForKPI, new ArrayList<List<ReportItemData>>());
    // Each group becomes one content row with a 1-based index. Seven items form groups of 3, 3 and
    // 1, giving rows indexed 1, 2 and 3.
    int tableCount = 0;
    while (tableCount < subList.size()) {
      MeasureDataWithType measureDataWithType = new MeasureDataWithType();
      measureDataWithType.setIndex(tableCount + 1);
      measureDataWithType.setDataType(MultipleTypeTianAdapter.VIEW_TYPE_CONTENT);
      measureDataWithType.setContent(subList.get(tableCount));
      list.add(measureDataWithType);
      tableCount++;
    }
    return list;
  }

  /**
   * Builds the full row list: one VIEW_TYPE_FOOT row holding the formatted measurement time, then
   * the content rows. A null report gives an empty list plus a retry toast, so render then clears
   * the screen.
   */
  private List<MeasureDataWithType> setReportDataToList(ReportData reportData) {
    List<MeasureDataWithType> content = new ArrayList<>();

    if (reportData != null) {
      //首先添加测量时间
      MeasureDataWithType measureDataWithType = new MeasureDataWithType();
      measureDataWithType.setDataType(MultipleTypeTianAdapter.VIEW_TYPE_FOOT);
      measureDataWithType.setMeasureReport("测量时间 " + DateUtils.dateToString(reportData.md.date, "yyyy年MM月dd日 HH:mm"));
      content.add(measureDataWithType);
      content.addAll(getContentList(reportData));
    } else {
      ToastMaker.show(this, "无测量数据，请重试");
    }
    return content;
  }


  /**
   * 对 reportData 进行拆分，每组最多3个
   */
  private List<List<ReportItemData>> splitReportItemDatas(List<ReportItemData> reportItemDataList, List<List<ReportItemData>> result) {
    List<ReportItemData> tempList = new ArrayList<>();
    // Null or empty input adds nothing, so a report with no KPI items produces no content rows.
    if (reportItemDataList == null || reportItemDataList.size() <= 0) {
      return result;
    }
    // A list longer than three has its first three items removed into a new group, and the rest is
    // split by recursion, so the list passed in is consumed. The last group of at most three is
    // the caller's list object itself. Four items give groups of 3 and 1; exactly three give a
    // single group.
    if (reportItemDataList.size() > 3) {
      for (int i = 0; i < 3; i++) {
        tempList.add(reportItemDataList.remove(0));
      }
      result.add(tempList);
      splitReportItemDatas(reportItemDataList, result);
    } else {
      result.add(reportItemDataList);
    }
    return result;
  }

  /**
   * serverId is settled from the extra first and then from the link, and only after that is the
   * presenter asked to load it. The adapter starts with an empty list that render later replaces.
   */
  @Override
  protected void initData() {
    IntentFilter filter = new IntentFilter();
    filter.addAction("theme_color_change");
    LocalBroadcastManager.getInstance(this).registerReceiver(receiver, filter);


    //统计
    UmengUtils.onEvent(this, "view_report");

    manager = new LinearLayoutManager(this);
    recyclerView.setLayoutManager(manager);
    recyclerView.setItemAnimator(new DefaultItemAnimator());


    MeasuredDataModel md = getIntent().getParcelableExtra("measured_data");
    serverId = getIntent().getLongExtra("measured_data_server_id", 0);

    Uri data = getIntent().getData();


    // The "id" query parameter of a scanned link replaces the extra. If that parameter is missing
    // or not a number, an error toast is shown and the extra is kept.
    if (data != null) {
      fromScanCode = true;
      try {
        serverId = Long.parseLong(data.getQueryParameter("id"));
      } catch (NumberFormatException e) {
        ToastMaker.show(this, "无测量数据，请重试");
      }
    }

    getTitleBar().setTitle("数据详情");
    getTitleBar().setBackgroundColor(Color.WHITE);


    //设置左右按钮的颜色
    Bitmap backImg = BitmapFactory.decodeResource(this.getResources(), R.mipmap.title_bar_logo_back_gray);
    // The back and share icons are recolored with the theme color only here. The theme broadcast
    // later updates the adapter but not these icons.
    Bitmap bitmap = ImageUtils.replaceColorPix(getThemeColor(), backImg);
    getTitleBar().getBackBtn().setImageBitmap(bitmap);

    boolean isFromHistoryCalendar = getIntent().getBooleanExtra("key_from_history_calendar", false);
    Bitmap shareBitmap = BitmapFactory.decodeResource(this.getResources(), R.drawable.share_measure_icon);
    Bitmap replacedShareBitmap = ImageUtils.replaceColorPix(getThemeColor(), shareBitmap);
    //从历史日历打开时显示分享按钮
    if (isFromHistoryCalendar) {
      getTitleBar().getRightIv().setImageBitmap(replacedShareBitmap);
      getTitleBar().setRightClickAction(new Runnable() {
        @Override
        public void run() {
          // Sharing needs a report that has loaded and passes isValid. The share screen receives
          // two server ids from the report and a fixed 1.
          if (reportData != null && reportData.md.isValid()) {
            startActivity(NewReportShareTianActivity.getCallIntent(
                    getContext()
                    , reportData.md.serverId
                    , 1
                    , reportData.user.serverId));

          } else {
            ToastMaker.show(getCtx(), "无效测量数据无法分享");
          }
        }
      });
    }

    getTitleBar().getBottomLineView().setVisibility(View.VISIBLE);

    presenter.setView(this);
    presenter.findMeasuredDataWithServerId(serverId);

    datas = new ArrayList<>();
    typeAdapter = new MultipleTypeTianAdapter(this, datas);
    recyclerView.setAdapter(typeAdapter);
    typeAdapter.setFootView(true);

    typeAdapter.setIndicatorClick(new MultipleTypeTianAdapter.Indicator() {
      @Override
      public void onItemClick(int position, ReportItemData itemData, boolean isOpen) {
        if (isOpen) { //选中的时候才滑动，取消选中的时候不处理
          // Scrolls only when the opened row is the last visible one or lies below it, so its
          // expanded content comes into view. Rows above the last visible one are left where they
          // are.
          if (manager.findLastVisibleItemPosition() <= position) {
            recyclerView.smoothScrollToPosition(position);
          }
        }
      }
    });

  }


  /**
   * Called by the presenter. Each call rebuilds every row from the given report and replaces the
   * adapter's list as a whole.
   */
  @Override
  public void render(ReportData reportData) {
    this.reportData = reportData;

    datas = setReportDataToList(reportData);
    typeAdapter.setDatas(datas);

  }


  @Override
  public void showInvalidateData(String error) {

  }

  /**
   * A serverId of 0 or less is treated as not yet on the server, and the user is told to check the
   * network. Positive ids do nothing.
   */
  @Override
  public void isSyncData(MeasuredDataModel measuredDataModel) {
    if (measuredDataModel.serverId <= 0) {
      ToastMaker.show(this, "请检查网络设置");
    }
  }

  @Override
  public void showShareBtn() {

  }

  @Override
  protected void onDestroy() {
    LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver);
    super.onDestroy();
  }
}
