/*
 * Generic Serializable envelope for socket messages: bizCode names the message kind, data carries
 * a payload of type T, and userIds may be null. The companion lists the known bizCode values for
 * situation changes, point drawing, gimbal and camera control, error replies, speaker, phone,
 * online state, live stream and laser ranging. Java serialization of an envelope fails with
 * NotSerializableException when the payload held in data is not serializable itself.
 */
package com.tellevan.fusion5.entity.socket

import java.io.Serializable

data class BaseSocketEntity<T>(val bizCode: Int,
                               val data: T,
                               val transmit: Boolean,
                               val typeEnum: String,
                               val userIds: ArrayList<Long>?):Serializable {
    /**
     * All values are distinct, so a when over bizCode can match each one by itself; being const,
     * they are inlined into callers, which must be recompiled after a change.
     */
    companion object {
        const val CODE_WEB_SITUATION_MODIFY = 50007//情况变更
        const val CODE_FLY_REAL_DATA = 20014
        const val CODE_WEB_SITUATION_ARCHIVE = 50017

        const val COMMAND_WEB_FLY_POSITION = 50008//画点
        const val COMMAND_WEB_FLY_POSITION_CLEAR_ALL = 28000//清除画点
        const val COMMAND_WEB_YUN_TAI_CONTROL = 25006//云台遥杆
        const val COMMAND_MODIFY_AIRNAME = 60003
        const val COMMAND_LIVE_CONFIG = 51002//码率
        const val COMMAND_AIRCRAFT_DISCONNECT = 21004//连接状态
        /**指令*/
        const val COMMAND_CAMERA_REPLAY = 22201//回放
        const val COMMAND_CAMERA_GET_CAMERA_STATE = 22202//进入回放
        const val COMMAND_CAMERA_STATE_INFO = 22210//接收飞机相机信息
        //错误码
        const val COMMAND_ERROR_INVALID_PARAM = 22700
        const val COMMAND_ERROR_NOT_SUPPORT_CURRENT_STATE = 22800
        const val COMMAND_ERROR_SDCARD_FULL = 23300
        //遥控器控制
        //视图相关
        const val COMMAND_CAMERA_MODE = 25001
        const val COMMAND_RECORD_MODE = 25002
        const val COMMAND_TAKE_PHOTO = 25003
        const val COMMAND_START_RECORD = 25004
        const val COMMAND_STOP_RECORD = 25005
        const val COMMAND_SPEAKER_AUDIO = 27001
        const val COMMAND_SPEAKER_STOP = 27002
        //电话呼叫
        const val COMMAND_PHONE_HANG_UP = 24001
        //机场在线离线
        const val COMMAND_OFF_LINE = 50020
        //直播相关
        const val COMMAND_LIVE_START = 26001//开始直播
        const val COMMAND_LIVE_CLOSE = 26002//关闭直播
        const val COMMAND_LIVE_CLARITY = 26003//直播清晰度

        const val COMMAND_CAMERA_ZOOM_TO_FOCUS = 25121
        const val COMMAND_CAMERA_FOCUS_DEGREE = 25120
        const val COMMAND_MARKER_LASER_RANGE = 28001//激光测距
    }
}
