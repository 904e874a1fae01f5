/*
 * Converts between the stored User entity and the UserModel view object, and builds AjaxParams
 * request bodies from a UserModel. transform copies a User into a model and guards the nullable
 * getters so the model's own defaults survive, while airTransform copies only id, account name,
 * gender and avatar. transformToAjaxParams and mapperToAjaxParams build two different key sets
 * from the same model, so a change to one does not reach the other.
 */
package com.torravel.health.user.mapper;

import com.torravel.health.domain.base.http.AjaxParams;
import com.torravel.health.domain.other.date.DateUtils;
import com.torravel.health.domain.other.string.StringUtils;
import com.torravel.health.domain.user.User;
import com.torravel.health.user.model.UserModel;

import java.util.ArrayList;
import java.util.List;

public class UserModelMapper {
    /**
     * Copies only the server id and the two dress-weight fields, and every other User field is
     * left at its default.
     */
    public User modelToUser(UserModel userModel){
        User user = new User();
        user.setServerId(userModel.serverId);
        user.setDressWeightEnable(userModel.dressWeightEnable);
        user.setDressWeight(userModel.dressWeight);
        return user;
    }

    /**
     * Returns null for a null source, and the list overload then stores that null as an entry.
     */
    public UserModel transform(User source) {
        UserModel userModel = new UserModel();
        if (source == null) return null;
        else {
            userModel.serverId = source.getServerId();
            userModel.accountName = source.getAccountName();
            userModel.alias = source.getAlias();
            userModel.gender = source.getGender();
            userModel.birthday = source.getBirthday();
            userModel.userType = source.getUserType();
            userModel.height = source.getHeight();
            userModel.avatar = source.getAvatar();

            userModel.userType = source.getUserType();
            userModel.sign = source.getSign();
            userModel.phone = source.getPhone();
            // Each guarded field below is copied only when the entity holds a value, so a null
            // leaves the model field at whatever UserModel sets by default.
            if (source.getMeasureFlag() != null)
                userModel.measureFlag = source.getMeasureFlag();
            if (source.getUserGroupId() != null)
                userModel.groupId = source.getUserGroupId();
            if (source.getWaistline() != null)
                userModel.waistline = source.getWaistline();
            if (source.getHip() != null)
                userModel.hip = source.getHip();
            if (source.getGoal() != null)
                userModel.goal = source.getGoal();

            if(source.getGoalDate() != null)
                userModel.goalDate =source.getGoalDate();

            if(source.getCurGoalWeight() != null)
                userModel.curGoalWeight = source.getCurGoalWeight();

            if(source.getChatId() != null )
                userModel.chatId = source.getChatId() ;

            if(source.getCode() != null){
                userModel.cattleCode = source.getCode();
            }

            // Dress weight is defaulted here rather than skipped: a null weight becomes 0 and a
            // null enable flag becomes false.
            userModel.dressWeight = source.getDressWeight() == null ? 0 : source.getDressWeight();
            userModel.dressWeightEnable = source.getDressWeightEnable() == null ? false
                    : source.getDressWeightEnable();
            if (source.getScore() != null) {
                userModel.score = source.getScore();
            }
        }
        return userModel;
    }

    public AjaxParams transformToAjaxParams(UserModel userModel){
        AjaxParams params = new AjaxParams();
        // A server id of 0 means no id is sent at all, so the user_id key is absent.
        if (userModel.serverId != 0){
            params.put("user_id", userModel.serverId);
        }
        // For a user whose isMaster returns false, the same id is also sent under second_user_id;
        // with id 12, both keys carry 12.
        if (!userModel.isMaster() && userModel.serverId != 0){
            params.put("second_user_id", userModel.serverId);
        }

        params.put("login", userModel.phone);
        params.put("account_name", userModel.accountName);//账户名_
        params.put("nick_name", userModel.alias);
        params.put("birthday", DateUtils.dateToString(userModel.birthday));
        params.put("waistline", userModel.waistline);
        params.put("hip", userModel.hip);
        params.put("user_profile_type", userModel.userType);
        if (userModel.groupId != 0){
            params.put("user_group_id", userModel.groupId);
        }
        // avatar and avatar_have_flag are sent together, and only for a non-empty avatar.
        if (StringUtils.isNotEmpty(userModel.avatar)){
            params.put("avatar",userModel.avatar);
            params.put("avatar_have_flag",0);//判断有没用头像标识_
        }
        params.put("height", userModel.height);
        params.put("gender", userModel.gender);//性别_
        params.put("height_unit", 1);
        // category_type is always present: 1 when isBaby is true, otherwise 0.
        if (userModel.isBaby()){
            params.put("category_type", 1);//婴儿标识_0普通用户，1婴儿_
        }else {
            params.put("category_type", 0);//婴儿标识_0普通用户，1婴儿_
        }
        params.put("sign", userModel.sign);

        return params;
    }

    public List<UserModel> transform(List<User> sources) {
        List<UserModel> targets = new ArrayList<>(sources.size());
        for (User s : sources) {
            targets.add(transform(s));
        }
        return targets;
    }

    /**
     * This differs from transformToAjaxParams: account_name and login are sent only when
     * non-empty, the alias goes under remark instead of nick_name, and there is no second_user_id,
     * user_profile_type, avatar_have_flag or height_unit.
     */
    public AjaxParams mapperToAjaxParams(UserModel userModel) {
        AjaxParams params = new AjaxParams();
        if (userModel.serverId != 0){
            params.put("user_id" ,userModel.serverId);
        }

        if(StringUtils.isNotEmpty(userModel.accountName)){
            params.put("account_name",userModel.accountName);
        }

        if (StringUtils.isNotEmpty(userModel.phone)){
            params.put("login",userModel.phone);
        }
        params.put("remark",userModel.alias);
        params.put("birthday" ,DateUtils.dateToString(userModel .birthday));
        params.put("waistline",userModel.waistline);
        params.put("hip",userModel.hip);

        if (userModel.groupId != 0){
            params.put("user_group_id" ,userModel.groupId);
        }

        if (StringUtils.isNotEmpty(userModel.avatar)){
            params.put("avatar" ,userModel.avatar);
        }

        params.put("height", userModel.height);
        params.put("gender" , userModel.gender);

        if (userModel .isBaby()){
            params.put("category_type", 1);
        }else {
            params.put("category_type", 0);
        }

        params.put("sign" ,userModel.sign);

        return params;
    }

    /**
     * Builds the light form of each element through aitTransform, so the result has the same size
     * and order as the input.
     */
    public List<UserModel> airTransform(List<User> sources) {
        List<UserModel> targets = new ArrayList<>(sources.size());
        for (User s : sources) {
            targets.add(aitTransform(s));
        }
        return targets;
    }

    /**
     * Reads the User without a null check, so callers must pass non-null entries.
     */
    public UserModel aitTransform(User user) {
        UserModel target = new UserModel();
        target.serverId = user.getServerId();
        target.accountName = user.getAccountName();
        target.gender = user.getGender();
        target.avatar = user .getAvatar();
        return target;
    }
}
