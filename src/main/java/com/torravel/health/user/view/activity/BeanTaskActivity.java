/*
 * Shows the user's bean balance, level progress and task groups, with links to spending records,
 * earning records, the explanation screen and a further task list. initShow displays the BeanModel
 * from the intent directly, and the same model goes to the presenter's getTask. The presenter
 * answers through render, once per task group, with a key naming the group. Three groups go to
 * BeanTaskClass widgets, and the fourth is kept in lists for the more-tasks screen.
 */
package com.torravel.health.user.view.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torravel.health.R;
import com.torravel.health.base.view.activity.BaseActivity;
import com.torravel.health.other.toast.ToastMaker;
import com.torravel.health.other.ui.UIUtils;
import com.torravel.health.other.widget.custombtntextview.SolidBgBtnTextView;
import com.torravel.health.user.model.BeanModel;
import com.torravel.health.user.model.BeanTaskModel;
import com.torravel.health.user.presentation.BeanTaskPresenter;
import com.torravel.health.user.presentation.impl.BeanTaskPresenterImpl;
import com.torravel.health.user.view.behavior.IBeanTaskView;
import com.torravel.health.user.view.widget.BeanTaskClass;

import java.util.List;

public class BeanTaskActivity extends BaseActivity implements IBeanTaskView {
    @BindView(R.id.beanExplainTv)
    TextView beanExplainTv;
    @BindView(R.id.myBeanTv)
    TextView myBeanTv;
    @BindView(R.id.myBeanCountTv)
    TextView myBeanCountTv;
    @BindView(R.id.myBeanCountLintTv)
    TextView myBeanCountLintTv;
    @BindView(R.id.myGradeTv)
    TextView myGradeTv;
    @BindView(R.id.progress)
    ProgressBar progress;
    @BindView(R.id.taskBackgroundLl)
    FrameLayout taskBackgroundLl;
    @BindView(R.id.beanTaskDay)
    BeanTaskClass beanTaskDay;
    @BindView(R.id.beanTaskNew)
    BeanTaskClass beanTaskNew;
    @BindView(R.id.beanTask)
    BeanTaskClass beanTask;
    @BindView(R.id.moreBeanTv)
    SolidBgBtnTextView moreBeanTv;
    @BindView(R.id.myBean)
    TextView myBean;
    @BindView(R.id.imageIv)
    ImageView imageIv;
    @BindView(R.id.beanImage)
    ImageView beanImage;

    public static Intent getCallIntent(Context context, BeanModel beanModel) {
        return new Intent(context, BeanTaskActivity.class).putExtra(KEY_BEAN_MODEL, beanModel);
    }

    public static final String KEY_BEAN_MODEL = "key_bean_model";
    BeanModel beanModel;
    List<BeanTaskModel> lists;
    BeanTaskPresenter beanTaskPresenter = new BeanTaskPresenterImpl();

    @Override
    protected void initData() {
        getTitleBar().setCaptionText("任务");
        beanModel = getIntent().getParcelableExtra(KEY_BEAN_MODEL);
        beanTaskPresenter.setView(this);
        // The task request starts before the header is filled; the task groups appear only when
        // render is called back.
        beanTaskPresenter.getTask(beanModel);
        initShow();
    }

    /**
     * Requires a BeanModel in the intent, since its fields are read without a null check. Count
     * and limit sit in two views, so gradeBean 30 with beanCount 100 shows 30 and /100, with the
     * bar at 30%.
     */
    private void initShow() {
        myBeanTv.setText(beanModel.myBean.toString());
        myBeanCountTv.setText(String.valueOf(beanModel.gradeBean));
        myBeanCountLintTv.setText("/" + beanModel.beanCount);
        progress.setMax(beanModel.beanCount);
        progress.setProgress(beanModel.gradeBean);
        myGradeTv.setText("LV " + beanModel.grade);
    }

    @Override
    protected int getResId() {
        return R.layout.bean_task_activity;
    }

    @Override
    protected void initThemeColor() {
        getTitleBar().initThemeColor(getThemeColor());
        myBeanTv.setTextColor(getThemeColor());
        myBean.setTextColor(getThemeColor());

        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setColor(getThemeColor());
        imageIv.setBackground(gradientDrawable);
        beanImage.setBackgroundColor(getThemeColor());
        // Drawable alpha runs from 0 to 255, so 20 leaves the theme color at about 8% opacity
        // behind the bean image.
        beanImage.getBackground().setAlpha(20);

        // Gray stroke, theme-colored text, and 20dp converted to pixels as the third argument.
        moreBeanTv.setStrokeColorTextColor(getResources().getColor(R.color.color_gray_b3b3b3), getThemeColor(), UIUtils.dpToPx(20.0F));
    }

    @OnClick(R.id.beanConsumeTv)
    public void onClickConsume() {
        // Flag 1 opens the spending view of BeanRecordActivity; onClickDetail passes 0 for the
        // earning view.
        startActivity(new Intent(BeanRecordActivity.getCallIntent(this, beanModel, 1)));
    }

    @OnClick(R.id.beanDetailTv)
    public void onClickDetail() {
        startActivity(new Intent(BeanRecordActivity.getCallIntent(this, beanModel, 0)));
    }

    @OnClick(R.id.beanExplainTv)
    public void onClickExplain() {
        startActivity(new Intent(BeanExplainActivity.getCallIntent(this, beanModel)));
    }

    @OnClick(R.id.moreBeanTv)
    public void onClickMore() {
        // lists stays null until render has delivered the more-task group.
        startActivity(new Intent(MoreTaskActivity.getCallIntent(getCtx(), lists)));
    }

    @Override
    public void showLoading() {
        getTitleBar().showProgress();
    }

    @Override
    public void hideLoading() {
        getTitleBar().hideProgress();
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
    public void render(List<BeanTaskModel> beanTaskModelList, String key) {
        // A null key throws NullPointerException in this String switch; any key not listed is
        // ignored.
        switch (key) {
            case "key_new_hand_task":
                beanTaskNew.setBeanTaskData(beanTaskModelList, key);
                break;
            case "key_daily_task":
                beanTaskDay.setBeanTaskData(beanTaskModelList, key);
                break;
            case "key_flexible_task":
                beanTask.setBeanTaskData(beanTaskModelList, key);
                break;
            case "key_more_task":
                lists = beanTaskModelList;
                break;
        }
    }
}
