// Stand-in for DJI's Mobile SDK: obstacle avoidance settings and the distances the drone reports (put in by a test or the start).
package dji.v5.manager.aircraft.perception;

import dji.v5.common.callback.CommonCallbacks;
import dji.v5.common.error.DJICommonError;
import dji.v5.manager.aircraft.perception.data.ObstacleAvoidanceType;
import dji.v5.manager.aircraft.perception.data.PerceptionDirection;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The avoidance setters only report success and store nothing; distances come solely from
 * setObstacleAvoidanceDistances, so a direction never set answers NOT_FOUND through onFailure,
 * while a set one returns its metres synchronously.
 */
public class PerceptionManager {
    private static final PerceptionManager INSTANCE = new PerceptionManager();

    private final Map<PerceptionDirection, Double> brakingDistances = new ConcurrentHashMap<>();
    private final Map<PerceptionDirection, Double> warningDistances = new ConcurrentHashMap<>();

    public static PerceptionManager getInstance() {
        return INSTANCE;
    }

    public void setObstacleAvoidanceType(ObstacleAvoidanceType type, CommonCallbacks.CompletionCallback callback) {
        if (callback != null) callback.onSuccess();
    }

    public void setObstacleAvoidanceEnabled(boolean enabled, PerceptionDirection direction, CommonCallbacks.CompletionCallback callback) {
        if (callback != null) callback.onSuccess();
    }

    public void getObstacleAvoidanceBrakingDistance(PerceptionDirection direction, CommonCallbacks.CompletionCallbackWithParam<Double> callback) {
        answer(brakingDistances.get(direction), direction, callback);
    }

    public void getObstacleAvoidanceWarningDistance(PerceptionDirection direction, CommonCallbacks.CompletionCallbackWithParam<Double> callback) {
        answer(warningDistances.get(direction), direction, callback);
    }

    /** The drone's braking and warning distances (metres) towards direction. */
    public void setObstacleAvoidanceDistances(PerceptionDirection direction, double braking, double warning) {
        brakingDistances.put(direction, braking);
        warningDistances.put(direction, warning);
    }

    private static void answer(Double value, PerceptionDirection direction, CommonCallbacks.CompletionCallbackWithParam<Double> callback) {
        if (value != null) callback.onSuccess(value);
        else callback.onFailure(DJICommonError.FACTORY.build("NOT_FOUND", "-1", "no distance towards " + direction));
    }
}
