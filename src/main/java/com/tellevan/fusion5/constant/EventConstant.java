/*
 * Event names and result codes passed between parts of the app: device connect, change and
 * disconnect, login and duplicate login, flight component, phone call, SDK registration results,
 * camera mode requests over WebSocket, and live status.
 */
package com.tellevan.fusion5.constant;

public class EventConstant {

    /** 连接设备事件 */
    public static final String EVENT_AIRCRAFT_CONNECT = "EVENT_AIRCRAFT_CONNECT";
    public static final String EVENT_PRODUCT_CONNECT = "EVENT_PRODUCT_CONNECT";
    /**
     * The disconnect event after this carries the text EVENT_AIRCRAFT_DISCONNECT, not its own
     * constant name, so subscribers must match on that string.
     */
    public static final String EVENT_PRODUCT_CHANGE = "EVENT_PRODUCT_CHANGE";
    /*** 断开设备事件 */
    public static final String EVENT_PRODUCT_DISCONNECT = "EVENT_AIRCRAFT_DISCONNECT";

    /*** 重复登录事件 */
    public static final String EVENT_LOGIN_BY_OTHER_CLIENT = "EVENT_LOGIN_BY_OTHER_CLIENT";
    /*** 登录事件 */
    public static final String EVENT_LOGIN_IN = "EVENT_LOGIN_IN";
    /*** 飞行组件事件 */
    public static final String EVENT_AIRCRAFT_FLIGHT_COMPONENT = "EVENT_AIRCRAFT_FLIGHT_COMPONENT";

    /**
     * 当前手机是否在接电话
     */
    public static final String EVENT_PHONE_HANG_UP = "EVENT_PHONE_HANG_UP";

    /** SDK注册结果  */
    public static final int EVENT_SDK_REGISTER_FAILED = -1;
    /**
     * Registration results are 200 for success, 201 when already registered, and -1 for failure.
     */
    public static final int EVENT_SDK_REGISTER_SUCCESS = 200;
    public static final int EVENT_SDK_HAS_REGISTER = 201;

    /** 获取相机状态 */
    public static final String EVENT_WEB_SOCKET_GET_CAMERA_MODE = "EVENT_WEB_SOCKET_GET_CAMERA_MODE";

    public static final String EVENT_LIVE_STATUS = "EVENT_LIVE_STATUS";
}
