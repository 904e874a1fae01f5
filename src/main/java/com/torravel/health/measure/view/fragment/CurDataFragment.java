/*
 * Shows a share list for one stored measurement record. newInstance puts the record id in the
 * arguments, and initData reads it back, has a ShareReportDataPresenter load the current data and
 * builds the list. The presenter hands the rows back through rendCurData into the adapter, while
 * its result-data callback is ignored here. Half a second after each onStart, the list's size is
 * broadcast inside the app.
 */
package com.torravel.health.measure.view.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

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
import com.torravel.health.measure.view.adapter.CurDataShareAdapter;
import com.torravel.health.other.ui.UIUtils;
import com.torravel.health.other.widget.titlebar.TitleBar;

import java.util.ArrayList;

public class CurDataFragment extends BaseFragment implements ReportShareView{
    @BindView(R.id.share_curdata_recyclerview)
    RecyclerView mShareCurdataRecyclerview;
    private ArrayList<ReportItemData> mItemDataList;
    private ReportData mReportData;
    private ShareReportDataPresenter mShareReportDataPresenter;
    private long dataId=0;
    private CurDataShareAdapter mAdapter;
    @Override
    public void navigate(Intent intent) {
        startActivity(intent);
    }

    @Override
    protected int getResId() {
        return R.layout.curdata_share_fragemnt;
    }
    private void initView(){
        mAdapter=new CurDataShareAdapter(getContext());
        mShareCurdataRecyclerview.setLayoutManager(new LinearLayoutManager(getContext()));
        mShareCurdataRecyclerview.setAdapter(mAdapter);
    }
    /**
     * The id travels in the arguments Bundle under share_dataId, so it is kept when the system
     * re-creates the fragment; initData relies on this key being present.
     */
    public static CurDataFragment newInstance(long dataId) {

        Bundle args = new Bundle();
        args.putLong("share_dataId",dataId);
        CurDataFragment fragment = new CurDataFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initData() {
        // get returns an Object that is unboxed to long, so a fragment without arguments or
        // without the share_dataId key fails here with a NullPointerException.
        dataId=(long) getArguments().get("share_dataId");
        mShareReportDataPresenter=new ShareReportDataPresenter(this);
        mShareReportDataPresenter.getCurData(dataId);
        initView();
    }

    @Override
    public TitleBar getTitleBar() {
        return null;
    }

    @Override
    public void onStart() {
        super.onStart();
        // getWidth stays 0 until layout has run, so the measurement waits 500 ms; this Handler
        // uses the looper of the thread running onStart, the main thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // A fragment replaced within the delay (new choice of items) has no list any more.
                if (mShareCurdataRecyclerview == null) return;
                int hight= BitmapHandleUtils.getRecyclerViewHeight(mShareCurdataRecyclerview);
                int width=mShareCurdataRecyclerview.getWidth();
                Intent intent=new Intent();
                intent.setAction("action_view_width");
                // Both sizes go out converted from pixels by UIUtils.px2dip, under
                // action_view_width with the extras width and height, and reach only receivers
                // registered with this app's LocalBroadcastManager.
                intent.putExtra("width", UIUtils.px2dip(width));
                intent.putExtra("height", UIUtils.px2dip(hight));
                LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(intent);
            }
        },500);
    }

    @Override
    public void rendReaultData(ArrayList<ReportItemData> itemDataList, ReportData reportData) {

    }

    @Override
    public void rendCurData(ArrayList<ReportItemData> itemDataList, ReportData reportData) {
        mItemDataList=itemDataList;
        this.mReportData=reportData;
        // The adapter was created in initView; the two fields keep the same list and report
        // references that the adapter receives.
        mAdapter.setDatas(itemDataList,reportData);
    }





}
