// Stand-in for DJI Pilot's plug-in API: the language Pilot shows.
package dji.open.pilot.base.manager

import java.util.Locale

class RemoteLanguage(val tag: String?, val locale: Locale) {
    override fun toString() = "RemoteLanguage($tag, $locale)"
}
