/*
 * Shows circle members as a ranking list, where each row gets a rank badge, an avatar, a name and
 * a metric worded by the sort type. The caller sets sortType and scoreColor on the adapter before
 * rows are created. bindData casts each item to CircleCompareUserData and passes it to bindUser,
 * which writes every view in the row. Holders read scoreColor once, when they are constructed.
 */
package com.torravel.health.airhealth.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torravel.health.domain.airhealth.CircleCompareUserData;
import com.torravel.health.base.view.adapter.BaseListAdapter;
import com.torravel.health.other.image.ImageUtils;
import com.torravel.health.other.widget.imageview.CircleImageView;
import com.dravanex.tian.R;

public class CircleCompareAdapter extends BaseListAdapter {


    /**
     * Compared with "score" and "measurement" in bindUser. It must be set through setSortType
     * before any row binds, because it is dereferenced on every bind.
     */
    String sortType;
    /**
     * Applied to scoreTv only in the holder constructor, so holders created before setScoreColor
     * keep the earlier color.
     */
    int scoreColor;

    @Override
    protected int getLayoutId() {
        return R.layout.self_circle_compare_item;
    }

    @Override
    protected BaseViewHolder createHolder(View view) {
        return createViewHolder(view);
    }

    protected CircleCompareUserItemViewHolder createViewHolder(View itemView){
        return new CircleCompareUserItemViewHolder(itemView);
    }

    @Override
    protected void bindData(BaseViewHolder holder, Object entity) {
        CircleCompareUserData rankedUser = (CircleCompareUserData) entity;
        bindUser((CircleCompareUserItemViewHolder)holder,rankedUser);
    }

    protected void bindUser(CircleCompareUserItemViewHolder holder,CircleCompareUserData rankedUser) {

        int ranking = rankedUser.ranking;
        // Ranks 1 to 3 show a medal image and hide the number. Each branch sets the visibility of
        // both views, so a recycled row never shows the medal and the number together.
        if(ranking < 4){
            holder.topThreeRankingIv.setVisibility(View.VISIBLE);
            holder.rankingTv.setVisibility(View.GONE);

            switch (ranking){
                case 1:
                    holder.topThreeRankingIv.setImageResource(R.drawable.self_circle_compare_top_one);
                    break;
                case 2:
                    holder.topThreeRankingIv.setImageResource(R.drawable.self_circle_compare_top_two);
                    break;
                case 3:
                    holder.topThreeRankingIv.setImageResource(R.drawable.self_circle_compare_top_three);
                    break;
            }
        }else{
            holder.topThreeRankingIv.setVisibility(View.GONE);
            holder.rankingTv.setVisibility(View.VISIBLE);
            // Rank 7 displays as the text "7".
            holder.rankingTv.setText(ranking+"");
        }

        // Gender 0 uses the woman placeholder drawable while the avatar loads; any other value
        // uses the man placeholder.
        ImageUtils.loadImage(rankedUser.avatarUrl,holder.avatarIv,rankedUser.gender == 0 ? R.drawable.avatar_woman : R.drawable.avatar_man);
        holder.userNameTv.setText(rankedUser.accountName);
        // Any sort type other than "score" or "measurement" falls through to the last branch and
        // shows keyValue as a kick count.
        if(sortType.equals("score")){
            holder.scoreTv.setText(rankedUser.keyValue+"分");
        }else if(sortType.equals("measurement")){
            // The int cast drops any fraction, so a value of 12.9 shows as 12 days.
            holder.scoreTv.setText("连续测量"+ (int)rankedUser.keyValue +"天");
        }else{
            holder.scoreTv.setText("被踢"+(int)rankedUser.keyValue+"次");
        }
    }

    public void setSortType(String sortType) {
        this.sortType = sortType;
    }

    public void setScoreColor(int scoreColor) {
        this.scoreColor = scoreColor;
    }

    /**
     * A non-static inner class, so its constructor can read the enclosing adapter's scoreColor.
     */
    public class CircleCompareUserItemViewHolder extends BaseViewHolder{

        @BindView(R.id.topThreeRankingIv)
        ImageView topThreeRankingIv;
        @BindView(R.id.rankingTv)
        TextView rankingTv;
        @BindView(R.id.avatarIv)
        CircleImageView avatarIv;
        @BindView(R.id.userNameTv)
        TextView userNameTv;
        @BindView(R.id.scoreTv)
        TextView scoreTv;

        public CircleCompareUserItemViewHolder(View itemView) {
            super(itemView);
            // Binds the annotated fields at once; this must happen before scoreTv is used on the
            // next line.
            ButterKnife.bind(this,itemView);
            scoreTv.setTextColor(scoreColor);
        }
    }

}
