/*
 * Lists the four plan mark kinds: point, line, area and explain.
 */
package com.tellevan.fusion5.entity.action;

public enum PlanMarkTypeEnum {

    POINT("point"),

    LINE("line"),

    AREA("area"),

    EXPLAIN("explain");
    PlanMarkTypeEnum(String point) {

    }
}
