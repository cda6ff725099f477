/*
 * Log levels run from info at 1 to error at 4, and message code 600 carries debug logs.
 */
package com.tellevan.fusion5.constant;

public class DebugLogConstant {

    public final static int LOG_LEVEL_INFO = 1;
    public final static int LOG_LEVEL_DEBUG = 2;
    public final static int LOG_LEVEL_WARING = 3;
    public final static int LOG_LEVEL_ERROR = 4;
    public final static int MSG_DEBUG_LOG = 600;
}
