/*
 * Turns an aircraft's product type, plus one component's name and mount position, into numeric
 * codes stored on a serializable record for one route. Construct it with a routeId and then call
 * setAirProductType, because the five code fields stay null until then. Each call overwrites the
 * drone and payload codes. It sets payloadPositionIndex only when the component's index type is
 * one of the three it handles.
 */
package com.tellevan.fusion5.entity.wayline

import com.tellevan.fusion5.entity.sn.ComponentInfo
import dji.sdk.keyvalue.value.common.ComponentIndexType
import dji.sdk.keyvalue.value.product.ProductType
import java.io.Serializable

data class WayLineAirDto(
    val routeId: String,
) : Serializable {
    /**
     * Null until setAirProductType runs; after that it is always non-null, since every productType
     * branch assigns it.
     */
    var droneEnumValue: Int? = null
    var droneSubEnumValue: Int? = null
    var payloadEnumValue: Int? = null
    /**
     * Stays null, or keeps its previous value, when the component's index type is not
     * LEFT_OR_MAIN, RIGHT or UP.
     */
    var payloadPositionIndex: Int? = null
    var payloadSubEnumValue: Int? = null


    /**
     * 设置航点load
     */
    fun setAirProductType(
        productType: ProductType,
        componentInfo: ComponentInfo,
    ) {

        // Picks the drone code from the product type alone; for example M30_SERIES gives 67, and
        // any unlisted type falls back to 60, the same as M300_RTK.
        when (productType) {
            ProductType.M300_RTK -> droneEnumValue = 60
            ProductType.M350_RTK -> droneEnumValue = 89
            ProductType.M30_SERIES -> droneEnumValue = 67
            ProductType.DJI_MAVIC_3_ENTERPRISE_SERIES -> droneEnumValue = 77
            ProductType.DJI_MATRICE_4_SERIES -> droneEnumValue = 99
            ProductType.DJI_MATRICE_4D_SERIES-> droneEnumValue = 100
            else -> droneEnumValue = 60
        }

        // Matches productName as an exact, case-sensitive string and sets the sub-drone and
        // payload codes without regard to productType; "M30T" yields 1, 53 and 0, while any
        // unknown name yields 0, 42 and 0, the same as "ZENMUSE_H20". payloadSubEnumValue is 0 in
        // every branch.
        when (componentInfo.productName) {
            "M30" -> {
                this.droneSubEnumValue = 0
                this.payloadEnumValue = 52
                this.payloadSubEnumValue = 0
            }
            "M3E" -> {
                this.droneSubEnumValue = 0
                this.payloadEnumValue = 66
                this.payloadSubEnumValue = 0
            }
            "M3M" -> {
                this.droneSubEnumValue = 2
                this.payloadEnumValue = 68
                this.payloadSubEnumValue = 0
            }
            "M3T" -> {
                this.droneSubEnumValue = 1
                this.payloadEnumValue = 67
                this.payloadSubEnumValue = 0
            }
            "M4D" -> {
                this.droneSubEnumValue = 0
                this.payloadEnumValue = 98
                this.payloadSubEnumValue = 0
            }
            "M4E" -> {
                this.droneSubEnumValue = 0
                this.payloadEnumValue = 88
                this.payloadSubEnumValue = 0
            }
            "M4T" -> {
                this.droneSubEnumValue = 0
                this.payloadEnumValue = 89
                this.payloadSubEnumValue = 0
            }
            "M30T" -> {
                this.droneSubEnumValue = 1
                this.payloadEnumValue = 53
                this.payloadSubEnumValue = 0
            }
            "M4TD" -> {
                this.droneSubEnumValue = 0
                this.payloadEnumValue = 99
                this.payloadSubEnumValue = 0
            }
            "ZENMUSE_H20" -> {
                this.droneSubEnumValue = 0
                this.payloadEnumValue = 42
                this.payloadSubEnumValue = 0
            }
            "ZENMUSE_H20N" -> {
                this.droneSubEnumValue = 0
                this.payloadEnumValue = 61
                this.payloadSubEnumValue = 0
            }
            "ZENMUSE_H20T" -> {
                this.droneSubEnumValue = 0
                this.payloadEnumValue = 43
                this.payloadSubEnumValue = 0
            }
            "ZENMUSE_H30" -> {
                this.droneSubEnumValue = 0
                this.payloadEnumValue = 82
                this.payloadSubEnumValue = 0
            }
            "ZENMUSE_H30T" -> {
                this.droneSubEnumValue = 0
                this.payloadEnumValue = 83
                this.payloadSubEnumValue = 0
            }
            "ZENMUSE_P1" -> {
                this.droneSubEnumValue = 0
                this.payloadEnumValue = 50
                this.payloadSubEnumValue = 0
            }
            else -> {
                this.droneSubEnumValue = 0
                this.payloadEnumValue = 42
                this.payloadSubEnumValue = 0
            }
        }

        // Maps the mount position to 0, 1 or 2; other index types leave the field untouched.
        when (componentInfo.indexType) {
            ComponentIndexType.LEFT_OR_MAIN -> this.payloadPositionIndex = 0
            ComponentIndexType.RIGHT -> this.payloadPositionIndex = 1
            ComponentIndexType.UP -> this.payloadPositionIndex = 2
            else -> {}
        }
    }

}
