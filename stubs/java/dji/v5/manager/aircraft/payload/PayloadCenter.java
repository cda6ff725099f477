// Stand-in for DJI's Mobile SDK: the payload managers, one per payload port; each accepts the widget values it is sent.
package dji.v5.manager.aircraft.payload;

import dji.sdk.keyvalue.value.payload.WidgetValue;
import dji.v5.common.callback.CommonCallbacks;
import dji.v5.manager.interfaces.IPayloadManager;
import java.util.EnumMap;
import java.util.Map;

/**
 * Gives every port but UNKNOWN its own manager, and each setWidgetValue succeeds at once without
 * using the value.
 */
public class PayloadCenter {
    private static final PayloadCenter INSTANCE = new PayloadCenter();

    private final Map<PayloadIndexType, IPayloadManager> payloadManager = new EnumMap<>(PayloadIndexType.class);

    private PayloadCenter() {
        for (PayloadIndexType t : PayloadIndexType.values()) {
            if (t != PayloadIndexType.UNKNOWN) payloadManager.put(t, new PayloadManager());
        }
    }

    public static PayloadCenter getInstance() {
        return INSTANCE;
    }

    public Map<PayloadIndexType, IPayloadManager> getPayloadManager() {
        return payloadManager;
    }

    public static class PayloadManager implements IPayloadManager {
        @Override
        public void setWidgetValue(WidgetValue value, CommonCallbacks.CompletionCallback callback) {
            callback.onSuccess();
        }
    }
}
