/*
 * Shows a two-column grid of a circle's services under a themed title bar. Tapping an item opens
 * the activity for that service with data from the CircleModel. setCircleInfo must be called
 * before initData runs, because initData and the item clicks read circleInfo without a null check.
 */
package com.torravel.health.airhealth.view.fragment;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.torravel.health.airhealth.model.CircleModel;
import com.torravel.health.airhealth.view.activity.CircleCompareActivity;
import com.torravel.health.airhealth.view.activity.ShakePhoneActivity;
import com.torravel.health.airhealth.view.adapter.CirclePlayOrServiceAdapter;
import com.torravel.health.base.view.listener.OnItemChangeListener;
import com.torravel.health.base.view.fragment.BaseFragment;
import com.torravel.health.other.util.DensityUtil;
import com.torravel.health.other.widget.recyclerview.decoration.SpaceItemDecoration;
import com.torravel.health.other.widget.titlebar.TitleBar;
import com.dravanex.tian.R;

public class CirclePlayOrServiceFragment extends BaseFragment {

    @BindView(R.id.titleBar)
    TitleBar titleBar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    CircleModel circleInfo;
    CirclePlayOrServiceAdapter adapter;

    /**
     * Returns this so the model can be set in the same expression that creates the fragment.
     */
    public CirclePlayOrServiceFragment setCircleInfo(CircleModel circleInfo) {
        this.circleInfo = circleInfo;
        return this;
    }

    @Override
    protected int getResId() {
        return R.layout.circle_play_or_service_fragment;
    }

    @Override
    protected void initData() {
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        // Adds 5dp of spacing between grid cells, converted to pixels for the current screen
        // density.
        recyclerView.addItemDecoration(new SpaceItemDecoration(DensityUtil.dp2px(5), DensityUtil.dp2px(5)));
        String[] serviceNames = getContext().getResources().getStringArray(R.array.air_self_circle_service_names);

        // Names come from a string array and icons from this two-entry array, paired by position.
        // Click handling below assumes index 0 is compare and index 1 is shake.
        adapter = new CirclePlayOrServiceAdapter(serviceNames, new int[]{R.drawable.air_self_compare, R.drawable.air_self_swing_phone});
        adapter.setOnItemChangeListener(new OnItemChangeListener<CirclePlayOrServiceAdapter.ServiceItem>() {
            @Override
            public void onItemChange(int pos, CirclePlayOrServiceAdapter.ServiceItem item) {
                // Position 0 passes only the circle id and position 1 passes the whole model; any
                // other position is ignored.
                switch (pos) {
                    case 0:
                        startActivity(CircleCompareActivity.createIntent(getContext(), circleInfo.getCircleId()));
                        break;
                    case 1:
                        startActivity(ShakePhoneActivity.createIntent(getContext(), circleInfo));
                        break;
                }
            }
        });
        recyclerView.setAdapter(adapter);

        titleBar.getBackBtn().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back closes the whole host activity, not just this fragment.
                getActivity().finish();
            }
        });
        titleBar.initThemeColor(themeColor);
        // The title is read from circleInfo when the view is set up; later changes to the model
        // are not reflected.
        titleBar.setTitle(circleInfo.getCircleName());
    }
}
