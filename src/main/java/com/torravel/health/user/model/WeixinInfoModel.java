/*
 * Holds the four strings returned by a WeChat login. The class can be passed between Android
 * components as a Parcelable, or kept in shared preferences through SpHelper. saveToSp writes each
 * field under its own key, and the SpHelper constructor reads those keys back with null as the
 * default. writeToParcel and the Parcel constructor move the same fields in one fixed order.
 */
package com.torravel.health.user.model;

import android.content.SharedPreferences;
import android.os.Parcel;
import android.os.Parcelable;

import com.torravel.health.domain.other.sp.SpHelper;

/**
 * Description: 记录微信登录后返回信息的model
 */
public class WeixinInfoModel implements Parcelable {
    public static final String KEY_WEIXIN_INFO_MODEL = "key_weixin_info_model";

    public String openId;
    public String code;
    //过期时间
    public String lang;
    public String unionid;

    public WeixinInfoModel() {
    }

    //保存到sharePreference
    public void saveToSp(SpHelper sp) {
        SharedPreferences.Editor editor = sp.getConfigEditor();
        // These four keys must stay the same as the ones read in the SpHelper constructor; lang is
        // stored under weixin_expires_in in both places.
        editor.putString("weixin_openid", openId);
        editor.putString("weixin_code", code);
        editor.putString("weixin_expires_in", lang);
        editor.putString("weixin_unionid", unionid);

        // apply() updates the in-memory preferences at once and writes to disk in the background,
        // so no success result comes back here.
        editor.apply();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Parcel values are read back by position, so this order (openId, code, lang, unionid)
        // must match the reads in the Parcel constructor.
        dest.writeString(this.openId);
        dest.writeString(this.code);
        dest.writeString(this.lang);
        dest.writeString(this.unionid);
    }

    public WeixinInfoModel(SpHelper sp) {
        this.openId = sp.getString("weixin_openid", null);
        this.code = sp.getString("weixin_code", null);
        this.lang = sp.getString("weixin_expires_in", null);
        this.unionid = sp.getString("weixin_unionid", null);
    }

    protected WeixinInfoModel(Parcel in) {
        this.openId = in.readString();
        this.code = in.readString();
        this.lang = in.readString();
        this.unionid = in.readString();
    }

    public static final Parcelable.Creator<WeixinInfoModel> CREATOR = new Parcelable.Creator<WeixinInfoModel>() {
        @Override
        public WeixinInfoModel createFromParcel(Parcel source) {
            return new WeixinInfoModel(source);
        }

        @Override
        public WeixinInfoModel[] newArray(int size) {
            return new WeixinInfoModel[size];
        }
    };
}
