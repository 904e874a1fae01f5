/*
 * RecyclerView adapter for a circle's member list, where each row is a SwipeItemView wrapped
 * around an inflated member layout. Data arrives through notifyDataChanged, which replaces or
 * appends to members. onBindViewHolder fills in the name, avatar, signature, role flag and manage
 * label. All rows report to one shared SwipeOnItemListener, which calls onDeleteClick when a row's
 * delete is tapped; after confirmation the member goes to the MemberActionListener.
 */
package com.torravel.health.clubcircle.view.adapeter;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.shizhefei.mvc.IDataAdapter;
import com.torravel.health.clubcircle.apiresult.ClassMember;
import com.torravel.health.domain.base.util.PhoneValidator;
import com.torravel.health.other.image.ImageUtils;
import com.torravel.health.other.widget.swipeitemview.SwipeItemView;
import com.torravel.health.other.widget.swipeitemview.SwipeOnItemListener;
import com.torravel.health.other.widget.dialog.BaseDialog;
import com.torravel.health.other.widget.dialog.ConfirmDialog;
import com.torravel.health.other.widget.imageview.CircleImageView;
import com.torravel.health.system.view.activity.ChatActivity;
import com.torravel.health.user.model.UserModel;
import com.torravel.health.user.view.activity.EditUserActivity;
import com.torravel.health.user.view.activity.UserInfoActivity;
import com.dravanex.tian.R;

import java.util.ArrayList;
import java.util.List;

