/*
 * Unit conversions and screen size taken from the system display metrics, not from an activity's.
 */
package com.tellevan.fusion5.util

import android.content.res.Resources
import android.util.TypedValue

/**
 * 尺寸换算，按系统显示参数（四舍五入）
 */
object SizeUtil {
    private val metrics get() = Resources.getSystem().displayMetrics

    @JvmStatic
    fun dp2px(dp: Float): Int = (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, metrics) + 0.5f).toInt()

    @JvmStatic
    fun sp2px(sp: Float): Int = (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, metrics) + 0.5f).toInt()

    @JvmStatic
    fun getScreenWidth(): Int = metrics.widthPixels

    @JvmStatic
    fun getScreenHeight(): Int = metrics.heightPixels
}
