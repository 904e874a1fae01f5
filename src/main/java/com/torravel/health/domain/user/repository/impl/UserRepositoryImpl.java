/*
 * Keeps the app's user, contact and mission data in step between the server API and the local
 * greenDAO tables plus shared preferences. Most methods pass a request straight to the UserApi.
 * The rest attach a doOnNext or map step that writes the response into the database, so local
 * changes happen only once the returned Observable is subscribed and emits. Login, registration
 * and binding responses all flow through one shared action. That action wipes the user table,
 * stores the master user, saves account ids and the session key, and broadcasts a login intent.
 * The mission table is rebuilt wholesale by saveDate, and the contact list by a delete-then-insert
 * of all non-master users.
 */
package com.torravel.health.domain.user.repository.impl;

import android.content.Intent;
import android.content.SharedPreferences;

import com.torravel.health.domain.base.dao.DbHelper;
import com.torravel.health.domain.base.http.AjaxParams;
import com.torravel.health.domain.base.http.Api;
import com.torravel.health.domain.base.http.ApiConnection;
import com.torravel.health.domain.other.sp.SpHelper;
import com.torravel.health.domain.user.TorraVelMission;
import com.torravel.health.domain.user.User;
import com.torravel.health.domain.user.constant.UserConst;
import com.torravel.health.domain.user.dao.TorraVelMissionDao;
import com.torravel.health.domain.user.dao.UserDao;
import com.torravel.health.domain.user.mapper.MissionMapper;
import com.torravel.health.domain.user.mapper.UserJsonMapper;
import com.torravel.health.domain.user.net.UserApi;
import com.torravel.health.domain.user.net.impl.UserApiImpl;
import com.torravel.health.domain.user.repository.UserRepository;

import de.greenrobot.dao.query.DeleteQuery;
import de.greenrobot.dao.query.Query;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import rx.Observable;

import rx.functions.Action1;
import rx.functions.Func1;
public class UserRepositoryImpl implements UserRepository {
    private final SpHelper spHelper = SpHelper.getInstance();
    /**
     * The DAOs come from the static daoSession, so DbHelper must have opened the database before
     * this repository is constructed.
     */
    private UserDao userDao = DbHelper.daoSession.getUserDao();
    private TorraVelMissionDao torraVelMissionDao = DbHelper.daoSession.getTorraVelMissionDao();
    private UserApi userApi = new UserApiImpl(ApiConnection.getInstance());
    private UserJsonMapper userJsonMapper = new UserJsonMapper();
    private MissionMapper missionMapper = new MissionMapper();
    /**
     * These queries are built once in the constructor and rebound with forCurrentThread before
     * each use, because a greenDAO query belongs to the thread that built it.
     */
    private DeleteQuery<User> deleteExceptMasterUserQuery;
    private Query<User> getFamilyUserListQuery;
    private Query<User> getFriendListQuery;
    private Query<User> getFamilyUserListWithoutBabyQuery;

    public UserRepositoryImpl() {
        // 删除除主用户之外的所有用户
        deleteExceptMasterUserQuery = userDao.queryBuilder().where(UserDao.Properties.UserType.notEq(UserConst.USER_TYPE_MASTER)).buildDelete();
        // Family means the master, local, remote and baby types, returned sorted ascending by type
        // code.
        getFamilyUserListQuery = userDao.queryBuilder().where(UserDao.Properties.UserType.in(UserConst.USER_TYPE_MASTER, UserConst.USER_TYPE_LOCAL, UserConst.USER_TYPE_REMOTE, UserConst.USER_TYPE_BABY)).orderAsc(UserDao.Properties.UserType).build();
        getFriendListQuery = userDao.queryBuilder().where(UserDao.Properties.UserType.eq(UserConst.USER_TYPE_FRIEND)).build();
        // Only the baby type is excluded, so friend rows are returned too.
        getFamilyUserListWithoutBabyQuery = userDao.queryBuilder().where(UserDao.Properties.UserType.notIn(UserConst.USER_TYPE_BABY)).build();
    }

