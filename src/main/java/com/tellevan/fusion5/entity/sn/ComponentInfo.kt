/*
 * Classifies a payload component by comparing productName with camera type names and payload model
 * names, then maps it to one of the companion's category strings. cameraComponentInfo builds an
 * instance from the camera C-type when CameraType.find resolves it, and otherwise from the type
 * CameraKeyManager reports for the index. Every other check reads only productName, so changing
 * that var changes every answer. Matching is exact everywhere except isProdcutName.
 */
package com.tellevan.fusion5.entity.sn

import com.tellevan.fusion5.manager.CameraKeyManager
import com.tellevan.fusion5.widget.payload.PayloadModelType
import dji.sdk.keyvalue.value.camera.CameraCType
import dji.sdk.keyvalue.value.camera.CameraType
import dji.sdk.keyvalue.value.common.ComponentIndexType
import java.util.Locale

data class ComponentInfo(
    var productName: String?,
    var indexType: ComponentIndexType,
    var componentName: String,
) {

    companion object {
        const val PAYLOAD_CAMERA = "payload_camera"
        const val PAYLOAD_SPOTLIGHT = "payload_spotlight"
        const val PAYLOAD_SPEAKER = "payload_speaker"
        const val PAYLOAD_THROWER = "payload_thrower"

        /**
         * A resolved C-type always gets componentName PAYLOAD_CAMERA, even for a type outside the
         * isCameraComponent list; the fallback path sets it only when that list matches and
         * otherwise leaves it empty.
         */
        fun cameraComponentInfo(cType: CameraCType, index: ComponentIndexType): ComponentInfo {
            val findType = CameraType.find(cType.value())
            if (findType != null) {
                return ComponentInfo(findType.name, index, PAYLOAD_CAMERA)
            }
            val cameraType = CameraKeyManager.getCameraType(index).name
            val item = ComponentInfo(cameraType, index, "")
            if (item.isCameraComponent()) {
                item.componentName = PAYLOAD_CAMERA
            }
            return item
        }
    }

    /**
     * True only for the thirteen camera type names listed; a null productName or a payload model
     * name falls to else and gives false.
     */
    fun isCameraComponent(): Boolean {
        return when (productName) {
            CameraType.ZENMUSE_H20.name,
            CameraType.ZENMUSE_H30.name,
            CameraType.ZENMUSE_H20N.name,
            CameraType.ZENMUSE_H20T.name,
            CameraType.ZENMUSE_H30T.name,
            CameraType.ZENMUSE_P1.name,
            CameraType.M30.name,
            CameraType.M3E.name,
            CameraType.M3M.name,
            CameraType.M3T.name,
            CameraType.M4E.name,
            CameraType.M4T.name,
            CameraType.M30T.name,
            -> true
            else -> false
        }
    }

    fun isThrowerComponent(): Boolean {
        if (productName == PayloadModelType.TH4.modeName()) {
            return true
        }
        return false
    }

    /**
     * The list is inverted: every productName except M3E, M3M and M3T gives true, including null
     * and non-camera payloads.
     */
    fun isSupportLaser(): Boolean {
        return when (productName) {
            CameraType.M3E.name, CameraType.M3M.name, CameraType.M3T.name -> {
                false
            }
            else -> {
                true
            }
        }

    }

    /**
     * This is a subset of isSpeakerComponent, since SPEAKER, JZ_T60S and VT_100P count as speakers
     * there but give false here.
     */
    fun isSupportRemoteSpeaker(): Boolean {
        if (productName == PayloadModelType.MP130S.modeName()) {
            return true
        }
        if (productName == PayloadModelType.JZ_H150S.modeName()) {
            return true
        }
        if (productName == PayloadModelType.JZ_H1T.modeName()) {
            return true
        }
        if (productName == PayloadModelType.MP130S_V2.modeName()) {
            return true
        }
        if (productName == PayloadModelType.LP12.modeName()) {
            return true
        }

        return false
    }

    /**
     * Panel code: 1 for MP130S or MP130S_V2, 2 for SPEAKER, 0 for anything else, so a JZ_H150S
     * speaker yields 0.
     */
    fun getSpeakerPanel(): Int {

        return if (productName == PayloadModelType.MP130S.modeName() || productName == PayloadModelType.MP130S_V2.modeName()) {
            1
        } else if (productName == PayloadModelType.SPEAKER.modeName()) {
            2
        } else {
            0
        }
    }

    fun isMP130Series(): Boolean {

        if (productName == PayloadModelType.MP130S.modeName()) {
            return true
        }

        if (productName == PayloadModelType.MP130S_V2.modeName()) {
            return true
        }

        return false
    }

    fun isSpeakerComponent(): Boolean {

        if (productName == PayloadModelType.MP130S.modeName()) {
            return true
        }

        if (productName == PayloadModelType.SPEAKER.modeName()) {
            return true
        }
        if (productName == PayloadModelType.JZ_H150S.modeName()) {
            return true
        }
        if (productName == PayloadModelType.JZ_H1T.modeName()) {
            return true
        }
        if (productName == PayloadModelType.MP130S_V2.modeName()) {
            return true
        }
        if (productName == PayloadModelType.LP12.modeName()) {
            return true
        }
        if (productName == PayloadModelType.JZ_T60S.modeName()) {
            return true
        }
        if (productName == PayloadModelType.VT_100P.modeName()) {
            return true
        }
        return false
    }

    /**
     * LP12 and JZ_T60S match here and also in isSpeakerComponent, so they count as both spotlight
     * and speaker.
     */
    fun isSpotLigthtComponent(): Boolean {
        if (productName == PayloadModelType.GL60.modeName()) {
            return true
        }
        if (productName == PayloadModelType.LP12.modeName()) {
            return true
        }
        if (productName == PayloadModelType.JZ_T60S.modeName()) {
            return true
        }
        return false
    }

    /**
     * Checks run in the order speaker, spotlight, camera and the first match wins, so an LP12
     * gives PAYLOAD_SPEAKER and never PAYLOAD_SPOTLIGHT. PAYLOAD_THROWER is never returned, and an
     * unmatched product gives null.
     */
    fun getComponentStrName(): String? {
        if (isSpeakerComponent()) {
            return PAYLOAD_SPEAKER
        }
        if (isSpotLigthtComponent()) {
            return PAYLOAD_SPOTLIGHT
        }
        if (isCameraComponent()) {
            return PAYLOAD_CAMERA
        }
        return null
    }

    fun isSpecialP1(): Boolean {
        return productName == CameraType.ZENMUSE_P1.name
    }


    /**
     * JZ_T60S is grouped with LP12 here, so both models give true.
     */
    fun isLP12(): Boolean {
        return productName == PayloadModelType.LP12.modeName() || productName == PayloadModelType.JZ_T60S.modeName()
    }

    /**
     * Both sides are lowercased with Locale.ROOT, so the result does not depend on the device
     * locale; a null productName never matches.
     */
    fun isProdcutName(name: String): Boolean {
        return productName?.lowercase(Locale.ROOT) == name.lowercase(Locale.ROOT)
    }

}
