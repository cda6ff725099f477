// Stand-in for DJI Pilot's plug-in API: Pilot's link to the plug-in (server state); language observers are taken, Pilot's language doesn't change here.
package dji.open.pilot.client.manager

import dji.open.pilot.client.manager.callback.IRemoteLanguageChangeListener
import dji.v5.manager.SDKManager

class RemoteServerConfigManager private constructor() {
    private var lastObserverId = 0

    var serverState = ServerState.UNINITIALIZED
        private set

    @Synchronized
    fun addLanguageObserver(listener: IRemoteLanguageChangeListener): Int {
        return ++lastObserverId
    }

    @Synchronized
    fun removeLanguageObserver(id: Int) {
    }

    /** Pilot's link to the plug-in changes (a test or the start tells it); the SDK's callback hears of a change. */
    fun changeServerState(state: ServerState) {
        if (state == serverState) return
        serverState = state
        SDKManager.getInstance().updateRemoteServerState(state)
    }

    companion object {
        private val INSTANCE = RemoteServerConfigManager()

        @JvmStatic
        fun getInstance() = INSTANCE
    }
}
