/*
 * Shows a laser measurement's target altitude and distance as two text fields, each with two
 * decimals and an " m" suffix, or "--" when no target location is known. The layout is inflated
 * into this LinearLayout at construction. updateLaserRangeResult posts its work to a main-looper
 * Handler, so it can be called off the UI thread. The handler and its pending posts are dropped on
 * detach and recreated on attach, so updates sent while detached are silently lost.
 */
package com.tellevan.fusion5.widget.laserpoint

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView

import com.blankj.utilcode.util.NumberUtils
import com.tellevan.fusion5.R

import dji.sdk.keyvalue.value.camera.LaserMeasureInformation

class LaserRangeView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs,defStyleAttr) {

    private var mHandler: Handler? = null
    private var tvRng: TextView? = null
    private var tvAsl: TextView? = null


    init {
        initView(context)
    }

    private fun initView(context: Context) {
        mHandler = Handler(Looper.getMainLooper())
        val inflate = LayoutInflater.from(context).inflate(
            R.layout.widget_laser_range_info_layout, this
        )

        tvRng = inflate?.findViewById(R.id.tvRng)
        tvAsl = inflate?.findViewById(R.id.tvAsl)

    }


    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Restores the handler cleared by an earlier detach so that later updates are shown again.
        if (mHandler == null) {
            mHandler = Handler(Looper.getMainLooper())
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Removes queued updates so none touch the views after detachment; with mHandler null,
        // later calls do nothing until the view is reattached.
        mHandler?.removeCallbacksAndMessages(null)
        mHandler = null
    }

    fun updateLaserRangeResult(
        it: LaserMeasureInformation
    ) {
        // The measurement is read inside the posted block, so the text is set on the main thread.
        mHandler?.post {
            tvAsl?.apply {
                text = it.location3D?.let { location ->
                    NumberUtils.format(location.altitude, 2) + " m"
                } ?: "--"
            }

            // The distance is only shown when a target location is available
            if (it.location3D != null) {
                tvRng?.apply {
                    text =
                        NumberUtils.format(it.distance, 2) + " m"
                }

            } else {
                tvRng?.apply {
                    text = "--"
                }
            }
        }

    }
}
