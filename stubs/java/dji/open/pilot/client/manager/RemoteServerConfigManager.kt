// Stand-in for DJI Pilot's plug-in API: Pilot's link to the plug-in (server state) and its language.
package dji.open.pilot.client.manager

import dji.open.pilot.base.manager.RemoteLanguage
import dji.open.pilot.client.manager.callback.IRemoteLanguageChangeListener
import dji.v5.manager.SDKManager

class RemoteServerConfigManager private constructor() {
    private val languageObservers = LinkedHashMap<Int, IRemoteLanguageChangeListener>()
    private var lastObserverId = 0

    var serverState = ServerState.UNINITIALIZED
        private set
    var language: RemoteLanguage? = null
        private set

    @Synchronized
    fun addLanguageObserver(listener: IRemoteLanguageChangeListener): Int {
        languageObservers[++lastObserverId] = listener
        return lastObserverId
    }

    @Synchronized
    fun removeLanguageObserver(id: Int) {
        languageObservers.remove(id)
    }

    /** Pilot switches its language (a test or the start tells it); every observer hears of it. */
    fun changeLanguage(language: RemoteLanguage?) {
        this.language = language
        synchronized(this) { languageObservers.values.toList() }.forEach { it.onLanguageChanged(language) }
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
