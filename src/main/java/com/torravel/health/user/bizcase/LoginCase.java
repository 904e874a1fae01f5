/*
 * Handles sign-in, registration, password reset and third-party account binding. Each
 * UserRepository request is chained with doOnNext side effects that store data from the response's
 * "user" object and its device info before the subscriber receives the response. prepareThread
 * from BizCase wraps each chain. Several methods also save the third-party info model to
 * preferences, but only after the request completes without error. The judge methods turn the
 * response into an openid_flag and run the same saves unless the flag is -1.
 */
package com.torravel.health.user.bizcase;

import android.content.Context;
import android.content.SharedPreferences;

import com.torravel.health.domain.base.bizcase.BizCase;
import com.torravel.health.domain.base.http.AjaxParams;
import com.torravel.health.domain.measure.repository.DeviceInfoRepository;
import com.torravel.health.domain.measure.repository.TorraVelDeviceRepository;
import com.torravel.health.domain.measure.repository.impl.BuyIndicatorRepositoryImpl;
import com.torravel.health.domain.measure.repository.impl.DeviceInfoRepositoryImpl;
import com.torravel.health.domain.measure.repository.impl.TorraVelDeviceRepositoryImpl;
import com.torravel.health.domain.other.sp.SpHelper;
import com.torravel.health.domain.other.string.StringUtils;
import com.torravel.health.domain.other.string.encrypt.RSAUtils;
import com.torravel.health.domain.user.repository.UserRepository;
import com.torravel.health.domain.user.repository.impl.UserRepositoryImpl;
import com.torravel.health.other.utils.ThirdSdkUtils;
import com.torravel.health.user.mapper.UserModelMapper;
import com.torravel.health.user.model.QQInfoModel;
import com.torravel.health.user.model.UserModel;
import com.torravel.health.user.model.WeiboInfoModel;
import com.torravel.health.user.model.WeixinInfoModel;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import rx.Observable;
import rx.Subscriber;

import rx.functions.Action0;
import rx.functions.Action1;
import rx.functions.Func1;
public class LoginCase extends BizCase {

    Context context;
    UserRepository userRepository = new UserRepositoryImpl();
    TorraVelDeviceRepository torraVelDeviceRepository = new TorraVelDeviceRepositoryImpl();
    DeviceInfoRepository deviceInfoRepository = new DeviceInfoRepositoryImpl();
    SpHelper spHelper = SpHelper.getInstance();
    BuyIndicatorRepositoryImpl buyIndicatorRepository = new BuyIndicatorRepositoryImpl();
    UserModelMapper userModelMapper = new UserModelMapper();
    String URL_GET_TOKEN = "https://api.weixin.qq.com/sns/oauth2/access_token";

    //登陆时注册成功后保存设备数据
    private Action1<JsonObject> saveDeviceAction = new Action1<JsonObject>() {

        @Override
        public void call(JsonObject jsonNode) {

            JsonArray array = jsonNode.getAsJsonObject("user").getAsJsonArray("devices");
            if(jsonNode.getAsJsonObject("user").has("id")){
                Long userid = jsonNode.getAsJsonObject("user").get("id").getAsLong();
                // The user id is passed as a string to the profile sign-in in ThirdSdkUtils.
                ThirdSdkUtils.INSTANCE.mobclickAgentOnProfileSignIn(userid.toString());
            }
            if(jsonNode.getAsJsonObject("user").has("code")){
                String code=jsonNode.getAsJsonObject("user").get("code").getAsString();
                SharedPreferences.Editor editor= spHelper.getPersistentEditor();
                editor.putString("my_dravanex_story",code);
                // commit writes synchronously, so the stored code is in place before the next
                // doOnNext runs.
                editor.commit();
            }

            if(jsonNode.getAsJsonObject("user").has("invitation_code")){
                String invitationCode=jsonNode.getAsJsonObject("user").get("invitation_code").getAsString();
                SharedPreferences.Editor editor= spHelper.getPersistentEditor();
                editor.putString("sp_key_invitation_code",invitationCode);
                editor.commit();
            }
            if (array != null) {
                // Device entries are stored only when the response carries a devices array.
                torraVelDeviceRepository.putAll(array);
            }
        }
    };

