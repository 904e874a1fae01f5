package com.torravel.health.domain.user.mapper;

import com.torravel.health.domain.base.mapper.BaseJsonMapper;
import com.torravel.health.domain.other.date.DateUtils;
import com.torravel.health.domain.other.string.StringUtils;
import com.torravel.health.domain.user.User;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
public class UserJsonMapper extends BaseJsonMapper<User> {

    private Gson gson=new GsonBuilder().c("yyyy-MM-dd").b();

    /**
     * 简化的用户信息
     */
    @Override
    public User transform(JsonObject jsonNode) {
        User user=new User();
        user.setServerId(jsonNode.p("user_id").h());
        user.setAvatar(jsonNode.p("avatar").i());
        user.setAccountName(jsonNode.p("account_name").i());
        user.setGender(jsonNode.p("gender").b());
        return user;
    }


    /**
     * 变换用户列表中的单个用户
     */
    public User transformForUserList(JsonElement jsonObject){
        // UserJsonEntity has no goal date field, so the date is read from the raw node below. A
        // missing or empty string leaves it null.
        UserJsonEntity userEntity=gson.j(jsonObject,UserJsonEntity.class);
        //处理目标时间
        Date date=null;
        if(jsonObject.l()){
            JsonObject jsonNode=jsonObject.f();
            if(StringUtils.isNotEmpty(jsonNode.p("weight_goal_date").i())){
                date =DateUtils.stringToDate(jsonNode.p("weight_goal_date").i());
            }
        }
        return transformWithUserJsonEntity(userEntity, date);
    }

    /**
     * 变换为用户列表
     */
    public List<User> transformForUserList(JsonArray jsArray){
        // Sized to the array up front, and users keep the array's order.
        List<User> list=new ArrayList<User>(jsArray.size());
        for(JsonElement cur:jsArray){
            list.add(transformForUserList(cur));
        }
        return list;
    }

    /**
     * 从旧版json结构变换用户
     */
    public User transformUserForOldJson(JsonObject jsonNode){
        User user=new User();
        JsonObject jsonUser;
        // id, phone, code and username_im come from the nested "user" object. Every other key is
        // read from the top level.
        jsonUser=jsonNode.r("user");
        user.setServerId(jsonUser.p("id").h());
        if(jsonUser.t("phone")){
            user.setPhone(jsonUser.p("phone").i());
        }
        if(jsonNode.t("remark")){
            user.setAlias(jsonNode.p("remark").i());
        }

        if(jsonUser.t("code")){
            user.setCode(jsonUser.p("code").i());
        }

        // When both keys are present, "avatar" wins over "avatar_url".
        if(jsonNode.t("avatar")){
            user.setAvatar(jsonNode.p("avatar").i());
        }
        else if(jsonNode.t("avatar_url")){
            user.setAvatar(jsonNode.p("avatar_url").i());
        }

        user.setHeight(jsonNode.p("height").d());
        user.setGender(jsonNode.p("gender").b());
        user.setBirthday(DateUtils.stringToDate(jsonNode.p("birthday").i()));
        user.setAccountName(jsonNode.p("account_name").i());
        if(jsonNode.t("sign")){
            user.setSign(jsonNode.p("sign").i());
        }
        if(jsonNode.t("user_group_id")){
            user.setUserGroupId(jsonNode.p("user_group_id").h());
        }
        if(jsonNode.t("category_type")){
            user.setCategoryType(jsonNode.p("category_type").d());
        }

        // The old structure carries no flags, so all six are set to 1.
        user.setLookMeasureDataFlag(1);
        user.setMeasureFlag(1);
        user.setInfoFlag(1);
        user.setTopicFlag(1);
        user.setNoticeFlag(1);
        user.setAttentionFlag(1);

        user.setGoal(jsonNode.p("weight_goal").c());
        user.setCurGoalWeight(jsonNode.p("current_goal_weight").c());

        if(jsonNode.t("weight_goal_date")&&!jsonNode.p("weight_goal_date").k()){
            if(StringUtils.isNotEmpty(jsonNode.p("weight_goal_date").i())){
                user.setGoalDate(DateUtils.stringToDate(jsonNode.p("weight_goal_date").i()));
            }
        }
        user.setWaistline(jsonNode.p("waistline").d());
        user.setHip(jsonNode.p("hip").d());

        if(jsonUser.t("username_im")){
            // Lowercased here and in transformWithUserJsonEntity, so both paths store chat ids in
            // the same form.
            user.setChatId(jsonUser.p("username_im").i().toLowerCase());
        }

        return user;
    }

    public User transformWithUserJsonEntity(UserJsonEntity userEntity,Date goalDate){
        User user=new User();
        user.setServerId(userEntity.getServerId());
        user.setPhone(userEntity.getPhone());
        user.setAvatar(userEntity.getAvatar());
        user.setHeight(userEntity.getHeight());
        user.setGender(userEntity.getGender());
        user.setBirthday(userEntity.getBirthday());
        user.setAccountName(userEntity.getAccountName());
        user.setSign(userEntity.getSign());

        user.setCurGoalWeight(userEntity.getCurGoalWeight());

        user.setGoal(userEntity.getGoal());

        user.setAlias(userEntity.getAlias());

        user.setWaistline(userEntity.getWaistline());
        user.setHip(userEntity.getHip());

        user.setScore(userEntity.getScore());
        // With a null date, setGoalDate is not called at all.
        if(goalDate!=null){
            user.setGoalDate(goalDate);
        }

        user.setChatId(userEntity.getChatId() ==null?null:userEntity.getChatId().toLowerCase());

        // 用户类型由群关系和分类决定
        int userType=4;
        // Unboxing means a null groupFlag throws, and so does a null categoryType when groupFlag
        // is 0. Group flag 0 with category 1 gives type 3, and 0 with any other category gives 2.
        // Flag 1 gives 1, and any other value keeps 4.
        switch (userEntity.getGroupFlag()){
            case 0:
                userType=(userEntity.getCategoryType()==1)?3:2;
                break;
            case 1:
                userType=1;
                break;
        }
        user.setUserType(userType);
        return user;
    }
}
