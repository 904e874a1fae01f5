/*
 * Builds User objects from three shapes of server JSON. transform reads only the id, avatar,
 * account name and gender from a flat object. transformForUserList lets Gson fill a
 * UserJsonEntity, parses weight_goal_date on its own, and passes both to
 * transformWithUserJsonEntity, which copies the fields and derives the user type; the array
 * overload does this for each element in order. transformUserForOldJson reads a nested user object
 * together with the outer object directly.
 */
package com.torravel.health.domain.user.mapper;

import com.torravel.health.domain.base.mapper.BaseJsonMapper;
import com.torravel.health.domain.other.date.DateUtils;
import com.torravel.health.domain.other.string.StringUtils;
import com.torravel.health.domain.user.User;
import com.torravel.health.domain.user.constant.UserConst;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
public class UserJsonMapper extends BaseJsonMapper<User> {

    /**
     * The yyyy-MM-dd format applies to UserJsonEntity's birthday. weight_goal_date has no field
     * there, so Gson skips it and it is parsed by hand below.
     */
    private Gson gson=new GsonBuilder().setDateFormat("yyyy-MM-dd").create();

    /**
     * 简化的用户信息
     */
    @Override
    public User transform(JsonObject jsonNode) {
        // All four keys must be present and non-null. A missing key gives null from get and the
        // chained call throws NullPointerException, while a JSON null throws
        // UnsupportedOperationException.
        User user=new User();
        user.setServerId(jsonNode.get("user_id").getAsLong());
        user.setAvatar(jsonNode.get("avatar").getAsString());
        user.setAccountName(jsonNode.get("account_name").getAsString());
        user.setGender(jsonNode.get("gender").getAsByte());
        return user;
    }


    /**
     * 变换用户列表中的单个用户
     */
    public User transformForUserList(JsonElement jsonObject){
        UserJsonEntity userEntity=gson.fromJson(jsonObject,UserJsonEntity.class);
        //处理目标时间
        Date date=null;
        // The goal date is parsed only when the key exists, is not JSON null and holds a non-empty
        // string. Otherwise date stays null and no goal date is set on the user.
        if(jsonObject.isJsonObject()){
            JsonObject jsonNode=jsonObject.getAsJsonObject();
            if(jsonNode.has("weight_goal_date")&&!jsonNode.get("weight_goal_date").isJsonNull()
                    &&StringUtils.isNotEmpty(jsonNode.get("weight_goal_date").getAsString())){
                date =DateUtils.stringToDate(jsonNode.get("weight_goal_date").getAsString());
            }
        }
        return transformWithUserJsonEntity(userEntity, date);
    }

    /**
     * 变换为用户列表
     */
    public List<User> transformForUserList(JsonArray jsArray){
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
        // The id, phone, code and chat id come from the nested user object, while every other
        // value is read from the outer object.
        jsonUser=jsonNode.getAsJsonObject("user");
        user.setServerId(jsonUser.get("id").getAsLong());
        if(jsonUser.has("phone")){
            user.setPhone(jsonUser.get("phone").getAsString());
        }
        if(jsonNode.has("remark")){
            user.setAlias(jsonNode.get("remark").getAsString());
        }

        if(jsonUser.has("code")){
            user.setCode(jsonUser.get("code").getAsString());
        }

        // avatar wins over avatar_url when both exist, and with neither no avatar is set. For
        // example, {"avatar_url":"a.png"} sets a.png.
        if(jsonNode.has("avatar")){
            user.setAvatar(jsonNode.get("avatar").getAsString());
        }
        else if(jsonNode.has("avatar_url")){
            user.setAvatar(jsonNode.get("avatar_url").getAsString());
        }

        // From here on, height, gender, birthday, account_name, weight_goal, current_goal_weight,
        // waistline and hip must all be present, or the chained getter throws.
        user.setHeight(jsonNode.get("height").getAsInt());
        user.setGender(jsonNode.get("gender").getAsByte());
        user.setBirthday(DateUtils.stringToDate(jsonNode.get("birthday").getAsString()));
        user.setAccountName(jsonNode.get("account_name").getAsString());
        if(jsonNode.has("sign")){
            user.setSign(jsonNode.get("sign").getAsString());
        }
        if(jsonNode.has("user_group_id")){
            user.setUserGroupId(jsonNode.get("user_group_id").getAsLong());
        }
        if(jsonNode.has("category_type")){
            user.setCategoryType(jsonNode.get("category_type").getAsInt());
        }

        // These six flags are not read from the JSON; every user from this path gets 1 for each of
        // them.
        user.setLookMeasureDataFlag(1);
        user.setMeasureFlag(1);
        user.setInfoFlag(1);
        user.setTopicFlag(1);
        user.setNoticeFlag(1);
        user.setAttentionFlag(1);

        user.setGoal(jsonNode.get("weight_goal").getAsFloat());
        user.setCurGoalWeight(jsonNode.get("current_goal_weight").getAsFloat());

        if(jsonNode.has("weight_goal_date")&&!jsonNode.get("weight_goal_date").isJsonNull()){
            if(StringUtils.isNotEmpty(jsonNode.get("weight_goal_date").getAsString())){
                user.setGoalDate(DateUtils.stringToDate(jsonNode.get("weight_goal_date").getAsString()));
            }
        }
        user.setWaistline(jsonNode.get("waistline").getAsInt());
        user.setHip(jsonNode.get("hip").getAsInt());

        if(jsonUser.has("username_im")){
            // Lower-cased as in transformWithUserJsonEntity, so both paths store chat ids in the
            // same case.
            user.setChatId(jsonUser.get("username_im").getAsString().toLowerCase());
        }

        return user;
    }

    /**
     * Copies profile values from the entity. The four counts are dropped, and categoryType and
     * groupFlag serve only to derive the user type.
     */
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
        if(goalDate!=null){
            user.setGoalDate(goalDate);
        }

        user.setChatId(userEntity.getChatId() ==null?null:userEntity.getChatId().toLowerCase());

        // 用户类型由群关系和分类决定
        int userType=UserConst.USER_TYPE_FRIEND;
        // groupFlag is unboxed, so null throws NullPointerException. 0 gives BABY when
        // categoryType is 1 and LOCAL otherwise, 1 gives REMOTE, and any other value keeps FRIEND.
        // For example, groupFlag 0 with categoryType 2 yields LOCAL, and groupFlag 3 yields
        // FRIEND.
        switch (userEntity.getGroupFlag()){
            case 0:
                userType=(userEntity.getCategoryType()==1)?UserConst.USER_TYPE_BABY:UserConst.USER_TYPE_LOCAL;
                break;
            case 1:
                userType=UserConst.USER_TYPE_REMOTE;
                break;
        }
        user.setUserType(userType);
        return user;
    }
}
