/*
 * Process-wide singleton that caches state about the aircraft in use: its product type and serial,
 * payload components looked up by string key, the current lens, speaker file and camera
 * parameters, and several flags. Some properties hold no field and read or write SpUtil
 * preferences on every access. The clarity setter also writes into AircraftHelper's aircraftData.
 * All model checks compare against productType, so it must be set first.
 */
package com.tellevan.fusion5.helper

import com.tellevan.fusion5.entity.camera.CameraParams
import com.tellevan.fusion5.entity.media.EvidenceRecord
import com.tellevan.fusion5.entity.sn.ComponentInfo
import com.tellevan.fusion5.entity.sn.DroneDetailInfo
import com.tellevan.fusion5.entity.sn.DroneSelectInfo
import com.tellevan.fusion5.util.SpUtil
import dji.sdk.keyvalue.value.common.CameraLensType
import dji.sdk.keyvalue.value.common.ComponentIndexType
import dji.sdk.keyvalue.value.product.ProductType
import dji.sdk.wpmz.value.mission.WaylineDroneType
import dji.v5.manager.aircraft.perception.data.ObstacleAvoidanceType

/**
 * 缓存正在使用的设备数据
 */
class AircraftCacheHelper private constructor() {

    /**
     * Null until assigned; while null every model check below returns false and getDroneType
     * returns 60.
     */
    var productType: ProductType? = null
    var droneSn = ""

    /**
     * SYNCHRONIZED lazy builds the single instance under a lock on first access; the JvmName and
     * getInstance give Java callers the same object.
     */
    companion object {
        @get:JvmName("instance")
        val instance by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) { AircraftCacheHelper() }

