// Stand-in for DJI Pilot's plug-in API: Pilot's page navigation, recording every request it carries out.
package dji.open.pilot.client.manager.ui

import dji.open.pilot.base.manager.PluginAPPConfig
import dji.open.pilot.base.ui.NavigateAction
import dji.open.pilot.client.manager.RemoteServerConfigManager
import dji.open.pilot.client.manager.ServerState
import dji.v5.common.callback.CommonCallbacks
import dji.v5.common.error.DJICommonError
import dji.v5.manager.SDKManager
import java.util.concurrent.CopyOnWriteArrayList

class NavigateManager private constructor() {
    /** The pages Pilot was sent to, oldest first; a test or the start reads them. */
    val navigations: MutableList<NavigateAction> = CopyOnWriteArrayList()

    /** Pilot only navigates while it is connected to the plug-in. */
    fun navigateToPage(action: NavigateAction, callback: CommonCallbacks.CompletionCallback) {
        if (RemoteServerConfigManager.getInstance().serverState != ServerState.CONNECTED) {
            callback.onFailure(DJICommonError.FACTORY.build("EXECUTION_FAILED", "", "Pilot is not connected"))
            return
        }
        navigations.add(action)
        callback.onSuccess()
    }

    /** The user taps the plug-in's entry on Pilot's home page: Pilot carries out the action the plug-in registered. */
    fun tapHomePageEntry(): NavigateAction? {
        val config = SDKManager.getInstance().initSettings?.pluginAppConfig as? PluginAPPConfig
        return config?.homePageOnClickAction?.also { navigations.add(it) }
    }

    companion object {
        private val INSTANCE = NavigateManager()

        @JvmStatic
        fun getInstance() = INSTANCE
    }
}
