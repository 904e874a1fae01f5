/*
 * Holds the user domain's shared constants: string keys for stored settings, action strings,
 * login-related keys, and small integer codes for user types, group kinds, permissions, login
 * channels, roles and gender. Every field of an interface is implicitly public static final, and
 * fields set from literals are compile-time constants whose values are copied into the classes
 * that read them, so changing a value means rebuilding those classes. Several integer groups reuse
 * the same numbers, so a bare int does not show which group it came from.
 */
package com.torravel.health.domain.user.constant;

/**
 * Class note:用户信息常量保存类
 */

public interface UserConst {

    /**
     * This key and the two below end in an underscore, unlike the other keys here, so any text
     * joined after one of them stays separated from the prefix.
     */
    String SP_KEY_BABY_SHOES_WEIGHT = "sp_key_baby_shoes_weight_";

    String SP_KEY_BABY_TROUSER_WEIGHT = "sp_key_baby_trouser_weight_";

    String SP_KEY_BABY_JACKET_WEIGHT = "sp_key_baby_jacket_weight_";

    String KEY_WIFI_SCALE_INVALID_DATA_NUM = "key_wifi_scale_invalid_data_num";

    //保存第一次进入的信息
    String KEY_IS_FIRST_USE = "key_is_first_use";

    String KEY_DAILY_TASK = "key_daily_task";

    String KEY_FLEXIBLE_TASK = "key_flexible_task";

    String KEY_OTHER_LOGIN = "key_other_login";

    String KEY_OTHER_LOGIN_MESSAGE = "key_other_login_message";

    String KEY_CONTROL_VERSION = "key_control_version";

    String KEY_IS_THIRD_LOGIN = "key_is_third_login";

    String KEY_NEW_HAND_TASK = "key_new_hand_task";

    String KEY_SIGN_TASK = "key_sign_task";

    String KEY_MORE_TASK = "key_more_task";

    int SQL_OLD_VERSION = 55;

    int SQL_NEW_VERSION = 59;

    String KEY_IS_DELETE_SQL = "key_is_delete_sql";

    String ACTION_USER_LOGOUT = "action_user_logout";

    String ACTION_USER_LOGIN = "action_user_login";

    String SP_KEY_MASTER_ROLE_TYPE = "sp_key_master_role_type";

    String ACTION_EDIT_USER_GROUP = "action_edit_user_group";

    String ACTION_APP_IS_RUNNINGFOREGROUND = "action_app_isAppRunningForeground";

    //qq登录相关
    String TENCENT_QQ_USER_INFO = "get_user_info";

    String SP_KEY_QQ_ACCESS_TOKEN = "sp_key_qq_access_token";

    String SP_KEY_QQ_OPEN_ID = "sp_key_qq_open_id";

    String SP_KEY_QQ_EXPIRES_IN = "sp_key_qq_expires_in";

    //微信登录
    String WEIXIN_APP_ID = "YOUR_WEIXIN_APP_ID";

    String WEIXIN_APP_SECRET = "YOUR_WEIXIN_APP_SECRET";

    String KEY_WEIXIN_CODE = "weixin_code";

    String KEY_WEIXIN_OPENID = "weixin_openid";

    String KEY_WEIXIN_UNIONID = "weixin_unionid";

    String KEY_WEIXIN_EXPIRES_IN = "weixin_expires_in";

    /**
     * These three are written with explicit public static final, but an interface implies those
     * modifiers, so they behave exactly like the unmarked fields.
     */
    public static final int IS_KEY_NOT_PERMISSION = 0;

    /**
     * Holds 1 and 0, as KEY_IS_PERMISSION and KEY_NOT_PERMISSION further down do, so the two pairs
     * are interchangeable by value.
     */
    public static final int IS_KEY_PERMISSION = 1;

    /**
     * Value 3 is also used by USER_ROLE_CLASS and USER_SUPER_ADMIN, so a stored 3 alone does not
     * say which of these it means.
     */
    public static final int IS_KEY_SUPER_MANAGE = 3;

    int REQUEST_ADD_CIRCLE = 1;

    int REQUEST_EXIT_CIRCLE = 0;

    //微博登录
    String WEIBO_APP_KEY = "YOUR_WEIBO_APP_KEY";

    String WEIBO_REDIRECT_URL = "http://";

    /**
     * The pieces are literals joined by +, so the compiler folds them into one constant string of
     * comma-separated scopes with no spaces. A new scope needs a comma between it and its
     * neighbour.
     */
    String WEIBO_SCOPE = "email,direct_messages_read,direct_messages_write,"
            + "friendships_groups_read,friendships_groups_write,statuses_to_me_read,"
            + "follow_app_official_microblog," + "invitation_write";
    String KEY_WEIBO_UID = "weibo_uid";

    String KEY_WEIBO_ACCESS_TOKEN = "weibo_access_token";

    String KEY_WEIBO_EXPIRES_IN = "weibo_expires_in";

    /**
     * 第一次进入body章节
     */
    String KEY_IS_FIRST_ENTER_REPORT = "key_is_first_enter_report";

