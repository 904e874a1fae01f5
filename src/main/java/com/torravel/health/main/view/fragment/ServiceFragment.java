package com.torravel.health.main.view.fragment;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Bind;

import com.torravel.health.base.f.c.OnItemChangeListener;
import com.torravel.health.base.f.d.BaseFragment;
import com.torravel.health.main.a.ServiceItem;
import com.torravel.health.main.b.ServicePresenter;
import com.torravel.health.main.b.a.ServicePresenterImpl;
import com.torravel.health.main.view.a.ServiceItemListener;
import com.torravel.health.main.view.adapter.ServiceGridAdapter;
import com.torravel.health.other.util.DensityUtil;
import com.torravel.health.other.widget.titlebar.TitleBar;
import com.dravanex.tian.R;

import java.util.List;

/**
 * Represents an entry fragment for service.
 */
public class ServiceFragment extends BaseFragment implements OnItemChangeListener<ServiceItem>, ServiceItemListener {

    @Bind(R.id.serviceRecyclerView)
    RecyclerView mServiceRecyclerView;
    @Bind(R.id.titleBar)
    TitleBar titleBar;

    ServiceGridAdapter adapter;

    ServicePresenter presenter = new ServicePresenterImpl();

    /**
     * Same list instance handed to the adapter in setItems. The divider decoration and the title
     * lookups index into it by adapter position, so the two must stay aligned. It is null until
     * the presenter delivers data, and every reader does nothing while it is null.
     */
    List<ServiceItem> items;

    @Override
    protected int getLayoutId() {
        return R.layout.main_service_fragment;
    }

    @Override
    protected void initView() {

        mServiceRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));


        // The decoration does nothing until items is set, because it looks up each row in that
        // list by position.
        mServiceRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            Paint paint = new Paint();

            // draws the dividers above and below each item
            @Override
            public void b(Canvas c, RecyclerView parent, RecyclerView.State state) {

                if (items != null) {
                    final int dividerColor = getResources().getColor(R.color.list_divider_color);

                    final int childCount = parent.getChildCount();
                    for (int i = 0; i < childCount; i++) {
                        final View child = parent.getChildAt(i);
                        final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child
                                .getLayoutParams();
                        final int position = params.g();
                        ServiceItem item = items.get(position);

                        // Group heads get a full-width 1dp line above them. Other rows get a line
                        // that starts 60dp in, and the first 60dp of that strip is painted white.
                        if (item.isGroupHead) {
                            paint.setColor(dividerColor);
                            c.drawRect(0, child.getTop() - DensityUtil.dpToPx(1), parent.getWidth(), child.getTop(), paint);
                        } else {
                            int space = DensityUtil.dpToPx(60);

                            paint.setColor(dividerColor);
                            c.drawRect(space, child.getTop() - DensityUtil.dpToPx(1), parent.getWidth(), child.getTop(), paint);

                            paint.setColor(Color.WHITE);
                            c.drawRect(0, child.getTop() - DensityUtil.dpToPx(1), space, child.getTop(), paint);
                        }

                        // Group tails also get a 1dp line below, drawn into the bottom space
                        // reserved in getItemOffsets.
                        if (item.isGroupTail) {
                            paint.setColor(dividerColor);
                            c.drawRect(0, child.getBottom(), parent.getWidth(), child.getBottom() + DensityUtil.dpToPx(1), paint);
                        }
                    }
                }


            }

            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                if (items != null) {
                    int position = parent.getChildAdapterPosition(view);
                    ServiceItem item = items.get(position);
                    // Group heads reserve 21dp above and all other rows 1dp. The drawing pass
                    // paints its 1dp line into the lowest part of that space.
                    if (item.isGroupHead && position == 0) {
                        outRect.top = DensityUtil.dpToPx(21);
                    } else if (item.isGroupHead && position != 0) {
                        outRect.top = DensityUtil.dpToPx(21);
                    } else {
                        outRect.top = DensityUtil.dpToPx(1);
                    }
                    if (item.isGroupTail) {
                        outRect.bottom = DensityUtil.dpToPx(1);
                    }
                }

            }
        });

        // The adapter must exist before loadData, because setItems passes the list straight to it.
        adapter = new ServiceGridAdapter();
        adapter.setOnItemChangeListener(this);
        mServiceRecyclerView.setAdapter(adapter);

        presenter.attachView(this);
        presenter.start();

        presenter.loadData();


        titleBar.setTitle("服务").setRightButton(true, titleBarHelper.getRightIcon())
                .setRightAction(new Runnable() {
                    @Override
                    public void run() {
                        titleBarHelper.onRightClick(getActivity());
                    }
                });
    }

    @Override
    protected void setupTitleBar() {
        titleBar.setThemeColor(titleText);
    }

    /**
     * Keeps the list for the decoration and the title lookups, and gives the same instance to the
     * adapter.
     */
    @Override
    public void setItems(List<ServiceItem> items1) {
        items = items1;
        adapter.setItems(items1);
    }

    /**
     * Updates only the first item whose title equals the literal. Nothing happens if the list is
     * not loaded yet or no title matches.
     */
    @Override
    public void setFeedbackCount(int count) {
        if (items != null) {
            for (int i = 0; i < items.size(); i++) {

                ServiceItem item = items.get(i);

                if (item.title.equals("反馈")) {
                    item.feedbackCount = count;
                    adapter.notifyItemChanged(i);
                    return;
                }

            }
        }
    }

    /**
     * Same lookup as setFeedbackCount: the first exact title match gets the band name and is
     * redrawn, otherwise nothing changes.
     */
    @Override
    public void setBandName(String bandName) {
        if (items != null) {
            for (int i = 0; i < items.size(); i++) {

                ServiceItem item = items.get(i);

                if (item.title.equals("智玩手环")) {
                    item.bandName = bandName;
                    adapter.notifyItemChanged(i);
                    return;
                }

            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.resume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.destroy();
    }

    @Override
    public void onItemClick(int position, ServiceItem item) {
        presenter.handleItemClick(item);
    }

}
