/*
 * A ConstraintLayout that lets an optional listener decide whether child touch events are
 * intercepted; with no listener set, it never intercepts, so touches reach the children as usual.
 */
package com.tellevan.fusion5.widget.layout

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent

import androidx.constraintlayout.widget.ConstraintLayout

class MyConstraintLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        return mOnInterceptTouchEventListener?.onInterceptTouchEvent(ev) ?: false
    }

    var mOnInterceptTouchEventListener: OnInterceptTouchEventListener? = null

    interface OnInterceptTouchEventListener {
        fun onInterceptTouchEvent(ev: MotionEvent): Boolean
    }


}
