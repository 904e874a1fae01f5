/*
 * A notice record that can be passed between Android components as a Parcel, with helpers that
 * classify it by its flags. An operateFlag of 1 with a finishOpeFlag of 0 marks a notice still
 * waiting for the user to act. An operateFlag of 0 marks a plain message, and a viewFlag of 0
 * marks it unread. writeToParcel and the Parcel constructor must handle the fields in the same
 * order. The date travels as epoch milliseconds, with -1 standing for null.
 */
package com.torravel.health.system;

import android.os.Parcel;
import android.os.Parcelable;

import com.torravel.health.domain.other.date.DateUtils;

import java.util.Date;

public class NoticeModel implements Parcelable {

    public String hostName;
    public String pathName;
    public String content;
    public Long serverId;
    public Date date;
    public Integer finishOpeFlag;
    public Integer viewFlag;
    public Integer operateFlag;
    /**
     * 消息类型
     */
    public Integer noticeType;
    /**
     * 关联id
     */
    public Long relationId;

    public NoticeModel() {
    }

    /**
     * Formatting of the date is left entirely to DateUtils.convertShortTip.
     */
    public String getTimeShortTip(){
        return DateUtils.convertShortTip(date);
    }

    /**
     * 需要操作的
     */
    public boolean needOperate() {
        //未操作
        return operateFlag != null && operateFlag == 1 && finishOpeFlag == 0;
    }

    /**
     * True only for a non-null operateFlag equal to 0, so an operateFlag of null gives false.
     */
    public boolean noticeMessage() {
        return operateFlag != null && operateFlag == 0;
    }

    /**
     * 是否显示小红点
     */
    public boolean showNotHandleDot() {
        // Uses the same condition as needOperate, so the dot appears exactly for notices that
        // still await an operation.
        return operateFlag != null && operateFlag == 1 && finishOpeFlag == 0;
    }


    /**
     * viewFlag 为0表示未读
     */
    public boolean unread() {
        return viewFlag == 0;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor or other special object.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The constructor below reads the fields back positionally, so adding or reordering a
        // field here must be mirrored there.
        dest.writeLong(this.serverId);
        dest.writeInt(this.finishOpeFlag);
        dest.writeInt(this.viewFlag);
        dest.writeInt(this.operateFlag);
        dest.writeInt(this.noticeType);
        dest.writeString(this.hostName);
        dest.writeString(this.pathName);
        dest.writeString(this.content);
        dest.writeLong(this.relationId);
        dest.writeLong(this.date != null ? this.date.getTime() : -1);
    }

    // 读取顺序与 writeToParcel 的写入顺序一致
    protected NoticeModel(Parcel in) {
        this.serverId = in.readLong();
        this.finishOpeFlag = in.readInt();
        this.viewFlag = in.readInt();
        this.operateFlag = in.readInt();
        this.noticeType = in.readInt();
        this.hostName = in.readString();
        this.pathName = in.readString();
        this.content = in.readString();
        this.relationId = in.readLong();
        long time = in.readLong();
        // The -1 written for a null date is turned back into null here.
        this.date = time == -1 ? null : new Date(time);
    }

    /**
     * Parcelable requires CREATOR so the framework can rebuild instances, and createFromParcel
     * delegates to the protected constructor.
     */
    public static final Creator<NoticeModel> CREATOR = new Creator<NoticeModel>() {
        public NoticeModel createFromParcel(Parcel source) {
            return new NoticeModel(source);
        }

        public NoticeModel[] newArray(int size) {
            return new NoticeModel[size];
        }
    };
}
