/*
 * Shows a titled grid of mood icons and reports which one is tapped. initData labels the title,
 * builds a MoodPictureAdapter over the given resource array, and lays it out in five columns. Taps
 * are passed on as grid positions. initThemeColor sets the title image to the diary_bg drawable
 * recolored for the theme through ImageUtils.replaceColorPix.
 */
package com.torravel.health.mooddiary.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torravel.health.R;
import com.torravel.health.mooddiary.view.adapter.MoodPictureAdapter;
import com.torravel.health.other.image.ImageUtils;

/**
 * 发表心情的表情以及图片
 */
public class DiaryPictureView extends FrameLayout implements AdapterView.OnItemClickListener {


    @BindView(R.id.moodGv)
    GridView moodGv;
    @BindView(R.id.diaryTv)
    TextView moodTv;
    @BindView(R.id.moodTitleIv)
    ImageView moodIv;

    private OnMoodClickListener onMoodClickListener;

    int themeColor;

    private int[] moods;

    public DiaryPictureView(Context context) {
        // Delegates with null attributes so both constructors inflate and bind the same layout.
        this(context, null);
    }

    public DiaryPictureView(Context context, AttributeSet attrs) {
        super(context, attrs);

        LayoutInflater layoutInflater = LayoutInflater.from(context);
        View view = layoutInflater.inflate(R.layout.mood_picture_expression, this, true);

        ButterKnife.bind(this, view);

    }

    public void initData(int[] moods) {
        moodTv.setText("心情");
        this.moods = moods;

        // A new adapter is built on each call, so calling initData again swaps in the new array.
        MoodPictureAdapter adapter = new MoodPictureAdapter(getContext(), this.moods);
        moodGv.setAdapter(adapter);
        // With five columns, ten moods make two rows.
        moodGv.setNumColumns(5);

        moodGv.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (onMoodClickListener != null) {
            // The position is zero-based in the order of the moods array, so the first icon gives
            // 0. With no listener set, the tap is ignored.
            onMoodClickListener.onMoodClick(position);
        }
    }

    public void initThemeColor(int themeColor) {
        this.themeColor = themeColor;

        moodIv.setImageBitmap(ImageUtils.replaceColorPix(getContext(),R.drawable.diary_bg,themeColor));
    }

    public void setOnMoodClickListener(OnMoodClickListener onMoodClickListener) {
        this.onMoodClickListener = onMoodClickListener;
    }

    public interface OnMoodClickListener{
        void onMoodClick(int position);
    }
}
