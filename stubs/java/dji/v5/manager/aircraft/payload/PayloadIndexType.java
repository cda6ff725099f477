// Stand-in for DJI's Mobile SDK: enum PayloadIndexType.
package dji.v5.manager.aircraft.payload;

public enum PayloadIndexType {
    LEFT_OR_MAIN, RIGHT, UP, EXTERNAL, UNKNOWN
}
