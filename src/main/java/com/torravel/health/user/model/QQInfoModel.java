/*
 * Holds the three strings from a QQ authorisation and moves them between SharedPreferences,
 * reached through SpHelper, and Android Parcels. saveToSp writes under three fixed keys that the
 * SpHelper constructor reads back, so a key renamed on only one side loses the stored value. The
 * Parcel path writes and reads the fields in the same order: openId, token, overTime.
 */
package com.torravel.health.user.model;

import android.content.SharedPreferences;
import android.os.Parcel;
import android.os.Parcelable;

import com.torravel.health.domain.other.sp.SpHelper;

/**
 * QQ等三方登录的对象  授权返回一组三个值，openID, token, 和过期时间,QQ登录涉及以上三个值
 */
public class QQInfoModel implements Parcelable{
    //QQ的openID
    public String openId;
    //token
    public String token;
    //过期时间
    public String overTime;

    public static final String KEY_QQ_INFO_MODEL="key_qq_info_model";

    /**
     * Only checks that overTime is non-null. An empty string also counts as present, and the
     * string is never parsed.
     */
    public boolean isQQTokenTimeAfterValue(){
        return overTime!=null;
    }

    public void saveToSp(SpHelper spHelper){
        SharedPreferences.Editor editor=spHelper.getConfigEditor();
        editor.putString("sp_key_qq_open_id",openId);
        editor.putString("sp_key_qq_access_token", token);
        editor.putString("sp_key_qq_expires_in", overTime);
        // commit() writes synchronously on the calling thread, so all three keys are stored in one
        // step.
        editor.commit();
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.openId);
        dest.writeString(this.token);
        dest.writeString(this.overTime);
    }

    public QQInfoModel() {
    }

    /**
     * Reads the same keys saveToSp writes. Any key that was never saved leaves its field null.
     */
    public QQInfoModel(SpHelper spHelper) {
        this.openId = spHelper.getString("sp_key_qq_open_id", null);
        this.token = spHelper.getString("sp_key_qq_access_token", null);
        this.overTime = spHelper.getString("sp_key_qq_expires_in", null);
    }

    /**
     * Must read in the exact order writeToParcel writes. Otherwise the strings land in the wrong
     * fields without any error.
     */
    private QQInfoModel(Parcel in) {
        this.openId = in.readString();
        this.token = in.readString();
        this.overTime = in.readString();
    }

    public static final Parcelable.Creator<QQInfoModel> CREATOR = new Parcelable.Creator<QQInfoModel>() {
        @Override
        public QQInfoModel createFromParcel(Parcel source) {
            return new QQInfoModel(source);
        }

        @Override
        public QQInfoModel[] newArray(int size) {
            return new QQInfoModel[size];
        }
    };
}
