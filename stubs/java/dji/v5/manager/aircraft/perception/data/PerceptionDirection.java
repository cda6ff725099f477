// Stand-in for DJI's Mobile SDK: enum PerceptionDirection.
package dji.v5.manager.aircraft.perception.data;

public enum PerceptionDirection {
    UPWARD, DOWNWARD, HORIZONTAL
}