    @Override
    public List<TorraVelMission> getModel(String taskType) {
        // A fresh query is built on every call; an unknown type yields an empty list.
        return torraVelMissionDao.queryBuilder().where(TorraVelMissionDao.Properties.TaskType.eq(taskType)).build().forCurrentThread().list();
    }

    @Override
    public void put(User user) {
        // insertOrReplace keys on the primary key, so saving a user already present overwrites the
        // whole row.
        userDao.insertOrReplace(user);
    }

    /**
     * getTask uses this action to rebuild the mission table from its response.
     */
    public final Action1<JsonObject> saveMissionAction = new Action1<JsonObject>() {
        @Override
        public void call(JsonObject jsonNode) {
            saveDate(jsonNode);
        }
    };

    @Override
    public Observable<JsonObject> register(AjaxParams params) {
        // The master-user action runs on each emitted response before the caller's subscriber sees
        // it; an exception there reaches the caller as onError.
        return userApi.register(params).doOnNext(saveMasterUserAction);
    }

    @Override
    public Observable<JsonObject> qqRegister(AjaxParams params) {
        return userApi.qqRegister(params).doOnNext(saveMasterUserAction);
    }

    @Override
    public String getBeanName(long missionId) {
        // load returns null when no mission has this id, so the mission must already be stored,
        // for example by getTask or a login that carried tasks.
        TorraVelMission mission = torraVelMissionDao.load(missionId);
        return mission.getName();
    }

    @Override
    public Observable<JsonObject> getBean() {
        return userApi.getBean();
    }

    @Override
    public Observable<JsonObject> getTask() {

        return userApi.getTask().doOnNext(saveMissionAction);
    }

    @Override
    public List<User> getFamilyUserListWithoutBaby() {
        // Reassigning the field keeps the thread-bound instance; on the same thread
        // forCurrentThread hands back the same query.
        getFamilyUserListWithoutBabyQuery = getFamilyUserListWithoutBabyQuery.forCurrentThread();
        return getFamilyUserListWithoutBabyQuery.list();
    }

    @Override
    public List<User> getFamilyUserList() {
        getFamilyUserListQuery = getFamilyUserListQuery.forCurrentThread();
        return getFamilyUserListQuery.list();
    }

    @Override
    public List<User> getFriendUserList() {
        getFriendListQuery = getFriendListQuery.forCurrentThread();
        return getFriendListQuery.list();
    }

    @Override
    public Observable<JsonObject> getRecord(int beanType, String onDate) {
        return userApi.getRecord(beanType, onDate);
    }

    /**
     * Replaces all non-master users with the two contact groups from a downloadUserList response.
     */
    private Action1<JsonObject> saveUserListAction = new Action1<JsonObject>() {
        @Override
        public void call(JsonObject jsonNode) {

            JsonArray group_names = jsonNode.getAsJsonArray("group_names");
            // The first element of each group is dropped before mapping; only the first two
            // entries of group_names are read, and both must be present.
            JsonArray group_1 = group_names.get(0).getAsJsonArray();
            group_1.remove(0);
            List<User> targetList = userJsonMapper.transformForUserList(group_1);
            JsonArray group_2 = group_names.get(1).getAsJsonArray();
            group_2.remove(0);
            targetList.addAll(userJsonMapper.transformForUserList(group_2));

            // Removes duplicate server ids and keeps the first occurrence, so groups with ids [5,
            // 7] and [7, 9] give [5, 7, 9]. Without this step, a repeated id would make the batch
            // insert hit a duplicate key.
            List<User> uniqueList = new ArrayList<>();
            for (int i = 0; i < targetList.size(); i++) {
                boolean duplicate = false;
                for (int j = 0; j < uniqueList.size(); j++) {
                    // equals on the boxed ids compares values, whereas == would compare Long
                    // references.
                    if (targetList.get(i).getServerId().equals(uniqueList.get(j).getServerId()))
                        duplicate = true;
                    if(duplicate)
                        break;
                }
                if(!duplicate)
                    uniqueList.add(targetList.get(i));
            }
            // The old rows are deleted before the new ones are inserted, and the master row stays
            // because the delete excludes its type. executeDeleteWithoutDetachingEntities leaves
            // the DAO's identity scope uncleared.
            deleteExceptMasterUserQuery = deleteExceptMasterUserQuery.forCurrentThread();
            deleteExceptMasterUserQuery.executeDeleteWithoutDetachingEntities();
            userDao.insertInTx(uniqueList);
            // the new rows have no group or flags: the contacts sync time goes with the rows it described, as at logout
            spHelper.getConfigEditor().remove("sp_key_user_list_time").apply();
        }
    };

