/*
 * Holds a Weibo uid, access token and expiry, moving them between SharedPreferences through
 * SpHelper and Android Parcels. The expiry is a boxed Long. saveToSp stores a null expiry as 0,
 * and the SpHelper constructor reads a missing key back as 0. A Parcel round trip, by contrast,
 * keeps null distinct from 0.
 */
package com.torravel.health.user.model;

import android.content.SharedPreferences;
import android.os.Parcel;
import android.os.Parcelable;

import com.torravel.health.domain.other.sp.SpHelper;

/**
 * 微博授权返回一组三个值，uid, token, 和过期时间
 */
public class WeiboInfoModel implements Parcelable {
    //微博的uid
    public String uid;
    //token
    public String token;
    //过期时间
    public Long overTime;


    public static final String KEY_WEIBO_INFO_MODEL = "key_weibo_info_model";


    public void saveToSp(SpHelper spHelper) {
        SharedPreferences.Editor editor = spHelper.getConfigEditor();
        editor.putString("weibo_uid", uid);
        editor.putString("weibo_access_token", token);
        // putLong takes a primitive, so a null overTime is stored as 0L instead of failing on
        // unboxing.
        editor.putLong("weibo_expires_in", overTime == null ? 0L : overTime);
        editor.commit();
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.uid);
        dest.writeString(this.token);
        // writeValue keeps a null overTime distinct from 0 across a Parcel, unlike the copy in
        // preferences.
        dest.writeValue(this.overTime);
    }

    public WeiboInfoModel() {
    }

    public WeiboInfoModel(SpHelper spHelper) {
        this.uid = spHelper.getString("weibo_uid", null);
        this.token = spHelper.getString("weibo_access_token", null);
        // The default of 0 matches what saveToSp writes for a null expiry, so the two cases read
        // back the same.
        this.overTime = spHelper.getLong("weibo_expires_in", 0L);
    }

    /**
     * Reads in writeToParcel order: uid, token, then the boxed overTime through readValue.
     */
    private WeiboInfoModel(Parcel in) {
        this.uid = in.readString();
        this.token = in.readString();
        this.overTime = (Long) in.readValue(Long.class.getClassLoader());
    }

    public static final Parcelable.Creator<WeiboInfoModel> CREATOR = new Parcelable.Creator<WeiboInfoModel>() {
        @Override
        public WeiboInfoModel createFromParcel(Parcel source) {
            return new WeiboInfoModel(source);
        }

        @Override
        public WeiboInfoModel[] newArray(int size) {
            return new WeiboInfoModel[size];
        }
    };
}
