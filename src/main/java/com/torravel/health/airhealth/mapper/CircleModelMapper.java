/*
 * Converts circle (club) data between three forms: a server JSON object into a CircleModel, a
 * CircleModel into request parameters, and a domain Circle into a CircleModel. The JSON and domain
 * paths fill overlapping but different fields. For example, only the domain path sets the chat id,
 * and only the JSON path sets phone, contact, address and map. Each method builds a new model or
 * params object on every call.
 */
package com.torravel.health.airhealth.mapper;

import com.torravel.health.airhealth.model.CircleModel;
import com.torravel.health.base.mapper.BaseModelMapper;
import com.torravel.health.domain.airhealth.Circle;
import com.torravel.health.domain.base.http.AjaxParams;
import com.torravel.health.domain.other.string.StringUtils;

import com.google.gson.JsonObject;

/**
 * 犀牛圈模型映射
 */
public class CircleModelMapper extends BaseModelMapper<CircleModel, Circle> {

    /**
     * Reads each field with get(key).getAsX without checks, so every listed key must be present; a
     * missing key yields null and the call throws NullPointerException instead of skipping the
     * field.
     */
    public CircleModel transformJson(JsonObject node) {
        CircleModel model = new CircleModel();
        model.setServerId(node.get("club_id").getAsLong());//俱乐部id
        model.setManageFlag(node.get("manage_flag").getAsInt());//是否是管理员 0：不是管理员 1：是管理员
        model.setStatus(node.get("club_status").getAsInt());//状态(-1：被踢，0:未加入,1:审核中,2:正常,3:黑名单,4:禁言)
        model.setAvatar(node.get("avatar").getAsString());//俱乐部头像路径(相对路径)
        model.setCircleType(node.get("club_type").getAsInt());//俱乐部类型(1:公共,2:私有)
        model.setName(node.get("club_name").getAsString());//俱乐部名
        model.setCircleCode(node.get("club_code").getAsString());//俱乐部码
        model.setTopicNumber(node.get("topic_count").getAsInt());//话题数
        model.setPeopleNumber(node.get("member_count").getAsInt());//俱乐部人数
        model.setDescription(node.get("description").getAsString());//俱乐部描述
        model.setCircleBgUrl(node.get("back_images").getAsString());//俱乐部背景图路径(相对路径)
        node.get("user_info").getAsJsonObject();//用户信息
        model.setCirclePermission(node.get("club_purview").getAsInt());//0不需要验证 1需要验证
        model.setCircleCategory(node.get("club_category_id").getAsInt());
        model.setTel(node.get("tel").getAsString());
        model.setContact(node.get("contact").getAsString());
        model.setAddress(node.get("address").getAsString());
        model.setMap(node.get("map").getAsString());

        return model;
    }

    /**
     * Builds request parameters from a model: avatar and background are added only when non-empty,
     * while name, description and permission are always put, even if null.
     */
    public AjaxParams transformToAjaxParams(CircleModel circleModel) {
        AjaxParams params = new AjaxParams();
        if (StringUtils.isNotEmpty(circleModel.getAvatar()))
            params.put("avatar", circleModel.getAvatar());
        params.put("club_name", circleModel.getName());//组名
        params.put("description", circleModel.getDescription());//描述

        if (StringUtils.isNotEmpty(circleModel.getCircleBgUrl()))
            params.put("back_images", circleModel.getCircleBgUrl());//背景
        params.put("club_purview", circleModel.getCirclePermission());

        return params;
    }

    @Override
    public CircleModel transform(Circle circle) {
        // A null domain object maps to null; otherwise null string fields become "" and null
        // numbers become 0.
        if (circle == null) return null;
        CircleModel model = new CircleModel();
        model.setServerId(circle.getServerId());
        model.setAvatar(circle.getAvatar() == null ? "" : circle.getAvatar());
        model.setName(circle.getName() == null ? "" : circle.getName());
        model.setCircleCode(circle.getCircleCode() == null ? "" : circle.getCircleCode());
        model.setCircleCategory(circle.getCircleCategory() == null ? 0 : circle.getCircleCategory());
        model.setCircleType(circle.getCircleType() == null ? 0 : circle.getCircleType());
        model.setPeopleNumber(circle.getPeopleNumber() == null ? 0 : circle.getPeopleNumber());
        // No default here: a null manage flag leaves whatever value a new CircleModel starts with.
        if (circle.getManageFlag() != null)
            model.setManageFlag(circle.getManageFlag());
        model.setChatId(circle.getChatId() == null ? "" : circle.getChatId());
        model.setTopicNumber(circle.getTopicNumber() == null ? 0 : circle.getTopicNumber());
        model.setCircleBgUrl(circle.getCircleBgUrl() == null ? "" : circle.getCircleBgUrl());
        model.setDescription(circle.getDescription() == null ? "" : circle.getDescription());
        // The domain join status fills the same status field that the JSON path reads from
        // club_status.
        model.setStatus(circle.getJoinStatus() == null ? 0 : circle.getJoinStatus());
        model.setCirclePermission(circle.getCirclePermission() == null ? 0 : circle.getCirclePermission());

        return model;
    }
}
