/*
 * Lets the user pick which report indicators to share for one measured record. initData reads the
 * record id, user id and report type from the intent, and restores the previous choice stored
 * under the user id as a JSON array of itemName objects. It then loads the record. prepareData
 * validates it, builds its report, marks KPI items whose names match the saved ones, and shows
 * them through the adapter. The title bar's done button stores the adapter's selected names under
 * the user id, turns off the all-indicator flag and returns RESULT_OK.
 */
package com.torravel.health.measure.view.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.torravel.health.R;
import com.torravel.health.base.DefaultSubscriber;
import com.torravel.health.base.ProgressBarSubscriber;
import com.torravel.health.base.view.activity.BaseActivity;
import com.torravel.health.domain.other.log.LogUtils;
import com.torravel.health.domain.other.sp.SpHelper;
import com.torravel.health.measure.bizcase.DeviceInfoCase;
import com.torravel.health.measure.model.MeasuredDataModel;
import com.torravel.health.measure.model.ReportData;
import com.torravel.health.measure.model.ReportItemData;
import com.torravel.health.measure.model.ShareChoseData;
import com.torravel.health.measure.store.MeasuredDataStore;
import com.torravel.health.measure.view.adapter.ShareChoseAdapter;
import com.torravel.health.other.toast.ToastMaker;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ShareChoseActivity extends BaseActivity {

    @BindView(R.id.shareChose_recView)
    RecyclerView recyclerView;

    List<ShareChoseData> selectedList;
    ShareChoseAdapter adapter;
    long serviceId;
    long userId;
    int pos;

    public static Intent getCallIntent(Context context,long dataServerId,long userId,int pos){
        Intent intent = new Intent(context,ShareChoseActivity.class);
        intent.putExtra(NewReportShareTianActivity.KEY_REPORT_DATA_SERVER_ID,dataServerId);
        intent.putExtra(NewReportShareTianActivity.KEY_SHARE_USER_SERVER_ID,userId);
        intent.putExtra(NewReportShareTianActivity.KEY_REPORT_TYPE,pos);
        return intent;
    }

    /**
     * Each array element becomes one entry named by its itemName, or an empty string when that key
     * is absent. Unparsable text gives an empty list, and an element that is not an object ends
     * parsing with the entries read so far.
     */
    private List<ShareChoseData> stringToList(String str) {

        List<ShareChoseData> shareChoseDataList = new ArrayList<>();
        try {
            JSONArray array = new JSONArray(str);
            for (int i=0;i<array.length();i++) {

                JSONObject jsonObject = array.getJSONObject(i);
                ShareChoseData shareChoseData = new ShareChoseData(jsonObject.optString("itemName"));
                shareChoseDataList.add(shareChoseData);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return shareChoseDataList;
    }



    /**
     * Only onNext is overridden, so each emitted record is passed to prepareData.
     */
    public void getDataByServerId(Long serviceId) {
        MeasuredDataStore.INSTANCE.getDataByServerId(serviceId).subscribe(new DefaultSubscriber<MeasuredDataModel>() {
            @Override
            public void onNext(MeasuredDataModel measuredData) {
                prepareData(measuredData);
            }
        });
    }


    @Override
    protected void initData() {
        serviceId=getIntent().getLongExtra(NewReportShareTianActivity.KEY_REPORT_DATA_SERVER_ID,0l);
        userId=getIntent().getLongExtra(NewReportShareTianActivity.KEY_SHARE_USER_SERVER_ID,0l);
        pos=getIntent().getIntExtra(NewReportShareTianActivity.KEY_REPORT_TYPE,0);
        // When nothing is stored, selectedList stays null and prepareData leaves each item's
        // isSelected as the report set it.
        String chooseIndicatorStr = SpHelper.getInstance().getString(userId+"", "", true);
        if (!TextUtils.isEmpty(chooseIndicatorStr)) {
            selectedList = stringToList(chooseIndicatorStr);
        }
        getTitleBar().setCaptionText("筛选");
        TextView rightTv = getTitleBar().getRightTv();
        rightTv.setText("完成");
        rightTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // adapter is set only once a report has been built, so tapping done before then
                // shows a toast and saves nothing.
                if (adapter!=null) {
                    List<ReportItemData> selCaDatas = adapter.getSelectedData();
                    List<ShareChoseData> shareChoseDataList = new ArrayList<>();
                    for (ReportItemData reportItemData : selCaDatas) {
                        ShareChoseData shareChoseData = new ShareChoseData(reportItemData.name);
                        shareChoseDataList.add(shareChoseData);
                    }
                    LogUtils.log("share", "userId:"+userId);
                    // stringToList reads this value back as a JSON array of objects with itemName,
                    // so the list's string form has to keep that shape.
                    SpHelper.getInstance().getPersistentEditor().putString(userId + "", shareChoseDataList.toString()).apply();
                    SpHelper.getInstance().getConfigEditor().putBoolean(NewReportShareTianActivity.SP_ALL_INDICATOR,false).apply();

                    setResult(RESULT_OK);
                    finish();
                } else {
                    ToastMaker.show(ShareChoseActivity.this,"无数据，请重新加载");
                }


            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        getDataByServerId(serviceId);
    }


    @Override
    protected int getResId() {
        return R.layout.share_chose_activity;
    }

    @Override
    protected void initThemeColor() {
        getTitleBar().initThemeColor(getThemeColor());
    }

    void prepareData(MeasuredDataModel measuredData) {

        String errorInfo = null;
        // The checks run in order and only the first failure is shown, so baby data is reported as
        // such even when it is also invalid.
        if ( measuredData == null) {
            errorInfo = "获取测量数据失败";
        } else if (measuredData.isBabyData()) {
            errorInfo = "宝宝用户数据,体重:" + SpHelper.getInstance().formatWeightString(measuredData.weight);
        } else if (measuredData.calcAge() < 10) {
            errorInfo = "称重时，小于10岁,体重:" + SpHelper.getInstance().formatWeightString(measuredData.weight);
        } else if (!measuredData.isValid()) {
            errorInfo = "测量数据无效,体重:" + SpHelper.getInstance().formatWeightString(measuredData.weight);
        }
        if (errorInfo != null) {
            ToastMaker.show(this, errorInfo);
            return;
        }

        DeviceInfoCase deviceInfoCase= new DeviceInfoCase();
        deviceInfoCase.getReportWithMeasuredData(measuredData,null).subscribe(new ProgressBarSubscriber<ReportData>(this) {
            @Override
            public void onNext(ReportData report) {
                List<ReportItemData> items = new ArrayList<>();
                // For each item, the first case-insensitive name match sets isSelected to true and
                // stops the scan. Items with no match end up false, and an empty saved list leaves
                // every flag unchanged.
                for (ReportItemData indicatorIt : report.listForKPI) {
                    if (selectedList!=null) {
                        for (ShareChoseData swindicator : selectedList) {
                            if (indicatorIt.name.equalsIgnoreCase(swindicator.getItemName())) {
                                indicatorIt.isSelected = true;
                                break;
                            } else {
                                indicatorIt.isSelected = false;
                            }
                        }
                    }
                    items.add(indicatorIt);
                }
                // Assigning the adapter here is what lets the done button save.
                adapter=new ShareChoseAdapter(ShareChoseActivity.this,items,getThemeColor(),pos);
                recyclerView.setAdapter(adapter);


            }
        });



    }

}
