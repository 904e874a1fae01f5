/*
 * Shows a titled grid of weather icons and reports which cell the user taps, reusing the mood
 * picture layout and its view ids. initData sets the title, builds a MoodPictureAdapter over the
 * given icon array and lays it out in four columns. initThemeColor replaces the header image with
 * a bitmap built from the theme color. Taps reach onItemClick, which forwards the position to the
 * listener if one is set.
 */
package com.torravel.health.mooddiary.view.widget;

import android.content.Context;
import android.graphics.Bitmap;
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

public class WeatherPictureView extends FrameLayout implements AdapterView.OnItemClickListener {
    @BindView(R.id.moodGv)
    GridView weatherGv;

    @BindView(R.id.diaryTv)
    TextView weatherTv;

    @BindView(R.id.moodTitleIv)
    ImageView weatherIv;

    /**
     * Kept so that grid positions passed to the listener index into the same array the adapter
     * shows.
     */
    private int[] weathers;
    private WeatherChooseListener weatherChooseListener;

    public WeatherPictureView(Context context) {
        super(context);
        View view = LayoutInflater.from(context).inflate(R.layout.mood_picture_expression,this,true);
        ButterKnife.bind(this,view);
    }

    public void initData(int[] weatherIcons){
        weatherTv.setText("天气");
        this.weathers = weatherIcons;
        MoodPictureAdapter weatherAdapter = new MoodPictureAdapter(getContext(),weathers);
        weatherGv.setNumColumns(4);
        weatherGv.setAdapter(weatherAdapter);
        // Registered here rather than in a constructor, so taps are only handled after initData
        // has run.
        weatherGv.setOnItemClickListener(this);
    }

    public void initThemeColor(int themeColor){
        // The header image becomes a bitmap that ImageUtils.replaceColorPix builds from diary_bg
        // and the theme color.
        Bitmap bg = ImageUtils.replaceColorPix(getContext(),R.drawable.diary_bg,themeColor);
        weatherIv.setImageBitmap(bg);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if(weatherChooseListener!=null){
            // Sends the grid position, an index into weathers.
            weatherChooseListener.onWeatherClick(position);
        }
    }

    public void setWeatherChooseListener(WeatherChooseListener weatherChooseListener) {
        this.weatherChooseListener = weatherChooseListener;
    }

    public interface WeatherChooseListener{
        void onWeatherClick(int position);
    }

    public WeatherPictureView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Same inflation and binding as the one-argument constructor, for views created with an
        // attribute set.
        View view = LayoutInflater.from(context).inflate(R.layout.mood_picture_expression,this,true);
        ButterKnife.bind(this,view);
    }
}
