/*
 * Feeds a RecyclerView with one of three lists held by a UserListModel: family members, friends or
 * circles, chosen by curTab. The family and friend lists get trailing "add" rows. Each row is a
 * SwipeItemView wrapping the inflated item layout. onBindViewHolder stores the row's position as
 * its tag, and onClick and the delete dialog read it back and turn it into calls on
 * OnUserListClickListener. One SwipeOnItemListener tracks slide state for all rows and is reset
 * whenever the tab or data changes. The model, current user and click listener must be set before
 * rows are bound or tapped.
 */
package com.torravel.health.user.view.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torravel.health.R;
import com.torravel.health.airhealth.model.CircleModel;
import com.torravel.health.other.widget.dialog.BaseDialog;
import com.torravel.health.other.widget.dialog.MessageDialog;
import com.torravel.health.other.widget.swipeitemview.SwipeItemView;
import com.torravel.health.other.widget.swipeitemview.SwipeOnItemListener;
import com.torravel.health.user.model.CurUser;
import com.torravel.health.user.model.UserListModel;
import com.torravel.health.user.model.UserModel;
import com.torravel.health.user.view.behavior.IUserListView;

public class UserListAdapter extends RecyclerView.Adapter<UserListAdapter.UserItemViewHolder> implements SwipeOnItemListener.OnDeleteListener, View.OnClickListener {

    /**
     * Compared against the IUserListView.USER_LIST_TAB_* ids. Any value other than family or
     * friend is handled as the circle tab.
     */
    private int curTab = 0;
    private UserListModel userListModel;
    /**
     * Supplies the current user, whose serverId picks the row that gets the current-measure
     * marker.
     */
    private CurUser curUser;
    /**
     * Tint for the chat icon and current-user marker. It stays 0 until initThemeColor is called.
     */
    private int themeColor;

    /**
     * A single listener is shared by every row, so slide state is adapter-wide. The constructor
     * registers the adapter to receive its delete clicks.
     */
    private final SwipeOnItemListener swipeOnItemListener = new SwipeOnItemListener();
    private OnUserListClickListener onUserListClickListener;

    public UserListAdapter() {
        swipeOnItemListener.setOnDeleteListener(this);
    }

    /**
     * Indexes the list directly. Add rows lie past the list end and are filtered out by
     * initAddView before these getters run.
     */
    public CircleModel getCircleModel(int position) {
        return userListModel.circles.get(position);
    }

    public UserModel getFamilyUserModel(int position) {
        return userListModel.familys.get(position);
    }

    public UserModel getFriendUserModel(int position) {
        return userListModel.friends.get(position);
    }

