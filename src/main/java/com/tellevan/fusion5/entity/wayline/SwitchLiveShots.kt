package com.tellevan.fusion5.entity.wayline

import java.io.Serializable

/**
 * Payload of a WayPointDiyAction; no caller reads a field of it.
 */
class SwitchLiveShots : Serializable
