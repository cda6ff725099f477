// Stand-in for DJI Pilot's plug-in API: a page Pilot is asked to show.
package dji.open.pilot.base.ui

class NavigateAction @JvmOverloads constructor(val value: Value, val className: String? = null) {
    /** PILOT_DEFAULT is Pilot's own flight page; SELF_DEFINE opens the plug-in's activity className. */
    enum class Value { SELF_DEFINE, PILOT_DEFAULT }

    override fun toString() = if (className == null) value.name else "$value($className)"
}
