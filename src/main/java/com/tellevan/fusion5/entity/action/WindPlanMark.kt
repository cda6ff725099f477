/*
 * Holds one mark of a plan and turns its string fields into display values: numeric coordinates
 * that feed locateData, a marker bitmap built from the icon field, and a brightness test of the
 * colour field.
 */
package com.tellevan.fusion5.entity.action

import android.graphics.Bitmap
import android.graphics.Color
import android.util.Base64
import com.blankj.utilcode.util.ImageUtils
import com.tellevan.fusion5.R
import com.tellevan.fusion5.entity.flight.LocateData

data class WindPlanMark(
    val area: String,
    val color: String,
    val createTime: String,
    val createdBy: String,
    val distance: String,
    val icon: String,
    val id: String,
    val name: String,
    val nameLat: String,
    val nameLon: String,
    val note: String,
    val planId: String,
    val lineType: String,
    val type: String,
    var view: Boolean,
    val points: List<WindPlanMarkCoordinate>
) {
    val lat: Double
        get() = if (nameLat.isNotEmpty()) nameLat.toDouble() else 0.0

    /**
     * Parses nameLon by the same rule as lat.
     */
    val lon: Double
        get() = if (nameLon.isNotEmpty()) nameLon.toDouble() else 0.0

    val upperType: String get() = type.uppercase()

    val locateData: LocateData get() {
        return LocateData(lat, lon, 0)
    }

    fun getPointMarkerBitmap(): Bitmap? {
        val bitmap = if (null == icon) {
            ImageUtils.scale(
                ImageUtils.getBitmap(R.mipmap.ic_marker_0),
                22,
                24
            )
        } else if (icon.startsWith("data:image/png;base64,")) {
            // Decodes the text after the data URI's comma as base64 PNG bytes.
            ImageUtils.bytes2Bitmap(Base64.decode(icon.split(",")[1], Base64.DEFAULT))
        } else {
            // Icons "1" through "28" map to numbered marker resources, and any other text falls
            // back to ic_marker_0.
            val who: Int = when (icon) {
                "1" -> R.mipmap.ic_marker_1
                "2" -> R.mipmap.ic_marker_2
                "3" -> R.mipmap.ic_marker_3
                "4" -> R.mipmap.ic_marker_4
                "5" -> R.mipmap.ic_marker_5
                "6" -> R.mipmap.ic_marker_6
                "7" -> R.mipmap.ic_marker_7
                "8" -> R.mipmap.ic_marker_8
                "9" -> R.mipmap.ic_marker_9
                "10" -> R.mipmap.ic_marker_10
                "11" -> R.mipmap.ic_marker_11
                "12" -> R.mipmap.ic_marker_12
                "13" -> R.mipmap.ic_marker_13
                "14" -> R.mipmap.ic_marker_14
                "15" -> R.mipmap.ic_marker_15
                "16" -> R.mipmap.ic_marker_16
                "17" -> R.mipmap.ic_marker_17
                "18" -> R.mipmap.ic_marker_18
                "19" -> R.mipmap.ic_marker_19
                "20" -> R.mipmap.ic_marker_20
                "21" -> R.mipmap.ic_marker_21
                "22" -> R.mipmap.ic_marker_22
                "23" -> R.mipmap.ic_marker_23
                "24" -> R.mipmap.ic_marker_24
                "25" -> R.mipmap.ic_marker_25
                "26" -> R.mipmap.ic_marker_26
                "27" -> R.mipmap.ic_marker_27
                "28" -> R.mipmap.ic_marker_28
                else -> R.mipmap.ic_marker_0
            }
            ImageUtils.getBitmap(who)
        }
        // A non-null bitmap is doubled in each dimension, so 22x24 comes back as 44x48; a null
        // from decoding or lookup is returned as null.
        return if (bitmap == null) null else ImageUtils.scale(bitmap, bitmap.width * 2, bitmap.height * 2)
    }

    val isLightColor: Boolean get() {
        // parseColor throws IllegalArgumentException when the colour string cannot be parsed.
        val color = Color.parseColor(color)
        // gray is one minus the weighted luminance over 255, so white gives 0 and black gives 1.
        val gray =
            1 - (0.299 * Color.red(color) + 0.587 * Color.green(color) + 0.114 * Color.blue(color)) / 255
        // Values below 0.5 count as light: pure red gives 1 - 76.245/255 ≈ 0.70, so it counts as
        // dark.
        return gray < 0.5
    }
}
