/*
 * User type codes and connection state codes for the WebSocket link.
 */
package com.tellevan.fusion5.constant;

/**
 * The unknown user type is 999, away from the known types 1 to 4, and the connection states run
 * from -1 for error to 2 for disconnected.
 */
public class WebSocketConstant {

    // 未知
    public final static int SOCKET_USERTYPE_UNKNOW = 999;
    // 机长
    public final static int SOCKET_USERTYPE_PILOT = 1;
    // 秘书
    public final static int SOCKET_USERTYPE_SECRET = 2;
    // 临时用户
    public final static int SOCKET_USERTYPE_TEMPORARY = 3;
    // 管理员
    public final static int SOCKET_USERTYPE_ADMIN = 4;


    /*Socket 连接状态*/
    /**
     * 连接错误
     */
    public final static int SOCKET_CONNECT_ERROR = -1;
    /**断开连接*/
    public final static int SOCKET_CLOSE = 0;
    /**开启*/
    public final static int SOCKET_OPEN = 1;
    /**已断开*/
    public final static int SOCKET_DISCONNECT = 2;
}
