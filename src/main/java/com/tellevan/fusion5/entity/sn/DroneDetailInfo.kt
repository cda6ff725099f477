/*
 * Holds a device's violation codes and nearby road entries as display strings; vioRoadMap groups
 * entries by dl code and name, ordered by distance weight from the aircraft's GPS fix when one
 * exists.
 */
package com.tellevan.fusion5.entity.sn

import com.tellevan.fusion5.helper.AircraftHelper
import java.io.Serializable

/**
 * 无人机详情信息
 */
data class DroneDetailInfo(
    var deviceId: String,
    var vioCodeVOList: List<VioInfo>?,
    var vioAddLdList: List<VioAdInfo>?,
) : Serializable {

    /**
     * 根据飞机当前位置的经纬度计算
     * */
    val vioRoadMap: Map<String, List<String>> get() {

        val allNearRoads = vioAddLdList ?: return emptyMap()

        val data = AircraftHelper.getInstance().attitudeData?.locateData
        // With no fix, or a zero longitude or latitude, distance ordering is skipped and groups
        // follow first appearance in vioAddLdList.
        if (data == null || data.gpsLon == 0.0 || data.gpsLat == 0.0) {
            return allNearRoads.groupBy { "${it.dlCode}-${it.dlName}" }
                .mapValues { entry ->
                    val item = entry.value
                    item.map { "${it.ldCode}-${it.ldName}" }
                }
        }
        for (item in allNearRoads) {
            item.getDisWeight(data.gpsLon, data.gpsLat)
        }
        val sortList = allNearRoads.sortedBy { it.disWeight }
        // The LinkedHashMap orders groups by each group's nearest entry, and the stable sort keeps
        // equal weights in list order.
        val map = LinkedHashMap<String, MutableList<String>>()
        for (item in sortList) {
            val itemCode = "${item.dlCode}-${item.dlName}"
            map.getOrPut(itemCode) { ArrayList() }
                .add("${item.ldCode}-${item.ldName}")
        }
        return map
    }

    fun getCodeStrList(): List<String> {
        return vioCodeVOList?.map { "${it.code}-${it.description}" } ?: ArrayList()
    }



}
