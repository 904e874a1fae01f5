/*
 * Shows the share list of one measurement record through a ResultShareAdapter. newInstance stores
 * the id, initData reads it, starts the presenter request and builds the list, and the rows arrive
 * through rendReaultData while rendCurData is ignored. Half a second after each onStart the list's
 * width and height are broadcast inside the app, and onStop cancels a measurement still waiting.
 */
package com.torravel.health.measure.view.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.torravel.health.R;
import com.torravel.health.base.view.fragment.BaseFragment;
import com.torravel.health.measure.model.ReportData;
import com.torravel.health.measure.model.ReportItemData;
import com.torravel.health.measure.presentation.impl.ReportShareView;
import com.torravel.health.measure.presentation.impl.ShareReportDataPresenter;
import com.torravel.health.measure.utils.BitmapHandleUtils;
import com.torravel.health.measure.view.adapter.ResultShareAdapter;
import com.torravel.health.other.ui.UIUtils;
import com.torravel.health.other.widget.titlebar.TitleBar;

import java.util.ArrayList;

public class ResultDataFragment extends BaseFragment implements ReportShareView {
    @BindView(R.id.share_curdata_recyclerview)
    RecyclerView mShareCurdataRecyclerview;
    private ArrayList<ReportItemData> mItemDataList;
    private ReportData mReportData;
    private ShareReportDataPresenter mShareReportDataPresenter;
    private long dataId = 0;
    private ResultShareAdapter mAdapter;
    /**
     * Bound to the main looper when the fragment is built, so posted code runs on the UI thread;
     * kept as a field so onStop can cancel what onStart posted.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    private void initView() {
        mAdapter = new ResultShareAdapter(getContext());
        mShareCurdataRecyclerview.setLayoutManager(new LinearLayoutManager(getContext()));
        mShareCurdataRecyclerview.setAdapter(mAdapter);
    }

    public static ResultDataFragment newInstance(long dataId) {

        Bundle args = new Bundle();
        args.putLong("share_dataId", dataId);
        ResultDataFragment fragment = new ResultDataFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initData() {
        // Unboxing the Object from get throws a NullPointerException when the fragment has no
        // arguments or no share_dataId.
        dataId = (long) getArguments().get("share_dataId");
        mShareReportDataPresenter = new ShareReportDataPresenter(this);
        mShareReportDataPresenter.getCurData(dataId);
        initView();
    }

    @Override
    public void navigate(Intent intent) {
        startActivity(intent);
    }

    @Override
    protected int getResId() {
        return R.layout.curdata_share_fragemnt;
    }

    @Override
    public TitleBar getTitleBar() {
        return null;
    }

    @Override
    public void rendCurData(ArrayList<ReportItemData> itemDataList, ReportData reportData) {

    }


    @Override
    public void rendReaultData(ArrayList<ReportItemData> itemDataList, ReportData reportData) {
        mItemDataList = itemDataList;
        mReportData = reportData;
        // The adapter comes from initView; the fields keep the same list and report references it
        // receives.
        mAdapter.setDatas(itemDataList, reportData);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Waits 500 ms because getWidth is 0 before layout; the broadcast carries
        // action_view_width with width and height converted by UIUtils.px2dip.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {

                int hight = BitmapHandleUtils.getRecyclerViewHeight(mShareCurdataRecyclerview);
                int width = mShareCurdataRecyclerview.getWidth();
                Intent intent = new Intent();
                intent.setAction("action_view_width");
                intent.putExtra("width", UIUtils.px2dip(width));
                intent.putExtra("height", UIUtils.px2dip(hight));
                LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(intent);
            }
        }, 500);
    }

    @Override
    public void onStop() {
        // A null token removes every pending callback and message of this handler, so stopping
        // within the 500 ms delay means no size is sent for that start.
        mHandler.removeCallbacksAndMessages(null);
        super.onStop();
    }
}
