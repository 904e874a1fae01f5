/*
 * Holds one order record for a billing list: order code and status, prices, payment details, the
 * indicators bought and the related classes. Status helpers turn orderStatus into a label or a
 * paid check. It passes between Android components as a Parcelable, and its nested IndexDataModel
 * and ClassDataModel lists travel through their own CREATORs.
 */
package com.torravel.health.measure.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.widget.ImageView;

import com.torravel.health.R;
import com.torravel.health.other.image.ImageUtils;

import java.util.List;

/**
 * 账单列表中的账单或者，添加教练成功 的数据model
 */
public class AccountNoteDataModel implements Parcelable {

    public int id;
    public String orderCode;    //订单号
    public int orderStatus;   //订单状态

    public String payType;      //支付分类
    public String payTime;      //08-13 09:00
    public String internalMode;
    public String scaleName;  //秤名字
    public String orderDescription;    //订单描述
    public String orderType; //指标类型
    public List<IndexDataModel> indexDataModelList;
    public float orderMoney;  //订单价格
    public float orderDiscount; //折扣（元）

    public float payPrice;  //支付价格
    public int payStep;
    public List<ClassDataModel>classDataList;

    public AccountNoteDataModel() {
    }

    /**
     * Parses orderCode as a decimal int, so a null, non-numeric or out-of-range code throws
     * NumberFormatException.
     */
    public int getOrderInt(){
        return Integer.parseInt(orderCode);
    }

    public String getAccountTimeStr(){
        return null;
    }

    /**
     * Only 0 and 1 have their own labels, so any other value, for example 2 or -1, gets the
     * cancelled label.
     */
    public String getStatusStr() {
        if (orderStatus == 0) return "未支付";
        else if (orderStatus == 1) return "已完成";
        else return "已取消";
    }

    /**
     * Only status 1 counts as paid, so both an unpaid order (0) and any other status return false.
     */
    public boolean isPay(){
        return orderStatus == 1;
    }

    /**
     * Only the first entry of classDataList is used, so the list must be non-null and hold at
     * least one class or get(0) throws.
     */
    public  void setClassModelAvatar(ImageView imageView){
        ImageUtils.displayImage(classDataList.get(0).classAvatar,imageView, R.drawable.avatar_default);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
	public void writeToParcel(Parcel dest, int flags) {
        // The write sequence, not the declaration order, defines the Parcel format. For example,
        // orderDescription goes fourth, so the Parcel constructor reads it fourth too, and a new
        // field must go in at the same position on both sides.
        dest.writeInt(this.id);
        dest.writeString(this.orderCode);
        dest.writeInt(this.orderStatus);
        dest.writeString(this.orderDescription);
        dest.writeFloat(this.orderMoney);
        dest.writeFloat(this.orderDiscount);
        dest.writeString(this.payType);
        dest.writeString(this.payTime);
        dest.writeString(this.internalMode);
        dest.writeString(this.scaleName);
        dest.writeTypedList(this.indexDataModelList);
        dest.writeString(this.orderType);
        dest.writeFloat(this.payPrice);
        dest.writeInt(this.payStep);
        dest.writeTypedList(this.classDataList);
    }

    protected AccountNoteDataModel(Parcel in) {
        this.id = in.readInt();
        this.orderCode = in.readString();
        this.orderStatus = in.readInt();
        this.orderDescription = in.readString();
        this.orderMoney = in.readFloat();
        this.orderDiscount = in.readFloat();
        this.payType = in.readString();
        this.payTime = in.readString();
        this.internalMode = in.readString();
        this.scaleName = in.readString();
        // Rebuilds the nested list through IndexDataModel.CREATOR, which pairs with the
        // writeTypedList call for the same field.
        this.indexDataModelList = in.createTypedArrayList(IndexDataModel.CREATOR);
        this.orderType = in.readString();
        this.payPrice = in.readFloat();
        this.payStep = in.readInt();
        this.classDataList = in.createTypedArrayList(ClassDataModel.CREATOR);
    }

    public static final Creator<AccountNoteDataModel> CREATOR = new Creator<AccountNoteDataModel>() {
        @Override
        public AccountNoteDataModel createFromParcel(Parcel source) {
            return new AccountNoteDataModel(source);
        }

        @Override
        public AccountNoteDataModel[] newArray(int size) {
            return new AccountNoteDataModel[size];
        }
    };
}
