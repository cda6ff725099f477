/*
 * Holds mission search criteria and derives day-bounded time strings plus a readable filter
 * summary from them; empty inputs yield empty times and leave out those parts of the summary.
 */
package com.tellevan.fusion5.entity.mission

import java.io.Serializable

data class MissionSearchEntity(
    val missionType: Int,
    val strSearchKeyStartTime: String,
    val strSearchKeyEndTime: String,
    val strSearchKeyName: String
) : Serializable {
    /**
     * A non-empty day string D becomes "D 00:00:00" here and "D 23:59:59" for the end, so the
     * range covers both whole days.
     */
    val startTime: String
        get() = if (strSearchKeyStartTime.isEmpty()) "" else strSearchKeyStartTime + " 00:00:00"
    val endTime: String
        get() = if (strSearchKeyEndTime.isEmpty()) "" else strSearchKeyEndTime + " 23:59:59"

    val strFilter: String
        get() {
            var strFilter = "当前筛选条件为："
            if (startTime.isNotEmpty() && endTime.isNotEmpty()) {
                strFilter += "日期\"${strSearchKeyStartTime}~${strSearchKeyEndTime}\""
            }
            if (strSearchKeyName.isNotEmpty()) {
                strFilter += " 关键字\"${strSearchKeyName}\""
            }
            return strFilter
        }
}
