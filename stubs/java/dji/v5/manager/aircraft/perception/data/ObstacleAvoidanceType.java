// Stand-in for DJI's Mobile SDK: enum ObstacleAvoidanceType.
package dji.v5.manager.aircraft.perception.data;

public enum ObstacleAvoidanceType {
    BRAKE, BYPASS, CLOSE
}
