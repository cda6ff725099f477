/*
 * Narrows the pager's page-change listener so implementers supply only onPageSelected; scroll
 * callbacks default to doing nothing.
 */
package com.tellevan.fusion5.widget.base

interface OnPageChangeCallback : NoCacheViewPager.OnPageChangeListener {
    override fun onPageSelected(position: Int)

    override fun onPageScrolled(
        position: Int,
        positionOffset: Float,
        positionOffsetPixels: Int
    ) {
    }

    override fun onPageScrollStateChanged(state: Int) {
    }
}
