// Stand-in for DJI Pilot's plug-in API: told when Pilot's language changes.
package dji.open.pilot.client.manager.callback

import dji.open.pilot.base.manager.RemoteLanguage

fun interface IRemoteLanguageChangeListener {
    fun onLanguageChanged(language: RemoteLanguage?)
}
