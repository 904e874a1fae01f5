/*
 * Gathers the user's family, friends and circles for display, and refreshes them from the server.
 * getUserList reads the three lists from the local repositories each time it is subscribed and
 * emits them together in one UserListModel. downloadUserListAndSendBroadcast fetches the list for
 * the master user, stores the circle names from the response, and then sends a local broadcast so
 * listeners can reload. prepareThread from BizCase wraps every observable here.
 */
package com.torravel.health.user.bizcase;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.torravel.health.airhealth.mapper.CircleModelMapper;
import com.torravel.health.airhealth.model.CircleModel;
import com.torravel.health.base.BaseApplication;
import com.torravel.health.domain.airhealth.Circle;
import com.torravel.health.domain.airhealth.repository.CircleRepository;
import com.torravel.health.domain.airhealth.repository.impl.CircleRepositoryImpl;
import com.torravel.health.domain.base.bizcase.BizCase;
import com.torravel.health.domain.user.User;
import com.torravel.health.domain.user.repository.UserRepository;
import com.torravel.health.domain.user.repository.impl.UserRepositoryImpl;
import com.torravel.health.user.mapper.UserModelMapper;
import com.torravel.health.user.model.CurUser;
import com.torravel.health.user.model.UserListModel;
import com.torravel.health.user.model.UserModel;

import java.util.List;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import rx.Observable;
import rx.Subscriber;

import rx.functions.Action1;
import rx.functions.Func1;
public class GetUserListCase extends BizCase {
    UserRepository userRepository = new UserRepositoryImpl();
    CircleRepository   circleRepository  = new CircleRepositoryImpl()                ;
    Context context = BaseApplication.getAppContext();
    CurUser curUser = CurUser.INSTANCE;
    UserModelMapper userModelMapper = new UserModelMapper();
    CircleModelMapper circleModelMapper = new CircleModelMapper();

    // 家人，朋友，圈子
    Observable.OnSubscribe<UserListModel> getUserListObservable = new Observable.OnSubscribe<UserListModel>() {
        @Override
        public void call(Subscriber<? super UserListModel> subscriber) {
            List<User> familyUsers = userRepository.getFamilyUserList();
            List<User> friendUsers = userRepository.getFriendUserList();
            List<UserModel> familyUserModelList = userModelMapper.transform(familyUsers);
            List<UserModel> friendUserModelList = userModelMapper.transform(friendUsers);

            List<Circle> circles =  circleRepository.getMyCircle();
            List<CircleModel> circleModels = circleModelMapper.transform(circles);
            UserListModel userListModels = new UserListModel();
            userListModels.familys = familyUserModelList;
            userListModels.friends = friendUserModelList;
            userListModels.circles = circleModels;
            subscriber.onNext(userListModels);
            subscriber.onCompleted();
        }
    };

    /**
     * Reads element 3 of the "group_names" array, which has to be an array itself, and drops that
     * array's first entry before storing the rest as circles.
     */
    Action1<JsonObject> saveCircleListAction = new Action1<JsonObject>() {
        @Override
        public void call(JsonObject node) {
            JsonArray circleArray = node.getAsJsonArray("group_names").get(3).getAsJsonArray();
            //去除circleArray 中的第一个
            circleArray.remove(0);
            circleRepository.putAll(circleArray);
        }
    };

    /**
     * The subscription is kept through setSubscription. Because the save runs in doOnNext, the
     * circles are stored before onCompleted sends the broadcast.
     */
    public void downloadUserListAndSendBroadcast() {
        setSubscription(prepareThread(userRepository.downloadUserList(CurUser.getMasterUser().serverId)
                        .doOnNext(saveCircleListAction))
                        .subscribe(new Subscriber<JsonObject>() {
                            @Override
                            public void onCompleted() {
                                //发送用户列表更新的广播
                                Intent intent = new Intent("action_user_list_update");
                                LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
                            }

                            @Override
                            public void onError(Throwable e) {
                                // On failure the error is only logged and no broadcast is sent, so
                                // listeners keep their old data.
                                Log.d("hdr", "出现错误", e);
                            }

                            @Override
                            public void onNext(JsonObject jsonNode) {
                            }
                        })
        );
    }


    public Observable<UserListModel> getUserList() {
        return prepareThread(Observable.create(getUserListObservable));
    }

    /**
     * Any emitted response becomes true without reading its content; a failed request reaches the
     * subscriber as onError instead of false.
     */
    public Observable<Boolean> deleteUser(UserModel userModel){
        return prepareThread(userRepository.deleteUser(userModel.serverId))
                .map(new Func1<JsonObject, Boolean>() {
                    @Override
                    public Boolean call(JsonObject jsonNode) {
                        return true;
                    }
                });
    }

    /**
     * Runs synchronously on the calling thread, unlike the observable methods above.
     */
    public List<UserModel> getFamilyListWithoutBaby(){
        return userModelMapper.transform(userRepository.getFamilyUserListWithoutBaby());
    }

    /**
     * Returns models for those server ids that the repository finds locally, run through the same
     * mapper as the other lists.
     */
    public List<UserModel> getUserByServerIds(List<Long> serverIds){
        List<User> users = userRepository.getUserListByServerIds(serverIds);
        return userModelMapper.transform(users);
    }
}
