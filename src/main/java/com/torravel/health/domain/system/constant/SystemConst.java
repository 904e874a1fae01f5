/*
 * Gathers app-wide constants in one interface, so every field is implicitly public, static and
 * final, and a class that implements it reads them unqualified. The int values are small codes for
 * report display, notice kinds, weight units, home page, regions, red-dot display, and theme
 * exchange and background state. The String values are action names, preference file and key
 * names, and display labels.
 */
package com.torravel.health.domain.system.constant;

/**
 * Description: 系统常量
 */
public interface SystemConst {

  public static final int REPORT_VS_ITEM_DAYS = 7;
  /**
   * REPORT_NO_SHOW, REPORT_SHOW_DRAVANEX and REPORT_SHOW_THIRD are the codes 0, 1 and 2, so any
   * other int matches none of them.
   */
  public static final int REPORT_NO_SHOW = 0;
  public static final int REPORT_SHOW_DRAVANEX = 1;
  public static final int REPORT_SHOW_THIRD = 2;

  /**
   * Notice kinds run from 1 to 8 with no zero, so a default int of 0, or a null Notice.noticeType,
   * falls outside every kind.
   */
  public static final int NOTICE_TYPE_FRIEND = 1;//好友邀请
  public static final int NOTICE_TYPE_FOLLOW = 2;//关注好友
  public static final int NOTICE_TYPE_CIRCLE = 3;//同意约课
  public static final int NOTICE_TYPE_TOPIC = 4;//我的话题
  public static final int NOTICE_TYPE_GAME = 5;//游戏活动
  public static final int NOTICE_TYPE_SELF_CIRCLE = 6;//我的约课
  public static final int NOTICE_TYPE_PAUSE_COURSE = 7;//暂停约课
  public static final int NOTICE_TYPE_QUIT_CLASS = 8;//退出约课

  public static final String ACTION_NOTICE = "action_notice";
  public static final String ACTION_APP_NOTICE = "action_app_notice";//App消息
  public static final String ACTION_SPORT_GOAL = "action_sport_goal";//运动目标消息
  /**
   * Unlike its neighbours, this action value is upper case; String equality is case-sensitive, so
   * sender and receiver must both use the constant rather than retyping the text.
   */
  public static final String ACTION_GOAL_CHANGE = "ACTION_GOAL_CHANGE";//目标修改
  public static final String ACTION_ADD_USER = "action_add_user";
  public static final String ACTION_ADMIN_MESSAGE_UPDATE = "action_admin_message_update";
  public static final String ACTION_USER_MESSAGE_UPDATE = "action_user_message_update";
  public static final String ACTION_SELECT_REASONS = "action_select_reasons";
  public static final String ACTION_WEIGHT_UNIT_CHANGE = "action_weight_unit_change";
  public static final String ACTION_REPORT_VS_ITEM_CHANGE = "action_report_vs_item_change";
  public static final String ACTION_KEEP_TOKEN_SUCCESS = "action_keep_token_success";
  public static final String ACTION_KEEP_REVOKE_TOKEN_FAIL = "action_keep_revoke_token_fail";

  public static final String SP_APP_CONFIG = "app_config";
  /**
   * These two keys end with an underscore, so joining a suffix gives one entry per suffix; for
   * example KEY_SP_LAST_SYN_TIME + "42" yields "key_sp_last_syn_time_42".
   */
  public static final String KEY_SP_PREVIOUS_TIME = "key_sp_previous_time_";
  public static final String KEY_SP_LAST_SYN_TIME = "key_sp_last_syn_time_";

  public static final String KEY_SPORT_GOAL = "key_sport_goal";
  public static final String RECEIVE_TEXT_MESSAGE = "receive_text_message";
  public static final String SP_KEY_IM_USERNAME = "sp_key_im_username";
  public static final String SP_KEY_IM_PASSWORD = "sp_key_im_password";
  /**
   * The stored key text is "sp_key_login_success", without the "im" of the constant name, so
   * searching stored preferences by the name's wording misses it.
   */
  public static final String SP_KEY_IM_LOGIN_SUCCESS = "sp_key_login_success";
  public static final String SP_KEY_GOAL_STEP = "sp_key_goal_step";
  public static final String SP_KEY_SYNC_UPLOAD = "sp_key_sync_upload";

