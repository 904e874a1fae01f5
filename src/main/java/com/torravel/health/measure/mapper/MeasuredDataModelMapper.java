package com.torravel.health.measure.mapper;

import com.torravel.health.base.mapper.BaseModelMapper;
import com.torravel.health.domain.base.http.AjaxParams;
import com.torravel.health.domain.measure.MeasuredData;
import com.torravel.health.domain.other.date.DateUtils;
import com.torravel.health.measure.model.MeasuredDataModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.google.gson.Gson;

public class MeasuredDataModelMapper extends BaseModelMapper<MeasuredDataModel, MeasuredData> {

    /**
     * The key names form the upload payload, so renaming one changes what the server receives.
     * Several keys differ from the model names: resistance500 goes out as second_resistance,
     * skeletalMuscle as sinew, ffm as fat_free_weight, bodyShapeType as body_shape, userType as
     * category_type and fattyFlag as fatty_liver_risk_flag.
     */
    public Map<String, Object> measuredDataToMap(MeasuredDataModel model) {
        Map<String, Object> map = new HashMap<>();
        map.put("bodyfat", model.bodyfat);
        map.put("score", model.score);
        map.put("bmi", model.bmi);
        map.put("bmr", model.bmr);
        map.put("bodyage", model.bodyage);
        map.put("bone", model.bone);
        // The measurement time is sent as text in the 24-hour yyyy-MM-dd HH:mm:ss pattern.
        // Birthday below goes through the single-argument dateToString and so uses that method's
        // own pattern.
        map.put("local_updated_at", DateUtils.dateToString(model.date, "yyyy-MM-dd HH:mm:ss"));
        map.put("muscle", model.muscle);
        map.put("subfat", model.subfat);
        map.put("user_id", model.userId);
        // The weight unit is always sent as the constant string 1, whatever the model holds.
        map.put("weight_unit", "1");
        map.put("weight", model.weight);
        map.put("water", model.water);
        map.put("visfat", model.visfat);
        map.put("scale_type", model.scaleType);
        map.put("scale_name", model.scaleName);
        map.put("internal_model", model.internalModel);
        map.put("height", model.height);
        map.put("gender", model.gender);
        map.put("birthday", DateUtils.dateToString(model.birthday));
        map.put("category_type", model.userType);
        map.put("mac", model.mac);
        map.put("waistline", model.waistline);
        map.put("hip", model.hip);
        map.put("resistance", model.resistance);
        map.put("resistance_true_value", model.resistanceTrueValue);
        map.put("second_resistance_true_value", model.resistance500TrueValue);
        map.put("second_resistance", model.resistance500);
        map.put("protein", model.protein);
        map.put("body_shape", model.bodyShapeType);
        map.put("fat_free_weight", model.ffm);
        map.put("sinew", model.skeletalMuscle);
        map.put("bodyfat_flag", model.bodyfatFlag);
        map.put("bodyage_flag", model.bodyageFlag);
        map.put("bmi_flag", model.bmiFlag);
        map.put("subfat_flag", model.subfatFlag);
        map.put("visfat_flag", model.visfatFlag);
        map.put("water_flag", model.waterFlag);
        map.put("bmr_flag", model.bmrFlag);
        map.put("muscle_flag", model.muscleFlag);
        map.put("sinew_flag", model.skeletalMuscleFlag);
        map.put("bone_flag", model.boneFlag);
        map.put("protein_flag", model.proteinFlag);
        map.put("body_shape_flag", model.bodyShapeFlag);
        map.put("fat_free_weight_flag", model.ffmFlag);
        map.put("depth_report_flag", model.depthReportFlag);
        map.put("fatty_liver_risk_flag", model.fattyFlag);
        return map;
    }

    /**
     * Presizes the output to the input size and converts each model in order; an empty list gives
     * an empty list.
     */
    public List<MeasuredData> modelToEntity(List<MeasuredDataModel> models) {
        List<MeasuredData> datas = new ArrayList<>(models.size());
        for (MeasuredDataModel model : models)
            datas.add(modelToEntity(model));
        return datas;
    }

