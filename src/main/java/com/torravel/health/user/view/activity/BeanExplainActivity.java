/*
 * Shows the user's bean balance, level and progress toward the next level from a BeanModel carried
 * by the launching intent. initData sets the caption, reads the parcelable and hands it to
 * initShow, which fills the bound views.
 */
package com.torravel.health.user.view.activity;

import android.content.Context;
import android.content.Intent;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.torravel.health.R;
import com.torravel.health.base.view.activity.BaseActivity;
import com.torravel.health.user.model.BeanModel;

public class BeanExplainActivity extends BaseActivity {

    @BindView(R.id.myGradeTv)
    TextView myGradeTv;
    @BindView(R.id.progress)
    ProgressBar progress;
    @BindView(R.id.myBeanTv)
    TextView myBeanTv;
    @BindView(R.id.beanTv)
    TextView beanTv;

    public static final String KEY_BEAN_MODEL = "key_bean_model";

    BeanModel beanModel;

    public static Intent getCallIntent(Context context, BeanModel beanModel) {
        return new Intent(context, BeanExplainActivity.class).putExtra(KEY_BEAN_MODEL, beanModel);
    }

    @Override
    protected void initData() {
        getTitleBar().setCaptionText("轻豆说明");
        beanModel = getIntent().getParcelableExtra(KEY_BEAN_MODEL);
        initShow(beanModel);
    }

    @Override
    protected int getResId() {
        return R.layout.bean_explain_activity;
    }

    @Override
    protected void initThemeColor() {
        getTitleBar().initThemeColor(getThemeColor());
    }

    /**
     * With no model in the intent, every update is skipped and the layout keeps its defaults. The
     * bar's max is beanCount and its position is gradeBean, and the same pair is printed as a
     * fraction: gradeBean 30 with beanCount 100 puts the bar at 30% and shows 30/100.
     */
    private void initShow(BeanModel beanModel) {
        if (beanModel != null) {
            myBeanTv.setText(beanModel.myBean.toString());
            myGradeTv.setText("LV " + beanModel.grade);
            progress.setMax(beanModel.beanCount);
            progress.setProgress(beanModel.gradeBean);
            beanTv.setText(beanModel.gradeBean + "/" + beanModel.beanCount);
        }
    }

}
