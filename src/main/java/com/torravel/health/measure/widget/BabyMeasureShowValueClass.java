/*
 * Custom LinearLayout that shows one measured value as a bordered box with a title strip on top
 * and a value text below. The constructor inflates the layout into itself and binds the box and
 * both text views through ButterKnife. setColor restyles the border and title strip, and
 * setTitleAndValue fills the two texts.
 */
package com.torravel.health.measure.widget;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torravel.health.R;
import com.torravel.health.other.ui.UIUtils;

public class BabyMeasureShowValueClass extends LinearLayout {

    @BindView(R.id.valueFly)
    LinearLayout valueFly;
    @BindView(R.id.titleTv)
    TextView titleTv;
    @BindView(R.id.valueTv)
    TextView valueTv;

    public BabyMeasureShowValueClass(Context context, AttributeSet attrs) {
        super(context, attrs);
        // With attachToRoot true, inflate adds the layout's children under this view and returns
        // this view, so bind finds the three ids among its own children.
        View view = LayoutInflater.from(context).inflate(R.layout.baby_measure_value_show_linear_layout, this, true);
        ButterKnife.bind(this, view);
    }

    /**
     * Parameter order is background, then line; the line color is used for the box stroke and for
     * the title text. Returns this so a setTitleAndValue call can be chained.
     */
    public BabyMeasureShowValueClass setColor(int colorBg,int colorLine){
        GradientDrawable gradientDrawable = new GradientDrawable();

        gradientDrawable.mutate();
        // The stroke is 1 dp wide and all four corners of the outer box are rounded to 5 dp.
        gradientDrawable.setStroke(UIUtils.dpToPx(1f), colorLine);
        gradientDrawable.setCornerRadius(UIUtils.dpToPx(5f));

        valueFly.setBackground(gradientDrawable);


        //创建， 本地背景是目标背景色
        GradientDrawable drawableitem = new GradientDrawable();
        drawableitem.mutate();
        drawableitem.setColor(colorBg);
        // Radii come in x,y pairs for top-left, top-right, bottom-right and bottom-left. Only the
        // title strip's top corners are rounded, to 5 dp, so it fits the outer box's rounded top
        // while its bottom edge meets the value text square.
        drawableitem.setCornerRadii(new float[]{
                UIUtils.dpToPx(5f),UIUtils.dpToPx(5f),
                UIUtils.dpToPx(5f),UIUtils.dpToPx(5f),
                0,0,
                0,0
        });

        titleTv.setBackground(drawableitem);
        titleTv.setTextColor(colorLine);

        this.invalidate();

        return this;
    }

    public void setTitleAndValue(String title,String value){
        titleTv.setText(title);
        valueTv.setText(value);
        this.invalidate();
    }
}
