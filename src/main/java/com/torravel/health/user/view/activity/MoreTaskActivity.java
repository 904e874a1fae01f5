/*
 * Screen that shows a list of BeanTaskModel items handed to it by the caller. getCallIntent packs
 * the list into the intent as a parcelable array list. initData reads it back under the same key
 * and gives it to a MoreTaskAdapter shown in a RecyclerView.
 */
package com.torravel.health.user.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.torravel.health.R;
import com.torravel.health.base.view.activity.BaseActivity;
import com.torravel.health.user.model.BeanTaskModel;
import com.torravel.health.user.view.adapter.MoreTaskAdapter;

import java.util.ArrayList;
import java.util.List;

public class MoreTaskActivity extends BaseActivity{
    public static final String KEY_BEAN_MODEL_LIST = "key_bean_model_list";
    List<BeanTaskModel> models;
    MoreTaskAdapter moreTaskAdapter;
    @BindView(R.id.moreRecyclerView)
    RecyclerView moreRecyclerView;

    public static Intent getCallIntent(Context from, List<BeanTaskModel> models){
        // The cast needs models to be an ArrayList at runtime; any other List implementation
        // throws ClassCastException here.
        return new Intent(from,MoreTaskActivity.class).putParcelableArrayListExtra(KEY_BEAN_MODEL_LIST,(ArrayList<? extends Parcelable>) models);
    }

    @Override
    protected int getResId() {
        return R.layout.more_task_activity;
    }

    @Override
    protected void initData() {
        getTitleBar().setCaptionText("更多轻豆");
        // This is null if the intent has no extra under this key, and that null is passed straight
        // on to the adapter.
        models = getIntent().getParcelableArrayListExtra(KEY_BEAN_MODEL_LIST);
        // LinearLayoutManager defaults to a vertical list with one item per row.
        moreRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        moreTaskAdapter = new MoreTaskAdapter();
        moreRecyclerView.setAdapter(moreTaskAdapter);
        moreTaskAdapter.setModels(models);
    }

    @Override
    protected void initThemeColor() {
        getTitleBar().initThemeColor(getThemeColor());

    }


}
