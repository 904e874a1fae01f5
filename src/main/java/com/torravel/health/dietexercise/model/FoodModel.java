/*
 * Parcelable view model shared by food and sport entries. It carries catalogue data, the user's
 * recorded amount and calories, and nested nutrition, material and unit lists. Apart from two
 * calorie calculators, it builds AjaxParams for quick-add, add-record and update requests, and
 * converts itself to FoodData or SportData. Several builders index
 * FoodQueryConstant.categoryNamesEn with category or type, so those values must be valid indexes.
 * writeToParcel and the Parcel constructor must keep the same field order.
 */
package com.torravel.health.dietexercise.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.torravel.health.clubcircle.apiresult.FoodData;
import com.torravel.health.clubcircle.apiresult.SportData;
import com.torravel.health.dietexercise.constant.FoodQueryConstant;
import com.torravel.health.domain.base.http.AjaxParams;
import com.torravel.health.domain.other.number.NumberUtils;
import com.torravel.health.domain.other.string.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.google.gson.Gson;

/**
 * Description:饮食和运动数据模型
 */
public class FoodModel implements Parcelable {
    public long serverId;//服务器关联id
    public long recordId;//饮食/运动记录id
    public String name;
    public int foodType;
    public String foodClassify;
    public int foodClassifyId;
    public int collectFlag;//是否被收藏标记
    public int healthType;//饮食评级
    public int perCalorie;
    /**
     * 0 means unknown. calcFoodIntakeKcal then returns 0, and the quick-add request leaves out
     * duration_value.
     */
    public int perIntake = 0;
    public String remoteImage;
    public String description;
    public String localImage;
    public String foodPractice;
    public int unitType;
    public int userShowFlag;
    public String userAccountName;
    public int recordCal;
    public int recordVal;
    public int category;
    public String demo;
    public List<FoodNutritionModel> nutritions;
    public List<FoodMaterialModel> materials;
    public List<FoodUnitModel> units;
    public long quickAddId;
    public int updateFlag;
    public int deleteFlag;

    public int upLoadStatus;//饮食/运动上传状态
    public int   calories ;

    public FoodModel(){
    }

    /**
     * Scales the per-unit calories by the eaten amount using integer arithmetic, so the division
     * truncates before rounding. For example, perCalorie 130, perIntake 100 and intake 155 give
     * 20150 / 100 = 201. The product is computed as an int, so it wraps if it passes
     * Integer.MAX_VALUE.
     */
    public int calcFoodIntakeKcal(int intakeValue) {
        int kcal = 0;
        // Checking perIntake for zero prevents a division by zero. A zero perCalorie would give 0
        // anyway.
        if (perCalorie != 0 && perIntake != 0) {
            kcal = (int) NumberUtils.getOnePrecision(perCalorie * intakeValue / perIntake);
        }

        return kcal;
    }

    public float calcSportConsumeKcal(float weight, int sportDuration) {
        float kcal = 0;

        // weight is a float, so this is float arithmetic. It divides by 3600 and rounds to one
        // decimal. For example, perCalorie 4, weight 60 and sportDuration 1800 give 4 * 60 * 1800
        // / 3600 = 120.0.
        kcal = NumberUtils.getPrecision(perCalorie * weight * sportDuration / 60.0F / 60.0F, 1);

        return kcal;
    }

    public boolean isSport(){
       return foodType==FoodQueryConstant.FOOD_TYPE_SPORT;
    }

    /**
     * category indexes categoryNamesEn directly. A value outside the array throws
     * ArrayIndexOutOfBoundsException.
     */
    public FoodData toFoodData(){
        return new FoodData(recordId,recordCal,"",
                localImage,remoteImage,serverId,foodType,category,"",
                FoodQueryConstant.categoryNamesEn[category], updateFlag, deleteFlag, name);
    }

    public SportData toSportData(){
        return new SportData(recordId,recordCal,"",0,"",category,"",
                "",updateFlag, deleteFlag, name);
    }

    /**
     * 饮食运动快速添加，将sport程序化生成请求参数
     * @param type  运动类别
     */
    public AjaxParams transformDietExerQuickAddSport(int type){
        AjaxParams params = new AjaxParams();
        if (serverId == 0){
            params.put("code", FoodQueryConstant.categoryNamesEn[type]);
        } else {
            params.put("code", FoodQueryConstant.categoryNamesEn[type]);
        }
        params.put("data_id", recordId);
        params.put("calorie",recordCal);
        params.put("name",name);
        if (perIntake != 0){
            params.put("duration_value", perIntake);
        }
        return params;
    }


    /**
     * 将饮食模型中运动模型转换成ajax请求
     * @param foodModel 饮食模型
     * @param dietExerciseRecordId  饮食运动记录ID
     */
    public AjaxParams transformFoodModel(FoodModel foodModel,long dietExerciseRecordId){
        AjaxParams params = new AjaxParams();
        if (foodModel.serverId != 0){
            params.put("food_type", foodModel.foodType);
            if (foodModel.isSport()){
                params.put("sport_id", foodModel.serverId);
            } else {
                params.put("food_id", foodModel.serverId);
            }
            params.put("code", FoodQueryConstant.categoryNamesEn[foodModel.category]);
            params.put("food_sport_record_id", dietExerciseRecordId);
            params.put("name", foodModel.name);
            params.put("calorie", foodModel.recordCal);
            // demo is the recorded amount with a gram suffix. For example, recordVal 150 gives
            // "150g".
            params.put("demo", foodModel.recordVal + "g");
            params.put("intake_value", foodModel.recordVal);
        } else {
            params.put("name", foodModel.name);
            params.put("calorie", foodModel.recordCal);
            params.put("food_sport_record_id", dietExerciseRecordId);
        }
        return params;
    }

