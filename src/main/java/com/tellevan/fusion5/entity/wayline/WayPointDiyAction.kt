/*
 * Wraps one SwitchLiveShots value as a serializable custom waypoint action.
 */
package com.tellevan.fusion5.entity.wayline

import java.io.Serializable

data class WayPointDiyAction(var  switchLiveShots: SwitchLiveShots): Serializable