    /**
     * Shared by login, registration, QQ binding and third-party login, it turns the response's
     * user object into the single local master user and saves its session.
     */
    private Action1<JsonObject> saveMasterUserAction = new Action1<JsonObject>() {
        @Override
        public void call(JsonObject jsonNode) {
            JsonObject user = jsonNode.getAsJsonObject("user");
            // Tasks are optional in the response; when present they rebuild the mission table
            // before any user data is written.
            if (user.has("task")) {
                JsonObject task = user.getAsJsonObject("task");
                saveDate(task);
            }

            JsonObject userProfile = user.getAsJsonObject("user_profile");
            User targetUser = userJsonMapper.transformUserForOldJson(userProfile);
            // 保存主用户的QQ自动同步健康标记
            JsonObject basicUser = userProfile.getAsJsonObject("user");
            // The flag is read from user_profile.user and stored only when the server sends it, so
            // otherwise any earlier value remains.
            if(basicUser.has("auto_sync_qq_flag")){
                SharedPreferences.Editor configEditor = spHelper.getConfigEditor();
                configEditor.putInt("auto_sync_qq_flag", userProfile.getAsJsonObject("user").get("auto_sync_qq_flag").getAsInt());
                configEditor.apply();
            }
            targetUser.setUserType(UserConst.USER_TYPE_MASTER);

            // deleteAll empties the user table first, so after login the master is the only local
            // user until the contact list is downloaded again.
            userDao.deleteAll();
            userDao.insert(targetUser);


            // Each id is written only when present, and a missing one keeps any value already in
            // the config preferences.
            SharedPreferences.Editor configEditor = spHelper.getConfigEditor();
            // 保存qq的openId
            if (user.has("qq_openid")) {
                configEditor.putString("sp_key_qq_open_id", user.get("qq_openid").getAsString());
            }
            // 保存微信的openId
            if (user.has("wx_openid")) {
                configEditor.putString("weixin_openid", user.get("wx_openid").getAsString());
            }
            // 保存微博的openId
            if (user.has("wb_openid")) {
                configEditor.putString("weibo_uid", user.get("wb_openid").getAsString());
            }
            if (user.has("user_name")) {
                configEditor.putString("key_is_third_login", user.get("user_name").getAsString());
            }
            if (user.has("role_type")) {
                configEditor.putInt("sp_key_master_role_type", user.get("role_type").getAsInt());
            }


            configEditor.apply();

            // The master's phone goes to the persistent preferences under "username", separate
            // from the config preferences.
            String userName = targetUser.getPhone();
            // 保存用户手机号
            SharedPreferences.Editor persistentEditor = spHelper.getPersistentEditor();
            persistentEditor.putString("username", userName);
            persistentEditor.apply();

            // terminal_user_session_key must be present in the user object.
            String sessionKey = user.get("terminal_user_session_key").getAsString();
            configEditor = spHelper.getConfigEditor();

            configEditor.putString("session_key", sessionKey);
            configEditor.apply();
            // The key is stored and handed to Api before the broadcast, so receivers of
            // action_user_login already see the new session.
            Api.configSessionKey(sessionKey);
            LocalBroadcastManager.getInstance(ApiConnection.getInstance().context).sendBroadcast(new Intent("action_user_login"));
        }
    };

