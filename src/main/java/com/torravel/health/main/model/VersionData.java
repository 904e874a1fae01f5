/*
 * Holds an app update notice (message, download URL, force and show flags) and decides, together
 * with stored preferences, whether to show it. needShow(SpHelper) checks the force flag first,
 * then a persisted new-version mark, then the needShow field. setNewVersion stores that mark and
 * sends ACTION_NEW_VERSION as a local broadcast. Only message, downloadUrl and the two flags go
 * through the Parcel; the spHelper field is not parcelled.
 */
package com.torravel.health.main.model;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Parcel;
import android.os.Parcelable;

import com.torravel.health.domain.other.sp.SpHelper;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

public class VersionData implements Parcelable {

    public static final String KEY_VERSION_CODE = "version_code";
    public static final String KEY_NEW_VERSION = "new_version";
    public static final String ACTION_NEW_VERSION = "action_new_version";


    public String message;
    public String downloadUrl;
    public boolean isForce;           //是否强制升级
    public boolean needShow;       //是否需要显示

    public SpHelper spHelper;

    /**
     * Uses the helper passed in, not the spHelper field. The order decides the result: force wins
     * even when the mark is stored, and otherwise a stored mark hides the notice whatever needShow
     * says. For example, isForce false, mark true and needShow true returns false.
     */
    public boolean needShow(SpHelper spHelper) {
        if (isForce) {
            return true;
        }

        if (spHelper.getBoolean(VersionData.KEY_NEW_VERSION, false, true)) {
            return false;
        }

        if (needShow) {
            return true;
        }

        return false;
    }

    /**
     * After this, needShow returns false unless isForce is set; local receivers registered for
     * ACTION_NEW_VERSION are then notified.
     */
    public void setNewVersion(Context context, SpHelper spHelper) {
        SharedPreferences.Editor editor = spHelper.getPersistentEditor();
        editor.putBoolean(VersionData.KEY_NEW_VERSION, true);
        editor.apply();

        Intent sendIntent = new Intent(VersionData.ACTION_NEW_VERSION);
        LocalBroadcastManager.getInstance(context).sendBroadcast(sendIntent);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.message);
        dest.writeString(this.downloadUrl);
        dest.writeByte(isForce ? (byte) 1 : (byte) 0);
        dest.writeByte(needShow ? (byte) 1 : (byte) 0);
    }

    public VersionData() {
    }

    /**
     * Reads back the four values written in writeToParcel, in the same order.
     */
    protected VersionData(Parcel in) {
        this.message = in.readString();
        this.downloadUrl = in.readString();
        this.isForce = in.readByte() != 0;
        this.needShow = in.readByte() != 0;
    }

    public static final Parcelable.Creator<VersionData> CREATOR = new Parcelable.Creator<VersionData>() {
        @Override
        public VersionData createFromParcel(Parcel source) {
            return new VersionData(source);
        }

        @Override
        public VersionData[] newArray(int size) {
            return new VersionData[size];
        }
    };
}