    @Override
    public int getItemCount() {
        // A missing model means zero rows, so no row is bound or tapped before data arrives.
        if (userListModel == null) return 0;
        // family tab ends with two "add" rows, friend tab with one
        switch (curTab) {
            // With 3 family members the count is 5: rows 0-2 are members, row 3 is the local add
            // row and row 4 the remote add row.
            case IUserListView.USER_LIST_TAB_FAMILY:
                return userListModel.familys.size() + 2;
            case IUserListView.USER_LIST_TAB_FRIEND:
                return userListModel.friends.size() + 1;
            default:
                return userListModel.circles.size();
        }
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    public SwipeOnItemListener getSwipeOnItemListener() {
        return swipeOnItemListener;
    }

    /**
     * Returns true when the position is an add row, after styling that row. Family positions equal
     * to the list size and one past it are the local and remote add rows; on the friend tab only
     * the size itself is. Add rows show the add icon, cannot slide, and hide the score, sign bar,
     * chat and current-user views. Holders are recycled, so initUserModelView must set each of
     * these views again for data rows.
     */
    boolean initAddView(UserItemViewHolder userItemViewHolder, int position) {
        boolean isAddView = false;
        switch (curTab) {
            case IUserListView.USER_LIST_TAB_FAMILY:
                if (position == userListModel.familys.size()) {
                    userItemViewHolder.nameTv.setText("添加本机家人");
                    isAddView = true;
                } else if (position > userListModel.familys.size()) {
                    userItemViewHolder.nameTv.setText("添加远程家人");
                    isAddView = true;
                }
                break;
            case IUserListView.USER_LIST_TAB_FRIEND:
                if (position == userListModel.friends.size()) {
                    userItemViewHolder.nameTv.setText("添加好友");
                    isAddView = true;
                }
                break;
            default:
                break;
        }
        if (isAddView) {
            userItemViewHolder.swipeItemView.setItemCanSlide(false);
            userItemViewHolder.avatarIv.setImageResource(R.drawable.air_health_expert_add);
            userItemViewHolder.signBar.setVisibility(View.GONE);
            userItemViewHolder.chatIv.setVisibility(View.GONE);
            userItemViewHolder.currentMeasureUserIv.setVisibility(View.GONE);
            userItemViewHolder.scoreTv.setVisibility(View.GONE);
        }

        return isAddView;
    }

    /**
     * Circle rows reuse the user layout but turn off sliding and hide every user-only view.
     */
    void initCircleModelView(UserItemViewHolder userItemViewHolder, CircleModel circle) {
        userItemViewHolder.nameTv.setText(circle.getName());
        circle.setCircleAvatarInImageView(userItemViewHolder.avatarIv);
        userItemViewHolder.swipeItemView.setItemCanSlide(false);
        userItemViewHolder.chatIv.setVisibility(View.GONE);
        userItemViewHolder.signBar.setVisibility(View.GONE);
        userItemViewHolder.currentMeasureUserIv.setVisibility(View.GONE);
        userItemViewHolder.scoreTv.setVisibility(View.GONE);
    }

    /**
     * Rebinds all rows so visible markers pick up the new colour.
     */
    public void initThemeColor(int themeColor) {
        this.themeColor = themeColor;
        notifyDataSetChanged();
    }

    /**
     * Sets every view that initAddView and initCircleModelView may have hidden, because the holder
     * may have last shown one of those rows.
     */
    void initUserModelView(UserItemViewHolder userItemViewHolder, UserModel userModel) {
        userModel.setAvatarInImageView(userItemViewHolder.avatarIv);
        userItemViewHolder.nameTv.setText(userModel.getShowName());
        userItemViewHolder.signTv.setText(userModel.getSignString());

        if (userModel.isFriend()) {
            userItemViewHolder.scoreTv.setVisibility(View.GONE);
        } else {
            // Only non-friends with a nonzero score show it. A score of 85 displays "85分", and 0
            // hides the text.
            if (userModel.score != 0) {
                userItemViewHolder.scoreTv.setVisibility(View.VISIBLE);
                userItemViewHolder.scoreTv.setText(userModel.score + "分");
            } else {
                userItemViewHolder.scoreTv.setVisibility(View.GONE);
            }
        }

        // Remote family wins over baby when both hold. 0 means no label and hides typeIv.
        int typeRes;
        if (userModel.isRemoteFamily()) {
            typeRes = R.drawable.user_list_remote_label;
        } else if (userModel.isBaby()) {
            typeRes = R.drawable.user_list_baby_label;
        } else {
            typeRes = 0;
        }
        userItemViewHolder.signBar.setVisibility(View.VISIBLE);
        if (typeRes == 0) {
            userItemViewHolder.typeIv.setVisibility(View.GONE);
        } else {
            userItemViewHolder.typeIv.setVisibility(View.VISIBLE);
            userItemViewHolder.typeIv.setImageResource(typeRes);
        }
        // The master user's row cannot slide.
        userItemViewHolder.swipeItemView.setItemCanSlide(!userModel.isMaster());
        // Marks the row whose serverId equals the current user's and tints the marker with the
        // theme colour.
        if (userModel.serverId == curUser.getCurUser().serverId) {
            userItemViewHolder.currentMeasureUserIv.setVisibility(View.VISIBLE);
            userItemViewHolder.currentMeasureUserIv.setBackgroundColor(themeColor);
        } else {
            userItemViewHolder.currentMeasureUserIv.setVisibility(View.GONE);
        }
        // Chat is offered only to remote family and friends.
        if (userModel.isRemoteFamily() || userModel.isFriend()) {
            userItemViewHolder.chatIv.setVisibility(View.VISIBLE);
            userItemViewHolder.chatIv.setBackgroundColor(themeColor);
        } else {
            userItemViewHolder.chatIv.setVisibility(View.GONE);
        }
    }

    @Override
    public void onBindViewHolder(UserItemViewHolder userItemViewHolder, int position) {
        // The tag is set before the add-row check so add rows also carry their position for
        // onClick.
        userItemViewHolder.swipeItemView.setTag(position);
        boolean isAddView = initAddView(userItemViewHolder, position);
        if (isAddView) return;
        // After add rows are excluded, the position is a valid index into the tab's list.
        switch (curTab) {
            case IUserListView.USER_LIST_TAB_FAMILY:
                initUserModelView(userItemViewHolder, getFamilyUserModel(position));
                break;
            case IUserListView.USER_LIST_TAB_FRIEND:
                initUserModelView(userItemViewHolder, getFriendUserModel(position));
                break;
            default:
                initCircleModelView(userItemViewHolder, getCircleModel(position));
        }
    }

    @Override
    public void onClick(View v) {
        // Reads the position stored at bind time. The add-row tests mirror initAddView, so the
        // same positions reach the add callbacks.
        int position = (int) v.getTag();
        switch (curTab) {
            case IUserListView.USER_LIST_TAB_FAMILY:
                if (position == userListModel.familys.size()) {
                    onUserListClickListener.onAddLocalClick();
                    return;
                } else if (position > userListModel.familys.size()) {
                    onUserListClickListener.onAddRemoteClick();
                    return;
                }
                break;
            case IUserListView.USER_LIST_TAB_FRIEND:
                if (position == userListModel.friends.size()) {
                    onUserListClickListener.onAddFriendClick();
                    return;
                }
                break;
            default:
                break;
        }
        // Data rows on every tab, including all circle rows, report through onItemClick.
        onUserListClickListener.onItemClick(position);
    }

    @Override
    public UserItemViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // The row is built in code rather than inflated, so the SwipeItemView needs explicit
        // full-width, wrap-height parameters.
        RecyclerView.LayoutParams itemParams = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        SwipeItemView userItemView = new SwipeItemView(viewGroup.getContext());
        userItemView.setLayoutParams(itemParams);
        // Inflated without attaching, then handed to setContentView so SwipeItemView places it.
        userItemView.setContentView(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.user_list_item, userItemView, false));
        userItemView.setOnSlideListener(this.swipeOnItemListener);
        // The adapter handles taps on the whole row, while chat taps go through the ButterKnife
        // binding.
        userItemView.setOnClickListener(this);
        return new UserItemViewHolder(userItemView);
    }

    @Override
    public void onDeleteClick(SwipeItemView curSwipeItemView) {
        // Asks for confirmation. Cancel shrinks the open row back. Confirm resets the slide state
        // and reports the row's tagged position for deletion.
        new MessageDialog.Builder().setMessage("您确定要删除？").setContext(curSwipeItemView.getContext()).setDialogButtonClickListener(new BaseDialog.DefaultDialogButtonClickListener() {
            @Override
            public void onCancelClick() {
                swipeOnItemListener.shrink();
            }

            @Override
            public void onConfirmClick() {
                swipeOnItemListener.reset();
                onUserListClickListener.onItemDelete((Integer) curSwipeItemView.getTag());
            }
        }).build().show();
    }

    /**
     * Switching tab clears slide state before rebinding, because positions now refer to a
     * different list.
     */
    public void setCurTab(int curTab) {
        this.curTab = curTab;
        swipeOnItemListener.reset();
        notifyDataSetChanged();
    }

    public void setCurUser(CurUser curUser) {
        this.curUser = curUser;
    }

    public void setOnUserListClickListener(OnUserListClickListener onUserListClickListener) {
        this.onUserListClickListener = onUserListClickListener;
    }

    /**
     * New data clears slide state and rebinds every row.
     */
    public void setUserListModel(UserListModel userListModel) {
        this.userListModel = userListModel;
        swipeOnItemListener.reset();
        notifyDataSetChanged();
    }

    /**
     * Non-static so onChatClick can reach the adapter's listener. The fields are filled by the
     * generated binding.
     */
    class UserItemViewHolder extends RecyclerView.ViewHolder {
        SwipeItemView swipeItemView;

        @BindView(R.id.avatarIv)
        ImageView avatarIv;
        @BindView(R.id.nameTv)
        TextView nameTv;
        @BindView(R.id.signTv)
        TextView signTv;
        @BindView(R.id.scoreTv)
        TextView scoreTv;
        @BindView(R.id.chatIv)
        ImageView chatIv;
        @BindView(R.id.signBar)
        ViewGroup signBar;
        @BindView(R.id.typeIv)
        ImageView typeIv;
        @BindView(R.id.currentMeasureUserIv)
        ImageView currentMeasureUserIv;

        @OnClick(R.id.chatIv)
        void onChatClick() {
            // Uses the adapter position rather than the row tag.
            onUserListClickListener.onChatClick(getAdapterPosition());
        }

        UserItemViewHolder(View itemView) {
            super(itemView);
            // Binding happens before the cast. onCreateViewHolder passes a SwipeItemView, so the
            // cast holds there.
            ButterKnife.bind(this, itemView);
            swipeItemView = (SwipeItemView) itemView;
        }
    }

    /**
     * Positions are row positions. On the family and friend tabs, data rows match indices into the
     * matching list.
     */
    public interface OnUserListClickListener {
        void onItemClick(int position);

        void onItemDelete(int position);

        void onAddFriendClick();

        void onAddLocalClick();

        void onAddRemoteClick();

        void onChatClick(int position);
    }

}
