// Stand-in for DJI's Mobile SDK: starts the SDK, follows the product's connection and Pilot's server; registration is a licence check that always refuses.
package dji.v5.manager;

import android.content.Context;
import dji.open.pilot.client.manager.ServerState;
import dji.sdk.keyvalue.key.FlightControllerKey;
import dji.sdk.keyvalue.key.KeyTools;
import dji.sdk.keyvalue.key.ProductKey;
import dji.v5.common.error.DJICommonError;
import dji.v5.common.register.DJISDKInitEvent;
import dji.v5.common.register.InitSettings;
import dji.v5.manager.interfaces.SDKManagerCallback;

public class SDKManager {
    private static final SDKManager INSTANCE = new SDKManager();
    private static final int PRODUCT_ID = 0;

    private volatile Context context;
    private volatile InitSettings initSettings;
    private volatile SDKManagerCallback callback;

    public static SDKManager getInstance() {
        return INSTANCE;
    }

    /** Reports the init stages, then the product's connection (FlightControllerKey.KeyConnection, one made before included) and type changes. */
    public void init(Context context, InitSettings initSettings, SDKManagerCallback callback) {
        this.context = context;
        this.initSettings = initSettings;
        this.callback = callback;
        callback.onInitProcess(DJISDKInitEvent.START_TO_INITIALIZE, 0);
        callback.onInitProcess(DJISDKInitEvent.INITIALIZE_COMPLETE, 100);
        KeyManager keys = KeyManager.getInstance();
        keys.cancelListen(this);
        keys.listen(KeyTools.createKey(FlightControllerKey.KeyConnection), this, true, (old, connected) -> {
            if (Boolean.TRUE.equals(connected)) callback.onProductConnect(PRODUCT_ID);
            else callback.onProductDisconnect(PRODUCT_ID);
        });
        keys.listen(KeyTools.createKey(ProductKey.KeyProductType), this, false, (old, type) -> callback.onProductChanged(PRODUCT_ID));
    }

    /** Asks DJI's licence server to register the app; that server can't be had and no app key exists, so it always refuses. */
    public void registerApp() {
        SDKManagerCallback cb = callback;
        if (cb != null) {
            cb.onRegisterFailure(DJICommonError.FACTORY.build("REGISTRATION_FAILED", "-1", "the licence server refused the app: no valid app key"));
        }
    }

    /** Pilot's link to the plug-in changed (Pilot's stand-in tells it); the callback hears of it. */
    public void updateRemoteServerState(ServerState state) {
        SDKManagerCallback cb = callback;
        if (cb != null) cb.onRemoteServerStateUpdated(state);
    }

    public Context getContext() {
        return context;
    }

    public InitSettings getInitSettings() {
        return initSettings;
    }
}
