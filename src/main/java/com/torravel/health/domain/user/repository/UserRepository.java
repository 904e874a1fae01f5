/*
 * Declares the user data contract. Methods that return plain values or lists read and write the
 * local store synchronously. Methods that return an rx Observable wrap a server request whose JSON
 * or mapped User reaches the caller only when the Observable emits. In the implementation, several
 * of these calls also rewrite local state when their response arrives, so those writes happen only
 * once the caller subscribes.
 */
package com.torravel.health.domain.user.repository;

import com.torravel.health.domain.base.http.AjaxParams;
import com.torravel.health.domain.user.TorraVelMission;
import com.torravel.health.domain.user.User;

import java.util.Date;
import java.util.List;

import com.google.gson.JsonObject;
import rx.Observable;

public interface UserRepository {
    void put(User user);

    /**
     * Returns the locally stored missions whose task type equals the given string, without any
     * network access.
     */
    List<TorraVelMission> getModel(String taskType);

    Observable<JsonObject> register(AjaxParams params);
    
    Observable<JsonObject> qqRegister(AjaxParams params);

    String getBeanName(long missionId);

    Observable<JsonObject> getBean();

    Observable<JsonObject> getTask();

    /**
     * The implementation excludes only the baby type, so friend users appear in this list as well.
     */
    List<User> getFamilyUserListWithoutBaby();

    List<User> getFamilyUserList();

    List<User> getFriendUserList();

    Observable<JsonObject> getRecord(int beanType, String onDate);

    Observable<JsonObject> downloadUserList(long masterUserId);

    Observable<JsonObject> login(String userName, String password);

    User getLocalUserByChatId(String chatId);

    Observable<JsonObject> searchUser(String content, String time);

    Observable<User> registerRemoteUser(AjaxParams params);

    User getByServerIdFromLocal(long serverId);

    Observable<JsonObject> getByServerId(long serverId, long clubId);

    List<User> getUserListByServerIds(List<Long> memberIds);

    /**
     * Both goal calls emit the locally updated User after the server accepts the change, not a
     * user parsed from the response.
     */
    Observable<User> setGoal(long currentUserServerId, float goalWeight, float currentWeight);

    Observable<User> setGoalDate(long currentUserServerId, Date goalDate);

    Observable<JsonObject> getPermission(int id);

    Observable<JsonObject> getPermissionSetToUser(long followUserId, String requestFlag);

    Observable<JsonObject> changePermissionToUser(AjaxParams par);

    void saveDressToDb(User user);

    Observable addRemoteUser(AjaxParams ajaxParams);

    Observable<JsonObject> acceptUserRequest(boolean accept, long requestId, String operateType);

    Observable editNotice(String userId, String followUserId, String remark);

    Observable<JsonObject> acceptCircleRequest(boolean accept, long requestId, Integer requestType);

    /**
     * This is the session-key login; like the password overload, a successful response replaces
     * the local master user and session.
     */
    Observable<JsonObject> login(String sessionKey);

    Observable<JsonObject> thirdPartLogin(String openId, int type, String unionId);

    Observable<JsonObject> bindWithQQ(String phoneNum, String verifyCode, String openId, int type);

    Observable<JsonObject> bindQQ(int bindFlag, String qqOpenId);

    Observable autoSyncQQHealth(int auto);

    Observable synDataToQQHealth(String openId, String accessToken, String oauthConsumerKey);

    Observable qqSignUp(String phone, String password, String openId, String verifyCode, long serverId);

    Observable editClassUserRemark(Long userId, Long classId, String remark);

    // 删除服务器上的用户数据
    Observable<JsonObject> deleteUser(long serverId);

    /**
     * Unlike the server-id overload, this one clears every local user once the server confirms,
     * not a single row.
     */
    Observable<JsonObject> deleteUser(String reasonType, String otherReason);

    Observable<JsonObject> forgetPwd(String cur_phone_number, String new_password, String verify_code);

    Observable<JsonObject> changeRelation(long followUserId, int groupFlag);

    /**
     * isNewUser chooses between inserting and updating the local row, and userType is written onto
     * the mapped user.
     */
    Observable<User> editorUser(boolean isNewUser, AjaxParams ajaxParams,int userType);

    Observable<JsonObject> modifyPwd(String oldPassword, String newPassword);
    
    Observable<JsonObject> doSign(int year, int month, int dayOfMonth,int checkType);

    Observable<JsonObject> shareApp();
}
