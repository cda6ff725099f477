// Stand-in for DJI Pilot's plug-in API: what the plug-in hands Pilot at registration.
package dji.open.pilot.base.manager

import dji.open.pilot.base.ui.NavigateAction

class PluginAPPConfig {
    /** What Pilot does when its home-page entry of the plug-in is tapped. */
    var homePageOnClickAction: NavigateAction? = null
}
