/*
 * A horizontal tab bar with one tab per ChartType value, each tab an icon above a label. Tapping a
 * tab highlights it and reports its type to the StatusChangeListener. The selected tab gets
 * selectedColor text, a tinted icon and a thin bar drawn by BgDrawable, while the others use a
 * fixed grey and no background. Nothing is styled until setThemeColor or a tap calls
 * initSelectView. setThemeColor sets the highlight color and icon filter, then reapplies the
 * selection, which starts as WEIGHT.
 */
package com.torravel.health.chart.view.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.LightingColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torravel.health.R;
import com.torravel.health.chart.model.ChartType;
import com.torravel.health.other.ui.UIUtils;

public class ChartNavigate extends LinearLayout implements View.OnClickListener{
    private int noselectedColor;
    private int selectedColor;
    ChartType currentChartType;

    private StatusChangeListener statusChangeListener;

    public ChartNavigate(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }


    private void init(Context context) {
        this.setBackgroundResource(R.drawable.measure_indicate_list_bg);
        initViews();

        // Opaque dark grey for unselected text; it is also the multiplier in the selected icon
        // filter.
        noselectedColor = 0xFF4C4C4C;
        currentChartType=ChartType.WEIGHT;
    }

    private void initViews() {
        ChartType[] values = ChartType.values();
        for (ChartType value : values) {
            addItem(value);
        }
    }



    /**
     * initSelectView relies on this layout: icon as child 0, label as child 1, and the ChartType
     * stored as the container's tag.
     */
    void addItem(ChartType type) {
        FrameLayout container = new FrameLayout(getContext());
        ImageView iconImage = new ImageView(getContext());
        FrameLayout.LayoutParams iconImageLp=new FrameLayout.LayoutParams(UIUtils.dpToPx(30),
                UIUtils.dpToPx(30));
        iconImageLp.topMargin= UIUtils.dpToPx(3);
        iconImageLp.gravity= Gravity.CENTER_HORIZONTAL;
        iconImage.setImageResource(type.getImageResId());
        container.addView(iconImage, iconImageLp);

        TextView textView = new TextView(getContext());
        textView.setText(type.getName());
        textView.setTextSize(12);
        FrameLayout.LayoutParams textViewLp = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        textViewLp.topMargin= UIUtils.dpToPx(37);
        textViewLp.gravity=Gravity.CENTER_HORIZONTAL;
        container.addView(textView, textViewLp);

        // Tabs are 60dp tall, and BgDrawable draws its bar in the last 3dp of that height.
        LinearLayout.LayoutParams clp = new LayoutParams(UIUtils.dpToPx(UIUtils.screenWidth/UIUtils.scale/6),
                UIUtils.dpToPx(60));
        container.setTag(type);
        container.setOnClickListener(this);
        this.addView(container, clp);
    }

    ColorFilter selectedColorFilter;

    void initSelectView(ChartType selected) {
        for (int i = 0; i < getChildCount(); i++) {
            FrameLayout container = (FrameLayout) getChildAt(i);
            ImageView iconImage = (ImageView) container.getChildAt(0);
            TextView textView = (TextView) container.getChildAt(1);

            ChartType t = (ChartType) container.getTag();

            if (selected == t) {
                iconImage.setColorFilter(selectedColorFilter);
                textView.setTextColor(selectedColor);
                container.setBackground(new BgDrawable(selectedColor));
            } else {
                iconImage.setColorFilter(null);
                textView.setTextColor(noselectedColor);
                container.setBackground(null);
            }
        }
    }

    @Override
    public void onClick(View v) {
        ChartType type = (ChartType) v.getTag();
        // The selection is stored before the listener runs, so a setThemeColor call from the
        // listener reapplies the new tab.
        currentChartType = type;
        initSelectView(type);
        if (statusChangeListener != null) {
            statusChangeListener.onStatusChange(type);
        }
    }

    public void setStatusChangeListener(StatusChangeListener statusChangeListener) {
        this.statusChangeListener = statusChangeListener;
    }

    public void setThemeColor(int color) {
        this.selectedColor = color;
        // Each icon channel is multiplied by 0x4C/255 and the theme channel is then added, capped
        // at 255; with theme 0x2080C0, a white pixel becomes 0x6CCCFF.
        selectedColorFilter = new LightingColorFilter(noselectedColor, color);
        initSelectView(currentChartType);
    }

    public interface StatusChangeListener {
        void onStatusChange(ChartType selected);
    }

    class BgDrawable extends Drawable {
        Paint paint;
        int color;

        public BgDrawable(int color) {
            paint = new Paint();
            this.color = color;
            paint.setColor(color);
        }


        @Override
        public void draw(Canvas canvas) {
            paint.setColor(color);
            // A 3dp bar across the bottom of the 60dp tab, drawn 60dp wide whatever the tab's
            // width.
            canvas.drawRect(0, UIUtils.dpToPx(57), UIUtils.dpToPx(60), UIUtils.dpToPx(60), paint);
        }

        @Override
        public void setAlpha(int alpha) {
            paint.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(ColorFilter cf) {

        }

        @Override
        public int getOpacity() {
            return PixelFormat.UNKNOWN;
        }
    }
}