        @JvmStatic fun getInstance() = instance
    }
    /**
     * Each read goes to SpUtil with default 0; the setter first updates the live aircraftData and
     * then persists, so both hold the same value.
     */
    var clarity : Int
        get() = SpUtil.getInt("INT_LIVE_CLARITY", 0)
        set(clarity) {
            AircraftHelper.instance.aircraftData.clarity = clarity
            SpUtil.put("INT_LIVE_CLARITY", clarity)
        }

    /**
     * Keys read below are payload_camera, payload_speaker, payload_thrower and payload_spotlight;
     * a key never put yields null or the LEFT_OR_MAIN fallback.
     */
    val payloadComponentMap: HashMap<String, ComponentInfo> = HashMap()
    var gimbalYaw: Double? = null
    var avoidanceType: ObstacleAvoidanceType = ObstacleAvoidanceType.CLOSE
    /**
     * Preference-backed; reads true until something is stored.
     */
    var isAvoidTipsEnable: Boolean
        get() = SpUtil.getBoolean("PREF_KEY_IS_AVOID_TIPS_ENABLE", true)
        set(tipsEnable) = SpUtil.put("PREF_KEY_IS_AVOID_TIPS_ENABLE", tipsEnable)
    var currentlensType: CameraLensType? = null
    var currentSpeakerFileName: String? = null
    var currentCameraParam: CameraParams? = null
    var isPlayHomeRefreshVoice: Boolean

        get() = SpUtil.getBoolean("PREF_KEY_IS_PLAY_HOME_POINT_REFRESH_TIP", true)
        /**
         * Java callers see the setter as setPlayHomeRefresh.
         */
        @JvmName("setPlayHomeRefresh")
        set(isPlay) = SpUtil.put("PREF_KEY_IS_PLAY_HOME_POINT_REFRESH_TIP", isPlay)

    /**
     * 确定航线执行机型能否被当前机型支持
     */
    fun isSupportWayLine(waylineType: WaylineDroneType?): Boolean {
        // Maps the wayline drone type to a product type; null or unlisted types become UNKNOWN.
        // Example: PM431 maps to M350_RTK, so the result is true only when productType is
        // M350_RTK.
        val type = when (waylineType) {
            WaylineDroneType.PM430 -> {
                ProductType.M300_RTK
            }

            WaylineDroneType.PM431 -> {
                ProductType.M350_RTK
            }

            WaylineDroneType.PM320 -> {
                ProductType.M30_SERIES
            }

            WaylineDroneType.WM265 -> {
                ProductType.DJI_MAVIC_3_ENTERPRISE_SERIES
            }

            WaylineDroneType.WA345-> {
                ProductType.DJI_MATRICE_4_SERIES
            }

            WaylineDroneType.EA230-> {
                ProductType.DJI_MATRICE_4D_SERIES
            }
            else -> {
                ProductType.UNKNOWN
            }
        }
        return productType == type
    }

    val cameraComponentInfo: ComponentInfo? get() {
        // instance is the only object the private constructor allows, so this reads this object's
        // own map.
        return instance.payloadComponentMap["payload_camera"]
    }

    fun getSpeakerComponentInfo(): ComponentInfo? {
        return instance.payloadComponentMap["payload_speaker"]
    }

    val throwerComponentInfo: ComponentInfo? get() {
        return instance.payloadComponentMap["payload_thrower"]
    }

    fun getCameraIndexType(): ComponentIndexType {
        // Falls back to LEFT_OR_MAIN when the entry is absent or its indexType is null; the
        // speaker and spotlight getters do the same.
        return instance.payloadComponentMap["payload_camera"]?.indexType ?: ComponentIndexType.LEFT_OR_MAIN
    }

    fun getSpeakerIndexType(): ComponentIndexType {
        return instance.payloadComponentMap["payload_speaker"]?.indexType ?: ComponentIndexType.LEFT_OR_MAIN
    }

    fun getSpotLightIndexType(): ComponentIndexType {
        return instance.payloadComponentMap["payload_spotlight"]?.indexType ?: ComponentIndexType.LEFT_OR_MAIN
    }

    val isDJIMini3Type: Boolean get() {
        // True for either Mini 3 variant; isDJIMini3 and isDJIMini3Pro below each test one.
        return ProductType.DJI_MINI_3 == productType || ProductType.DJI_MINI_3_PRO == productType
    }

    fun isDJIMavic3Type(): Boolean {
        return ProductType.DJI_MAVIC_3 == productType ||
                ProductType.DJI_MAVIC_3_ENTERPRISE_SERIES == productType
    }

    fun isDJIMini3(): Boolean {
        return ProductType.DJI_MINI_3 == productType
    }

    fun isDJIMini3Pro(): Boolean {
        return ProductType.DJI_MINI_3_PRO == productType
    }

    fun isM300orM350(): Boolean {
        return ProductType.M300_RTK == productType || ProductType.M350_RTK == productType
    }

    fun isSupportAdvRtk(): Boolean {
        // True only for these five types; null and every other type reach else.
        return when(productType) {
            ProductType.M300_RTK,
            ProductType.M350_RTK,
            ProductType.M30_SERIES,
            ProductType.DJI_MATRICE_4_SERIES,
            ProductType.DJI_MATRICE_4D_SERIES,

            -> {
                true
            }
            else -> {
                false
            }
        }
    }
    var evidenceRecord:EvidenceRecord?= null

    var plateInfo:DroneDetailInfo ?= null
    /**
     * Starts as an empty DroneSelectInfo, so unlike plateInfo it is never null.
     */
    var plateSelInfo:DroneSelectInfo = DroneSelectInfo()
    // 当前机型对应的类型编号，未匹配的机型为 60
    fun getDroneType():Int{
        // Example: M350_RTK gives 89, while M300_RTK has no branch and gives 60, the same as null.
        return when (productType) {
            ProductType.M350_RTK -> {
                89
            }

            ProductType.M30_SERIES -> {
                67
            }

            ProductType.DJI_MATRICE_4_SERIES-> {
                99
            }

            ProductType.DJI_MATRICE_4D_SERIES-> {
                100
            }

            ProductType.DJI_MAVIC_3_ENTERPRISE_SERIES -> {
                77
            }

            else -> 60
        }
    }

}
