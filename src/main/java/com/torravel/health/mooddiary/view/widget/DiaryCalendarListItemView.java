/*
 * Renders one diary entry as a row. The constructor inflates and binds the layout. setDiary fills
 * in the time, the mood and weather icons, the content text, and a marker shown only when the
 * entry has history data. initThemeColor tints that marker's background.
 */
package com.torravel.health.mooddiary.view.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torravel.health.R;
import com.torravel.health.domain.other.date.DateUtils;
import com.torravel.health.mooddiary.model.DiaryModel;

public class DiaryCalendarListItemView extends FrameLayout {

    @BindView(R.id.timeTv)
    TextView timeTv;
    @BindView(R.id.moodIv)
    ImageView moodIv;
    @BindView(R.id.weatherIv)
    ImageView weatherIv;
    @BindView(R.id.hdIv)
    ImageView hdIv;
    @BindView(R.id.imageMarkIv)
    ImageView imageMarkIv;
    @BindView(R.id.contentTv)
    TextView contentTv;

    int themeColor;

    public DiaryCalendarListItemView(Context context) {
        super(context);

        LayoutInflater layoutInflater = LayoutInflater.from(context);
        View view = layoutInflater.inflate(R.layout.diary_calendar_list_item, this, true);

        ButterKnife.bind(this, view);
    }


    /**
     * Exposes the image mark view so callers can fill it; setDiary leaves it untouched.
     */
    public ImageView getImageMarkIv() {
        return imageMarkIv;
    }

    public void initThemeColor(int themeColor) {
        this.themeColor = themeColor;
        hdIv.setBackgroundColor(themeColor);
    }

    public void setDiary(DiaryModel item) {
        // 24-hour time with seconds, for example 14:05:09.
        timeTv.setText(DateUtils.dateToString(item.date, "HH:mm:ss"));

        moodIv.setImageResource(item.getMoodResId());
        weatherIv.setImageResource(item.getWeatherResId());
        // GONE rather than INVISIBLE, so a hidden marker takes no space in the row.
        hdIv.setVisibility(item.hasHistoryData() ? VISIBLE : GONE);
        contentTv.setText(item.content);
    }
}
