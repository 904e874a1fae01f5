/*
 * Converts one notice JSON object into a Notice that has no local id yet. Numeric fields are read
 * from required keys, and text fields go through a helper that tolerates nulls. created_at is
 * handed to DateUtils to become the Date.
 */
package com.torravel.health.domain.system.mapper;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.torravel.health.domain.base.mapper.BaseJsonMapper;
import com.torravel.health.domain.other.date.DateUtils;
import com.torravel.health.domain.system.Notice;

/**
 * One entry of "notice_list" as the server sends it.
 */
public class NoticeJsonMapper extends BaseJsonMapper<Notice> {

    @Override
    public Notice transform(JsonObject json) {
        Notice notice = new Notice();
        // Numeric keys are required: a missing key makes json.get return null and the chained
        // getter throw NullPointerException, and a JSON null value throws as well.
        notice.setServerId(json.get("id").getAsLong());
        notice.setAccountName(string(json, "account_name"));
        notice.setNoticeFromId(json.get("notice_from_id").getAsLong());
        notice.setNotice_to_id(json.get("notice_to_id").getAsLong());
        notice.setNoticeType(json.get("notice_type").getAsInt());
        notice.setHostName(string(json, "host_name"));
        notice.setPathName(string(json, "path_name"));
        notice.setViewFlag(json.get("view_flag").getAsInt());
        notice.setOperateFlag(json.get("operate_flag").getAsInt());
        // The server key finish_operate_flag fills the finOpeFlag field.
        notice.setFinOpeFlag(json.get("finish_operate_flag").getAsInt());
        notice.setRelationId(json.get("relation_id").getAsLong());
        notice.setContent(string(json, "content"));
        notice.setDate(DateUtils.stringToDate(string(json, "created_at")));
        return notice;
    }

    /**
     * Returns null for both a missing key and a JSON null, and the element's string form
     * otherwise, so absent text fields stay null instead of throwing.
     */
    private static String string(JsonObject json, String key) {
        JsonElement element = json.get(key);
        return element == null || element.isJsonNull() ? null : element.getAsString();
    }
}
