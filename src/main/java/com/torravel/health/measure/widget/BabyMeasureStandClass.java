/*
 * RelativeLayout card with an icon, a title, two value boxes and a manual-input button. Colour and
 * text calls are passed on to the left and right BabyMeasureShowValueClass children, with a redraw
 * requested afterwards. initUser stores the user that the button's click handler reads and hides
 * that button. The handler therefore depends on initUser having been called first, because curUser
 * starts null.
 */
package com.torravel.health.measure.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torravel.health.R;
import com.torravel.health.measure.widget.dialog.MeasureHandleInputDialog;
import com.torravel.health.user.model.CurUser;
import com.torravel.health.user.model.UserModel;

public class BabyMeasureStandClass extends RelativeLayout {

    @BindView(R.id.iconIv)
    ImageView iconIv;
    @BindView(R.id.titleTv)
    TextView titleTv;
    @BindView(R.id.leftValueClass)
    BabyMeasureShowValueClass leftValueClass;
    @BindView(R.id.rightValueClass)
    BabyMeasureShowValueClass rightValueClass;
    @BindView(R.id.handleIv)
    ImageView handleIv;


    CurUser curUser;
    public BabyMeasureStandClass(Context context, AttributeSet attrs) {
        super(context, attrs);
        View view = LayoutInflater.from(context).inflate(R.layout.baby_measure_stand_relative_layout, this, true);
        ButterKnife.bind(this, view);
    }

    public void initUser(CurUser curUser) {
        this.curUser = curUser;
        handleIv.setVisibility(GONE);//屏蔽手动输入数据
    }


    @OnClick(R.id.handleIv)
    void onHandleIvClick() {
        // curUser is dereferenced here, so a click before initUser throws a NullPointerException.
        // The dialog is handed the clone rather than the object returned by getCurUser.
        UserModel user = (UserModel) curUser.getCurUser().clone();
        MeasureHandleInputDialog.Builder builder = new MeasureHandleInputDialog.Builder()
                .user(user);
        builder.setContext(getContext());
        builder.build().show();
    }

    /**
     * This takes line first, then background, and swaps them when calling each child's
     * setColor(bg, line). For example, setColor(red, white) gives red borders on a white title
     * strip.
     */
    public void setColor(int colorLine,int colorBg){

        leftValueClass.setColor(colorBg,colorLine);
        rightValueClass.setColor(colorBg,colorLine);

        this.invalidate();
    }
    /**
     * The first pair fills leftValueClass and the second pair fills rightValueClass.
     */
    public void setNameValue(String nameLeft,String valueLeft,String nameRight,String valueRight){

        leftValueClass.setTitleAndValue(nameLeft,valueLeft);
        rightValueClass.setTitleAndValue(nameRight,valueRight);

        this.invalidate();
    }


    /**
     * resId must be a drawable resource id; it replaces the icon image, and title replaces the
     * title text.
     */
    public void setTitleAndIv(String title,int resId){
        this.iconIv.setImageResource(resId);
        this.titleTv.setText(title);

        this.invalidate();
    }
}
