/*
 * Pairs URL constants built on Api.baseUrl with one method per request, each returning an
 * Observable of the server's raw JsonObject. Login, registration, password and QQ binding sit
 * beside relation, permission and bean calls. Several methods take a prepared AjaxParams rather
 * than typed arguments, so the caller decides which keys are sent. The compiler ties no constant
 * to a method; the implementing class picks which URL each call uses.
 */
package com.torravel.health.domain.user.net;

import com.google.gson.JsonObject;
import com.torravel.health.domain.base.http.AjaxParams;
import com.torravel.health.domain.base.http.Api;

import java.util.Date;

import rx.Observable;

/**
 * Account, family/friend and bean calls of the REST server (paths under {@link Api#baseUrl}).
 */
public interface UserApi {

    String URL_LOGIN = Api.baseUrl + "users/login.json";
    String URL_LOGIN_BY_SESSION_KEY = Api.baseUrl + "users/login_by_session_key.json";
    String URL_REGISTER = Api.baseUrl + "users/register.json";
    String URL_QQ_REGISTER = Api.baseUrl + "users/third_register.json";
    String URL_FROM_USER_REGISTER = Api.baseUrl + "users/from_user_register.json";
    String URL_EDIT = Api.baseUrl + "users/edit.json";
    String URL_USER_LIST = Api.baseUrl + "users/user_list.json";
    /**
     * This path lies under healths/, like the other relation and permission URLs, not under
     * users/.
     */
    String URL_DELETE_USER = Api.baseUrl + "healths/user_relation_cancel.json";
    String URL_EDIT_NOTICE = Api.baseUrl + "users/edit_remark.json";
    String URL_ADD_REMOTE = Api.baseUrl + "healths/user_relation_request.json";
    String URL_PURVIEW_LIST = Api.baseUrl + "healths/purview_list.json";
    String URL_SEARCH_USER = Api.baseUrl + "users/search.json";
    String URL_BEAN_CODE = Api.baseUrl + "beans/invitation_code.json";
    String URL_BEAN_RECORD = Api.baseUrl + "beans/record.json";
    String URL_BEAN_TASK = Api.baseUrl + "beans/task.json";
    String URL_BEAN_PERSON_CENTER = Api.baseUrl + "beans/person_center.json";
    String URL_BEAN_EARN_CONSUME = Api.baseUrl + "beans/earn_consume.json";
    String URL_SET_AUTO_SYNC_QQ_FLAG = Api.baseUrl + "users/set_auto_sync_qq_flag.json";
    String URL_MEASURED_TO_QQ_HEALTH = Api.baseUrl + "users/measured_to_qq_health.json";
    String URL_BIND_QQ = Api.baseUrl + "users/bind_qq.json";
    String URL_SIGN_UP_FOR_QQ = Api.baseUrl + "users/sign_up_for_qq.json";
    String URL_LOGOUT_USER = Api.baseUrl + "users/logout_user.json";
    String URL_FORGET_PWD = Api.baseUrl + "users/forget_password.json";
    String URL_MODIFY_PASSWORD = Api.baseUrl + "users/modify_password.json";
    String URL_SET_GOAL = Api.baseUrl + "users/set_goal.json";
    String URL_change_relation = Api.baseUrl + "healths/change_relation.json";
    String URL_CLASS_USER_REMARK = Api.baseUrl + "classes/user_remark.json";
    String URL_VIEW_USER_IN_AIRHEALTH = Api.baseUrl + "users/view_user.json";
    String URL_ACCEPT_USER_REQUEST = Api.baseUrl + "healths/user_request_check.json";
    String URL_CLUB_CHECK = Api.baseUrl + "clubs/request_check.json";
    String URL_PURVIEW_CHANGE = Api.baseUrl + "healths/purview_change.json";
    String URL_PURVIEW_VIEW = Api.baseUrl + "healths/purview_view.json";
    String URL_GET_USER_INFO_WITH_CHAT_ID = Api.baseUrl + "users/get_users_info.json";

    Observable<JsonObject> loadUserList(long masterUserId);

    Observable<JsonObject> changeRelation(long followUserId, int groupFlag);

    /**
     * Overloaded by deleteUser(String, String) further down: this form takes a followed user's id,
     * the other a reason type and free text.
     */
    Observable<JsonObject> deleteUser(long followUserId);

    /**
     * Takes both ids as Strings, unlike the long ids used by the neighbouring relation calls.
     */
    Observable<JsonObject> editNotice(String userId, String followUserId, String remark);

    /**
     * Takes boxed Long ids, so null can be passed; what is then sent is up to the implementing
     * class.
     */
    Observable<JsonObject> editClassUserRemark(Long userId, Long classId, String remark);

    /**
     * The only method here that returns nothing, so no reply or error reaches the caller through
     * it.
     */
    void doLogout();

    /**
     * editUser, register and registerRemoteUser send whatever keys the given AjaxParams already
     * holds.
     */
    Observable<JsonObject> editUser(AjaxParams params);

    Observable<JsonObject> register(AjaxParams params);

    Observable<JsonObject> registerRemoteUser(AjaxParams params);

    Observable<JsonObject> shareApp();

    Observable<JsonObject> getUserForAirhealth(long viewId, long clubId);

    Observable<JsonObject> getRecord(int beanType, String lastUpdatedAt);

    Observable<JsonObject> getTask();

    Observable<JsonObject> doSign(int beanType, int taskBeanId, int associateId, int beanCount);

    Observable<JsonObject> getBean();

    Observable<JsonObject> sendRemoteUserRequest(AjaxParams params);

    /**
     * accept chooses between accepting and refusing the request named by requestId.
     */
    Observable<JsonObject> acceptUserRequest(boolean accept, long requestId, String operateType);

    /**
     * requestType is a boxed Integer, so it may be null, unlike the int requestType of
     * getPermission.
     */
    Observable<JsonObject> acceptCircleRequest(boolean accept, long requestId, Integer requestType);

    Observable<JsonObject> getPermission(int requestType);

    Observable<JsonObject> changePermissionToUser(AjaxParams params);

    Observable<JsonObject> getPermissionSetToUser(long followUserId, String requestFlag);

    Observable<JsonObject> getUserInfoWithChatId(String chatId);

    Observable<JsonObject> searchUser(String content, String time);

    Observable<JsonObject> bindWithQQ(String phoneNum, String verifyCode, String openId, int type);

    Observable<JsonObject> thirdPartLogin(String openId, int type, String unionId);

    Observable<JsonObject> autoSyncQQHealth(int flag);

    Observable<JsonObject> synDataToQQHealth(String openId, String accessToken, String oauthConsumerKey);

    Observable<JsonObject> bindQQ(int flag, String openID);

    Observable<JsonObject> qqSignUp(String phoneNum, String password, String openId, String verifyCode);

    /**
     * Overloaded by login(String, String) below: a single String argument is a session key, two
     * are a username and password.
     */
    Observable<JsonObject> login(String sessionKey);

    Observable<JsonObject> qqRegister(AjaxParams params);

    Observable<JsonObject> deleteUser(String reasonType, String otherReason);

    Observable<JsonObject> forgetPwd(String phoneNum, String password, String validateNum);

    Observable<JsonObject> login(String username, String password);

    Observable<JsonObject> modifyPassword(String oldPassword, String newPassword);

    /**
     * Both goals are floats, sent for the user with the given id.
     */
    Observable<JsonObject> setGoal(long id, float weightGoal, float currentGoal);

    /**
     * Takes a java.util.Date; turning it into request text is left to the implementing class.
     */
    Observable<JsonObject> setGoalDate(long id, Date goalDate);
}
