// Stand-in for DJI's Mobile SDK: enum LTELinkType.
package dji.v5.manager.aircraft.lte;

public enum LTELinkType {
    OCU_SYNC, OCU_SYNC_LTE, UNKNOWN
}