    @Override
    public Observable<JsonObject> downloadUserList(long currentUserserverId) {
        // The parameter is the master's server id, and the stored list is replaced only when the
        // response is emitted.
        return userApi.loadUserList(currentUserserverId).doOnNext(saveUserListAction);
    }


    @Override
    public Observable<JsonObject> login(String user_name, String user_pwd) {
        return userApi.login(user_name, user_pwd).doOnNext(saveMasterUserAction);
    }

    @Override
    public Observable<JsonObject> login(String sessionKey) {
        return userApi.login(sessionKey).doOnNext(saveMasterUserAction);
    }

    @Override
    public User getLocalUserByChatId(String chatId) {
        // limit(1) makes unique return the first match, or null when there is none, instead of
        // failing when several rows share a chat id.
        return userDao.queryBuilder().where(UserDao.Properties.ChatId.eq(chatId)).limit(1).unique();
    }

    @Override
    public Observable<JsonObject> searchUser(String content, String time) {
        return userApi.searchUser(content, time);
    }

    @Override
    public Observable<User> registerRemoteUser(AjaxParams ajaxParams) {
        // The member is stored with the remote type, and insertOrReplace overwrites an existing
        // row with the same key.
        return userApi.registerRemoteUser(ajaxParams).map(new Func1<JsonObject, User>() {
            @Override
            public User call(JsonObject jsonNode) {
                JsonObject user_profile = jsonNode.get("user").getAsJsonObject().get("user_profile").getAsJsonObject();
                User user = userJsonMapper.transformUserForOldJson(user_profile);
                user.setUserType(UserConst.USER_TYPE_REMOTE);
                userDao.insertOrReplace(user);
                return user;
            }
        });
    }

    @Override
    public User getByServerIdFromLocal(long serverId) {
        // The user table is keyed by server id, so load fetches the row directly and returns null
        // when it is absent.
        return userDao.load(serverId);
    }

    @Override
    public Observable<JsonObject> getByServerId(long serverId, long clubId) {
        return userApi.getUserForAirhealth(serverId, clubId);
    }

    @Override
    public List<User> getUserListByServerIds(List<Long> memberIds) {
        // Ids with no local row are simply absent from the result, and no ordering is requested.
        return userDao.queryBuilder().where(UserDao.Properties.ServerId.in(memberIds)).list();
    }

    @Override
    public Observable<User> setGoal(final long currentUserServerId, final float goalWeight, final float currentWeight) {
        // The server response is ignored: the local row is loaded by id, given both weights,
        // updated, and that entity is emitted.
        return userApi.setGoal(currentUserServerId, goalWeight, currentWeight).map(new Func1<JsonObject, User>() {
            @Override
            public User call(JsonObject jsonNode) {
                User user = userDao.load(currentUserServerId);
                user.setGoal(goalWeight);
                user.setCurGoalWeight(currentWeight);
                userDao.update(user);
                return user;
            }
        });
    }

    @Override
    public Observable<User> setGoalDate(final long currentUserServerId, final Date goalDate) {
        return userApi.setGoalDate(currentUserServerId, goalDate).map(new Func1<JsonObject, User>() {
            @Override
            public User call(JsonObject jsonNode) {
                // This follows the same pattern as setGoal, with only the goal date changing
                // locally after the server call succeeds.
                User user = userDao.load(currentUserServerId);
                user.setGoalDate(goalDate);
                userDao.update(user);
                return user;
            }
        });
    }

    @Override
    public Observable<JsonObject> getPermission(int id) {
        return userApi.getPermission(id);
    }

    @Override
    public Observable<JsonObject> getPermissionSetToUser(long followUserId, String requestFlag) {
        return userApi.getPermissionSetToUser(followUserId, requestFlag);
    }

    @Override
    public Observable<JsonObject> changePermissionToUser(AjaxParams par) {
        return userApi.changePermissionToUser(par);
    }