    /**
     * 第一次进入历史数据
     */
    String KEY_IS_FIRST_ENTER_HISTORY_DATA = "key_is_first_enter_history_data";

    /**
     * 第一次进入报告详情页面从历史数据进入时的提示
     */
    String KEY_IS_FIRST_ENTER_HISTORY_FROM_REPORT = "key_is_first_enter_history_from_report";

    String KEY_IS_FIRST_APPEAR_TWO_MEASURE_DATA = "key_is_first_appear_two_measure_data";

    String KEY_SPORT_GOAL = "key_sport_goal";

    String KEY_SLEEP_GOAL = "key_sleep_goal";

    int UNIQUE_FLAG = 2;

    //monitor_user 用户类型

    /**
     * 升级
     */
    int upgrade_family = 1;
    /**
     * 降级
     */
    int demotion_friend = 2;

    /**
     * 用户本地临时ID
     * K-用户类型
     */
    int USER_TYPE_NEW = -1;
    /**
     * 用户本人ID
     * P-用户类型
     */
    int USER_TYPE_MASTER = 0;
    /**
     * 已绑定的本地用户ID
     * L-用户类型
     */
    int USER_TYPE_LOCAL = 2;
    /**
     * 已绑定的远程用户ID
     * R-用户类型
     */
    int USER_TYPE_REMOTE = 1;
    /**
     * 监护人ID
     * G-用户类型
     */
    int USER_TYPE_BABY = 3;
    /**
     * 朋友ID
     * F-用户类型
     */
    int USER_TYPE_FRIEND = 4;
    /**
     * 陌生人ID
     * S-用户类型
     */
    int USER_TYPE_STRANGER = 5;


    /**
     * 家庭类型 == 本地家庭/宝宝
     */
    int KEY_LOCAL_FAMILY_OR_BABY_GROUP = 0;
    /**
     * 家庭类型 == 远程家庭/朋友
     */
    int KEY_FRIEND_OR_REMOTE_FAMILY_GROUP = 1;


    /**
     * 是否授权
     */
    int KEY_IS_PERMISSION = 1;
    /**
     * 是否授权
     */
    int KEY_NOT_PERMISSION = 0;

    /**
     *内部微信
     */
    int KEY_IS_WEIXIN = 1;

    /**
     * 内部微博
     */
    int KEY_IS_WEIBO = 2;

    /**
     * 内部QQ
     */
    int KEY_IS_QQ = 3;

    /**
     * 内部电话
     */
    int KEY_IS_PHONE = 4;


    //环信usernameKey
    String SP_KEY_USERNAME = "username";

    //验证码sessionKey
    String SP_KEY_SESSION_KEY = "session_key";

    String SP_KEY_USER_LIST_TIME = "sp_key_user_list_time";

    String SP_KEY_MAX_UPDATED_TIME = "sp_key_max_updated_time";

    String SP_KEY_INVITATION_CODE = "sp_key_invitation_code";


    /**
     * 环信用户名
     */
    String CHAT_ID_ADMIN = "admin";

    String SP_KEY_MY_DRAVANEX_STORY = "my_dravanex_story";

    /**
     * Ky宝 开启 关闭 状态
     */
    String SP_KEY_AUTO_SYNC_QQ_FLAG = "auto_sync_qq_flag";


    /**
     * 添加解除关注原因
     */
    String REQUEST_CLUB = "club";

    String REQUEST_FRIEND = "friend";

    String MEASURE_BUTTON = "测量";

    String CHAT_BUTTON = "会话";

    String ADD_FRIEND_BUTTON = "加为好友";

    /**
     * 计划的类型
     */
    public static final int BEAN_DETAIL = 0;//清牛币获得
    public static final int BEAN_CONSUME = 1;//清牛币消费


    String KEY_CONSUME_TASK = "key_consume_task";//消耗清牛币的跳转关键字


    //Intent跳转界面做差异化的关键字
    int KEY_CONSUME = 0;//消耗

    /**
     * Here consuming is 0 and earning is 1, while BEAN_DETAIL is 0 and BEAN_CONSUME is 1, so
     * consumption is 0 in one pair and 1 in the other. A value taken from one pair has to be
     * mapped before it is used with the other.
     */
    int KEY_EARN = 1;//获得




    /**
     * 性别
     */
    int GENDER_MAN = 1;

    /**
     * Only 1 and 0 are defined, so any other stored number matches neither GENDER_MAN nor
     * GENDER_WOMAN.
     */
    int GENDER_WOMAN = 0;



    /**
     * 用户角色
     */
    int USER_ROLE_ADMIN = -1;//涌有所有权力的超级管理员

    int USER_ROLE_COMMON_USER = 0;//普通的小用户

    int USER_ROLE_EXPERT = 1;//专家

    int USER_ROLE_CIRCLE = 2;//圈主

    int USER_ROLE_CLASS = 3;//班长

    /**
     * Shares value 3 with USER_ROLE_CLASS, so an equality test cannot tell the two apart, and a
     * switch cannot list both because Java rejects duplicate constant case labels.
     */
    int USER_SUPER_ADMIN = 3;//超级管理员

}
