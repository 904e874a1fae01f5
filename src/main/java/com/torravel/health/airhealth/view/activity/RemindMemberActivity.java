/*
 * Lets the user pick which circle members to remind, using a list grouped by circle. createIntent
 * packs all the groups plus the members chosen earlier. initData unpacks them, copies each chosen
 * member's checked flag onto the matching members in the groups, builds the adapter over the
 * groups and expands every group. The confirm action in the title bar is added only when at least
 * one group exists, and it returns the adapter's checked members as the result.
 */
package com.torravel.health.airhealth.view.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;
import android.widget.ExpandableListView;

import butterknife.BindView;

import com.torravel.health.airhealth.model.CircleMemberGroupModel;
import com.torravel.health.airhealth.model.RemindMember;
import com.torravel.health.airhealth.view.adapter.CircleMemberExpandableAdapter;
import com.torravel.health.base.view.activity.BaseActivity;
import com.torravel.health.domain.base.util.PhoneValidator;
import com.torravel.health.other.toast.ToastUtil;
import com.torravel.health.other.widget.searchview.SearchView;
import com.dravanex.tian.R;

import java.util.ArrayList;
import java.util.List;

public class RemindMemberActivity extends BaseActivity {

    @BindView(R.id.userSearch)
    SearchView mSearch;
    @BindView(R.id.exUserLv)
    ExpandableListView mElv;


    CircleMemberExpandableAdapter adapter;
    List<CircleMemberGroupModel> circleMembers;//所有集合
    List<RemindMember> chosenMembers;//选中集合

    /**
     * Both lists are cast to ArrayList, so callers must pass ArrayList instances whose elements
     * are Parcelable.
     */
    public static Intent createIntent(Context context, List<CircleMemberGroupModel> circleList,
                                      List<RemindMember> remindMembers) {
        Intent intent = new Intent(context, RemindMemberActivity.class);
        intent.putParcelableArrayListExtra("key_circle_member_list", (ArrayList<? extends Parcelable>) circleList);
        intent.putParcelableArrayListExtra("key_chose_remind_member_list", (ArrayList<? extends Parcelable>) remindMembers);
        return intent;
    }

    @Override
    protected int getResId() {
        return R.layout.air_remind_member_fragment;
    }

    @Override
    protected void initData() {
        getTitleBar().setTitle(getResources().getString(R.string.air_health_push_remind_user));
        //设置监听
        mSearch.setSearchCallBack(new SearchView.OnSearchCallBack() {
            @Override
            public void onSearch(String keyWord) {
                // The search callback only shows a toast for an empty keyword or an empty member
                // list. It does not filter the list.
                if (PhoneValidator.isEmpty(keyWord)) {//过滤
                    ToastUtil.show(getContext(), "搜索栏还是空的");
                } else if (circleMembers != null && circleMembers.size() == 0) {//过滤
                    ToastUtil.show(getContext(), "不存在会员");
                }
            }
        });
        circleMembers = getIntent().getParcelableArrayListExtra("key_circle_member_list");
        chosenMembers = getIntent().getParcelableArrayListExtra("key_chose_remind_member_list");
        if (circleMembers.size() != 0) {
            // The result is read from the adapter at confirm time, so it reflects the boxes ticked
            // in the list rather than the incoming chosenMembers.
            getTitleBar().setRightText("确定").setRightClickAction(new Runnable() {
                @Override
                public void run() {
                    Intent intent = new Intent();
                    chosenMembers = adapter.getCheckedMembers();
                    intent.putParcelableArrayListExtra("key_chose_remind_member_list_back", (ArrayList<? extends Parcelable>) chosenMembers);
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                }
            });
        }

        //将chosenMembers的同步到circleMembers中
        if (chosenMembers != null && chosenMembers.size() != 0) {
            for (RemindMember chose : chosenMembers) {
                for (CircleMemberGroupModel groupModel : circleMembers) {
                    for (RemindMember all : groupModel.members) {
                        if (all.userId == chose.userId) {
                            all.checked = chose.checked;
                        }
                    }
                }
            }
        }

        //适配器
        adapter = new CircleMemberExpandableAdapter(this, circleMembers, mElv);
        mElv.setAdapter(adapter);
        // Every group is expanded, so all members are visible without tapping a header.
        for (int i = 0; i < adapter.getGroupCount(); i++) {
            mElv.expandGroup(i);
        }
    }

    @Override
    protected void initThemeColor() {
        getTitleBar().initThemeColor(getThemeColor());
    }
}
