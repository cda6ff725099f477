// Stand-in for DJI's Mobile SDK: value PerceptionPushOmnidirectionalRadarStatus.
package dji.sdk.keyvalue.value.flightassistant;

import java.util.ArrayList;
import java.util.List;

/**
 * Fields are final with no setters, unlike the SDK class, which has setters.
 */
public class PerceptionPushOmnidirectionalRadarStatus {
    private final List<Integer> dists;
    private final Integer upDist;
    private final Integer downDist;

    public PerceptionPushOmnidirectionalRadarStatus() {
        dists = new ArrayList<>();
        upDist = 0;
        downDist = 0;
    }

    public PerceptionPushOmnidirectionalRadarStatus(List<Integer> dists, Integer upDist, Integer downDist) {
        this.dists = dists;
        this.upDist = upDist;
        this.downDist = downDist;
    }

    public List<Integer> getDists() {
        return dists;
    }

    public Integer getUpDist() {
        return upDist;
    }

    public Integer getDownDist() {
        return downDist;
    }
}