public class CircleMemberAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
        implements IDataAdapter<List<ClassMember>>, SwipeOnItemListener.OnDeleteListener {

    /**
     * Backing list indexed by adapter position; only notifyDataChanged changes it.
     */
    final List<ClassMember> members = new ArrayList<>();

    //增加slide管理器
    private SwipeOnItemListener slideManager = new SwipeOnItemListener();
    /**
     * Its serverId is compared with each member's user id to find the current user's own row.
     */
    UserModel currentUser;
    /**
     * Background color set on every row's chat icon when its holder is created, so all rows share
     * one color.
     */
    int chatColor;
    Context context;
    long circleId;
    /**
     * A value of 1 lets the rows of other members slide open for deletion.
     */
    int role;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createMemberViewHolder(parent, viewType);
    }

    /**
     * Registers itself on slideManager so delete taps from any row reach onDeleteClick.
     */
    public CircleMemberAdapter(Context context, UserModel currentUser, long circleId, int chatColor, int role) {
        this.currentUser = currentUser;
        this.circleId = circleId;
        this.chatColor = chatColor;
        this.context = context;
        this.role = role;
        slideManager.setOnDeleteListener(this);
    }


    /**
     * viewType is ignored, so every row has the same structure. The member layout is inflated
     * without attaching, then placed inside a SwipeItemView that shares slideManager with all
     * other rows.
     */
    public MemberViewHolder createMemberViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.LayoutParams layoutParams =
                new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        SwipeItemView itemView = new SwipeItemView(parent.getContext());
        itemView.setLayoutParams(layoutParams);
        itemView.setContentView(LayoutInflater.from(context).inflate(R.layout.create_circle_member_item_view, parent, false));
        itemView.setOnSlideListener(slideManager);
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        return new MemberViewHolder(itemView);
    }

    CircleMemberAdapter.MemberActionListener actionListener;

    /**
     * Returns this so the call can be chained after the constructor; a listener must be set before
     * any delete is confirmed.
     */
    public CircleMemberAdapter setActionListener(CircleMemberAdapter.MemberActionListener actionListener) {
        this.actionListener = actionListener;
        return this;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        MemberViewHolder memberHolder = (MemberViewHolder) holder;
        // The tag stores the position at bind time; onDeleteClick reads it back to find the
        // member, and every bind refreshes it.
        memberHolder.slideItem.setTag(position);
        ClassMember member = members.get(position);
        // Both branches set visibility because holders are recycled and would otherwise keep the
        // previous member's state; the same holds for the role flag and the slide setting below.
        if (member.getManageFlag() == 1) {
            memberHolder.manageTv.setVisibility(View.VISIBLE);
        } else {
            memberHolder.manageTv.setVisibility(View.GONE);
        }
        int res = member.getRoleFlagRes();
        // A result above 0 is used as a drawable id; 0 or less hides the flag.
        if (res > 0) {
            memberHolder.roleTypeFlag.setVisibility(View.VISIBLE);
            memberHolder.roleTypeFlag.setImageResource(res);
        } else {
            memberHolder.roleTypeFlag.setVisibility(View.GONE);
        }
        memberHolder.accountNameTv.setText(member.getName());
        // Gender 0 gets the woman placeholder; any other value gets the man placeholder.
        ImageUtils.displayImage(member.getAvatarUrl(), memberHolder.userAvatarIv,
                member.getGender() == 0 ? R.drawable.avatar_woman : R.drawable.avatar_man);
        if (PhoneValidator.isBlank(member.getSignature())) {
            memberHolder.userIndividuationTv.setText(R.string.user_list_item_default_individuation);
        } else {
            memberHolder.userIndividuationTv.setText(member.getSignature());
        }

        // For example, with role 1, current serverId 7 and member user id 9, the row can slide.
        // The same role with member id 7 blocks it, and so does any role other than 1.
        if (role == 1 && currentUser.serverId != members.get(position).getUserId()) {
            memberHolder.slideItem.setItemCanSlide(true);
        } else {
            memberHolder.slideItem.setItemCanSlide(false);
        }

    }

    @Override
    public int getItemCount() {
        return members.size();
    }

    public SwipeOnItemListener getSlideManager() {
        return slideManager;
    }

    /**
     * clear true replaces the list, and false appends to it, as for a next page.
     * notifyDataSetChanged then rebinds every row, which refreshes the position tags.
     */
    @Override
    public void notifyDataChanged(List<ClassMember> data, boolean clear) {
        if (clear) {
            members.clear();
        }
        members.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public boolean isEmpty() {
        return members.size() == 0;
    }

    @Override
    public void onDeleteClick(final SwipeItemView slideItemView) {
        // The member is looked up only when the positive button is pressed, at the position stored
        // by the last bind. The adapter leaves members unchanged here; it only closes the slide
        // before passing the member on.
        final int position = (int) slideItemView.getTag();
        if (members != null && members.size() > 0) {
            new ConfirmDialog.ConfirmDialogBuilder().
                    setContent("您确定要删除该成员么?").setContext(slideItemView.getContext()).setListener(new BaseDialog.DialogListener() {
                @Override
                public void onPositiveClick() {
                    slideManager.shrink();
                    actionListener.onMemberDelete(members.get(position));
                }

                @Override
                public void onNegativeClick() {
                    slideManager.shrink();
                }
            }).build().show();
        }
    }


    public interface MemberActionListener {
        void onMemberDelete(ClassMember member);
    }

    /**
     * 圈友列表item的holder
     */
    class MemberViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.userAvatarIv)
        CircleImageView userAvatarIv;
        @BindView(R.id.roleTypeFlag)
        ImageView roleTypeFlag;
        @BindView(R.id.accountNameTv)
        TextView accountNameTv;
        @BindView(R.id.userIndividuationTv)
        TextView userIndividuationTv;
        @BindView(R.id.chatIv)
        ImageView chatIv;
        @BindView(R.id.manageTv)
        TextView manageTv;
        /**
         * The same object as itemView, kept with its SwipeItemView type for the tag and slide
         * settings.
         */
        SwipeItemView slideItem;

        public MemberViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            slideItem = (SwipeItemView) itemView;
            chatIv.setBackgroundColor(chatColor);
        }

        @OnClick(R.id.chatIv)
        void onChatClick() {
            // The member comes from the holder's current position, not the one it was bound with.
            ClassMember member = members.get(getPosition());
            itemView.getContext().startActivity(ChatActivity.createIntent(context, member.getChatId()));
        }
        @OnClick({R.id.userAvatarIv,R.id.accountNameTv})
        void onUserClick(){
            ClassMember member = members.get(getPosition());
            // The user's own row opens the edit screen with currentUser; any other row opens that
            // member's profile by user id.
            if(member.getUserId() == currentUser.serverId){
                itemView.getContext().startActivity(EditUserActivity.getCallIntent(itemView.getContext(),currentUser));
            }else {
                itemView.getContext().startActivity(UserInfoActivity.Companion.newIntent(itemView.getContext(),member.getUserId()));
            }

        }
    }
}
