/*
 * Shows the details of one bean task: its image, name, bean reward and content. getCallIntent
 * stores the model and title under the public key constants, and initData reads them back, sets
 * the caption, and fills the views at once, since no request is needed.
 */
package com.torravel.health.user.view.activity;

import android.content.Context;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.torravel.health.R;
import com.torravel.health.base.view.activity.BaseActivity;
import com.torravel.health.other.image.ImageUtils;
import com.torravel.health.other.widget.titlebar.TitleBar;
import com.torravel.health.user.model.BeanTaskModel;

public class TaskDetailActivity extends BaseActivity{
    /**
     * Callers that build their own intent must use these keys for initData to find the extras.
     */
    public static final String KEY_BEAN_MODEL ="key_bean_model";
    public static final String KEY_BEAN_TITLE= "key_bean_title";
    @BindView(R.id.titleBar)
    TitleBar titleBar;
    @BindView(R.id.imageIv)
    ImageView imageIv;
    @BindView(R.id.beanNameTv)
    TextView beanNameTv;
    @BindView(R.id.beanTv)
    TextView beanTv;
    @BindView(R.id.contentTv)
    TextView contentTv;
    BeanTaskModel model;
    String title;
    public static Intent getCallIntent(Context context,BeanTaskModel model,String title){
        Intent intent = new Intent(context,TaskDetailActivity.class);
        intent.putExtra(KEY_BEAN_MODEL,model);
        intent.putExtra(KEY_BEAN_TITLE,title);
        return intent;
    }
    @Override
    protected int getResId() {
        return R.layout.task_detail_activity;
    }

    @Override
    protected void initData() {
        // model is not null-checked, so an intent without KEY_BEAN_MODEL fails in initShow.
        model= getIntent().getParcelableExtra(KEY_BEAN_MODEL);
        title= getIntent().getStringExtra(KEY_BEAN_TITLE);
        titleBar.setCaptionText(title);
        initShow();
    }
    private void initShow(){
        ImageUtils.displayImage(model.logoIv, imageIv);
        beanNameTv.setText(model.name);
        // Embeds model.bean in the reward text, so a value of 5 shows 奖励5个轻豆.
        beanTv.setText("奖励"+model.bean+"个轻豆");
        contentTv.setText(model.content);
    }

    @Override
    protected void initThemeColor() {
        titleBar.initThemeColor(getThemeColor());
    }
}
