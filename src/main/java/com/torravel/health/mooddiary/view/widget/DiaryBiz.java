/*
 * Maps stored mood and weather codes to drawable resources through two fixed tables. The codes are
 * 1-based, so code n selects table entry n-1.
 */
package com.torravel.health.mooddiary.view.widget;

import android.graphics.Bitmap;
import android.util.SparseArray;

import com.torravel.health.R;

import java.net.HttpURLConnection;

public class DiaryBiz {

    public static final int[] moodResIds = new int[]{
            R.drawable.diary_smile_1, //微笑
            R.drawable.diary_laughed_2, //大笑
            R.drawable.diary_hermouth_3, //呵呵
            R.drawable.diary_shy_4, //羞涩
            R.drawable.diary_love_5, //花痴
            R.drawable.diary_black_10, //乌云
            R.drawable.diary_notgreat_9, //不爽
            R.drawable.diary_silence_8, //沉默
            R.drawable.diary_cry_7, //哭泣
            R.drawable.diary_rage_6 //愤怒
    };

    public static final int[] weatherResIds = new int[]{
            R.drawable.weather_clear_1, //晴朗
            R.drawable.weather_partly_cloudy_2, //多云转晴
            R.drawable.weather_clouds_3, //多云
            R.drawable.weather_cloud_rain_4, //阴天
            R.drawable.weather_black_cloud_rain_5, //雷雨
            R.drawable.weather_cloud_big_rain_6, //暴雨
            R.drawable.weather_windy_7, //大风
            R.drawable.weather_cloud_snow_8, //大雪
    };

    /**
     * Five seconds, expressed in milliseconds (5000).
     */
    private static final int TIME_OUT = 5 * 1000;

    private static HttpURLConnection conn;
    private static SparseArray<Bitmap> moodBitmaps;
    private static SparseArray<Bitmap> weatherBitmaps;

    public static int getDiaryMoodResId(int diaryMood) {
        // Valid moods are 1 to 10. Mood 1 gives moodResIds[0] and mood 10 gives moodResIds[9]; any
        // other value throws ArrayIndexOutOfBoundsException.
        return moodResIds[diaryMood - 1];
    }

    public static int getDiaryWeatherResId(int diaryWeather) {
        // Valid codes are 1 to 8, one for each weatherResIds entry. Code 3 returns
        // weatherResIds[2], while 0 or 9 throws ArrayIndexOutOfBoundsException.
        return weatherResIds[diaryWeather - 1];
    }

    private static String diaryId = "5625";
    public interface UploadDiaryCallback{
        void onSuccess();
    }



}