    /**
     * Copies every field that measuredDataToMap sends, plus serverId, onto a new entity through
     * its setters, so an uploaded model and its stored entity hold the same values.
     */
    public MeasuredData modelToEntity(MeasuredDataModel model) {
        MeasuredData data = new MeasuredData();
        // A model id of 0 is not written to the entity, which then keeps its own initial id; any
        // other value, such as 42, is copied.
        if (model.id != 0)
            data.setId(model.id);
        data.setServerId(model.serverId);
        data.setScaleName(model.scaleName);
        data.setUserId(model.userId);
        data.setWeight(model.weight);
        data.setDate(model.date);
        data.setBodyfat(model.bodyfat);
        data.setSubfat(model.subfat);
        data.setVisfat(model.visfat);
        data.setWater(model.water);
        data.setBmr(model.bmr);
        data.setBodyage(model.bodyage);
        data.setMuscle(model.muscle);
        data.setBmi(model.bmi);
        data.setBone(model.bone);
        data.setScore(model.score);
        data.setScaleType(model.scaleType);
        data.setGender(model.gender);
        data.setBirthday(model.birthday);
        data.setHeight(model.height);
        data.setUserType(model.userType);
        data.setWaistline(model.waistline);
        data.setHip(model.hip);
        data.setMac(model.mac);
        data.setResistance(model.resistance);
        data.setResistanceTrueValue(model.resistanceTrueValue);
        data.setResistance500(model.resistance500);
        data.setResistance500TrueValue(model.resistance500TrueValue);
        data.setProtein(model.protein);
        data.setFfm(model.ffm);
        data.setInternalModel(model.internalModel);
        data.setSkeletalMuscle(model.skeletalMuscle);
        data.setBodyShapeType(model.bodyShapeType);
        data.setBodyfatFlag(model.bodyfatFlag);
        data.setBodyageFlag(model.bodyageFlag);
        data.setBmiFlag(model.bmiFlag);
        data.setSubfatFlag(model.subfatFlag);
        data.setVisfatFlag(model.visfatFlag);
        data.setWaterFlag(model.waterFlag);
        data.setBmrFlag(model.bmrFlag);
        data.setMuscleFlag(model.muscleFlag);
        data.setBoneFlag(model.boneFlag);
        data.setSkeletalMuscleFlag(model.skeletalMuscleFlag);
        data.setProteinFlag(model.proteinFlag);
        data.setBodyShapeFlag(model.bodyShapeFlag);
        data.setFfmFlag(model.ffmFlag);
        data.setDepthReportFlag(model.depthReportFlag);
        data.setFattyFlag(model.fattyFlag);
        return data;
    }

    /**
     * Lighter conversion that copies only the body-composition values, scale name and internal
     * model, user id and date. Id, score, flags, resistances and personal data such as gender,
     * birthday and height stay at the model's initial values. There is no null check on data.
     */
    public MeasuredDataModel simpleTransform(MeasuredData data) {
        MeasuredDataModel model = new MeasuredDataModel();
        // serverId is set only when present, whereas transform maps a null serverId to 0.
        if (data.getServerId() != null) {
            model.serverId = data.getServerId();
        }
        model.userId = data.getUserId();
        model.weight = data.getWeight();
        model.bodyfat = data.getBodyfat();
        model.subfat = data.getSubfat();
        model.visfat = data.getVisfat();
        model.water = data.getWater();
        model.bmr = data.getBmr();
        model.bodyage = data.getBodyage();
        model.muscle = data.getMuscle();
        model.bmi = data.getBmi();
        model.bone = data.getBone();
        model.protein = data.getProtein();
        model.ffm = data.getFfm();
        model.skeletalMuscle = data.getSkeletalMuscle();
        model.scaleName = data.getScaleName();
        model.internalModel = data.getInternalModel();
        model.date = data.getDate();
        return model;
    }


    /**
     * Converts by index through simpleTransform; output keeps input order.
     */
    public List<MeasuredDataModel> simpleTransformList(List<MeasuredData> measuredDatas) {
        List<MeasuredDataModel> models = new ArrayList<>();
        for (int i = 0; i < measuredDatas.size(); i++) {
            MeasuredDataModel measuredDataModel = simpleTransform(measuredDatas.get(i));
            models.add(measuredDataModel);
        }
        return models;
    }


    /**
     * Full conversion of each element through transform. A null element becomes a null entry in
     * the result, because transform returns null for it.
     */
    public List<MeasuredDataModel> tranformList(List<MeasuredData> measuredDatas) {
        List<MeasuredDataModel> models = new ArrayList<>();
        for (MeasuredData measuredData : measuredDatas) {
            models.add(transform(measuredData));

        }
        return models;
    }

