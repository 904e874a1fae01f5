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
import com.torravel.health.other.widget.slide.SlideItemView;
import com.torravel.health.other.widget.slide.SlideManager;
import com.torravel.health.other.widget.dialog.BaseDialog;
import com.torravel.health.other.widget.dialog.ConfirmDialog;
import com.torravel.health.other.widget.imageview.CircleImageView;
import com.torravel.health.system.view.activity.ChatActivity;
import com.torravel.health.user.model.UserInfo;
import com.torravel.health.user.view.activity.EditUserActivity;
import com.torravel.health.user.view.activity.UserInfoActivity;
import com.dravanex.tian.R;

import java.util.ArrayList;
import java.util.List;

public class CircleMemberAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
        implements IDataAdapter<List<ClassMember>>, SlideManager.OnSlideListener {

    final List<ClassMember> members = new ArrayList<>();

    //增加slide管理器
    private SlideManager slideManager = new SlideManager();
    UserInfo currentUser;
    int chatColor;
    Context context;
    long circleId;
    int role;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createMemberViewHolder(parent, viewType);
    }

    public CircleMemberAdapter(Context context, UserInfo currentUser, long circleId, int chatColor, int role) {
        this.currentUser = currentUser;
        this.circleId = circleId;
        this.chatColor = chatColor;
        this.context = context;
        this.role = role;
        slideManager.setOnSlideListener(this);
    }


    public MemberViewHolder createMemberViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.LayoutParams layoutParams =
                new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        SlideItemView itemView = new SlideItemView(parent.getContext());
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

    public CircleMemberAdapter setActionListener(CircleMemberAdapter.MemberActionListener actionListener) {
        this.actionListener = actionListener;
        return this;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        MemberViewHolder temp = (MemberViewHolder) holder;
        temp.slideItem.setTag(position);
        ClassMember member = members.get(position);
        if (member.getManageFlag() == 1) {
            temp.manageTv.setVisibility(View.VISIBLE);
        } else {
            temp.manageTv.setVisibility(View.GONE);
        }
        int res = member.getRoleFlagRes();
        if (res > 0) {
            temp.roleTypeFlag.setVisibility(View.VISIBLE);
            temp.roleTypeFlag.setImageResource(res);
        } else {
            temp.roleTypeFlag.setVisibility(View.GONE);
        }
        temp.accountNameTv.setText(member.getName());
        ImageUtils.displayImage(member.getAvatarUrl(), temp.userAvatarIv,
                member.getGender() == 0 ? R.drawable.avatar_woman : R.drawable.avatar_man);
        if (PhoneValidator.isValid(member.getSignature())) {
            temp.userIndividuationTv.setText(R.string.user_list_item_default_individuation);
        } else {
            temp.userIndividuationTv.setText(member.getSignature());
        }

        if (role == 1 && currentUser.userId != members.get(position).getUserId()) {
            temp.slideItem.setItemCanSlide(true);
        } else {
            temp.slideItem.setItemCanSlide(false);
        }

    }

    @Override
    public int getItemCount() {
        return members.size();
    }

    public SlideManager getSlideManager() {
        return slideManager;
    }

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
    public void onSlideDelete(final SlideItemView slideItemView) {
        final int position = (int) slideItemView.getTag();
        if (members != null && members.size() > 0) {
            new ConfirmDialog.ConfirmDialogBuilder().
                    setMessage("您确定要删除该成员么?").setContext(slideItemView.getContext()).setDialogListener(new BaseDialog.DialogListener() {
                @Override
                public void onConfirm() {
                    slideManager.closeItems();
                    actionListener.onMemberDelete(members.get(position));
                }

                @Override
                public void onCancel() {
                    slideManager.restoreItems();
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
        SlideItemView slideItem;

        public MemberViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            slideItem = (SlideItemView) itemView;
            chatIv.setBackgroundColor(chatColor);
        }

        @OnClick(R.id.chatIv)
        void onChatClick() {
            ClassMember member = members.get(getPosition());
            itemView.getContext().startActivity(ChatActivity.createIntent(context, member.getChatId()));
        }
        @OnClick({R.id.userAvatarIv,R.id.accountNameTv})
        void onUserClick(){
            ClassMember member = members.get(getPosition());
            if(member.getUserId() == currentUser.userId){
                itemView.getContext().startActivity(EditUserActivity.newIntent(itemView.getContext(),currentUser));
            }else {
                itemView.getContext().startActivity(UserInfoActivity.launcher.newIntent(itemView.getContext(),member.getUserId()));
            }

        }
    }
}