  /**
   * This key and KEY_REPORT_VS_SERVER_ID have different text, "key_report_vs_data_serverId" versus
   * "key_report_vs_server_id", so they address separate entries and are not interchangeable.
   */
  public static final String SP_REPORT_VS_DATA_SERVER_ID = "key_report_vs_data_serverId";
  public static final String SP_KEY_VOICE_ADD_NAME = "voice_add_name";
  public static final String SP_KEY_VOICE_REDUCE_NAME = "voice_reduce_name";
  public static final String SP_KEY_VOICE_BABY_NAME = "voice_baby_name";
  public static final String SP_KEY_VOICE_STEADY_NAME = "voice_steady_name";
  public static final String KEY_REPORT_VS_SERVER_ID = "key_report_vs_server_id";
  public static final String KEY_WAISTLINE_LAST = "key_waistline_last";
  public static final String KEY_HIP_LAST = "key_hip_last";
  public static final String KEY_SAVE_REAL_NAME_TIME = "key_save_real_name_time";


  public static final String FIRST_LOGIN = "first_login";
  /**
   * SP_KEY_CLOCK_TIME and SP_KEY_CLOCK_STATUS end their values with an underscore, while the
   * SP_KEY_ALARM_CLOCK_ constants below end only their names with one; joining "1" gives
   * "clock_time_1" for the former but "alarm_clock_hour1" for the latter.
   */
  public static final String SP_KEY_CLOCK_TIME = "clock_time_";//闹钟设置的时间分钟
  public static final String SP_KEY_CLOCK_STATUS = "clock_status_";//闹钟开关状态
  public static final String SP_KEY_ALARM_CLOCK_ALARM_NAME_ = "alarm_clock_alarm_name";//设置闹钟名字
  public static final String SP_KEY_ALARM_CLOCK_HOUR_ = "alarm_clock_hour";//设置闹钟的时间小时
  public static final String SP_KEY_ALARM_CLOCK_MINUTE_ = "alarm_clock_minute";//设置闹钟的时间分钟
  public static final String SP_KEY_ALARM_CLOCK_STATUS_ = "alarm_clock_status";//闹钟开关状态
  public static final String SP_KEY_ALARM_CLOCK_REPORT_ = "alarm_clock_report";//闹钟弹出报告提醒item

  /**
   * The name says add, but the stored text is "user_request_club", so code matching raw strings
   * must use that text.
   */
  public static final String USER_REQUEST_ADD = "user_request_club";
  public static final String MIGRATION_DATA = "migration_data";

  public static final String CALL_IN_RINGING = "call_in_ringing";//电话状态来电
  public static final String CALL_IN_ACCEPT = "call_in_accept";//电话状态接听
  public static final String CALL_IDLE = "call_idle";
  public static final String CALL_PHONE = "call_phone";
  public static final String CALL_SMS = "call_sms";

  public static final String KEY_AGREE = "is_agree";
  public static final String EXTRA_SHARE_DATAID = "share_dataId";

  /**
   * Integer unit codes cover only kilograms (0) and jin (1); WEIGHT_UNIT_LB below has a label but
   * no int code.
   */
  public static final int WEIGHT_UNIT_VALUE_KG = 0;
  public static final int WEIGHT_UNIT_VALUE_JIN = 1;
  public static final String SP_KEY_WEIGHT_UNIT = "weight_unit";//体重单位

  public static final String WEIGHT_UNIT_KG = "公斤";
  public static final String WEIGHT_UNIT_JIN = "斤";
  public static final String WEIGHT_UNIT_LB = "lb";

