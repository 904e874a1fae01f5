/*
 * Shows the guide entries in a vertical RecyclerView. initData binds the layout, attaches the
 * adapter and starts UserGuidePresenterImpl with this activity as its view. The presenter hands
 * the entries back through render, which gives them to the adapter. The adapter is attached while
 * still empty, so the list stays blank until render runs.
 */
package com.torravel.health.system.view.activity;

import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.torravel.health.R;
import com.torravel.health.base.view.activity.BaseActivity;
import com.torravel.health.databinding.SystemUserGuideActivityBinding;
import com.torravel.health.system.model.UserGuideDataModel;
import com.torravel.health.system.presentation.UserGuidePresenter;
import com.torravel.health.system.presentation.impl.UserGuidePresenterImpl;
import com.torravel.health.system.view.adapter.UserGuideAdapter;
import com.torravel.health.system.view.behavior.IUserGuideView;

import java.util.List;

/**
 * The user guide: the presenter's questions and answers in a list.
 */
public class UserGuideActivity extends BaseActivity implements IUserGuideView {

    UserGuidePresenter userGuidePresenter = new UserGuidePresenterImpl();
    /**
     * Created with the activity and attached before any data arrives, so render only has to
     * replace its models.
     */
    UserGuideAdapter userGuideAdapter = new UserGuideAdapter();

    public static Intent getCallIntent(Context context) {
        return new Intent(context, UserGuideActivity.class);
    }

    @Override
    protected int getResId() {
        return R.layout.system_user_guide_activity;
    }

    @Override
    protected void initData() {
        getTitleBar().setCaptionText("使用指南");
        SystemUserGuideActivityBinding binding = SystemUserGuideActivityBinding.bind(
                ((ViewGroup) findViewById(android.R.id.content)).getChildAt(0));
        // A LinearLayoutManager gives one entry per row, top to bottom.
        binding.userGuideRv.setLayoutManager(new LinearLayoutManager(this));
        binding.userGuideRv.setAdapter(userGuideAdapter);
        // setView comes before initData so render has a target when the presenter delivers.
        userGuidePresenter.setView(this);
        userGuidePresenter.initData();
    }

    @Override
    protected void initThemeColor() {
        getTitleBar().initThemeColor(getThemeColor());
    }

    @Override
    public void render(List<UserGuideDataModel> models) {
        userGuideAdapter.setModels(models);
    }
}
