/*
 * Waypoint action codes 1 to 7, ARGB line colors, intent extra keys for line detail and
 * repository, and the placeholder text sent for empty waypoint feedback.
 */
package com.tellevan.fusion5.constant;

public class LineConstant {

    /** 航点反馈空字符串 */
    public final static String VALUE_NULL = "NAN";

    public final static int WAY_POINT_ACTION_STAY = 1;
    public final static int WAY_POINT_TAKE_PHOTO = 2;
    public final static int WAY_POINT_RECORD_START = 3;
    public final static int WAY_POINT_RECORD_STOP = 4;
    public final static int WAY_POINT_ROTATE_AIRCRAFT = 5;
    public final static int WAY_POINT_CONTROL_GIMBAL = 6;
    public final static int WAY_POINT_ACTION_CONTINUE_FLY = 7;

    /**
     * These are ARGB ints with alpha ff, so each color is fully opaque.
     */
    public final static int RED = 0xffff0000;
    public final static int GREEN = 0xff00ff00;
    public final static int WHITE = 0xffffffff;

    public final static String EXTRA_LINE_DETAIL = "EXTRA_LINE_DETAIL";
    public final static String EXTRA_LINE_REPOSITORY = "EXTRA_LINE_REPOSITORY";
}
