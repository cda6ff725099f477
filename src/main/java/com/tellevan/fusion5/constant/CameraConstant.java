/*
 * Camera mode state codes, plus preference keys for the saved camera mode and the FPV display
 * mode.
 */
package com.tellevan.fusion5.constant;

public class CameraConstant {

    /**
     * Stored values are read by these key strings, so their text must stay unchanged for saved
     * settings to load.
     */
    public static final String PREF_KEY_CAMERA_MODE = "PREF_KEY_CAMERA_MODE";
    public static final String PREF_FPV_CAMERA_DISPLAY_MODE = "PREF_FPV_CAMERA_DISPLAY_MODE";

    /**
     * 拍照模式
     */
    public static final int CAMERA_STATE_MODE_PHOTO_SINGLE = 1;
    /**
     * 视频模式
     */
    public static final int CAMERA_STATE_MODE_VIDEO = 2;
    /**
     * 回放模式
     */
    public static final int CAMERA_STATE_MODE_PLAY_BACK = 3;
    /**
     * 下载模式
     */
    public static final int CAMERA_STATE_MODE_DOWNLOAD = 4;
    /**
     * 录像开始
     */
    public static final int CAMERA_STATE_MODE_VIDEO_RECORD_START = 5;
    /**
     * 录像结束
     */
    public static final int CAMERA_STATE_MODE_VIDEO_RECORD_STOP = 6;
    /**
     * 拍照中
     */
    public static final int CAMERA_STATE_MODE_TAKE_PHOTO = 7;
    /**
     * -1 marks an error state, outside the 1 to 7 range used by the modes above.
     */
    public static final int CAMERA_STATE_MODE_ERROR = -1;

}
