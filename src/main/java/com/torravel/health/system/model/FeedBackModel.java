/*
 * Holds one feedback entry and can be passed between Android components as a Parcelable. It
 * derives display values from its raw fields: image URLs from a host prefix plus paths, a
 * formatted time from the timestamp, and an avatar chosen by id. writeToParcel and the Parcel
 * constructor must keep the same field order.
 */
package com.torravel.health.system.model;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.widget.ImageView;

import com.torravel.health.R;
import com.torravel.health.clubcircle.apiresult.ImageData;
import com.torravel.health.domain.other.date.DateUtils;
import com.torravel.health.other.image.ImageUtils;
import com.torravel.health.user.model.CurUser;

import java.util.ArrayList;
import java.util.List;

public class FeedBackModel implements Parcelable {
    public long id;
    public long feedBackId;

    public String content;
    public String email;
    public String timeStamp;

    /**
     * Prefix joined to each entry of paths to form a full image address.
     */
    public String hosts;
    public String[] paths;

    public FeedBackModel() {
    }

    /**
     * Returns an empty list when paths is null or empty. Otherwise each path becomes one ImageData
     * whose two arguments are the same concatenated string. For example, hosts "h/" and path
     * "a.jpg" give "h/a.jpg" for both.
     */
    public List<ImageData> getImage() {
        List<ImageData> imageDatas = new ArrayList<>();
        if (paths != null && paths.length > 0) {
            for (String addStr : paths) {
                imageDatas.add(new ImageData(hosts + addStr, hosts + addStr));
            }
        }
        return imageDatas;
    }

    /**
     * A null timestamp gives an empty string. Otherwise the value is reformatted using the pattern
     * from the date_format_second string resource.
     */
    public String getTimeString(Context context) {
        if (timeStamp == null) {
            return "";
        }
        String patter = context.getResources().getString(R.string.date_format_second);
        return DateUtils.stringToTime(timeStamp, patter);
    }

    /**
     * 是否是用户的反馈
     */
    public boolean isUserFeed() {
        // True only for id 0 together with a positive feedBackId. For example, id 0 with
        // feedBackId 7 gives true, and id 3 with feedBackId 7 gives false.
        return (id == 0 && feedBackId > 0);
    }

    /**
     * Only a nonzero id loads the master user's avatar. With id 0 a null url is handed to
     * ImageUtils along with the launcher icon resource.
     */
    public void setAvatarInImageView(ImageView imageView) {
        String url = null;
        if (id != 0) {
            url = CurUser.getMasterUser().avatar;
        }
        ImageUtils.displayImage(url, imageView, R.mipmap.ic_launcher);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order here must match the read order in the Parcel constructor below. Swapping two
     * lines would put values into the wrong fields.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.id);
        dest.writeLong(this.feedBackId);
        dest.writeString(this.content);
        dest.writeString(this.email);
        dest.writeString(this.timeStamp);
        dest.writeString(this.hosts);
        dest.writeStringArray(this.paths);
    }

    protected FeedBackModel(Parcel in) {
        this.id = in.readLong();
        this.feedBackId = in.readLong();
        this.content = in.readString();
        this.email = in.readString();
        this.timeStamp = in.readString();
        this.hosts = in.readString();
        this.paths = in.createStringArray();
    }

    /**
     * Android uses this creator to rebuild instances and arrays from a Parcel.
     */
    public static final Parcelable.Creator<FeedBackModel> CREATOR = new Parcelable.Creator<FeedBackModel>() {
        @Override
        public FeedBackModel createFromParcel(Parcel source) {
            return new FeedBackModel(source);
        }

        @Override
        public FeedBackModel[] newArray(int size) {
            return new FeedBackModel[size];
        }
    };
}
