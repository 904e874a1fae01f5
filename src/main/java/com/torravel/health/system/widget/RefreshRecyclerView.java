/*
 * Wraps whatever adapter is set in a private FooterAdapter. It reports the inner rows plus one
 * footer row at the end when load-more is on, a footer layout is set and there is at least one
 * row. A scroll listener calls OnLoadMoreListener when scrolling down brings the last row into
 * view, then sets loading so no further call happens until notifyData clears it. RecyclerView
 * observes only the wrapper, so inner data changes reach the screen through notifyData,
 * setLoadMoreEnable or setFooterResource.
 */
package com.torravel.health.system.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A RecyclerView that shows a footer row under the adapter's rows and asks for the next page when
 * the last row scrolls into view.
 */
public class RefreshRecyclerView extends RecyclerView {

    public interface OnLoadMoreListener {
        void onLoadMore();
    }

    /**
     * Integer.MIN_VALUE keeps the footer type apart from the inner adapter's types, which must
     * therefore never use this value.
     */
    private static final int TYPE_FOOTER = Integer.MIN_VALUE;

    private boolean loadMoreEnable;
    /**
     * True from the moment onLoadMore is called until notifyData runs, and it blocks repeat calls
     * in between.
     */
    private boolean loading;
    /**
     * Zero means no footer layout has been set, and then no footer row is added.
     */
    private int footerResource;
    private OnLoadMoreListener onLoadMoreListener;
    private Adapter innerAdapter;
    private final FooterAdapter footerAdapter = new FooterAdapter();

    public RefreshRecyclerView(Context context) {
        super(context);
        init();
    }

    public RefreshRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // Returns when load-more is off, a load is pending, no listener is set, or the
                // list is not moving down. The dy <= 0 test also ignores the zero-delta callback
                // made after a layout pass.
                if (!loadMoreEnable || loading || onLoadMoreListener == null || dy <= 0) {
                    return;
                }
                LayoutManager layoutManager = getLayoutManager();
                // Only a LinearLayoutManager or a subclass of it can trigger a load. The check
                // fires when the last visible index reaches the last wrapper index. For example,
                // 20 rows plus a footer give a count of 21, so it fires when position 20 shows;
                // without a footer it fires at 19.
                if (layoutManager instanceof LinearLayoutManager
                        && ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition() >= footerAdapter.getItemCount() - 1) {
                    // loading is set before the callback, so scroll events during the listener's
                    // work cannot start a second load.
                    loading = true;
                    onLoadMoreListener.onLoadMore();
                }
            }
        });
    }

    @Override
    public void setAdapter(Adapter adapter) {
        // The given adapter is kept only as the source of rows, and the RecyclerView is attached
        // to the wrapper.
        innerAdapter = adapter;
        super.setAdapter(footerAdapter);
    }

    public void setLoadMoreEnable(boolean loadMoreEnable) {
        this.loadMoreEnable = loadMoreEnable;
        // Redrawing adds or removes the footer row straight away; loading is left as it was.
        footerAdapter.notifyDataSetChanged();
    }

    public void setFooterResource(int footerResource) {
        this.footerResource = footerResource;
        footerAdapter.notifyDataSetChanged();
    }

    public void setOnLoadMoreListener(OnLoadMoreListener onLoadMoreListener) {
        this.onLoadMoreListener = onLoadMoreListener;
    }

    /**
     * Call after the adapter's data changed: redraws and allows the next load-more.
     */
    public void notifyData() {
        // Resetting loading here is the only way to allow the next onLoadMore call.
        loading = false;
        footerAdapter.notifyDataSetChanged();
    }

    private boolean hasFooter() {
        // Both conditions are needed, because a footer without a layout id could not be inflated.
        return loadMoreEnable && footerResource != 0;
    }

    private class FooterAdapter extends Adapter<ViewHolder> {
        @Override
        public int getItemViewType(int position) {
            // Only the last position is the footer, and only while hasFooter holds.
            if (hasFooter() && position == getItemCount() - 1) {
                return TYPE_FOOTER;
            }
            return innerAdapter.getItemViewType(position);
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            if (viewType == TYPE_FOOTER) {
                View footer = LayoutInflater.from(parent.getContext()).inflate(footerResource, parent, false);
                // ViewHolder is abstract, so an empty anonymous subclass holds the inflated
                // footer.
                return new ViewHolder(footer) {
                };
            }
            return innerAdapter.onCreateViewHolder(parent, viewType);
        }

        @SuppressWarnings("unchecked")
        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            // The footer sits after all inner rows, so every other position equals the inner
            // adapter's own index and is passed on unchanged.
            if (getItemViewType(position) != TYPE_FOOTER) {
                innerAdapter.onBindViewHolder(holder, position);
            }
        }

        @Override
        public int getItemCount() {
            // A null inner adapter, when setAdapter has not yet been called, counts as no rows.
            int count = innerAdapter == null ? 0 : innerAdapter.getItemCount();
            // An empty list gets no footer. For example, 5 inner rows give 6, while 0 rows give 0.
            return hasFooter() && count > 0 ? count + 1 : count;
        }
    }
}