    @Override
    public void saveDressToDb(User user) {
        // Only the two dress fields are copied onto the stored row, leaving the rest untouched,
        // and the user must already exist locally.
        User targetUser = userDao.load(user.getServerId());
        targetUser.setDressWeight(user.getDressWeight());
        targetUser.setDressWeightEnable(user.getDressWeightEnable());
        userDao.update(targetUser);
    }

    @Override
    public Observable addRemoteUser(AjaxParams ajaxParams) {
        return userApi.sendRemoteUserRequest(ajaxParams);
    }

    @Override
    public Observable<JsonObject> acceptUserRequest(boolean isAccept, long requestId, String operateType) {
        return userApi.acceptUserRequest(isAccept, requestId, operateType);
    }

    @Override
    public Observable<JsonObject> acceptCircleRequest(boolean isAccept, long requestId, Integer requestType) {
        return userApi.acceptCircleRequest(isAccept, requestId, requestType);
    }

    @Override
    public Observable<JsonObject> thirdPartLogin(String openId, int type, String unionId) {
        return userApi.thirdPartLogin(openId, type, unionId).doOnNext(new Action1<JsonObject>() {
            @Override
            public void call(JsonObject jsonNode) {
                JsonObject user = jsonNode.getAsJsonObject("user");
                // A missing openid_flag counts as 0. Only -1 skips saving, which leaves the local
                // master user, stored ids and session as they were while the response still
                // reaches the caller.
                int openIdFlag = user.has("openid_flag") ? user.get("openid_flag").getAsInt() : 0;
                if(openIdFlag != -1){
                    saveMasterUserAction.call(jsonNode);
                }
            }
        });
    }

    @Override
    public Observable<JsonObject> bindWithQQ(String phoneNum, String verifyCode, String openId, int type) {
        return userApi.bindWithQQ(phoneNum, verifyCode, openId, type).doOnNext(saveMasterUserAction);
    }

    @Override
    public Observable<JsonObject> bindQQ(int bind, String qqOpenId) {
        return userApi.bindQQ(bind, qqOpenId);
    }

    @Override
    public Observable autoSyncQQHealth(int auto) {
        return userApi.autoSyncQQHealth(auto);
    }

    @Override
    public Observable synDataToQQHealth(String openId, String accessToken, String oauthConsumerKey) {
        return userApi.synDataToQQHealth(openId, accessToken, oauthConsumerKey);
    }

    @Override
    public Observable qqSignUp(String phone, String password, String openId, String verifyCode, final long serverId) {

        // After a successful sign-up, the phone is written onto the stored row with the given
        // server id, and that row must exist.
        return userApi.qqSignUp(phone, password, openId, verifyCode).doOnNext(new Action1<JsonObject>() {
            @Override
            public void call(JsonObject jsonNode) {
                User master = userDao.load(serverId);
                master.setPhone(phone);
                userDao.update(master);
            }
        });
    }

    @Override
    public Observable editClassUserRemark(Long userId, Long classId, String remark) {
        return userApi.editClassUserRemark(userId, classId, remark);
    }

    @Override
    public Observable<JsonObject> deleteUser(long serverId) {
        return userApi.deleteUser(serverId).doOnNext(new Action1<JsonObject>() {
            @Override
            public void call(JsonObject jsonNode) {
                // The local row is removed only after the server confirms, so a failed request
                // leaves it in place.
                userDao.deleteByKey(serverId);
            }
        });
    }

    @Override
    public Observable<JsonObject> deleteUser(String reasonType, String otherReason) {
        return userApi.deleteUser(reasonType, otherReason).doOnNext(new Action1<JsonObject>() {
            @Override
            public void call(JsonObject jsonNode) {
                // Every local user, the master included, is cleared once the server confirms the
                // account deletion.
                userDao.deleteAll();
            }
        });
    }

    @Override
    public Observable<JsonObject> forgetPwd(String cur_phone_number, String new_password, String verify_code) {
        return userApi.forgetPwd(cur_phone_number, new_password, verify_code);
    }

    @Override
    public Observable<JsonObject> changeRelation(long followUserId, int groupFlag) {
        return userApi.changeRelation(followUserId, groupFlag);
    }

