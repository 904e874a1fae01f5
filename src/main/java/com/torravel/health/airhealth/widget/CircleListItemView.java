package com.torravel.health.airhealth.widget;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.torravel.health.airhealth.model.CircleModel;
import com.torravel.health.domain.base.log.Logger;
import com.torravel.health.other.widget.imageview.CircleImageView;
import com.dravanex.tian.R;

public class CircleListItemView extends FrameLayout {

    @Bind(R.id.circleHeadIv)
    CircleImageView circleHeadIv;
    @Bind(R.id.circleTypeUrl)
    ImageView circleTypeUrl;
    @Bind(R.id.circleNameTv)
    TextView titleTv;
    @Bind(R.id.peopleNumberTv)
    TextView peopleNumberTv;
    @Bind(R.id.introductionTv)
    TextView introductionTv;
    @Bind(R.id.addButton)
    Button addBtn;
    @Bind(R.id.detailButton)
    Button detailBtn;
    private int position;
    CircleModel circleItem;

    @OnClick(R.id.addButton)
    public void addCircleBtn(View view) {
        if (circleItem.getCircleType() == 1) {
            switch (circleItem.getJoinState()) {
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
            switch (circleItem.getJoinState()) {
                case 1:
                case 2:
                    listener.onAddClick((Button) view, circleItem);
                    break;
            }
        }
    }

    @OnClick(R.id.detailButton)
    public void circleDetailBtn(View view) {
        Logger.log("");
        if (circleItem.getJoinState() != 4) {
            listener.onExit(circleItem,position);
        } else {
            listener.onEnterDetail(circleItem);
        }
    }

    protected CircleListItemView() {
        super(null);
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
