/*
 * Preference keys for the last located position, one key per coordinate.
 */
package com.tellevan.fusion5.constant;

/**
 * 定位相关常量值
 */
public class LocateConstant {

    public static final String PREF_KEY_LAST_LOCATE_LANG = "PREF_KEY_LAST_LOCATE_LANG";
    public static final String PREF_KEY_LAST_LOCATE_LAT = "PREF_KEY_LAST_LOCATE_LAT";
}
