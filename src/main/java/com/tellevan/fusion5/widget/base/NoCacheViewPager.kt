/*
 * A ViewPager subclass whose only addition is a nested listener interface.
 */
package com.tellevan.fusion5.widget.base

import android.content.Context
import android.util.AttributeSet
import androidx.viewpager.widget.ViewPager

/**
 * ViewPager with its own page-change listener type (OnPageChangeCallback implements it).
 */
open class NoCacheViewPager @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ViewPager(context, attrs) {

    /**
     * This is a separate type from ViewPager.OnPageChangeListener, so something that implements
     * only this one cannot be passed to addOnPageChangeListener.
     */
    interface OnPageChangeListener {
        fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int)

        fun onPageSelected(position: Int)

        fun onPageScrollStateChanged(state: Int)
    }
}
