// Stand-in for DJI Pilot's plug-in API: sends files (e.g. images of remote views) to Pilot while it is connected.
package dji.open.pilot.client.manager.file

import dji.open.pilot.client.manager.RemoteServerConfigManager
import dji.open.pilot.client.manager.ServerState
import dji.v5.common.callback.CommonCallbacks
import dji.v5.common.error.DJICommonError
import java.io.File

class FileTransferManager private constructor() {
    fun pushFileToRemote(filePath: String, callback: CommonCallbacks.CompletionCallbackWithProgress<Double>) {
        val hint = when {
            RemoteServerConfigManager.getInstance().serverState != ServerState.CONNECTED -> "Pilot is not connected"
            !File(filePath).isFile -> "No such file: $filePath"
            else -> null
        }
        if (hint != null) {
            callback.onFailure(DJICommonError.FACTORY.build("EXECUTION_FAILED", "", hint))
            return
        }
        // Nothing is sent here: once Pilot is connected and the file exists, the callback hears
        // 100 percent and success at once, on the caller's thread, while Pilot's real push hands
        // the file over before it reports.
        callback.onProgressUpdate(100.0)
        callback.onSuccess()
    }

    companion object {
        private val INSTANCE = FileTransferManager()

        @JvmStatic
        fun getInstance() = INSTANCE
    }
}
