/*
 * Shared measurement constants: preference and broadcast keys, scale model codes and their name
 * strings, device kinds, upload states and comparison tolerances, all plain compile-time values.
 */
package com.torravel.health.domain.measure.constant;

public interface MeasureConst {

    String SP_KEY_CURRENT_DEVICE = "current_device";
    String ACTION_MEASURED_DATA_UPDATED = "action_measured_data_update";
    String ACTION_LATEST_MEASURED_DATA_UPDATE = "action_latest_measured_data_update";
    String ACTION_WEIGHT_GOAL_CHANGE = "ACTION_WEIGHT_GOAL_CHANGE";
    String KEY_MEASURED_DATA_LIST = "key_measured_data_list";
    String KEY_MEASURED_DATA = "key_measured_data";
    String KEY_USER_ID="key_user_id";
    int SCALE_TYPE_YOLANDA_COLOR = 0;
    int SCALE_TYPE_YOLANDA_WHITE = 1;
    int SCALE_TYPE_CLOUD = 2;
    int SCALE_TYPE_WEIGHT = 3;
    int SCALE_TYPE_20E = 4;
    int SCALE_TYPE_20F = 5;
    int SCALE_TYPE_20G = 6;
    int SCALE_TYPE_30C = 7;

    /**
     * This code and the unknown code below are negative, outside the 0 to 7 model range, so a test
     * for zero or more separates real models from both.
     */
    int SCALE_TYPE_INPUT = -1;

    int SCALE_TYPE_UNKNOW = -2;

    //与现在版本相差的重量范围
    double DIFFER_WEIGHT = 3d;

    //与现在版本相差的阻值范围
    double DIFFER_RESISTANCE = 50d;

    /**
     * Ends in an underscore, so any suffix appended to it stays separated in the resulting key.
     */
    String KEY_HISTORY_CACHE = "history_cache_";

    String SP_KEY_WRIST_BAND = "current_wrist_band";

    int DEVICE_TYPE_SCALE = 0;

    int DEVICE_TYPE_WRISTBAND = 1;

    int DEVICE_TYPE_WIFIDEVICE = 2;

    /**
     * Upload states use the values 0, 2 and -1; no constant here takes the value 1.
     */
    int DEVICE_UPLOAD_STATUS_NOT_UPLOAD = 0;

    int DEVICE_UPLOAD_STATUS_ALREADY_UPLOAD = 2;

    int DEVICE_UPLOAD_STATUS_DELETE = -1;

    //蓝牙名称
    //云康宝
    String DEVICE_MANUFACTOR_YOLANDA="云康宝";
    /**
     * Each short name is its full name without the Yolanda- prefix, so a contains check on the
     * short name matches both forms.
     */
    String SCALE_NAME_YOLANDA_COLOR = "Yolanda-CS20A";
    String SCALE_NAME_YOLANDA_COLOR_SHORT = "CS20A";
    String SCALE_NAME_YOLANDA_WHITE = "Yolanda-CS10C";
    String SCALE_NAME_YOLANDA_WHITE_SHORT = "CS10C";
    String SCALE_NAME_CLOUD = "Yolanda-CS10";
    String SCALE_NAME_CLOUD_SHORT = "CS10";
    String SCALE_NAME_WEIGHT = "Yolanda-CS30A";
    String SCALE_NAME_WEIGHT_SHORT = "CS30A";

    String SCALE_NAME_YOLANDA_20F = "Yolanda-CS20F";
    String SCALE_NAME_YOLANDA_20F_SHORT = "CS20F";

    String SCALE_NAME_YOLANDA_20G = "Yolanda-CS20G";
    String SCALE_NAME_YOLANDA_20G_SHORT = "CS20G";

    String SCALE_NAME_YOLANDA_20E = "Yolanda-CS20E";
    String SCALE_NAME_YOLANDA_20E_SHORT = "CS20E";

    String SCALE_NAME_CS30C = "CS30C";

    //贝雅
    String DEVICE_MANUFACTOR_BEIYA="贝雅";

}
