// Stand-in for DJI's Mobile SDK: what SDKManager reports (init, registration, product, Pilot's server).
package dji.v5.manager.interfaces;

import dji.open.pilot.client.manager.ServerState;
import dji.v5.common.error.IDJIError;
import dji.v5.common.register.DJISDKInitEvent;

public interface SDKManagerCallback {
    void onRegisterSuccess();

    void onRegisterFailure(IDJIError error);

    void onProductDisconnect(int productId);

    void onProductConnect(int productId);

    void onProductChanged(int productId);

    void onInitProcess(DJISDKInitEvent event, int totalProcess);

    void onDatabaseDownloadProgress(long current, long total);

    void onRemoteServerStateUpdated(ServerState serverState);

    void onRemoteServerCompatibleError(IDJIError error);
}
