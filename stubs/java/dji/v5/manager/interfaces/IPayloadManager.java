// Stand-in for DJI's Mobile SDK: one payload (PSDK device) on the drone.
package dji.v5.manager.interfaces;

import dji.sdk.keyvalue.value.payload.WidgetValue;
import dji.v5.common.callback.CommonCallbacks;

public interface IPayloadManager {
    void setWidgetValue(WidgetValue value, CommonCallbacks.CompletionCallback callback);
}
