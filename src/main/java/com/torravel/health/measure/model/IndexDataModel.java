/*
 * Describes one purchasable indicator: display data, per-period prices, the user's choice state
 * and the purchase or expiry state. getPriceName maps orderType to a period label, and getValidStr
 * turns buyIndexType and the parsed endDateStr into a validity label. It is Parcelable so it can
 * travel inside AccountNoteDataModel's indexDataModelList.
 */
package com.torravel.health.measure.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.torravel.health.domain.other.date.DateUtils;

import java.util.Date;

public class IndexDataModel implements Parcelable {

    public int id;
    public int iconRes;                      //图标
    public String name;                     //指标名称
    public String nameCode;                  //指标
    public String description;             //指标描述
    public float[] prices;
    public boolean isChoose;      //是否被选中
    public boolean isExtend;      //是否被展开
    public int buyIndexType;//购买状态

    /**
     * Starts at 2 for a new instance; the Parcel constructor replaces it with the written value.
     * priceNames lists the same three labels in this code's index order.
     */
    public int chosePriceType = 2;  //0.周体验 1.月体验 2.永久购买
    public String endDateStr;//结束日期
    public Date endDate;               //服务到期日期
    public float weekPrice;                 //周体验价格
    public float monthPrice;        //月体验
    public float foreverPrice;      //永久购买
    public String orderType;
    public float orderPrice;

    public static final String dayPriceName = "一周体验";
    public static final String monthPriceName = "30天试用";
    public static final String foreverPriceName = "永久购买";

    public static final String[] priceNames = {"一周体验","30天试用","永久购买"};

    public IndexDataModel() {
    }

    /**
     * Parses endDateStr through DateUtils and ignores the endDate field, so getValidStr depends
     * only on the string.
     */
    public Date convertToDate(){
        return DateUtils.stringToDate(endDateStr);
    }

    public String getPriceName(){
        // orderType must be non-null. "0" gives the week label, "1" the 30-day label, and any
        // other text the permanent label.
        if(orderType.equals(String.valueOf(0))){
            return dayPriceName;
        }else if(orderType.equals(String.valueOf(1))){
            return monthPriceName;
        }else{
            return foreverPriceName;
        }
    }

    public String getValidStr(){
        // 2 gives the bought label. 1 counts days from today to the parsed end date: 5 days ahead
        // gives the remaining-5-days text, 0 gives the expiring text, and a past date gives "".
        // Any other type also gives "".
        if(buyIndexType == 2){
            return "已购";
        }else if(buyIndexType == 1){
            int dayDiff = DateUtils.getDaysDiff(DateUtils.getCurrentDate(),convertToDate());
            if(dayDiff > 0){
                return "有效期剩" + dayDiff + "天";
            }else if(dayDiff == 0){
                return "即将过期";
            }else {
                return "";
            }
        }
        return "";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
	public void writeToParcel(Parcel dest, int flags) {
        // The write order is the Parcel format, and the constructor reads the same sequence; each
        // boolean takes one byte.
        dest.writeInt(this.id);
        dest.writeInt(this.iconRes);
        dest.writeString(this.name);
        dest.writeString(this.nameCode);
        dest.writeString(this.description);
        dest.writeFloatArray(this.prices);
        dest.writeByte(this.isChoose ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isExtend ? (byte) 1 : (byte) 0);
        dest.writeInt(this.buyIndexType);
        dest.writeInt(this.chosePriceType);
        // A null endDate is written as -1, and the constructor maps -1 back to null; otherwise the
        // date travels as epoch milliseconds.
        dest.writeLong(this.endDate != null ? this.endDate.getTime() : -1);
        dest.writeString(this.endDateStr);
        dest.writeFloat(this.weekPrice);
        dest.writeFloat(this.monthPrice);
        dest.writeFloat(this.foreverPrice);
        dest.writeString(this.orderType);
        dest.writeFloat(this.orderPrice);
    }

    protected IndexDataModel(Parcel in) {
        this.id = in.readInt();
        this.iconRes = in.readInt();
        this.name = in.readString();
        this.nameCode = in.readString();
        this.description = in.readString();
        this.prices = in.createFloatArray();
        this.isChoose = in.readByte() != 0;
        this.isExtend = in.readByte() != 0;
        this.buyIndexType = in.readInt();
        this.chosePriceType = in.readInt();
        long tmpEndDate = in.readLong();
        this.endDate = tmpEndDate == -1 ? null : new Date(tmpEndDate);
        this.endDateStr = in.readString();
        this.weekPrice = in.readFloat();
        this.monthPrice = in.readFloat();
        this.foreverPrice = in.readFloat();
        this.orderType = in.readString();
        this.orderPrice = in.readFloat();
    }

    public static final Creator<IndexDataModel> CREATOR = new Creator<IndexDataModel>() {
        @Override
        public IndexDataModel createFromParcel(Parcel source) {
            return new IndexDataModel(source);
        }

        @Override
        public IndexDataModel[] newArray(int size) {
            return new IndexDataModel[size];
        }
    };
}
