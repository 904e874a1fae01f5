/*
 * Shows the user's feedback records in a RefreshRecyclerView with pull-to-refresh and load-more,
 * filled by FeedBackPresenterImpl through the sendModels callback. Opening the screen clears the
 * unread-feedback preference flag, sends a local broadcast and requests the first load. Refresh
 * and load-more each wait one second on a Handler before calling the presenter. Results arrive in
 * sendModels, which passes the list and its two mode flags to MultiRecyclerAdapter.
 */
package com.torravel.health.system.view.activity;

import android.content.Intent;
import android.os.Handler;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.torravel.health.R;
import com.torravel.health.base.view.activity.BaseActivity;
import com.torravel.health.domain.other.sp.SpHelper;
import com.torravel.health.system.presentation.impl.FeedBackPresenterImpl;
import com.torravel.health.system.view.adapter.FeedBackAdapter;
import com.torravel.health.system.view.adapter.itemadapter.MultiRecyclerAdapter;
import com.torravel.health.system.view.adapter.itemadapter.Visitable;
import com.torravel.health.system.view.behavior.FeedBackView;
import com.torravel.health.system.widget.RefreshRecyclerView;

import java.util.List;

public class FeedBackListActivity extends BaseActivity implements FeedBackView {

    @BindView(R.id.recycleView)
    RefreshRecyclerView recycleView;
    FeedBackAdapter feedBackAdapter;
    /**
     * Created with the activity on the main thread, so its delayed runnables run on that thread
     * and may touch views.
     */
    private Handler mHandler = new Handler();
    FeedBackPresenterImpl feedBackPresenter;
    @BindView(R.id.feedback_swipeRefreshLy)
    SwipeRefreshLayout feedbackSwipeRefreshLy;

    private MultiRecyclerAdapter mAdapter;

    @Override
    protected int getResId() {
        return R.layout.feed_back_list_activity;
    }

    @Override
    protected void initData() {
        // Setting this key to false makes FeedBackActivity hide its red dot on its next onResume.
        SpHelper.getInstance().getConfigEditor().putBoolean("key_sp_app_feedback_msg", false).apply();
        LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent("action_app_isAppRunningForeground"));

        feedbackSwipeRefreshLy.setColorSchemeResources(android.R.color.holo_red_light, android.R.color.holo_blue_light, android.R.color.holo_blue_dark);

        feedBackPresenter = new FeedBackPresenterImpl();

        feedBackPresenter.setView(this);
        // Passes false for both flags on the first load, while refresh passes (true, false) and
        // load more passes (false, true).
        feedBackPresenter.getFeedBackList(false,false);

        mAdapter = new MultiRecyclerAdapter();
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recycleView.setAdapter(mAdapter);
        recycleView.setLayoutManager(layoutManager);
        recycleView.setLoadMoreEnable(true);
        recycleView.setFooterResource(R.layout.item_footer);
        initListener();
    }

    @Override
    protected void initThemeColor() {
        getTitleBar().setCaptionText(getString(R.string.feedback_record)).initThemeColor(getThemeColor());
    }

    @Override
    public void sendModels(List<Visitable> models, boolean isRefresh, boolean isLoadMore) {
        // The adapter receives the refresh and load-more flags with the list, and notifyData then
        // updates the list view.
        mAdapter.setList(models, isRefresh,isLoadMore);
        recycleView.notifyData();
    }

    @Override
    public void sendFeedBackSuccess() {

    }

    private void initListener() {
        recycleView.setOnLoadMoreListener(new RefreshRecyclerView.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Waits one second before asking the presenter for the next page.
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        feedBackPresenter.getLoadMoreFeedBackList(false, true);
                    }
                }, 1000);
            }
        });

        //SwipeRefreshLayout的下拉刷新监听方法

        feedbackSwipeRefreshLy.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The spinner is stopped right after the request is issued, not when the
                        // new data arrives.
                        feedBackPresenter.getRefreshFeedBackList(true,false);
//                停止刷新
                        feedbackSwipeRefreshLy.setRefreshing(false);
                    }
                }, 1000);
            }
        });
    }

}
