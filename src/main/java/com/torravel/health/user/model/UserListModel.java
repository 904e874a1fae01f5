/*
 * Holds three public lists: friends and family as UserModel, plus CircleModel circles.
 */
package com.torravel.health.user.model;

import com.torravel.health.airhealth.model.CircleModel;

import java.util.List;

public class UserListModel {

    public List<UserModel> friends;//朋友列表
    public List<UserModel> familys;//家庭成员列表
    public List<CircleModel> circles;
}
