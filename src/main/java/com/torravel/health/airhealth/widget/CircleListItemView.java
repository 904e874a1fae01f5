/*
 * A list row for a circle that turns taps on its add and detail buttons into callbacks on an
 * ItemClickListener, picking the callback from the circle type and join status of circleItem. The
 * view fields are filled by CircleListItemView$$ViewBinder. setItemClickListener must be called
 * and circleItem set before any tap, because both handlers use listener and circleItem without a
 * null check.
 */
package com.torravel.health.airhealth.widget;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torravel.health.airhealth.model.CircleModel;
import com.torravel.health.domain.other.log.LogUtils;
import com.torravel.health.other.widget.imageview.CircleImageView;
import com.dravanex.tian.R;

public class CircleListItemView extends FrameLayout {

    @BindView(R.id.circleHeadIv)
    CircleImageView circleHeadIv;
    @BindView(R.id.circleTypeUrl)
    ImageView circleTypeUrl;
    @BindView(R.id.circleNameTv)
    TextView titleTv;
    @BindView(R.id.peopleNumberTv)
    TextView peopleNumberTv;
    @BindView(R.id.introductionTv)
    TextView introductionTv;
    @BindView(R.id.addButton)
    Button addBtn;
    @BindView(R.id.detailButton)
    Button detailBtn;
    /**
     * position is passed along with onJoin and onExit so the listener can tell which row was
     * tapped.
     */
    private int position;
    CircleModel circleItem;

    @OnClick(R.id.addButton)
    public void addCircleBtn(View view) {
        // For type 1, join status 1 or 2 calls onJoin with the row position, and status 3 or 4
        // calls onRemove. For type 4, status 1 or 2 calls onAddClick with the tapped button. Any
        // other type or status does nothing.
        if (circleItem.getCircleType() == 1) {
            switch (circleItem.getJoinStatus()) {
                case 1://申请加入
                case 2:
                    listener.onJoin(circleItem,position);
                    break;
                case 3:
                    listener.onRemove(circleItem);
                    break;
                case 4:
                    listener.onRemove(circleItem);
                    break;
            }
        } else if (circleItem.getCircleType() == 4) {
            switch (circleItem.getJoinStatus()) {
                case 1:
                case 2:
                    listener.onAddClick((Button) view, circleItem);
                    break;
            }
        }
    }

    @OnClick(R.id.detailButton)
    public void circleDetailBtn(View view) {
        LogUtils.log("");
        // Status 4 opens the circle details; every other status, such as 1, is routed to onExit.
        if (circleItem.getJoinStatus() != 4) {
            listener.onExit(circleItem,position);
        } else {
            listener.onEnterDetail(circleItem);
        }
    }

    protected CircleListItemView(Context context) {
        super(context);
    }

    public void setItemClickListener(ItemClickListener listener) {
        this.listener = listener;
    }

    ItemClickListener listener;

    public interface ItemClickListener {

        void onJoin(CircleModel circleInfo,int position);

        void onRemove(CircleModel item);

        void onEnterDetail(CircleModel circleInfo);

        void onAddClick(Button button, CircleModel circleInfo);

        void onExit(CircleModel circleInfo,int position);
    }
}
