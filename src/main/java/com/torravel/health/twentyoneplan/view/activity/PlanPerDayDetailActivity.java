/*
 * Lists per-day plan details in a RecyclerView. getCallIntent packs the day models, a plan state
 * and a weights array into the intent, and initData unpacks them. The presenter receives the list
 * and the state and calls rendAdapter with kcals values. rendAdapter adds the weights kept from
 * the intent and hands everything to the adapter. initThemeColor uses the adapter created in
 * initData, so it needs initData to have run first.
 */
package com.torravel.health.twentyoneplan.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.torravel.health.R;
import com.torravel.health.base.view.activity.BaseActivity;
import com.torravel.health.twentyoneplan.model.PlanPerDayDetailModel;
import com.torravel.health.twentyoneplan.presentation.PlanPerDayDetailPresenter;
import com.torravel.health.twentyoneplan.presentation.impl.PlanPerDayDetailPresenterImpl;
import com.torravel.health.twentyoneplan.view.adapter.PlanPerDayDetailAdapter;
import com.torravel.health.twentyoneplan.view.behavior.PlanPerDayDetailView;

import java.util.ArrayList;
import java.util.List;

public class PlanPerDayDetailActivity extends BaseActivity implements PlanPerDayDetailView {

    @BindView(R.id.healthLv)
    RecyclerView healthLv;

    PlanPerDayDetailPresenter presenter = new PlanPerDayDetailPresenterImpl();
    private PlanPerDayDetailAdapter adapter;
    /**
     * -1 when the intent carries no plan state.
     */
    private int planState;
    /**
     * Kept from the intent for rendAdapter; null if the caller passed no weights.
     */
    private  float[]  weights;

    @Override
    protected int getResId() {
        return R.layout.twenty_one_plan_per_day_detail;
    }

    @Override
    protected void initData() {
        // The layout manager is set before the adapter so the list can lay out as soon as rows
        // arrive.
        healthLv.setLayoutManager(new LinearLayoutManager(this));

        ArrayList<PlanPerDayDetailModel> list = getIntent().getParcelableArrayListExtra(KEY_PLAN_PER_DAY_DETAIL_DATA);
        planState = getIntent().getIntExtra(KEY_PLAN_PER_DAY_PLAN_STATE, -1);
        weights = getIntent().getFloatArrayExtra(KEY_PLAN_PER_DAY_WEIGHTS);
        presenter.setView(this);
        // The adapter starts empty; rows appear only when the presenter calls rendAdapter.
        adapter = new PlanPerDayDetailAdapter();
        healthLv.setAdapter(adapter);

        presenter.initAdapterData(list, planState);
    }


    @Override
    protected void initThemeColor() {
        getTitleBar().initThemeColor(getThemeColor()).setCaptionText("每日详情");
        // Needs adapter, which only initData creates.
        adapter.initThemeColor(getThemeColor());
    }

    private static final String KEY_PLAN_PER_DAY_DETAIL_DATA = "key_plan_per_day_detail_data";
    private static final String KEY_PLAN_PER_DAY_PLAN_STATE = "key_plan_per_day_plan_state";
    private static final  String KEY_PLAN_PER_DAY_WEIGHTS="key_plan_per_day_weights";

    public static Intent getCallIntent(Context context, List<PlanPerDayDetailModel> data, int planState, float[] weights) {
        Intent intent = new Intent(context, PlanPerDayDetailActivity.class);
        intent.putExtra(KEY_PLAN_PER_DAY_PLAN_STATE, planState);
        intent.putExtra(KEY_PLAN_PER_DAY_WEIGHTS, weights);
        // The cast requires data to be an ArrayList; any other List type throws ClassCastException
        // here.
        intent.putParcelableArrayListExtra(KEY_PLAN_PER_DAY_DETAIL_DATA, (ArrayList<? extends Parcelable>) data);
        return intent;
    }

    @Override
    public void rendAdapter(List<PlanPerDayDetailModel> data, float[] kcals, int planState) {
        // Passes the presenter's kcals and the intent's weights side by side.
        adapter.setPerDayDetailData(data, kcals,this.weights, planState);
    }
}