    @Override
    public Observable<User> editorUser(final boolean isNewUser, AjaxParams ajaxParams, final int userType) {
        return userApi.editUser(ajaxParams).map(new Func1<JsonObject, User>() {
            @Override
            public User call(JsonObject jsonNode) {
                // The whole response is mapped, unlike login which maps user.user_profile, and the
                // phone is taken from user.user_name.
                User user = userJsonMapper.transformUserForOldJson(jsonNode);
                user.setPhone(jsonNode.getAsJsonObject("user").get("user_name").getAsString());
                user.setUserType(userType);
                // insert fails if the key already exists, and update only writes a row that is
                // present, so isNewUser must match whether the row exists.
                if(isNewUser){
                    userDao.insert(user);
                }else {
                    userDao.update(user);
                }
                return user;
            }
        });
    }

    @Override
    public Observable<JsonObject> modifyPwd(String oldPassword, String newPassword) {
        return userApi.modifyPassword(oldPassword, newPassword);
    }

    @Override
    public Observable editNotice(String userId, String followUserId, String remark) {
        return userApi.editNotice(userId, followUserId, remark);
    }

    @Override
    public Observable<JsonObject> doSign(int year, int month, int day, int type) {
        return userApi.doSign(year, month, day, type);
    }

    @Override
    public Observable<JsonObject> shareApp() {
        return userApi.shareApp();
    }

    /*
      保存主用户任务信息
     */
    public void saveDate(JsonObject tasksNode) {

        // A response without a tasks object leaves both the mission table and the stored update
        // time unchanged.
        if(!tasksNode.has("tasks")){
            return;
        }
        JsonObject jsonNode = tasksNode.get("tasks").getAsJsonObject();
        // 保存更新时间
        String maxUpdatedAt = tasksNode.get("max_updated_at").getAsString();
        SharedPreferences.Editor editor = spHelper.getPersistentEditor();
        editor.putString("sp_key_max_updated_time", maxUpdatedAt);
        editor.apply();


        // Five lists come from tasks["0"] under keys "0" to "4", and a sixth from tasks["1"]["4"];
        // each must be present as an array.
        JsonObject node_one = jsonNode.get("0").getAsJsonObject();
        JsonArray sign_tasks = node_one.get("0").getAsJsonArray();
        JsonArray everyday_tasks = node_one.get("1").getAsJsonArray();
        JsonArray novice_tasks = node_one.get("2").getAsJsonArray();
        JsonArray accept_tasks = node_one.get("3").getAsJsonArray();
        JsonArray more_tasks = node_one.get("4").getAsJsonArray();

        JsonObject node_two = jsonNode.get("1").getAsJsonObject();
        JsonArray consume_task = node_two.get("4").getAsJsonArray();

        // Each list is mapped with its own label string.
        List<TorraVelMission> signList = missionMapper.transform(sign_tasks, "key_sign_task");
        List<TorraVelMission> everdayTaskList = missionMapper.transform(everyday_tasks, "key_daily_task");
        List<TorraVelMission> noviceTaskList = missionMapper.transform(novice_tasks, "key_new_hand_task");
        List<TorraVelMission> acceptList = missionMapper.transform(accept_tasks, "key_flexible_task");
        List<TorraVelMission> moreList = missionMapper.transform(more_tasks, "key_more_task");
        List<TorraVelMission> consumeList = missionMapper.transform(consume_task, "key_consume_task");
        // The old missions are deleted and the six lists inserted, each in its own transaction, so
        // the table holds only this response's tasks.
        torraVelMissionDao.deleteAll();
        torraVelMissionDao.insertInTx(signList);
        torraVelMissionDao.insertInTx(everdayTaskList);
        torraVelMissionDao.insertInTx(noviceTaskList);
        torraVelMissionDao.insertInTx(acceptList);
        torraVelMissionDao.insertInTx(moreList);
        torraVelMissionDao.insertInTx(consumeList);
    }
}
