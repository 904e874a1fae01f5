/*
 * Shows the user guide as a list of questions whose answers open and close on tap, with at most
 * one answer open at a time. The adapter is its own item click listener. onItemClick opens or
 * closes rows through their visible holders and records the open item in extended. init restores
 * that state whenever a row is bound again.
 */
package com.torravel.health.system.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.torravel.health.R;
import com.torravel.health.base.view.adapter.SimpleAdapter;
import com.torravel.health.base.view.behavior.OnItemClickListener;
import com.torravel.health.system.model.UserGuideDataModel;

public class UserGuideAdapter extends SimpleAdapter<UserGuideDataModel,UserGuideAdapter.UserGuideViewHolder> implements OnItemClickListener<UserGuideDataModel> {

    /**
     * The item whose answer is open, or null when none is. It is compared by reference, so only
     * the same instance held in models matches.
     */
    UserGuideDataModel extended;
    RecyclerView recyclerView;

    public UserGuideAdapter(){
        super();
        // Taps on rows reach onItemClick below.
        setOnItemClickListener(this);
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        // Kept so that onItemClick can find the holder shown for a position.
        this.recyclerView = recyclerView;
    }


    @Override
    protected UserGuideViewHolder buildHolder(View v) {
        return new UserGuideViewHolder(v);
    }

    @Override
    protected void init(UserGuideViewHolder holder, UserGuideDataModel data) {
        holder.questionTv.setText(data.title);
        holder.answerTv.setText(data.content);
        // A recycled holder gets its open or closed state from extended each time it is bound, not
        // from its previous row.
        holder.setExtend(extended == data);
    }

    @Override
    public void onItemClick(int pos, UserGuideDataModel data) {
        // The position is looked up in models rather than taken from pos.
        int holderPos = models.indexOf(data);
        UserGuideViewHolder holder = (UserGuideViewHolder) recyclerView.findViewHolderForPosition(holderPos);

        if(extended == null){
            //当前没有伸展任何项 此次点击展开一项
            holder.setExtend(true);
            extended = data;
        }else if(extended != data){
            //当前以及别的项目伸展 执行的操作为伸展新打开项 收缩以及打开项
            int lastExtendPos = models.indexOf(extended);
            // The row that was open before may be off screen, so no holder is returned for it. It
            // shows closed when it is bound again, because extended no longer matches it.
            UserGuideViewHolder lastExtendHolder = (UserGuideViewHolder) recyclerView.findViewHolderForPosition(lastExtendPos);
            if(lastExtendHolder != null){
                lastExtendHolder.setExtend(false);
            }
            holder.setExtend(true);
            extended = data;
        }else{
            //点击的条目之前被伸展 点击后收缩此项
            holder.setExtend(false);
            extended = null;
        }
    }

    @Override
    protected int getResId() {
        return R.layout.system_user_guide_item;
    }

    class UserGuideViewHolder extends SimpleViewHolder {

        @BindView(R.id.questionTv)
        TextView questionTv;
        @BindView(R.id.questionIv)
        ImageView questionIv;
        @BindView(R.id.answerTv)
        TextView answerTv;

        public UserGuideViewHolder(View v) {
            super(v);
        }

        /**
         * GONE takes the answer out of the layout, so a closed row shrinks to the question line
         * alone.
         */
        void setExtend(boolean extend) {
            if (extend) {
                questionIv.setImageResource(R.drawable.system_user_guide_extend);
                answerTv.setVisibility(View.VISIBLE);
            } else {
                questionIv.setImageResource(R.drawable.system_user_guide_shrink);
                answerTv.setVisibility(View.GONE);
            }
        }
    }
}
