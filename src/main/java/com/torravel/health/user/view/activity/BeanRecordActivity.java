/*
 * Lists bean earning or spending records; an int flag in the launching intent picks the mode, 1
 * for spending and anything else for earning. initData hands the flag to the presenter, then wires
 * a pull-to-refresh helper that uses the presenter as data source and BeanRecordAdapter for rows,
 * and starts the first load. The presenter reports back through the IBeanRecordView methods:
 * loading state goes to the title bar, errors go to a toast, and render supplies the totals that
 * drive the summary line or the empty notice.
 */
package com.torravel.health.user.view.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindColor;
import butterknife.BindView;

import com.torravel.health.R;
import com.torravel.health.base.view.activity.BaseActivity;
import com.torravel.health.other.toast.ToastMaker;
import com.torravel.health.other.widget.recyclerview.divider.LinearDivider;
import com.shizhefei.mvc.MVCUltraHelper;
import com.torravel.health.other.widget.titlebar.TitleBar;
import com.torravel.health.user.model.BeanModel;
import com.torravel.health.user.model.BeanTaskModel;
import com.torravel.health.user.presentation.BeanRecordPresenter;
import com.torravel.health.user.presentation.impl.BeanRecordPresenterImpl;
import com.torravel.health.user.view.adapter.BeanRecordAdapter;
import com.torravel.health.user.view.behavior.IBeanRecordView;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

import java.util.List;

public class BeanRecordActivity extends BaseActivity implements IBeanRecordView {
    @BindView(R.id.titleBar)
    TitleBar titleBar;
    @BindView(R.id.beanNoTv)
    TextView beanNoTv;
    @BindView(R.id.recordTv)
    TextView recordTv;
    @BindView(R.id.recordRv)
    RecyclerView recordRv;
    @BindView(R.id.rotate_header_list_view_frame)
    PtrClassicFrameLayout ptrClassicFrameLayout;
    /**
     * Drives loading and refreshing of the list; it is created in initData around the
     * pull-to-refresh layout.
     */
    com.shizhefei.mvc.MVCHelper<List<BeanTaskModel>> recycleViewHelper;

    @BindColor(R.color.list_divider_color)
    int divideColor;
    BeanModel beanModel;

    public static final String KEY_BEAN_MODEL = "key_bean_model";
    public static final String KEY_BEAN_MODEL_FLAG = "key_bean_model_flag";
    int flag;
    String date;
    BeanRecordAdapter beanRecordAdapter;
    BeanRecordPresenter beanRecordPresenter = new BeanRecordPresenterImpl();

    public static Intent getCallIntent(Context context, BeanModel beanModel, int flag) {
        return new Intent(context, BeanRecordActivity.class)
                .putExtra(KEY_BEAN_MODEL, beanModel)
                .putExtra(KEY_BEAN_MODEL_FLAG, flag);
    }

    @Override
    protected void initData() {
        beanModel = getIntent().getParcelableExtra(KEY_BEAN_MODEL);
        flag = getIntent().getIntExtra(KEY_BEAN_MODEL_FLAG, 0);
        beanRecordPresenter.setView(this);

        if (flag == 1) {
            titleBar.setCaptionText("轻豆消费");
        } else {
            titleBar.setCaptionText("赚取记录");
        }
        // initFlag runs before the helper is created and refreshed, so the first load, which goes
        // through the presenter as data source, already has the mode.
        beanRecordPresenter.initFlag(flag);

        recordRv.setLayoutManager(new LinearLayoutManager(getCtx()));
        // divideColor is filled from the color resource by the view binding, so binding has to
        // happen before initData.
        recordRv.addItemDecoration(new LinearDivider.Builder().setColor(divideColor).build());

        beanRecordAdapter = new BeanRecordAdapter();

        recycleViewHelper = new MVCUltraHelper<>(ptrClassicFrameLayout);
        recycleViewHelper.setDataSource(beanRecordPresenter);
        recycleViewHelper.setAdapter(beanRecordAdapter);
        recycleViewHelper.refresh();

    }

    @Override
    protected int getResId() {
        return R.layout.bean_consume_activity;
    }

    @Override
    protected void initThemeColor() {
        titleBar.initThemeColor(getThemeColor());
    }

    @Override
    public void showLoading() {
        // titleBar is null once the views are unbound, so a loading callback that arrives after
        // that does nothing.
        if (titleBar == null) {
            return;
        }
        titleBar.showProgress();
    }

    @Override
    public void hideLoading() {
        if (titleBar == null) {
            return;
        }
        titleBar.hideProgress();
    }

    @Override
    public void showRetry() {

    }

    @Override
    public void hideRetry() {

    }

    @Override
    public void showError(String s) {
        ToastMaker.show(this, s);
    }

    @Override
    public void render(List<BeanTaskModel> beanTaskModels, int totalIncome,int totalExpend,String date) {
        // The date is stored before the null check, so it is kept even when the views are already
        // unbound.
        this.date = date;
        if (beanNoTv == null) {
            return;
        }

        // Each mode checks only its own total: flag 0 with totalIncome 0, or flag 1 with
        // totalExpend 0, shows the empty notice. Any other flag goes to the else branch with the
        // income label, so flag 2 with totalIncome 5 prints the earned text with 5.
        if ((flag == 0 && totalIncome == 0) || (flag == 1 && totalExpend == 0) ) {
            beanNoTv.setVisibility(View.VISIBLE);
            beanNoTv.setText(flag==0 ? "您还没有获取轻豆哦~" : "您还没有消费记录哦~");
        } else {
            beanNoTv.setVisibility(View.GONE);
            recordTv.setText(flag==1?"已消费轻豆： "+totalExpend:"已赚取轻豆： "+totalIncome);
        }
    }

}
