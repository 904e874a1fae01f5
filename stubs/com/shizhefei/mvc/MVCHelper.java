// Stand-in for MVCHelper (com.shizhefei.mvc; not on Maven Central): joins a data source, an adapter and a refresh view: refresh() and loadMore() fetch a page and hand it to the adapter; a RecyclerView content view loads more when scrolled to its end.
package com.shizhefei.mvc;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class MVCHelper<DATA> {
    private static final String TAG = "MVCHelper";
    protected final IRefreshView refreshView;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private IDataAdapter<DATA> dataAdapter;
    private IDataSource<DATA> dataSource;
    private IAsyncDataSource<DATA> asyncDataSource;
    private RequestHandle requestHandle;
    private boolean loading;
    private boolean hasMoreData;
    private boolean autoLoadMore = true;
    private int generation;

    public MVCHelper(IRefreshView refreshView) {
        this.refreshView = refreshView;
        refreshView.setOnRefreshListener(new IRefreshView.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh();
            }
        });
        View content = refreshView.getContentView();
        if (content instanceof RecyclerView) {
            ((RecyclerView) content).addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    if (autoLoadMore && dy > 0 && !recyclerView.canScrollVertically(1)) loadMore();
                }
            });
        }
    }

    public void setDataSource(IDataSource<DATA> dataSource) {
        this.dataSource = dataSource;
        this.asyncDataSource = null;
    }

    public void setDataSource(IAsyncDataSource<DATA> dataSource) {
        this.asyncDataSource = dataSource;
        this.dataSource = null;
    }

    public void setAdapter(IDataAdapter<DATA> adapter) {
        this.dataAdapter = adapter;
        View content = refreshView.getContentView();
        if (content instanceof RecyclerView && adapter instanceof RecyclerView.Adapter
                && ((RecyclerView) content).getAdapter() != adapter) {
            ((RecyclerView) content).setAdapter((RecyclerView.Adapter<?>) adapter);
        }
    }

    public IDataAdapter<DATA> getAdapter() {
        return dataAdapter;
    }

    public Object getDataSource() {
        return asyncDataSource != null ? asyncDataSource : dataSource;
    }

    public void setAutoLoadMore(boolean autoLoadMore) {
        this.autoLoadMore = autoLoadMore;
    }

    public boolean isLoading() {
        return loading;
    }

    public void refresh() {
        load(true);
    }

    public void loadMore() {
        if (loading || !hasMoreData) return;
        load(false);
    }

    private void load(final boolean isRefresh) {
        if (dataAdapter == null || (dataSource == null && asyncDataSource == null)) return;
        cancel();
        loading = true;
        final int current = ++generation;
        if (isRefresh) refreshView.showRefreshing();
        final ResponseSender<DATA> sender = new ResponseSender<DATA>() {
            @Override
            public void sendError(final Exception exception) {
                deliver(current, isRefresh, null, exception);
            }

            @Override
            public void sendData(DATA data) {
                deliver(current, isRefresh, data, null);
            }
        };
        if (asyncDataSource != null) {
            try {
                requestHandle = isRefresh ? asyncDataSource.refresh(sender) : asyncDataSource.loadMore(sender);
            } catch (Exception e) {
                sender.sendError(e);
            }
            return;
        }
        final IDataSource<DATA> source = dataSource;
        Thread worker = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    sender.sendData(isRefresh ? source.refresh() : source.loadMore());
                } catch (Exception e) {
                    sender.sendError(e);
                }
            }
        }, "MVCHelper-load");
        worker.start();
    }

    private void deliver(final int current, final boolean isRefresh, final DATA data, final Exception error) {
        Runnable task = new Runnable() {
            @Override
            public void run() {
                if (current != generation) return;
                loading = false;
                requestHandle = null;
                if (isRefresh) refreshView.showRefreshComplete();
                // A failed load is only logged: the adapter keeps its old data and no failure view
                // or retry appears, unlike the library's helper, which switches to its failure
                // state.
                if (error != null) {
                    Log.w(TAG, "load failed", error);
                    return;
                }
                // The adapter's isEmpty() is never consulted, so an empty first page brings up no
                // empty-state view as it would in the library's helper.
                dataAdapter.notifyDataChanged(data, isRefresh);
                hasMoreData = asyncDataSource != null ? asyncDataSource.hasMore() : dataSource != null && dataSource.hasMore();
            }
        };
        if (Looper.myLooper() == Looper.getMainLooper()) task.run();
        else handler.post(task);
    }

    /** Cancels the running load; a late answer is not handed to the adapter. */
    public void destroy() {
        cancel();
        generation++;
        loading = false;
    }

    private void cancel() {
        if (requestHandle != null && requestHandle.isRunning()) requestHandle.cancle();
        requestHandle = null;
    }

    public void destory() {
        generation++;
        cancel();
        loading = false;
    }
}