  public static final String KEY_SP_APP_FEEDBACK_MSG = "key_sp_app_feedback_msg";
  public static final String KEY_SP_APP_NOTICE = "key_sp_app_notice";

  public static final String TENCENT_APP_ID = "YOUR_TENCENT_APP_ID";
  public static final String KEY_KEEP_SET = "key_keep_set";
  public static final String KEY_KEEP_TOKEN = "key_keep_token";

  // 节假日分享
  public static final String KEY_HOLIDAY_IMAGE_DATE_START = "key_holiday_image_date_start";
  public static final String KEY_HOLIDAY_IMAGE_DATE_END = "key_holiday_image_date_end";
  public static final String KEY_HOLIDAY_IMAGE_URL = "key_holiday_image_url";

  public static final String KEY_PHONE_STATUS = "key_phone_status";
  public static final String SP_KEY_MAX_INDEX = "sp_key_max_index";

  public static final String MORNING = "morning";
  public static final String AFTERNOON = "afternoon";

  public static final String CHART_WEEK = "周";
  public static final String CHART_MONTH = "月";
  public static final String CHART_YEAR = "年";

  /**
   * These labels carry two spaces on each side as part of the value, so comparing them with equals
   * against the unpadded words fails unless the text is trimmed first.
   */
  public static final String CHART_ALL_DAY = "  全天  ";
  public static final String CHART_AFTERNOON = "  下午  ";
  public static final String CHART_MORNING = "  上午  ";

  public static final String KEY_INDIVIDUAL_COLOR = "key_individual_color";//选中主题色的索引

  public static final String SP_KEY_THEME_COLOR = "theme_color";
  public static final int CAL_RESISTANCE_DAYS = 30;

  public static final String APP_HOME_PAGE = "app_home_page";
  /**
   * Codes 0 and 1 distinguish the measure and air-health home pages; any other value matches
   * neither.
   */
  public static final int FLAG_APP_HOME_PAGE_MEASURE = 0;
  public static final int FLAG_APP_HOME_PAGE_AIRHEALTH = 1;
  public static final String SP_KEY_LOCK_FLAG = "lock_flag";
  public static final String SP_KEY_LOCK_PWD = "lock_pwd";

  public static final int SET_ALARM_CLOCK_ONE = 100;
  public static final int SET_ALARM_CLOCK_TWO = 200;
  public static final int SET_ALARM_CLOCK_THREE = 300;

  public static final String INFORMATION_SAFETY_URL="http://www.cac.gov.cn/2016-06/28/m_1119122192.htm";

  public static final int BROADCAST_TIMER_ID = 123;
  public static final String SP_KEY_HAS_APPLY = "sp_key_has_apply";//是否有权限更改相应权限
  public static final String KEY_SP_APP_CONTACT_MSG = "key_sp_app_contact_msg";//联系人发过来的消息

  /**
   * Region codes run from 0 to 3, with mainland China as 0.
   */
  public static final int LOCATION_CHINA_PR = 0;//中国地区
  public static final int LOCATION_HK = 1;//香港
  public static final int LOCATION_MACAO = 2;//澳门
  public static final int LOCATION_TAIWAN = 3;//台湾
  public static final int TYPE_SHOW_RED_DOG = 1;//显示小红点
  public static final int TYPE_NO_SHOW_RED_DOG = 0;//不显示小红点

  public static final int INDIVIDUAL_ALREADY_EXCHANGE = 1;//已经兑换了
  public static final int INDIVIDUAL_NOT_EXCHANGE = 0;//尚未兑换此颜色

  public static final int USE_DEFAULT_BG = 0;//使用默认图片背景
  public static final int USE_SELF_DEFINE_BG = 1;//使用自定义图片背景
  /**
   * Ends with an underscore like SP_KEY_CLOCK_TIME, so any suffix joined to it stays separated
   * from the prefix.
   */
  public static final String SP_KEY_READ_RECORD = "sp_key_read_record_";
}
