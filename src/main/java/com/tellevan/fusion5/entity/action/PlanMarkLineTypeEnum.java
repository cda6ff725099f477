/*
 * Enumerates the three line styles available for plan marks.
 */
package com.tellevan.fusion5.entity.action;

public enum PlanMarkLineTypeEnum {

    SOLIDLINE("solidLine"),

    DOTTEDLINE("dottedLine"),

    ARROWLINE("arrowLine");
    PlanMarkLineTypeEnum(String point) {

    }
}
