/*
 * Serializable record of an id and creation time; upload, url and remarks sit outside the
 * constructor, so equals and copy ignore them.
 */
package com.tellevan.fusion5.ui.fragment.submit.plate

import java.io.Serializable

data class MissionFile(
    var id: Int,
    var creatTime: Long
) :
    Serializable {
    var upload: Boolean = false
    var url = ""
    var remarks = ""
}