    /**
     * Builds the parameters from the user model, lets RSAUtils add the encrypted password, and
     * then adds the QQ open id.
     */
    public Observable<JsonObject> qqRegister(UserModel userModel, String password, final QQInfoModel qqInfoModel,String inviteeCode) {
        AjaxParams params = userModelMapper.transformToAjaxParams(userModel);
        RSAUtils.encryptAjaxParams(params, password, null);
        params.put("qq_openid",qqInfoModel.openId);
        // The invitee code is sent only when StringUtils.isNotEmpty accepts it; the same rule
        // applies in every register method.
        if(StringUtils.isNotEmpty(inviteeCode)){
            params.put("invitee_code",inviteeCode);
        }
        return prepareThread(userRepository.qqRegister(params)
                        .doOnNext(saveDeviceAction)
                        .doOnNext(deviceInfoRepository.getSaveDeviceInfoAction())
        ).doOnCompleted(new Action0() {
            @Override
            public void call() {
                qqInfoModel.saveToSp(spHelper);
            }
        });
    }

    /**
     * 微信或微博登录绑定
     * @param userModel
     * @param password
     * @param openId
     * @param loginType 1:微博  2:微信
     * @param inviteeCode
     * @param unionId
     * @param context
     * @return
     */
    public Observable<JsonObject> weixinOrWeiboRegister(UserModel userModel,String password,String openId,int loginType,String inviteeCode,String unionId,Context context){
        this.context=context;
        AjaxParams params = userModelMapper.transformToAjaxParams(userModel);
        RSAUtils.encryptAjaxParams(params, password, null);
        if(StringUtils.isNotEmpty(inviteeCode)){
            params.put("invitee_code",inviteeCode);
        }
        switch (loginType){
            case 1:
                params.put("wb_openid",openId);
                break;
            case 2:
                params.put("wx_openid",openId);
                params.put("unionid",unionId);
                break;
        }
        return prepareThread(userRepository.qqRegister(params)
                        .doOnNext(saveDeviceAction)
                        .doOnNext(deviceInfoRepository.getSaveDeviceInfoAction())
        );
    }

    /**
     * Passes type 0 for QQ; bindWeiXinOrWeiBo passes its own loginType to the same repository
     * call.
     */
    public Observable bindWithQQ(Context context, String phoneNum, String verifyCode, final QQInfoModel qqInfoModel) {

        this.context = context;
        return prepareThread(userRepository.bindWithQQ(phoneNum, verifyCode, qqInfoModel.openId,0)
                        .doOnNext(saveDeviceAction)
                        .doOnNext(deviceInfoRepository.getSaveDeviceInfoAction())
        ).doOnCompleted(new Action0() {
            @Override
            public void call() {
                qqInfoModel.saveToSp(spHelper);
            }
        });
    }

    /**
     * 微信，微博绑定
     * @param context
     * @param phoneNum
     * @param verifyCode
     * @param openId
     * @param loginType
     * @return
     */
    public Observable bindWeiXinOrWeiBo(Context context, String phoneNum, String verifyCode, String openId,int loginType){
        this.context=context;
        return   prepareThread(userRepository.bindWithQQ(phoneNum, verifyCode, openId,loginType)
                .doOnNext(saveDeviceAction)
                .doOnNext(deviceInfoRepository.getSaveDeviceInfoAction())
        );
    }

    /**
     * Here doOnCompleted is attached before prepareThread and no device or user data is stored;
     * only the QQ info is saved when the request completes.
     */
    public Observable bindQQ(int bindFlag, final QQInfoModel qqInfoModel) {
        return prepareThread(userRepository.bindQQ(bindFlag, qqInfoModel.openId)
                .doOnCompleted(new Action0() {
                    @Override
                    public void call() {
                        qqInfoModel.saveToSp(spHelper);
                    }
                }));
    }

    /**
     * Signs in with email and password; the overload below signs in with a stored session key, and
     * both share the private pipeline.
     */
    public void doLogin(Context context, String email, String password, Subscriber<JsonObject> subscriber) {
        this.context = context;
        doLogin(userRepository.login(email, password), subscriber);
    }

    public void doLogin(Context context, String sessionKey, Subscriber<JsonObject> subscriber) {
        this.context = context;
        doLogin(userRepository.login(sessionKey), subscriber);
    }

