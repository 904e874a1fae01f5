/*
 * Converts between the mood-diary view model (DiaryModel), the stored entity (MoodDiary) and the
 * request parameters sent to the server. transform and transformToEntity copy fields and rebuild
 * the image lists in each direction. For upload, transformToAjaxParams turns each model into a map
 * with diaryToMap, collects the maps under "diaries" and serializes that with Gson into a single
 * "json" parameter. Image changes travel in one "diary_image" list per diary, which holds both new
 * uploads and deletions.
 */
package com.torravel.health.mooddiary.mapper;

import com.torravel.health.base.mapper.BaseModelMapper;
import com.torravel.health.domain.base.http.AjaxParams;
import com.torravel.health.domain.mooddiary.DiaryImage;
import com.torravel.health.domain.mooddiary.MoodDiary;
import com.torravel.health.domain.other.date.DateUtils;
import com.torravel.health.mooddiary.model.DiaryImageModel;
import com.torravel.health.mooddiary.model.DiaryModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.google.gson.Gson;
public class DiaryModelMapper extends BaseModelMapper<DiaryModel, MoodDiary> {

    /**
     * Builds the request map for one diary. diary_id is added only when serverId is nonzero, so a
     * diary not yet on the server is sent without an id.
     */
    Map<String, Object> diaryToMap(DiaryModel diaryModel) {
        Map<String, Object> map = new HashMap<>();
        if (diaryModel.serverId != 0) {
            map.put("diary_id", diaryModel.serverId);
        }
        map.put("user_id", diaryModel.userId);
        map.put("measurement_id", diaryModel.measuredDataId);
        map.put("weather_type", diaryModel.weatherType);
        map.put("mood_type", diaryModel.moodType);
        // A null date falls back to DateUtils.currentTime(); otherwise the date is formatted as
        // yyyy-MM-dd HH:mm:ss.
        map.put("local_created_at", diaryModel.date == null ? DateUtils.currentTime() : DateUtils.dateToString(diaryModel.date, "yyyy-MM-dd HH:mm:ss"));
        map.put("content", diaryModel.content);

        // Mixes additions and deletions in one list: a new image carries only file_name, and a
        // removed image also carries diary_image_id. Example: images [{serverId 0, "a.jpg"},
        // {serverId 7, "b.jpg"}] and deleteImages [{serverId 5, "c.jpg"}] give [{file_name:
        // a.jpg}, {file_name: c.jpg, diary_image_id: "5"}].
        List diaryImageList = new ArrayList();

        //处理添加的图片
        if (diaryModel.hasImage()) {
            for (DiaryImageModel image : diaryModel.images) {
                if (image.serverId != 0) {
                    //已经存在于服务器上的图片
                    continue;
                }
                HashMap imageMap = new HashMap();
                imageMap.put("file_name", image.enlarge);
                diaryImageList.add(imageMap);
            }
        }

        //处理删除的图片
        if (diaryModel.deleteImages != null && diaryModel.deleteImages.size() > 0) {
            for (DiaryImageModel image : diaryModel.deleteImages) {
                if (image.serverId == 0) {
                    //本地添加，但是没上传成功需要删除的图片直接跳过
                    continue;
                }
                HashMap imageMap = new HashMap();
                imageMap.put("file_name", image.enlarge);
                imageMap.put("diary_image_id", image.serverId + "");
                diaryImageList.add(imageMap);
            }
        }
        // The diary_image key is left out entirely when there is nothing to add or delete.
        if (diaryImageList.size() > 0) {
            map.put("diary_image", diaryImageList);
        }

        return map;
    }

    /**
     * Single-diary form; it wraps the model in a one-element list so the request still has the
     * "diaries" array shape.
     */
    public AjaxParams transformToAjaxParams(DiaryModel incomingModel) {
        return transformToAjaxParams(Collections.singletonList(incomingModel));
    }

    /**
     * Copies the model into a new entity. Each image gets the diary's serverId as its diaryId, and
     * the image list is set even when it is empty. deleteImages is not carried over.
     */
    public MoodDiary transformToEntity(DiaryModel diaryModel) {
        MoodDiary moodDiary = new MoodDiary();
        moodDiary.setServerId(diaryModel.serverId);
        moodDiary.setContent(diaryModel.content);
        moodDiary.setWeatherType(diaryModel.weatherType);
        moodDiary.setMoodType(diaryModel.moodType);
        moodDiary.setDate(diaryModel.date);
        moodDiary.setUserId(diaryModel.userId);
        moodDiary.setMeasuredDataId(diaryModel.measuredDataId);

        List<DiaryImage> diaryImages = new ArrayList<>();
        if (diaryModel.hasImage()) {
            for (DiaryImageModel imageModel : diaryModel.images) {
                DiaryImage image = new DiaryImage();
                image.setServerId(imageModel.serverId);
                image.setDiaryId(diaryModel.serverId);
                image.setThumb(imageModel.thumb);
                image.setEnlarge(imageModel.enlarge);
                diaryImages.add(image);
            }
        }
        moodDiary.setImages(diaryImages);
        return moodDiary;
    }

    /**
     * Reverse of transformToEntity. getImages() must not return null, because size() is called on
     * it. With no images, model.images keeps its default empty list.
     */
    @Override
    public DiaryModel transform(MoodDiary moodDiary) {
        DiaryModel model = new DiaryModel();
        model.serverId = moodDiary.getServerId();
        model.content = moodDiary.getContent();
        model.date = moodDiary.getDate();
        model.measuredDataId = moodDiary.getMeasuredDataId();
        model.userId = moodDiary.getUserId();
        model.weatherType = moodDiary.getWeatherType();
        model.moodType = moodDiary.getMoodType();

        if (moodDiary.getImages().size() > 0) {
            model.images = new ArrayList<>();
            for (DiaryImage diaryImage : moodDiary.getImages()) {
                DiaryImageModel imageModel = new DiaryImageModel();
                imageModel.serverId = diaryImage.getServerId();
                imageModel.enlarge = diaryImage.getEnlarge();
                imageModel.thumb = diaryImage.getThumb();
                model.images.add(imageModel);
            }
        }
        return model;
    }

    /**
     * Example: two diaries give json = {"diaries":[{...},{...}]}. An empty input still gives
     * {"diaries":[]}.
     */
    public AjaxParams transformToAjaxParams(List<DiaryModel> incomingModels) {
        AjaxParams ajaxParams = new AjaxParams();

        List diaryList = new ArrayList(incomingModels.size());

        for (DiaryModel diaryModel : incomingModels) {
            diaryList.add(diaryToMap(diaryModel));
        }

        Map<String, Object> map = new HashMap<>();
        map.put("diaries", diaryList);

        Gson binder = new Gson();

        String json = binder.toJson(map);
        ajaxParams.put("json", json);

        return ajaxParams;
    }
}
