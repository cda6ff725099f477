/*
 * Preference keys and value strings shared across the app: saved login credentials, camera scale,
 * current waypoint line, patrol job, thermal zoom range, last operation, and the chosen live
 * streaming and file storage types.
 */
package com.tellevan.fusion5.constant;

public class CommonConstant {

    /** 用户账号 */
    public static final String STRING_USER_N = "PREF_KEY_PHONE";
    /** 用户密码 */
    public static final String STRING_USER_P = "PREF_KEY_PASS";
    /* 是否记录密码：true:记录，false: 不记录 */
    public static final String STRING_USER_REMIND = "PREF_KEY_IS_REMIND";

    public static final String INT_CAMERA_SCALE_TYPE = "INT_CAMERA_SCALE_TYPE";
    public static final String INT_CURRENT_WAY_LINE_INDEX = "INT_CURRENT_WAY_LINE_INDEX";

    /**
     * The key text differs from the constant name, and stored data lives under the text, so it
     * must stay as written.
     */
    public static final String STRING_CURRENT_WAY_LINE_ID = "STRING_CURRENT_WAY_LINE_CURRENT_ID";

    public static final String LONG_PATROL_JOB_ID = "LONG_PATROL_JOB_ID";



    public static final String STRING_THERMAL_ZOOM_RANGE = "STRING_THERMAL_ZOOM_RANGE";

    /**存储用户在当前手机上最后一次使用的操作*/
    public static final String STRING_USER_OPERATION = "STRING_USER_OPERATION";

    /**
     * STRING_LIVE_TYPE is the key, and the three values below are the live types that can be
     * stored under it.
     */
    public static final String STRING_LIVE_TYPE = "STRING_LIVE_TYPE";
    public static final String STRING_LIVE_TYPE_AGORA = "agora";
    public static final String STRING_LIVE_TYPE_GB28181 = "gb28181";
    public static final String STRING_LIVE_TYPE_RTMP = "rtmp";

    /**
     * STRING_FILE_TYPE is the key, and the two values below are the file storage types stored
     * under it.
     */
    public static final String STRING_FILE_TYPE = "STRING_FILE_TYPE";
    public static final String STRING_FILE_TYPE_MINIO = "minio";
    public static final String STRING_FILE_TYPE_ALI = "ali";


}
