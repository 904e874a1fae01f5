/*
 * Builds MoodDiary entities from the server's diary JSON, one object at a time, and gives each
 * diary its DiaryImage list. Every image carries the diary's server id as its diaryId, which links
 * it to its diary through the DIARY_ID column. Most absent fields fall back to defaults instead of
 * failing.
 */
package com.torravel.health.domain.mooddiary.mapper;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.torravel.health.domain.mooddiary.DiaryImage;
import com.torravel.health.domain.mooddiary.MoodDiary;
import com.torravel.health.domain.other.date.DateUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Turns the server's "diaries" array into MoodDiary entities, each with its "diary_image" list.
 */
public class DiaryJsonMapper {

    /**
     * A null array gives an empty list; otherwise every element must be a JSON object.
     */
    public List<MoodDiary> transform(JsonArray diaries) {
        List<MoodDiary> list = new ArrayList<>();
        if (diaries == null) {
            return list;
        }
        for (JsonElement element : diaries) {
            list.add(transform(element.getAsJsonObject()));
        }
        return list;
    }

    public MoodDiary transform(JsonObject json) {
        MoodDiary diary = new MoodDiary();
        // diary_id has no fallback: it must be present and numeric.
        diary.setServerId(json.get("diary_id").getAsLong());
        // A user_id or measurement_id that is missing or JSON null becomes 0 through getLong.
        diary.setUserId(getLong(json, "user_id"));
        diary.setMeasuredDataId(getLong(json, "measurement_id"));
        // A missing weather_type or mood_type becomes 0.
        diary.setWeatherType(json.has("weather_type") ? json.get("weather_type").getAsInt() : 0);
        diary.setMoodType(json.has("mood_type") ? json.get("mood_type").getAsInt() : 0);
        // Missing or JSON-null content becomes "" rather than null.
        diary.setContent(json.has("content") && !json.get("content").isJsonNull() ? json.get("content").getAsString() : "");
        if (json.has("local_created_at") && !json.get("local_created_at").isJsonNull()) {
            // Parsed with TIME_PATTERN; text that does not parse leaves the date null, as does a
            // missing field.
            diary.setDate(DateUtils.stringToDate(json.get("local_created_at").getAsString(), DateUtils.TIME_PATTERN));
        }
        List<DiaryImage> images = new ArrayList<>();
        // Only an actual array is read; an absent field or any other shape gives an empty image
        // list.
        if (json.has("diary_image") && json.get("diary_image").isJsonArray()) {
            for (JsonElement element : json.getAsJsonArray("diary_image")) {
                JsonObject imageJson = element.getAsJsonObject();
                DiaryImage image = new DiaryImage();
                image.setServerId(imageJson.get("diary_image_id").getAsLong());
                image.setDiaryId(diary.getServerId());
                image.setEnlarge(imageJson.get("enlarge").getAsString());
                // Without "thumb", the enlarge value doubles as the thumbnail.
                image.setThumb(imageJson.has("thumb") ? imageJson.get("thumb").getAsString() : imageJson.get("enlarge").getAsString());
                images.add(image);
            }
        }
        diary.setImages(images);
        return diary;
    }

    private static Long getLong(JsonObject json, String key) {
        // Example: {"user_id": null} or no user_id at all gives 0L, and {"user_id": 12} gives 12L.
        return json.has(key) && !json.get(key).isJsonNull() ? json.get(key).getAsLong() : 0L;
    }
}
