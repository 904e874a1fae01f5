/*
 * Holds one mood diary entry for the UI: its mood and weather type codes, text, date and images,
 * plus links to the user and a measurement. The type codes index the drawable arrays as code minus
 * one. Image edits are tracked here: removeImage moves an image into deleteImages so the mapper
 * can send the deletion, while removeAllNewImage drops images that were never uploaded. The model
 * is Parcelable for passing between components and Cloneable for shallow copies.
 */
package com.torravel.health.mooddiary.model;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Parcel;
import android.os.Parcelable;

import com.torravel.health.R;
import com.torravel.health.domain.base.http.AjaxParams;
import com.torravel.health.domain.other.string.StringUtils;
import com.torravel.health.other.image.ImageUploader;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

public class DiaryModel implements Cloneable, Parcelable {
    //对应moodType的type值，把 值-1转化为在moodResId下标即可取得moodIcon图片资源ID
    public static final int[] moodResIds = {R.drawable.diary_smile_1, R.drawable.diary_laughed_2,
            R.drawable.diary_hermouth_3, R.drawable.diary_shy_4, R.drawable.diary_love_5,
            R.drawable.diary_black_10, R.drawable.diary_notgreat_9, R.drawable.diary_silence_8,
            R.drawable.diary_cry_7, R.drawable.diary_rage_6
    };

    /**
     * A weatherType of 1 through 8 reads entry weatherType-1.
     */
    public static final int[] weatherResIds = {R.drawable.weather_clear_1, R.drawable
            .weather_partly_cloudy_2, R.drawable.weather_clouds_3, R.drawable.weather_cloud_rain_4,
            R.drawable.weather_black_cloud_rain_5, R.drawable.weather_cloud_big_rain_6, R.drawable
            .weather_windy_7, R.drawable.weather_cloud_snow_8};

    public String content = "";
    public List<DiaryImageModel> images = new ArrayList<DiaryImageModel>();
    /**
     * Stays null until the first removeImage call. It is not written to the parcel, so it is null
     * again after unparcelling.
     */
    public List<DiaryImageModel> deleteImages;

