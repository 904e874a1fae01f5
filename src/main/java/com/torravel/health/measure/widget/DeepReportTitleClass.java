/*
 * RelativeLayout section header that inflates a title item and shows a name beside an image view
 * filled with a theme colour. setDeepReportTitle stores both public fields and applies them at
 * once. Writing the fields directly has no visible effect until setDeepReportTitle is called
 * again.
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

import com.torravel.health.R;

public class DeepReportTitleClass extends RelativeLayout {

    public int themeColor;
    public String name;

    @BindView(R.id.titleTv)
    TextView titleTv;
    @BindView(R.id.imageIv)
    ImageView imageIv;

    public DeepReportTitleClass(Context context) {
        this(context, null);
    }

    public DeepReportTitleClass(Context context, AttributeSet attrs) {
        super(context, attrs);
        View view = LayoutInflater.from(context).inflate(R.layout.deep_report_title_item, this, true);
        ButterKnife.bind(this, view);
    }
    private void initShowView() {
        // Sets the image view's background to the flat theme colour; it doesn't change its image.
        imageIv.setBackgroundColor(themeColor);
        titleTv.setText(name);
    }

    public void setDeepReportTitle(int themeColor, String name) {
        this.themeColor = themeColor;
        this.name = name;
        initShowView();
    }
}
