/*
 * Shared aircraft constants: upload states for flight records, preference keys for
 * obstacle-avoidance tips, avoidance and radar toggles and the home point refresh tip, camera live
 * status values, and flight phase codes.
 */
package com.tellevan.fusion5.constant;

public class AircraftConstant {

    /** 未上传 */
    public final static int FLY_RECORD_STATE_NO_UPLOAD = 0;
    /**已上传*/
    public final static int FLY_RECORD_STATE_UPLOADED = 2;

    /**
     * Settings are stored under these strings, so renaming one loses previously saved values.
     */
    public final static String PREF_KEY_IS_AVOID_TIPS_ENABLE = "PREF_KEY_IS_AVOID_TIPS_ENABLE";
    public final static String PREF_KEY_IS_AVOID_ENABLE = "PREF_KEY_IS_AVOID_ENABLE";
    public final static String PREF_KEY_IS_SHOW_RADAR = "PREF_KEY_IS_SHOW_RADAR";
    public final static String PREF_KEY_IS_PLAY_HOME_POINT_REFRESH_TIP = "PREF_KEY_IS_PLAY_HOME_POINT_REFRESH_TIP";

    /**开启摄像机直播(可用)*/
    public final static int STATUS_LIVE_ENABLE = 1;
    /**关闭摄像机直播(不可用)*/
    public final static int STATUS_LIVE_DISABLE = 0;

    /**
     * The flight phase codes start at 100, away from the 0 and 1 live status values.
     */
    public final static int STATUS_TAKE_OFF = 100;//起飞准备
    public final static int STATUS_LAND = 101;//降落
    public final static int STATUS_FLYING = 102;//飞行中
    public final static int STATUS_FIRST_CHECK = 103;//自检中
}
