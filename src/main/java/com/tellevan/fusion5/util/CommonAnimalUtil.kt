/*
 * Helpers that animate Android views in three styles: slide in or out by the view's own height
 * with a view-based TranslateAnimation, spring a property with SpringAnimation, and grow or fade
 * in with ViewPropertyAnimator. The slide helpers set the final visibility before the animation
 * starts. They return early when the view is already in the target state, so repeated calls do not
 * replay the slide.
 */
package com.tellevan.fusion5.util

import android.animation.Animator
import android.view.View
import android.view.ViewPropertyAnimator
import android.view.animation.TranslateAnimation
import androidx.dynamicanimation.animation.DynamicAnimation
import androidx.dynamicanimation.animation.SpringAnimation
import androidx.dynamicanimation.animation.SpringForce

object CommonAnimalUtil {

    fun showBySlideUp(view: View) {
        if (view.visibility == View.VISIBLE) {
            return
        }
        view.visibility = View.VISIBLE
        //这里 的 y1 = view.height  如果使用的是在整体定义的布局，读取的 height 为整体布局的高度，所以不能使用整体布局
        val tl = TranslateAnimation(0f, 0f, view.height.toFloat(), 0f).apply {
            duration = 300
        }
        // fillAfter keeps the end transform applied after the animation finishes instead of
        // snapping back.
        tl.fillAfter = true
        view.startAnimation(tl)
    }

    fun hideBySlideDown(view: View, isGone: Boolean = false) {
        // Only a VISIBLE view is hidden, so an already INVISIBLE or GONE view is left without
        // animation.
        if (view.visibility != View.VISIBLE) {
            return
        }
        // isGone chooses whether the hidden view still takes layout space (INVISIBLE) or not
        // (GONE).
        view.visibility = if (isGone) View.GONE else View.INVISIBLE
        val tl = TranslateAnimation(0f, 0f, 0F, view.height.toFloat()).apply {
            duration = 300
        }
        tl.fillAfter = true
        view.startAnimation(tl)
    }

    fun springView(view: View?, property: DynamicAnimation.ViewProperty?, scale: Float) {
        // Delegates with a start value of 1f, so the spring runs from 1 toward scale.
        springView(view, property, scale, 1f)
    }

    fun springView(view: View?, property: DynamicAnimation.ViewProperty?, scale: Float, startValue: Float) {
        // scale is the spring's final position for the given property; low stiffness with medium
        // bouncy damping gives a slow overshoot before settling.
        val animation = SpringAnimation(view, property, scale).apply {
            spring.stiffness = SpringForce.STIFFNESS_LOW
            spring.dampingRatio = SpringForce.DAMPING_RATIO_MEDIUM_BOUNCY
            setStartValue(startValue)
        }
        animation.start()
    }

    fun scaleView(
            view: View,
            scaleX: Float,
            scaleY: Float,
            alpha: Float,
            duration: Long,
            listener: Animator.AnimatorListener?
    ): ViewPropertyAnimator {
        // Start values are applied immediately and the animation always ends at 1.0. For example,
        // 0.5, 0.5, 0 grows from half size and fully transparent to full size and opaque.
        view.visibility = View.VISIBLE
        view.scaleX = scaleX
        view.scaleY = scaleY
        view.alpha = alpha
        return view.animate().scaleX(1.0f).scaleY(1.0f).alpha(1.0f).setDuration(duration).setListener(listener)
    }
}