    /**
     * Unlike registration, sign-in also stores the buy-indicator data. The chain is subscribed at
     * once with the caller's subscriber and is not kept through setSubscription.
     */
    private void doLogin(Observable<JsonObject> observable, Subscriber<JsonObject> subscriber) {
        prepareThread(observable
                        .doOnNext(saveDeviceAction)
                        .doOnNext(deviceInfoRepository.getSaveDeviceInfoAction())
                        .doOnNext(buyIndicatorRepository.getSaveBuyIndicatorAction()))
                .subscribe(subscriber);
    }
    /**
     * Plain registration: the same parameter building as the third-party variants, but with no
     * open id.
     */
    public Observable<JsonObject> doRegister(UserModel userModel, String password, String inviteeCode) {

        AjaxParams params = userModelMapper.transformToAjaxParams(userModel);
        RSAUtils.encryptAjaxParams(params, password, null);
        if(StringUtils.isNotEmpty(inviteeCode)){
            params.put("invitee_code",inviteeCode);
        }
        return prepareThread(userRepository.register(params)
                        .doOnNext(saveDeviceAction)
                        .doOnNext(deviceInfoRepository.getSaveDeviceInfoAction())
        );
    }

    /**
     * Passes the request straight through, with no response data stored.
     */
    public Observable forgetPwd(String telphone,String password,String validateCode){
        return  prepareThread(userRepository.forgetPwd(telphone,password,validateCode));
    }

    /**
     * Queries with type 0 and no union id. openid_flag defaults to 0 when it is absent; for
     * example, a response of {"user":{"openid_flag":-1}} returns -1 and stores nothing, while any
     * other flag runs all three saves as a normal sign-in would.
     */
    public Observable<Integer> judgeQQ(Context context, final QQInfoModel qqInfoModel){
        this.context=context;
        return  prepareThread(userRepository.thirdPartLogin(qqInfoModel.openId,0,null)
                .map(new Func1<JsonObject, Integer>() {
                    @Override
                    public Integer call(JsonObject jsonNode) {
                        int openid_flag = 0;
                        JsonObject user = jsonNode.getAsJsonObject("user");
                        if(user.has("openid_flag")){
                            openid_flag=user.get("openid_flag").getAsInt();
                        }
                        if(openid_flag!=-1){
                            saveDeviceAction.call(jsonNode);
                            deviceInfoRepository.getSaveDeviceInfoAction().call(jsonNode);
                            buyIndicatorRepository.getSaveBuyIndicatorAction().call(jsonNode);
                        }
                        return openid_flag;
                    }
                })).doOnCompleted(new Action0() {
                    @Override
                    public void call() {
                        qqInfoModel.saveToSp(spHelper);
                    }
                });
    }

    /**
     * 微博查询接口
     * @param context
     * @param sinaInfoModel
     * @return
     */
    public Observable<Integer> judgeWeiBo(Context context, final WeiboInfoModel sinaInfoModel){
        // Same flow as judgeQQ with type 1, and it sends the uid rather than an open id.
        this.context=context;
        return  prepareThread(userRepository.thirdPartLogin(sinaInfoModel.uid,1,null)
                .map(new Func1<JsonObject, Integer>() {
                    @Override
                    public Integer call(JsonObject jsonNode) {
                        int openid_flag = 0;
                        JsonObject user = jsonNode.getAsJsonObject("user");
                        if(user.has("openid_flag")){
                            openid_flag=user.get("openid_flag").getAsInt();
                        }
                        if(openid_flag!=-1){
                            saveDeviceAction.call(jsonNode);
                            deviceInfoRepository.getSaveDeviceInfoAction().call(jsonNode);
                            buyIndicatorRepository.getSaveBuyIndicatorAction().call(jsonNode);
                        }
                        return openid_flag;
                    }
                })).doOnCompleted(new Action0() {
                    @Override
                    public void call() {
                        sinaInfoModel.saveToSp(spHelper);
                    }
                });

    }

    /**
     * 微信查询接口
     * @param context
     * @param mWeiXinInfoModel
     * @return
     */
    public Observable<Integer> judgeWeiXin(Context context, final WeixinInfoModel mWeiXinInfoModel){
        // Type 2 also sends the union id; unlike the other two judge methods, it saves no info
        // model on completion.
        this.context=context;
        return  prepareThread(userRepository.thirdPartLogin(mWeiXinInfoModel.openId,2,mWeiXinInfoModel.unionid)
                .map(new Func1<JsonObject, Integer>() {
                    @Override
                    public Integer call(JsonObject jsonNode) {
                        int openid_flag = 0;
                        JsonObject user = jsonNode.getAsJsonObject("user");
                        if(user.has("openid_flag")){
                            openid_flag=user.get("openid_flag").getAsInt();
                        }
                        if(openid_flag!=-1){
                            saveDeviceAction.call(jsonNode);
                            deviceInfoRepository.getSaveDeviceInfoAction().call(jsonNode);
                            buyIndicatorRepository.getSaveBuyIndicatorAction().call(jsonNode);
                        }
                        return openid_flag;
                    }
                }));
    }
}
