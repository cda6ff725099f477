/*
 * Holds one violation record's plate, location, device and upload fields as a Serializable value,
 * with getters that build display strings from codes, names and the timestamp.
 */
package com.tellevan.fusion5.ui.fragment.submit.plate

import com.blankj.utilcode.util.TimeUtils
import java.io.Serializable

data class IllegalDetailVo(
    val id: Long,
    val plateNbr: String = "",
    val plateColor: String = "",
    val plateType: String = "",
    val xzqh: String = "",
    val xzqhName: String?,
    val dlCode: String?,
    val dlName: String?,
    val ldCode: String?,
    val ldName: String?,
    val detailedLocation: String?,
    val type: Int? = 0,
    val illegalCode: String?,
    val illegalDescription: String?,
    val uploadSerialNumber: String? = "",
    val longitude: Double? = 0.0,
    val latitude: Double? = 0.0,
    val evidenceTime: Long = 0,
    val dockSn: String? = "",
    val pilotSn: String? = "",
    val droneSn: String? = "",
    val filingId: String? = "",
    val dockName: String? = "",
    val deptName: String? = "",
    val uploadStatus: Int? = 0,
    val pilotUploadState: Int = 0,
    val policeNbr: String? = "",
    val fileInfo: List<FileInfo>? = emptyList()
) : Serializable {

    /**
     * Only type 2 selects the second label; null or any other number, including the default 0,
     * selects the first.
     */
    val typeStr: String get() {
        return if (type == null || type != 2) {
            "非严管路段"
        } else {
            "严管路段"
        }
    }

    val xzqhStr: String get() {
        // A missing name gives an empty string whatever the code; otherwise code and name join
        // with a hyphen, e.g. "A1" and "B" give "A1-B".
        xzqhName ?: return ""
        return "$xzqh-$xzqhName"
    }

    val dlStr: String get() {
        // Same pattern, keyed on dlName; ldStr repeats it for the ld pair.
        dlName ?: return ""
        return "${dlCode}-$dlName"
    }

    val ldStr: String get() {
        ldName ?: return ""
        return "${ldCode}-$ldName"
    }

    val evTimeStr: String get() {
        // evidenceTime is read as epoch milliseconds in the library's default pattern, so the
        // default 0 shows the epoch instant.
        return TimeUtils.millis2String(evidenceTime)
    }
}
