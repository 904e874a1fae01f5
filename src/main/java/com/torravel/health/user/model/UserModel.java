/*
 * One person's profile, from which display text, permission checks and weights are derived. Most
 * predicates compare userType with UserConst constants, and gender uses 1, 0 and an unset default
 * of -1. convertUser maps the profile to a ScaleUser, and getWeightWithoutDress subtracts clothing
 * weight from a measured weight. The model is Cloneable and Parcelable. writeToParcel and the
 * Parcel constructor must keep the same field order, including the permission map, which is
 * written as a count followed by key-value pairs.
 */
package com.torravel.health.user.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.widget.ImageView;

import com.torravel.health.R;
import com.torravel.health.airhealth.model.ListPermissionModel;
import com.torravel.health.domain.other.date.DateUtils;
import com.torravel.health.domain.other.number.NumberUtils;
import com.torravel.health.domain.other.string.StringUtils;
import com.torravel.health.domain.user.constant.UserConst;
import com.torravel.health.other.image.ImageUtils;
import com.dravanex.scale.model.ScaleUser;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UserModel implements Cloneable, Parcelable {
    public long serverId;//用户的uid
    public String phone;//用户的手机号
    public String accountName;//账号
    public String avatar;//用户头像url
    public String alias;//用户昵称
    public int height;//用户身高,cm

    /**
     * Defaults to -1, so a fresh model is neither 1 nor 0. getGenderString then returns "" and the
     * avatar keeps the default placeholder.
     */
    public byte gender = -1;//用户的性别1表示男0表示女
    public Date birthday;//生日
    /**
     * Defaults to 2. Every type check below compares this against UserConst constants, so changing
     * the default changes which predicates a fresh model passes.
     */
    public int userType = 2;//用户类型，0为当前用户，1为远程亲友，2为本地亲友，3为宝宝，4为好友
    public String sign;//个性签名

    public float goal;//目标体重
    public float curGoalWeight;//当前目标体重
    public Date goalDate;
    public int waistline;//腰围
    public int hip;//臀围
    public int level;
    public String chatId;//环信用户ID
    public String cattleCode;
    public float dressWeight;//服装体重
    public boolean dressWeightEnable;//是否可以记录服装体重
    /**
     * The boxed counts and flag may be null. They cross Parcels through writeValue and readValue,
     * which preserve null.
     */
    public Integer clubCount;//加入的club个数
    public Integer classCount;//建立的club个数
    public Integer topicCount;//发布的话题个数
    public Integer userCount;//好友个数
    public Integer flag; //1:用户添加别人    2:别人添加用户
    public String email;//用户邮箱
    public int measureFlag; //用来判断 家庭成员有没有个人测量权限 0 没权限  1 有权限
    public String createdTime; //用户添加时间
    public float score;//用户健康分
    public int userInfo;
    public List<ListPermissionModel> listPermissionModels;//权限数据集合

    /**
     * Starts at 0 rather than null. It is written with writeValue, so a null set later still
     * survives a Parcel round trip.
     */
    public Long groupId = 0l;
    /**
     * Final and created here, so the Parcel constructor fills it in place instead of assigning a
     * new map.
     */
    public final Map<String, String> permissionMap = new HashMap<>();

    public boolean bindPhone() {
        return !(phone == null || phone.isEmpty());
    }

    public boolean canMeasure() {
        // The master and local types can always measure. The remote and friend types can measure
        // only when measureFlag is 1, and every other type is refused.
        return userType == UserConst.USER_TYPE_MASTER || userType == UserConst.USER_TYPE_LOCAL || ((userType == UserConst.USER_TYPE_REMOTE || userType == UserConst.USER_TYPE_FRIEND) && measureFlag == 1);
    }

    public boolean isNew() {
        return userType == UserConst.USER_TYPE_NEW;
    }

    public int defaultRecord() {
        // Only gender 1 gets 60; gender 0 and the unset -1 both get 50.
        if (gender == 1) {
            return 60;
        } else {
            return 50;
        }
    }


    public String getModeString() {
        if (userType == UserConst.USER_TYPE_BABY) {
            return "宝宝模式";
        } else {
            return "普通模式";
        }
    }

    public boolean isMaster() {
        return userType == UserConst.USER_TYPE_MASTER;
    }

    public boolean isNotBabyAndAgeLess10() {
        // True for any non-baby whose calcAge result is below 10, for example a local family
        // member aged 9.
        return !isBaby() && calcAge() < 10;
    }

    public boolean isFriendOrRemoteFamily() {
        return userType == UserConst.USER_TYPE_FRIEND || userType == UserConst.USER_TYPE_REMOTE;
    }

    public UserModel(long serverId) {
        this.serverId = serverId;
    }


    public UserModel() {

    }

    public String getSignString() {
        return StringUtils.isEmpty(sign) ? "很明显，这家伙没个性！" : sign;
    }

    public boolean notSave() {
        // True only while serverId is still 0, as after the no-argument constructor.
        return serverId == 0;
    }

    public boolean isFamily() {
        // The master, local, remote and baby types count as family; the friend type and any other
        // value do not.
        return userType == UserConst.USER_TYPE_MASTER || userType == UserConst.USER_TYPE_LOCAL || userType == UserConst.USER_TYPE_REMOTE || userType == UserConst.USER_TYPE_BABY;
    }

    //判断是否是好友
    public boolean isFriend() {
        return userType == UserConst.USER_TYPE_FRIEND;
    }

    //是否是本地亲友
    public boolean isLocalFamily() {
        return userType == UserConst.USER_TYPE_LOCAL;
    }

    public boolean isRemoteFamily() {
        return userType == UserConst.USER_TYPE_REMOTE;
    }

    /** Gender 1 is a man. */
    public boolean isMan() {
        return gender == 1;
    }

    public boolean isBaby() {
        return userType == UserConst.USER_TYPE_BABY;
    }


    //是否本地用户（当前用户、本地亲友或宝宝）
    public boolean isLocalUser() {
        // Unlike isFamily, this excludes the remote type.
        return userType == UserConst.USER_TYPE_LOCAL || userType == UserConst.USER_TYPE_MASTER || userType == UserConst.USER_TYPE_BABY;
    }


    public String getHeightString() {
        // A height of 0 is treated as unset and gives ""; a height of 170 gives "170cm".
        if (height == 0) return "";
        return "" + height + "cm";
    }

    public String getWhrString() {
        // Only waistline decides the placeholder. For example, waistline 70 and hip 90 give "70/90
        // cm", while waistline 0 gives "--/-- cm" whatever hip holds.
        if (waistline == 0) return "--/-- cm";
        return "" + waistline + "/" + hip + " cm";
    }

    public String getGenderString() {
        switch (gender) {
            case 1:
                return "男";
            case 0:
                return "女";
            default:
                return "";
        }
    }

    public String getBirthdayString() {
        if (birthday == null) {
            return "";
        }
        return DateUtils.dateToString(birthday);
    }

    public String getShowName() {
        // The stranger and master types show accountName. The remote and friend types prefer a
        // non-empty alias and fall back to accountName. Every other type shows alias, even when it
        // is null.
        switch (userType) {
            case UserConst.USER_TYPE_STRANGER:
            case UserConst.USER_TYPE_MASTER:
                return accountName;
            case UserConst.USER_TYPE_REMOTE:
            case UserConst.USER_TYPE_FRIEND:
                return StringUtils.isNotEmpty(alias) ? alias : accountName;
            default:
                return alias;
        }
    }

    public void setAvatarInImageView(ImageView imageView) {
        // The baby type wins over gender. Gender -1 keeps avatar_default, and the chosen
        // placeholder is passed to ImageUtils together with the avatar URL.
        int placeHolder = R.drawable.avatar_default;
        if (isBaby()) {
            placeHolder = R.drawable.avatar_baby;
        } else {
            switch (gender) {
                case 1:
                    placeHolder = R.drawable.avatar_man;
                    break;
                case 0:
                    placeHolder = R.drawable.avatar_woman;
                    break;
            }
        }
        ImageUtils.displayImage(avatar, imageView, placeHolder);
    }


    public int calcAge() {
        return DateUtils.getAge(birthday);
    }

    /**
     * Builds a ScaleUser from height, gender, birthday, serverId as text, and a fixed 0.
     */
    public ScaleUser convertUser() {
        ScaleUser user = new ScaleUser();
        user.setHeight(height);
        user.setGender(gender);
        user.setBirthday(birthday);
        user.setUserId("" + serverId);
        user.setUserMode(0);
        return user;
    }

    /**
     * Babies, and users with dressWeightEnable off, get the weight back unchanged. Otherwise
     * dressWeight is subtracted and the difference is passed to NumberUtils.getPrecision with 2.
     */
    public float getWeightWithoutDress(float weight) {
        if (isBaby() || !dressWeightEnable) {
            return weight;
        }

        weight = NumberUtils.getPrecision(weight - dressWeight, 2);

        // Floors a non-positive result at 2. For example, weight 1.5 with dressWeight 2 gives
        // -0.5, so 2 is returned.
        if (weight <= 0) {
            weight = 2;
        }

        return weight;
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        return o;
    }


    //是否设置目标
    public boolean hasGoal() {
        // Needs both a non-zero goal and a goalDate, whereas hasGoalSimple checks only goal.
        return goal != 0 && goalDate != null;
    }

    public boolean hasGoalSimple() {
        return goal != 0;
    }


    public int relationFlag() {
        // A flag of 1 gives 4; null, 2 or any other value gives 5.
        return flag != null && flag == 1 ? 4 : 5;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This field order is the layout the Parcel constructor reads back one-to-one. Any new
        // field must be added at the same position in both.
        dest.writeLong(this.serverId);
        dest.writeString(this.phone);
        dest.writeString(this.accountName);
        dest.writeString(this.alias);
        dest.writeInt(this.height);
        dest.writeByte(this.gender);
        // A null Date is written as -1, and the constructor turns -1 back into null.
        dest.writeLong(this.birthday != null ? this.birthday.getTime() : -1);
        dest.writeInt(this.userType);
        dest.writeString(this.sign);
        dest.writeString(this.avatar);
        dest.writeFloat(this.goal);
        dest.writeFloat(this.curGoalWeight);
        dest.writeLong(this.goalDate != null ? this.goalDate.getTime() : -1);
        dest.writeInt(this.waistline);
        dest.writeInt(this.hip);
        dest.writeInt(this.level);
        dest.writeString(this.chatId);
        dest.writeFloat(this.dressWeight);
        // The boolean is sent as a byte, 1 for true and 0 for false.
        dest.writeByte((byte) (this.dressWeightEnable ? 1 : 0));
        dest.writeValue(this.clubCount);
        dest.writeValue(this.classCount);
        dest.writeValue(this.topicCount);
        dest.writeValue(this.userCount);
        dest.writeString(this.cattleCode);
        dest.writeValue(this.flag);
        dest.writeString(this.email);
        dest.writeString(this.createdTime);
        dest.writeValue(this.groupId);
        dest.writeInt(this.userInfo);
        // writeTypedList writes -1 for a null list, and createTypedArrayList in the constructor
        // returns null for it, so nullness survives.
        dest.writeTypedList(listPermissionModels);
        dest.writeFloat(this.score);
        //permission map
        dest.writeInt(permissionMap.size());
        for(Map.Entry<String, String> pair : permissionMap.entrySet())
        {
            dest.writeString(pair.getKey());
            dest.writeString(pair.getValue());
        }
    }

    protected UserModel(Parcel in) {
        this.serverId = in.readLong();
        this.phone = in.readString();
        this.accountName = in.readString();
        this.alias = in.readString();
        this.height = in.readInt();
        this.gender = in.readByte();
        long tmpBirthday = in.readLong();
        this.birthday = tmpBirthday == -1 ? null : new Date(tmpBirthday);
        this.userType = in.readInt();
        this.sign = in.readString();
        this.avatar = in.readString();
        this.goal = in.readFloat();
        this.curGoalWeight = in.readFloat();
        long tmpGoalDate = in.readLong();
        this.goalDate = tmpGoalDate == -1 ? null : new Date(tmpGoalDate);
        this.waistline = in.readInt();
        this.hip = in.readInt();
        this.level = in.readInt();
        this.chatId = in.readString();
        this.dressWeight = in.readFloat();
        this.dressWeightEnable = in.readByte() != 0;
        // readValue returns null where writeValue stored null, so the boxed fields keep their
        // nullness.
        this.clubCount = (Integer) in.readValue(Integer.class.getClassLoader());
        this.classCount = (Integer) in.readValue(Integer.class.getClassLoader());
        this.topicCount = (Integer) in.readValue(Integer.class.getClassLoader());
        this.userCount = (Integer) in.readValue(Integer.class.getClassLoader());
        this.cattleCode = in.readString();
        this.flag = (Integer) in.readValue(Integer.class.getClassLoader());
        this.email = in.readString();
        this.createdTime = in.readString();
        this.groupId = (Long) in.readValue(Long.class.getClassLoader());
        this.userInfo = in.readInt();
        this.listPermissionModels = in.createTypedArrayList(ListPermissionModel.CREATOR);
        this.score = in.readFloat();

        // s is the entry count written by writeToParcel. Each iteration reads one key and then its
        // value.
        int s = in.readInt();
        for(int i =0;i<s;i++){
            String k = in.readString();
            String v = in.readString();
            permissionMap.put(k,v);
        }
    }

    public static final Creator<UserModel> CREATOR = new Creator<UserModel>() {
        @Override
        public UserModel createFromParcel(Parcel source) {
            return new UserModel(source);
        }

        @Override
        public UserModel[] newArray(int size) {
            return new UserModel[size];
        }
    };
}
