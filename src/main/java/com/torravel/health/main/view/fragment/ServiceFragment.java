package com.torravel.health.main.view.fragment;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.torravel.health.base.view.behavior.OnItemClickListener;
import com.torravel.health.base.view.fragment.BaseFragment;
import com.torravel.health.main.model.ServiceData;
import com.torravel.health.main.presentation.ServicePresenter;
import com.torravel.health.main.presentation.impl.ServicePresenterImpl;
import com.torravel.health.main.view.behavior.IServiceView;
import com.torravel.health.main.view.adapter.ServiceGridAdapter;
import com.torravel.health.other.util.DensityUtil;
import com.torravel.health.other.widget.titlebar.TitleBar;
import com.dravanex.tian.R;

import java.util.List;

/**
 * Represents an entry fragment for service.
 */
public class ServiceFragment extends BaseFragment implements OnItemClickListener<ServiceData>, IServiceView {

    @BindView(R.id.serviceRecyclerView)
    RecyclerView mServiceRecyclerView;
    @BindView(R.id.titleBar)
    TitleBar titleBar;

    ServiceGridAdapter adapter;

    ServicePresenter presenter = new ServicePresenterImpl();

    /**
     * Same list instance handed to the adapter in setItems. The divider decoration and the title
     * lookups index into it by adapter position, so the two must stay aligned. It is null until
     * the presenter delivers data, and every reader does nothing while it is null.
     */
    List<ServiceData> items;

    @Override
    protected int getResId() {
        return R.layout.main_service_fragment;
    }

    @Override
    protected void initData() {

        mServiceRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));


        // The decoration does nothing until items is set, because it looks up each row in that
        // list by position.
        mServiceRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            Paint paint = new Paint();

            // draws the dividers above and below each item
            @Override
            public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {

                if (items != null) {
                    final int dividerColor = getResources().getColor(R.color.list_divider_color);

                    final int childCount = parent.getChildCount();
                    for (int i = 0; i < childCount; i++) {
                        final View child = parent.getChildAt(i);
                        final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child
                                .getLayoutParams();
                        final int position = params.getViewLayoutPosition();
                        ServiceData item = items.get(position);

                        // Group heads get a full-width 1dp line above them. Other rows get a line
                        // that starts 60dp in, and the first 60dp of that strip is painted white.
                        if (item.isGroupFirst) {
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
                        if (item.isGroupEnd) {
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
                    ServiceData item = items.get(position);
                    // Group heads reserve 21dp above and all other rows 1dp. The drawing pass
                    // paints its 1dp line into the lowest part of that space.
                    if (item.isGroupFirst && position == 0) {
                        outRect.top = DensityUtil.dpToPx(21);
                    } else if (item.isGroupFirst && position != 0) {
                        outRect.top = DensityUtil.dpToPx(21);
                    } else {
                        outRect.top = DensityUtil.dpToPx(1);
                    }
                    if (item.isGroupEnd) {
                        outRect.bottom = DensityUtil.dpToPx(1);
                    }
                }

            }
        });

        // The adapter must exist before loadData, because setItems passes the list straight to it.
        adapter = new ServiceGridAdapter();
        adapter.onItemClickListener = this;
        mServiceRecyclerView.setAdapter(adapter);

        presenter.setView(this);
        presenter.initData();

        presenter.prepareData();


        titleBar.setTitle("服务");
    }

    @Override
    protected void initThemeColor() {
        titleBar.initThemeColor(getThemeColor());
    }

    /**
     * Keeps the list for the decoration and the title lookups, and gives the same instance to the
     * adapter.
     */
    @Override
    public void renderServiceData(List<ServiceData> serviceList) {
        items = serviceList;
        adapter.setModels(serviceList);
    }

    /**
     * Updates only the first item whose title equals the literal. Nothing happens if the list is
     * not loaded yet or no title matches.
     */
    @Override
    public void showUnreadAdminMessage(int count) {
        if (items != null) {
            for (int i = 0; i < items.size(); i++) {

                ServiceData item = items.get(i);

                if (item.title.equals("反馈")) {
                    item.count = count;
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
    public void showWristBandStatus(String bandName) {
        if (items != null) {
            for (int i = 0; i < items.size(); i++) {

                ServiceData item = items.get(i);

                if (item.title.equals("智玩手环")) {
                    item.status = bandName;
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
    public void onItemClick(int position, ServiceData item) {
        presenter.onClickServiceItem(item);
    }

}
