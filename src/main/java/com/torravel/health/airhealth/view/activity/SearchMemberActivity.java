/*
 * Searches the members of one circle by name and lets the user open or delete a result.
 * createIntent passes the full member list and the circle. initData builds the result list with a
 * divider and an adapter built from the current user's id and the circle's manage type. Each text
 * change posts searchRunnable, which rebuilds searchResults through filterMembers. Item clicks
 * open a profile, deletes go to the presenter, and onMemberDeleted removes the row from both
 * searchResults and members.
 */
package com.torravel.health.airhealth.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Parcelable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindColor;
import butterknife.OnClick;

import com.torravel.health.airhealth.model.CircleModel;
import com.torravel.health.airhealth.model.CircleMember;
import com.torravel.health.airhealth.presenter.SearchMemberPresenter;
import com.torravel.health.airhealth.presenter.impl.SearchMemberPresenterImpl;
import com.torravel.health.airhealth.view.behavior.SearchMemberView;
import com.torravel.health.airhealth.view.adapter.SelfCircleMemberRecycleViewAdapter;
import com.torravel.health.base.view.activity.BaseActivity;
import com.torravel.health.other.widget.recyclerview.decoration.RecyclerDecoration;
import com.torravel.health.user.model.CurUser;
import com.torravel.health.user.model.UserModel;
import com.torravel.health.user.view.activity.EditUserActivity;
import com.torravel.health.user.view.activity.UserInfoActivity;
import com.dravanex.tian.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索会员
 */

public class SearchMemberActivity extends BaseActivity implements SearchMemberView {
    @BindView(R.id.searchEd)
    EditText searchEd;
    @BindView(R.id.cancelSearchBtn)
    Button cancelSearchBtn;
    @BindView(R.id.memberSearchRv)
    RecyclerView memberSearchRv;
    @BindView(R.id.noSearchTv)
    TextView noSearchTv;
    SelfCircleMemberRecycleViewAdapter adapter;
    SearchMemberPresenter presenter = new SearchMemberPresenterImpl();
    /**
     * searchResults is the list the adapter shows, and the item callbacks index into it by
     * position; members is the unfiltered source it is rebuilt from.
     */
    List<CircleMember> searchResults = new ArrayList<>();
    List<CircleMember> members;
    CircleModel circleModel;
    Handler handler = new Handler();
    @BindColor(R.color.list_divider_color)
    int divideColor;
    /**
     * Posted through handler on each edit. It clears searchResults before filterMembers refills
     * it, so matches never pile up across keystrokes.
     */
    Runnable searchRunnable = new Runnable() {
        @Override
        public void run() {
            String keyword = searchEd.getText().toString();
            searchResults.clear();
            filterMembers(searchResults, keyword);
            adapter.notifyDataSetChanged();
        }
    };

    public static Intent createIntent(Context context, List<CircleMember> members, CircleModel circleModel) {
        return new Intent(context, SearchMemberActivity.class)
                .putParcelableArrayListExtra("key_search_member", (ArrayList<? extends Parcelable>) members)
                .putExtra("key_search_member_circle_model", circleModel);
    }

    @Override
    protected int getResId() {
        return R.layout.airhealth_search_member_activity;
    }

    @Override
    protected void initData() {
        memberSearchRv.setLayoutManager(new LinearLayoutManager(getContext()));
        memberSearchRv.addItemDecoration(new RecyclerDecoration.DividerBuilder()
                .setColor(getResources().getColor(R.color.list_divider_color))
                .setHeight(1).build());
        circleModel = getIntent().getParcelableExtra("key_search_member_circle_model");
        members = getIntent().getParcelableArrayListExtra("key_search_member");
        long userId = CurUser.getMasterUser().serverId;
        int manageType = circleModel.getManageType();
        adapter = new SelfCircleMemberRecycleViewAdapter(userId, manageType);
        memberSearchRv.setAdapter(adapter);
        memberSearchRv.addOnItemTouchListener(adapter.getSlideManager());
        adapter.setListener(new SelfCircleMemberRecycleViewAdapter.OnMemberActionListener() {
            @Override
            public void onItemClick(int memberPos) {
                // Positions index searchResults, not members, because the adapter is showing the
                // filtered list.
                CircleMember member = searchResults.get(memberPos);
                // Tapping someone else opens their profile by userId. Tapping the current master
                // user opens the edit screen for their own UserModel instead.
                if (!(member.userId == CurUser.getMasterUser().serverId)) {
                    getContext().startActivity(UserInfoActivity.Companion.getCallIntent(getContext(), member.userId));
                } else {
                    UserModel userInfo = CurUser.getMasterUser();
                    getContext().startActivity(EditUserActivity.getCallIntent(getContext(), userInfo));
                }
            }

            @Override
            public void onItemDelete(int memPos) {
                CircleMember member = searchResults.get(memPos);
                // memPos goes to the presenter along with the circle id and user id.
                // onMemberDeleted later receives a position and removes that index.
                presenter.deleteMember(circleModel.getCircleId(), member.userId, memPos);
            }
        });

        searchEd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The search runs after every edit, including one that empties the box. An empty
                // keyword matches every name, because indexOf of an empty string returns 0.
                handler.post(searchRunnable);
            }
        });
        presenter.setView(this);
    }

    @Override
    protected void initThemeColor() {
        // The theme color goes to the adapter rather than the title bar, so this must run after
        // initData has created the adapter.
        adapter.setChatBackgroundColor(getThemeColor());
    }

    public void filterMembers(List<CircleMember> circleMembers, String filterText) {
        if (filterText == null) return;
        for (int i = 0; i < members.size(); i++) {
            // A name matches if the keyword occurs anywhere in it, ignoring case. For example,
            // keyword "an" matches "Diana" because "DIANA".indexOf("AN") is 2, which is greater
            // than -1.
            if ((members.get(i).name.toUpperCase().indexOf(filterText.toUpperCase()) > -1) ||
                    members.get(i).name.contains(filterText)) {
                circleMembers.add(members.get(i));
            }
        }
        // When nothing matches, the list is hidden and the no-result text is shown. Otherwise the
        // adapter is pointed at the filled list and refreshed.
        if (circleMembers.size() == 0) {
            noSearchTv.setVisibility(View.VISIBLE);
            memberSearchRv.setVisibility(View.GONE);
            noSearchTv.setText("该圈子中没有该成员");
        } else {
            noSearchTv.setVisibility(View.GONE);
            memberSearchRv.setVisibility(View.VISIBLE);
            adapter.setMembers(circleMembers);
            adapter.notifyDataSetChanged();
        }
    }

    @OnClick(R.id.cancelSearchBtn)
    public void onClickCancel() {
        finish();
    }

    @Override
    public void onMemberDeleted(int memPos) {
        // Removes the deleted row from the current results and from members. The search is not run again.
        members.remove(searchResults.remove(memPos));
        adapter.setMembers(searchResults);
        adapter.notifyDataSetChanged();
    }
}
