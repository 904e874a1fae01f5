/*
 * Shows, in a three-column grid, the circles that a friend passed in the intent has joined.
 * initData reads the friend, sets up the grid and the adapter, registers itself as the presenter's
 * view and asks the presenter to load circles by the friend's serverId. The presenter answers
 * through onAttentionCirclesLoaded, which stores the list and hands it to showCircles. The adapter
 * is attached to the RecyclerView only when a non-empty list arrives.
 */
package com.torravel.health.airhealth.view.activity;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.torravel.health.airhealth.model.CircleModel;
import com.torravel.health.airhealth.presenter.FriendAttentionCirclePresenter;
import com.torravel.health.airhealth.presenter.impl.FriendAttentionCirclePresenterImpl;
import com.torravel.health.airhealth.view.behavior.FriendAttentionCircleView;
import com.torravel.health.airhealth.view.adapter.AttentionCircleAdapter;
import com.torravel.health.base.view.activity.BaseActivity;
import com.torravel.health.other.util.DensityUtil;
import com.torravel.health.other.widget.recyclerview.decoration.SpaceItemDecoration;
import com.torravel.health.other.widget.recyclerview.layoutmanager.ExtendGridLayoutManager;
import com.torravel.health.user.model.UserModel;
import com.dravanex.tian.R;

import java.util.List;

public class FriendAttentionCircleActivity extends BaseActivity implements FriendAttentionCircleView {
    @BindView(R.id.circleGv)
    RecyclerView circleRv;
    @BindView(R.id.noAddCircleTv)
    TextView noAddCircleTv;
    AttentionCircleAdapter adapter;
    UserModel friendUser;
    FriendAttentionCirclePresenter presenter = new FriendAttentionCirclePresenterImpl();
    List<CircleModel> circleList;

    @Override
    protected int getResId() {
        return R.layout.friend_attention_circle_activity;
    }

    @Override
    protected void initData() {
        getTitleBar().setTitle("关注的圈子");
        // The friend comes in as a Parcelable extra, and its serverId is read below, so callers must
        // always supply this extra.
        friendUser = getIntent().getParcelableExtra("key_friend_attention_circle");
        circleRv.setLayoutManager(new ExtendGridLayoutManager(this, 3));
        // Passes 5 dp, converted to pixels for the screen density, as both spacing values of the
        // grid decoration.
        circleRv.addItemDecoration(new SpaceItemDecoration(DensityUtil.dp2px(5.0F), DensityUtil.dp2px(5.0F)));
        adapter = new AttentionCircleAdapter();
        // The view must be registered before loadAttentionCircles is called, so the presenter has
        // somewhere to deliver the result.
        presenter.setView(this);
        presenter.loadAttentionCircles(friendUser.serverId);
    }

    @Override
    protected void initThemeColor() {
        getTitleBar().setThemeColor(getThemeColor());
    }

    @Override
    public void onAttentionCirclesLoaded(List<CircleModel> circleList) {
        this.circleList = circleList;
        showCircles(circleList);
    }

    public void showCircles(List<CircleModel> circleList) {
        // An empty list only reveals the empty-state text. The adapter is neither filled nor
        // attached in that case.
        if (circleList.size() == 0) {
            noAddCircleTv.setVisibility(View.VISIBLE);
        } else {
            adapter.setData(circleList);
            circleRv.setAdapter(adapter);
        }
    }

}
