// Stand-in for DJI's Mobile SDK: the LTE enhanced transmission setting.
package dji.v5.manager.aircraft.lte;

import dji.v5.common.callback.CommonCallbacks;

public class LTEManager {
    private static final LTEManager INSTANCE = new LTEManager();

    public static LTEManager getInstance() {
        return INSTANCE;
    }

    public void setLTEEnhancedTransmissionType(LTELinkType type, CommonCallbacks.CompletionCallback callback) {
        callback.onSuccess();
    }
}