    /**
     * 0 means the diary has not been saved on the server yet.
     */
    public long serverId;
    public int weatherType = 1;
    public int moodType = 1;
    public long measuredDataId;
    public long userId;
    public Date date;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.serverId);
        dest.writeLong(this.userId);
        dest.writeLong(this.measuredDataId);
        dest.writeInt(this.weatherType);
        dest.writeInt(this.moodType);
        dest.writeString(this.content);
        // -1 stands for a null date, and the constructor turns -1 back into null.
        dest.writeLong(date != null ? date.getTime() : -1);
        dest.writeTypedList(images);
    }

    public DiaryModel() {
    }

    /**
     * Must read the fields in exactly the order writeToParcel writes them.
     */
    protected DiaryModel(Parcel in) {
        this.serverId = in.readLong();
        this.userId = in.readLong();
        this.measuredDataId = in.readLong();
        this.weatherType = in.readInt();
        this.moodType = in.readInt();
        this.content = in.readString();

        long tmpDate = in.readLong();
        this.date = tmpDate == -1 ? null : new Date(tmpDate);
        this.images = in.createTypedArrayList(DiaryImageModel.CREATOR);
    }

    public static final Creator<DiaryModel> CREATOR = new Creator<DiaryModel>() {
        public DiaryModel createFromParcel(Parcel source) {
            return new DiaryModel(source);
        }

        public DiaryModel[] newArray(int size) {
            return new DiaryModel[size];
        }
    };

    public boolean hasHistoryData() {
        return measuredDataId != 0;
    }

    public boolean contentIsEmpty() {
        return StringUtils.isEmpty(content);
    }

    public BitmapDrawable getMoodDrawable(Context context) {
        // A moodType outside 1 to 10 throws ArrayIndexOutOfBoundsException. The cast requires the
        // resource to be a bitmap drawable.
        return (BitmapDrawable) context.getResources().getDrawable(moodResIds[moodType - 1]);
    }

    public BitmapDrawable getWeatherDrawable(Context context) {
        return (BitmapDrawable) context.getResources().getDrawable(weatherResIds[weatherType - 1]);
    }

    public int getWeatherResId() {
        return weatherResIds[weatherType - 1];
    }

    public int getMoodResId() {
        return moodResIds[moodType - 1];
    }

    //从字符判断天气type
    public static int WeatherInfoToType(String weatherInfo) {
        // Matches exact strings and returns a code from 0 to 7. Any unmatched text returns 0, the
        // same as the first case; for example, "中雨" returns 4. A null argument throws
        // NullPointerException.
        if (weatherInfo.equals("晴")) {
            return 0;
        } else if (weatherInfo.equals("多云")) {
            return 1;
        } else if (weatherInfo.equals("阴")) {
            return 2;
        } else if (weatherInfo.equals("小雨")) {
            return 3;
        } else if (weatherInfo.equalsIgnoreCase("大雨") || weatherInfo.equals("中雨")
                || weatherInfo.equals("暴雨") || weatherInfo.equals("大暴雨") || weatherInfo.equals("特大暴雨")
                || weatherInfo.equals("中雨转大雨") || weatherInfo.equals("小雨转中雨") || weatherInfo.equals
                ("大雨转暴雨") || weatherInfo.equals("暴雨转大暴雨")) {

            return 4;
        } else if (weatherInfo.equalsIgnoreCase("雷阵雨伴有冰雹")) {
            return 6;
        } else if (weatherInfo.equalsIgnoreCase("小雪") || weatherInfo.equalsIgnoreCase("中雪")
                || weatherInfo.equalsIgnoreCase("大雪") || weatherInfo.equals("暴雪") || weatherInfo.equals
                ("小雪转中雪") || weatherInfo.equals("中雪转大雪") || weatherInfo.equals("大雪转暴雪")) {
            return 7;
        } else {
            return 0;
        }
    }


    /**
     * Positions at or past the end are ignored. A negative position reaches images.remove and
     * throws IndexOutOfBoundsException. The removed image is kept in deleteImages so the mapper
     * can report the deletion.
     */
    public void removeImage(int position) {
        if (hasImage()) {
            if (position < images.size()) {
                if (deleteImages == null) {
                    deleteImages = new ArrayList<>();
                }
                deleteImages.add(images.remove(position));
            }
        }
    }

    /**
     * Drops images with serverId 0, which exist only locally. It uses Iterator.remove so the list
     * can be changed safely during the loop. deleteImages is left untouched.
     */
    public void removeAllNewImage() {
        Iterator<DiaryImageModel> it = images.iterator();
        while (it.hasNext()) {
            if (it.next().serverId == 0l) {
                it.remove();
            }
        }
    }

    //把相对路径的图片补全为七牛图片的绝对URL
    public void prepareImage() {
        // Paths that already start with "http" are kept; any other path gets the image base URL
        // prefixed. The paths are changed in place.
        if (!hasImage()) {
            return;
        }
        for (DiaryImageModel image : images) {
            if (!image.enlarge.startsWith("http")) {
                image.enlarge = ImageUploader.Companion.getQiniuBaseImageUrl() + image.enlarge;
            }
        }
    }

    public boolean hasImage() {

        return images != null && images.size() > 0;
    }

    public List<String> getImageUrls() {
        // Always returns a new list, which is empty when there are no images.
        List<String> list = new ArrayList<>();
        if (hasImage()) {
            for (DiaryImageModel model : images) {
                list.add(model.enlarge);
            }
        }
        return list;
    }

    public AjaxParams getShareDiaryAjax() {
        // topic_type is fixed at 3, and img_flag is 1 when the diary has at least one image,
        // otherwise 0.
        AjaxParams params = new AjaxParams();
        params.put("associate_id", serverId);
        params.put("topic_type", 3);
        params.put("img_flag", hasImage() ? 1 : 0);
        params.put("measurement_id", measuredDataId);
        return params;
    }

    @Override
    public Object clone() {
        DiaryModel diaryModel = null;
        try {
            // super.clone() is shallow, so the clone shares the images and deleteImages lists and
            // the Date with the original. Removing an image from the clone also changes the
            // original. If CloneNotSupportedException were thrown, the method would return null.
            diaryModel = (DiaryModel) super.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        return diaryModel;
    }
}
