/*
 * Shows a row of four tappable sections (mood, weather, report, share) inflated from a layout, and
 * forwards each tap to an OperationListener. The constructor inflates and binds the views, then
 * registers this view as the click listener of the four section groups. onClick maps the tapped
 * group's id to one listener method. The report section's icon, background and label depend on two
 * settings, attachType and themeColor. Each setter stores its value and reapplies the style, so
 * they can be called in either order and the last call sees both values.
 */
package com.torravel.health.mooddiary.view.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torravel.health.R;

public class OperationView extends LinearLayout implements View.OnClickListener{

    @BindView(R.id.moodIv)
    ImageView moodIv;

    @BindView(R.id.weatherIv)
    ImageView weatherIv;

    @BindView(R.id.measuredDataIv)
    ImageView measuredDataIv;

    @BindView(R.id.shareCircleIv)
    ImageView shareCircleIv;

    @BindView(R.id.analysisReportTv)
    TextView analysisReportTv;

    @BindView(R.id.l_mood)
    ViewGroup lMood;
    @BindView(R.id.l_weather)
    ViewGroup lWeather;
    @BindView(R.id.l_report)
    ViewGroup lReport;
    @BindView(R.id.l_share)
    ViewGroup lShare;

    public static final int TYPE_DELETE = 0;
    public static final int TYPE_ATTOUCH_REPORT = 1;
    public static final int TYPE_NO_ATTOUCH_REPORT = 2;

    ImageView[] ivs;

    /**
     * Defaults to 0, which equals TYPE_DELETE, but the report style is only applied once
     * setAttachType or initThemeColor is called, so until then the layout's own icon and label
     * show.
     */
    int attachType;
    /**
     * Defaults to 0, a fully transparent ARGB color, so a background set from it before
     * initThemeColor is invisible.
     */
    int themeColor;

    private OperationListener operationListener;

    public OperationView(Context context) {
        this(context, null);
    }

    public void initMoodData(int moodId){
        moodIv.setImageResource(moodId);
    }

    /**
     * Restyles the report icon and its label from attachType. A value outside the three TYPE_
     * constants matches no case and leaves the previous style in place.
     */
    void initRelateStyle(){

        switch (attachType){
            case TYPE_DELETE:
                measuredDataIv.setImageResource(R.drawable.diary_delete);
                measuredDataIv.setBackgroundColor(themeColor);
                analysisReportTv.setText("删除");
                break;
            case TYPE_ATTOUCH_REPORT:
                measuredDataIv.setImageResource(R.drawable.diary_locatioon_blue);
                measuredDataIv.setBackgroundColor(themeColor);
                analysisReportTv.setText("移除报告");
                break;
            case TYPE_NO_ATTOUCH_REPORT:
                measuredDataIv.setImageResource(R.drawable.diary_report_gray);
                // Transparent, so the gray icon shows with no theme background.
                measuredDataIv.setBackgroundColor(Color.TRANSPARENT);
                analysisReportTv.setText("添加报告");
                break;

        }

    }

    /**
     * resId is passed straight to setImageResource, so it must be a drawable resource id.
     */
    public void initShareCircle(int resId){
        shareCircleIv.setImageResource(resId);
    }

    public void initThemeColor(int themeColor) {
        this.themeColor = themeColor;
        initRelateStyle();
    }

    public void initWeatherData(int weatherId){
        weatherIv.setImageResource(weatherId);
    }

    @Override
    public void onClick(View v) {
        // All four section groups share this listener, so the clicked view's id decides which
        // callback runs.
        int resId = v.getId();
        // With no listener set, taps on every section are ignored.
        if(operationListener!=null){
            switch (resId){
                case R.id.l_mood:
                    operationListener.operationMood();
                    break;
                case R.id.l_weather:
                    operationListener.operationWeather();
                    break;
                case R.id.l_report:
                    operationListener.onRelateChange();
                    break;
                case R.id.l_share:
                    operationListener.operationShareCircleIv();
                    break;
            }
        }
    }

    public void setAttachType(int attachType) {
        this.attachType = attachType;
        initRelateStyle();
    }

    public void setOperationListener(OperationListener operationListener) {
        this.operationListener = operationListener;
    }

    public interface OperationListener{

        void operationMood();

        void operationWeather();

        void onRelateChange();

        void operationShareCircleIv();
    }

    public OperationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // attachToRoot is true, so the layout's views become children of this LinearLayout and
        // binding against the returned view finds them.
        View view= LayoutInflater.from(context).inflate(R.layout.mood_diary_operation,this,true);
        ButterKnife.bind(this,view);
        // Listeners go on the section groups rather than the icons, so a tap anywhere in a section
        // counts.
        lMood.setOnClickListener(this);
        lWeather.setOnClickListener(this);
        lReport.setOnClickListener(this);
        lShare.setOnClickListener(this);

        ivs = new ImageView[]{moodIv,weatherIv,measuredDataIv,shareCircleIv};

    }

}