    /**
     * 饮食/运动快速修改记录
     */
    public AjaxParams transformUpdateQuickAdd(FoodModel foodModel,int type){
        AjaxParams params = new AjaxParams();
        Gson jsonBinder = new Gson();
        List<Map<String, Object>> mapList = new ArrayList<>();
        Map<String, Object> sportMap = new HashMap();
        if (foodModel.recordId != 0){
            sportMap.put("id",foodModel.recordId);
        }
        sportMap.put("name",foodModel.name);
        sportMap.put("code", FoodQueryConstant.categoryNamesEn[type]);
        sportMap.put("calorie",foodModel.recordCal);

        mapList.add(sportMap);
        // type above 5 selects the sport key, and 5 or below selects the food key. For example,
        // type 6 gives sport_history_params. type also has to be a valid categoryNamesEn index.
        if(type > 5){
            params.put("sport_history_params",jsonBinder.toJson(mapList));
        }else{
            params.put("food_history_params",jsonBinder.toJson(mapList));
        }
        return params;
    }

    /**
     * 饮食/运动记录修改
     */
    public AjaxParams transformUpdateRecordFood(FoodModel foodModel, boolean isUpdate){
        AjaxParams params = new AjaxParams();
        params.put("data_id",foodModel.recordId);
        params.put("intake_value",foodModel.recordVal);
        params.put("name",foodModel.name);
        params.put("calorie",foodModel.recordCal);
        if(foodModel.recordVal!=0){
            params.put("demo",foodModel.recordVal+"g");
        }

        if (isUpdate && StringUtils.isNotEmpty(foodModel.localImage)){
            params.put("image_url",foodModel.localImage);
        }
        return params;
    }
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.serverId);
        dest.writeLong(this.recordId);
        dest.writeLong(this.quickAddId);
        dest.writeString(this.name);
        // Several int fields are boxed by writeValue. The constructor reads them back with
        // readValue and unboxes them, so both sides must agree on each field's write method as
        // well as the order.
        dest.writeValue(this.foodType);
        dest.writeString(this.foodClassify);
        dest.writeInt(this.foodClassifyId);
        dest.writeInt(this.category);
        dest.writeValue(this.collectFlag);
        dest.writeValue(this.healthType);
        dest.writeValue(this.perCalorie);
        dest.writeInt(this.recordCal);
        dest.writeString(this.remoteImage);
        dest.writeValue(this.perIntake);
        dest.writeInt(this.recordVal);
        dest.writeString(this.description);
        dest.writeString(this.localImage);
        dest.writeString(this.foodPractice);
        dest.writeValue(this.unitType);
        dest.writeValue(this.userShowFlag);
        dest.writeString(this.userAccountName);
        dest.writeInt(this.calories);
        // A null list is written as a marker, and createTypedArrayList reads it back as null. So
        // null nested lists round-trip as null, not as empty lists.
        dest.writeTypedList(this.nutritions);
        dest.writeTypedList(this.materials);
        dest.writeTypedList(this.units);
        dest.writeInt(this.upLoadStatus);
        dest.writeString(this.demo);
        dest.writeInt(this.updateFlag);
        dest.writeInt(this.deleteFlag);

    }


    public static final Creator<FoodModel> CREATOR = new Creator<FoodModel>() {
        @Override
        public FoodModel createFromParcel(Parcel source) {
            return new FoodModel(source);
        }

        @Override
        public FoodModel[] newArray(int size) {
            return new FoodModel[size];
        }
    };

    protected FoodModel(Parcel in) {
        this.serverId = in.readLong();
        this.recordId = in.readLong();
        this.quickAddId = in.readLong();
        this.name = in.readString();
        // readValue returns the boxed Integer written by writeValue, and the cast unboxes it.
        // int.class.getClassLoader() is null, which is enough for a boxed primitive.
        this.foodType = (Integer) in.readValue(int.class.getClassLoader());
        this.foodClassify = in.readString();
        this.foodClassifyId = in.readInt();
        this.category = in.readInt();
        this.collectFlag = (Integer) in.readValue(int.class.getClassLoader());
        this.healthType = (Integer) in.readValue(int.class.getClassLoader());
        this.perCalorie = (Integer) in.readValue(int.class.getClassLoader());
        this.recordCal = in.readInt();
        this.remoteImage = in.readString();
        this.perIntake = (Integer) in.readValue(int.class.getClassLoader());
        this.recordVal = in.readInt();
        this.description = in.readString();
        this.localImage = in.readString();
        this.foodPractice = in.readString();
        this.unitType = (Integer) in.readValue(int.class.getClassLoader());
        this.userShowFlag = (Integer) in.readValue(int.class.getClassLoader());
        this.userAccountName = in.readString();
        this.calories = in.readInt();
        this.nutritions = in.createTypedArrayList(FoodNutritionModel.CREATOR);
        this.materials = in.createTypedArrayList(FoodMaterialModel.CREATOR);
        this.units = in.createTypedArrayList(FoodUnitModel.CREATOR);  //创建一个包含单位数据模型的集合
        this.upLoadStatus = in.readInt();
        this.demo = in.readString();
        this.updateFlag = in.readInt();
        this.deleteFlag = in.readInt();
    }
}