    @Override
    public MeasuredDataModel transform(MeasuredData data) {
        // A null entity gives a null model.
        if (data == null) return null;
        MeasuredDataModel model = new MeasuredDataModel();
        // A null entity id leaves model.id at its initial value rather than assigning one.
        if (data.getId() != null) {
            model.id = data.getId();
        }
        // Nullable entity values are defaulted to 0 here: serverId, both resistance true values,
        // resistance500 and every flag. For example, a null bmiFlag gives 0 and 1 stays 1.
        // resistance itself is copied without a default.
        model.serverId = data.getServerId() == null ? 0 : data.getServerId();
        model.scaleName = data.getScaleName();
        model.internalModel = data.getInternalModel();
        model.userId = data.getUserId();
        model.weight = data.getWeight();
        model.date = data.getDate();
        model.bodyfat = data.getBodyfat();
        model.subfat = data.getSubfat();
        model.visfat = data.getVisfat();
        model.water = data.getWater();
        model.bmr = data.getBmr();
        model.bodyage = data.getBodyage();
        model.muscle = data.getMuscle();
        model.bmi = data.getBmi();
        model.bone = data.getBone();
        model.score = data.getScore();
        model.scaleType = data.getScaleType();
        model.gender = data.getGender();
        model.birthday = data.getBirthday();
        model.height = data.getHeight();
        model.userType = data.getUserType();
        model.waistline = data.getWaistline();
        model.hip = data.getHip();
        model.mac = data.getMac();

        model.resistance = data.getResistance();
        model.resistanceTrueValue = data.getResistanceTrueValue() == null ? 0 : data.getResistanceTrueValue();

        model.resistance500 = data.getResistance500() == null ? 0 : data.getResistance500();
        model.resistance500TrueValue = data.getResistance500TrueValue() == null ? 0 : data.getResistance500TrueValue();

        model.protein = data.getProtein();
        model.ffm = data.getFfm();
        model.skeletalMuscle = data.getSkeletalMuscle();
        model.bodyShapeType = data.getBodyShapeType();
        model.bodyfatFlag = data.getBodyfatFlag() == null ? 0 : data.getBodyfatFlag();
        model.bodyageFlag = data.getBodyageFlag() == null ? 0 : data.getBodyageFlag();
        model.bmiFlag = data.getBmiFlag() == null ? 0 : data.getBmiFlag();
        model.subfatFlag = data.getSubfatFlag() == null ? 0 : data.getSubfatFlag();
        model.visfatFlag = data.getVisfatFlag() == null ? 0 : data.getVisfatFlag();
        model.waterFlag = data.getWaterFlag() == null ? 0 : data.getWaterFlag();
        model.bmrFlag = data.getBmrFlag() == null ? 0 : data.getBmrFlag();
        model.muscleFlag = data.getMuscleFlag() == null ? 0 : data.getMuscleFlag();
        model.boneFlag = data.getBoneFlag() == null ? 0 : data.getBoneFlag();
        model.skeletalMuscleFlag = data.getSkeletalMuscleFlag() == null ? 0 : data.getSkeletalMuscleFlag();
        model.proteinFlag = data.getProteinFlag() == null ? 0 : data.getProteinFlag();
        model.bodyShapeFlag = data.getBodyShapeFlag() == null ? 0 : data.getBodyShapeFlag();
        model.ffmFlag = data.getFfmFlag() == null ? 0 : data.getFfmFlag();
        model.depthReportFlag = data.getDepthReportFlag() == null ? 0 : data.getDepthReportFlag();
        model.fattyFlag = data.getFattyFlag() == null ? 0 : data.getFattyFlag();
        return model;
    }


    /**
     * Sends a single json parameter holding an object whose measurements key lists one map per
     * model, in list order. An empty list sends an empty array. A new Gson instance is created on
     * each call.
     */
    public AjaxParams transformToAjaxParams(List<MeasuredDataModel> measuredDataModels) {
        AjaxParams params = new AjaxParams();
        List<Map<String, Object>> maps = new ArrayList<>(measuredDataModels.size());
        for (MeasuredDataModel model : measuredDataModels) {
            maps.add(measuredDataToMap(model));
        }
        Map<String, Object> map = new HashMap<>();
        map.put("measurements", maps);
        Gson jsonBinder = new Gson();
        String json = jsonBinder.toJson(map);
        params.put("json", json);
        return params;
    }

    /**
     * A single record goes through the list form, so the payload is still a one-element
     * measurements array.
     */
    public AjaxParams transformToAjaxParams(MeasuredDataModel measuredDataModel) {
        List<MeasuredDataModel> measuredDatas = new ArrayList<>(1);
        measuredDatas.add(measuredDataModel);
        return transformToAjaxParams(measuredDatas);
    }


}
