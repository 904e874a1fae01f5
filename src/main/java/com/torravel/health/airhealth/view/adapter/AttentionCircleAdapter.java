/*
 * Renders a list of circles as colored tiles in a RecyclerView. Both binding entry points,
 * onBindViewHolder and bindPosition, go through bindHolder, which paints the tile background and
 * then calls the base bindPosition. bindData, the base class hook, casts the entity to
 * CircleModel, and bindCircle fills the name and member count.
 */
package com.torravel.health.airhealth.view.adapter;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.torravel.health.airhealth.model.CircleModel;
import com.torravel.health.base.view.adapter.BaseListAdapter;
import com.dravanex.tian.R;

/**
 * Shows each CircleModel as a tile with its name and member count, with a background color chosen
 * by position.
 */
public class AttentionCircleAdapter extends BaseListAdapter {
    /**
     * Six color resources. bindHolder picks circleBgColors[position % 6], so position 7 gets the
     * second color and the pattern repeats every six tiles. The literal 6 in bindHolder must
     * change if entries are added or removed.
     */
    int[] circleBgColors = {R.color.air_health_circle_bg_1,R.color.air_health_circle_bg_2,R.color.air_health_circle_bg_3,
    R.color.air_health_circle_bg_4,R.color.air_health_circle_bg_5,R.color.air_health_circle_bg_6};

    @Override
    protected int getLayoutId() {
        return R.layout.friend_attention_circle_item_activity;
    }

    @Override
    protected BaseViewHolder createHolder(View view) {
        return createViewHolder(view);
    }

    protected CircleViewHolder createViewHolder(View itemView){
        return new CircleViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // Routed through bindHolder so the background color is set on this bind path as well as
        // through bindPosition.
        bindHolder((CircleViewHolder) holder, position);
    }

    @Override
    public void bindPosition(BaseViewHolder baseViewHolder, int i) {
        bindHolder((CircleViewHolder) baseViewHolder, i);
    }

    public void bindHolder(CircleViewHolder holder, int i){
        // getColor resolves the resource id to a color value through the row's own Resources.
        holder.itemLy.setBackgroundColor(holder.itemView.getResources().getColor(circleBgColors[i%6]));
        super.bindPosition(holder,i);
    }
    @Override
    protected void bindData(BaseViewHolder holder, Object entity) {
        // Items must be CircleModel instances; any other type fails here with a
        // ClassCastException.
        CircleModel circle = (CircleModel) entity;
        bindCircle((CircleViewHolder)holder,circle);
    }

    protected void bindCircle(CircleViewHolder holder,CircleModel circle) {
        holder.nameTv.setText(circle.getName());
        // Forced visible on every bind, so the count always shows whatever the view's earlier
        // state.
        holder.peopleNumberTv.setVisibility(View.VISIBLE);
        // A member count of 12 displays as "(12)".
        holder.peopleNumberTv.setText("("+circle.getMemberCount()+")");
        // setTextSize(float) takes scaled pixels, so names render at 13sp.
        holder.nameTv.setTextSize(13);
    }


    /**
     * Declares the three bound views. The constructor only calls super and binds nothing itself.
     */
    class CircleViewHolder extends BaseListAdapter.BaseViewHolder{

        @BindView(R.id.itemLy)
        ViewGroup itemLy;
        @BindView(R.id.nameTv)
        TextView nameTv;
        @BindView(R.id.peopleNumberTv)
        TextView peopleNumberTv;
        public CircleViewHolder(View itemView) {
            super(itemView);
        }
    }

}
