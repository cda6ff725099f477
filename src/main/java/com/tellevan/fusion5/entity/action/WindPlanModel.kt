/*
 * Describes one wind plan model file together with its WindTwoD data; bitmap and center are var,
 * so callers can replace them without copying the object.
 */
package com.tellevan.fusion5.entity.action

import android.graphics.Bitmap
import com.amap.api.maps.model.LatLng

data class WindPlanModel(
    val createTime: String,
    val createdBy: String,
    val fileName: String,
    val id: String,
    val modelId: String,
    val planId: String,
    val type: Int,
    val url: String,
    val view: Int,
    val windTwoD: WindTwoD,
    var bitmap: Bitmap,
    var center: LatLng
)
