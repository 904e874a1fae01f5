/*
 * Lists a circle's members in a RecyclerView, wrapping each row in a SwipeItemView that can slide
 * open for deletion. setMembers supplies the data and setListener the callbacks. Row taps and
 * confirmed deletions reach the listener as positions, read from the tag that bindMember sets on
 * each row. All rows share one SwipeOnItemListener; it calls onDeleteClick here and is shrunk
 * again once the confirm dialog is answered. The chat icon opens a chat with that member.
 */
package com.torravel.health.airhealth.view.adapter;

import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torravel.health.airhealth.model.CircleMember;
import com.torravel.health.domain.base.util.PhoneValidator;
import com.torravel.health.other.image.ImageUtils;
import com.torravel.health.other.widget.swipeitemview.SwipeItemView;
import com.torravel.health.other.widget.swipeitemview.SwipeOnItemListener;
import com.torravel.health.other.widget.dialog.BaseDialog;
import com.torravel.health.other.widget.dialog.ConfirmDialog;
import com.torravel.health.other.widget.imageview.CircleImageView;
import com.torravel.health.system.view.activity.ChatActivity;
import com.dravanex.tian.R;

import java.util.List;

public class SelfCircleMemberRecycleViewAdapter extends RecyclerView.Adapter implements View.OnClickListener, SwipeOnItemListener.OnDeleteListener {
    /**
     * This is null until setMembers is called, and getItemCount reports 0 in that state.
     */
    List<CircleMember> members;
    /**
     * Must be set before any row is tapped or a deletion is confirmed, because onClick and the
     * dialog call it directly.
     */
    private OnMemberActionListener listener;
    private SwipeOnItemListener slideManager = new SwipeOnItemListener();

    long currentUserId;
    /**
     * Only the value 1 lets rows slide, as bindMember checks.
     */
    int manageMode;

    /**
     * Read in the holder constructor, so a new value affects only holders created after
     * setChatBackgroundColor is called.
     */
    int chatBackgroundColor;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindMember((SelfCircleMemberViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createMemberViewHolder(parent, viewType);
    }

    public SelfCircleMemberRecycleViewAdapter(long currentUserId, int manageMode) {
        this.currentUserId = currentUserId;
        this.manageMode = manageMode;
        // After registering, the manager calls onDeleteClick when a row is slid to delete.
        slideManager.setOnDeleteListener(this);
    }

    public void setChatBackgroundColor(int chatBackgroundColor) {
        this.chatBackgroundColor = chatBackgroundColor;
    }

    public SwipeOnItemListener getSlideManager() {
        return slideManager;
    }

    public void setMembers(List<CircleMember> members) {
        this.members = members;
        // Keeps the given list reference and redraws every row.
        notifyDataSetChanged();
    }

    public void setListener(OnMemberActionListener listener) {
        this.listener = listener;
    }

    /**
     * Each row is wrapped in a SwipeItemView that reports slides to the shared manager and clicks
     * to this adapter.
     */
    public SelfCircleMemberViewHolder createMemberViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.LayoutParams lp = new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
        SwipeItemView slideItemView = new SwipeItemView(parent.getContext());
        slideItemView.setLayoutParams(lp);
        View contentView = LayoutInflater.from(parent.getContext()).inflate(R.layout.create_circle_member_item_view, slideItemView, false);
        slideItemView.setContentView(contentView);
        slideItemView.setOnSlideListener(slideManager);
        slideItemView.setOnClickListener(this);
        return new SelfCircleMemberViewHolder(slideItemView);
    }

    public void bindMember(final SelfCircleMemberViewHolder holder, int position) {
        // onClick and onDeleteClick read the position from this tag, so it is reset on every
        // bind.
        holder.slideItem.setTag(position);
        CircleMember m = members.get(position);
        // Role 1 shows the manage label and any other role hides it. Both branches are needed
        // because holders are reused.
        if (m.role == 1) {
            holder.manageTv.setVisibility(View.VISIBLE);
        } else {
            holder.manageTv.setVisibility(View.GONE);
        }
        holder.accountNameTv.setText(m.name);
        ImageUtils.displayImage(m.avatarUrl, holder.userAvatarIv, m.gender == 0 ? R.drawable.avatar_woman : R.drawable.avatar_man);
        // A blank individuation falls back to the default string resource.
        if (PhoneValidator.isBlank(m.individuation)) {
            holder.userIndividuationTv.setText(R.string.user_list_item_default_individuation);
        } else {
            holder.userIndividuationTv.setText(m.individuation);
        }
        // other members can only be slid away for deletion in manage mode 1
        if (manageMode == 1 && currentUserId != members.get(position).id) {
            holder.slideItem.setItemCanSlide(true);
        } else {
            holder.slideItem.setItemCanSlide(false);
        }
    }

    @Override
    public int getItemCount() {
        return members == null ? 0 : members.size();
    }

    @Override
    public void onClick(View v) {
        // The tag holds the position from this row's last bind.
        int position = (int) v.getTag();
        listener.onItemClick(position);
    }

    @Override
    public void onDeleteClick(final SwipeItemView slideItem) {
        // Deletion waits for the confirm dialog. The slide manager is shrunk on either answer, so
        // an open row closes whichever button is pressed.
        new ConfirmDialog.ConfirmDialogBuilder()
                .setContent("您确定要删除该成员？")
                .setContext(slideItem.getContext())
                .setListener(new BaseDialog.DialogListener() {
                    @Override
                    public void onPositiveClick() {
                        slideManager.shrink();
                        // The reported position is the one tagged on the swiped row during
                        // bindMember.
                        listener.onItemDelete((Integer) slideItem.getTag());
                    }

                    @Override
                    public void onNegativeClick() {
                        slideManager.shrink();
                    }
                }).build()
                .show();
    }

    class SelfCircleMemberViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.userAvatarIv)
        CircleImageView userAvatarIv;
        @BindView(R.id.accountNameTv)
        TextView accountNameTv;
        @BindView(R.id.manageTv)
        TextView manageTv;
        @BindView(R.id.userIndividuationTv)
        TextView userIndividuationTv;
        @BindView(R.id.chatIv)
        ImageView chatIv;

        SwipeItemView slideItem;

        public SelfCircleMemberViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Every itemView is the SwipeItemView built in createMemberViewHolder, so this cast
            // holds for rows made by this adapter.
            slideItem = (SwipeItemView) itemView;
            chatIv.setBackgroundColor(chatBackgroundColor);
        }

        @OnClick(R.id.chatIv)
        void onChatClick() {
            // Looks up the member at the holder's current position and starts a chat screen with
            // that member's chat id.
            CircleMember m = members.get(getPosition());
            itemView.getContext().startActivity(ChatActivity.createIntent(itemView.getContext(), m.chatId));
        }
    }

    /**
     * Callbacks for the owner; each receives the adapter position of the affected member.
     */
    public interface OnMemberActionListener {
        void onItemDelete(int position);

        void onItemClick(int position);
    }
}
