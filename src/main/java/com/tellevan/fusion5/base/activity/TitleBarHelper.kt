/*
 * Adds views to a CommonTitleBar on demand: each lazy property creates its view and adds it with a
 * RelativeLayout rule on first access, so views that are never touched never enter the bar. The
 * right-side text and image share one slot and one click listener, and only the one set most
 * recently is visible.
 */
package com.tellevan.fusion5.base.activity

import android.graphics.Color
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.annotation.LayoutRes
import com.tellevan.fusion5.R
import com.wuhenzhizao.titlebar.widget.CommonTitleBar

/**
 * 标题栏辅助：在 CommonTitleBar 里放左侧返回键、居中标题（或自定义中间布局）、右侧文字/图标按钮，用到时才创建
 */
class TitleBarHelper(private val titleBar: CommonTitleBar) {
    private val context = titleBar.context
    /**
     * 12dp converted to pixels, for example 36 px at density 3.0; it is applied left and right to
     * side views only.
     */
    private val padding = (12 * context.resources.displayMetrics.density).toInt()

    /**
     * Children are added in the order they are first accessed, and that order sets their drawing
     * order in the bar.
     */
    private val navigationView: ImageView by lazy { add(ImageView(context), RelativeLayout.ALIGN_PARENT_START) }
    private val titleView: TextView by lazy { add(textView(17f), RelativeLayout.CENTER_IN_PARENT) }
    //右侧按钮文字、图标两种形式，设置了哪种才显示哪种
    private val positiveTextView: TextView by lazy { add(textView(15f).apply { visibility = View.GONE }, RelativeLayout.ALIGN_PARENT_END) }
    private val positiveImageView: ImageView by lazy { add(ImageView(context).apply { visibility = View.GONE }, RelativeLayout.ALIGN_PARENT_END) }
    /**
     * Holds the inflated custom center layout; it is null until setCustomCenterView runs.
     */
    private var centerView: View? = null

    //setCustomCenterView 之后可用
    val customCenterView: View
        get() = centerView ?: throw IllegalStateException("setCustomCenterView not called")

    private fun textView(sizeSp: Float) = TextView(context).apply {
        setTextColor(Color.WHITE)
        setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp)
        gravity = Gravity.CENTER
        setSingleLine()
    }

    private fun <V : View> add(view: V, rule: Int): V {
        // Every child wraps its width and takes the bar's full height.
        val params = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.MATCH_PARENT)
        params.addRule(rule)
        // Centred views get no side padding.
        if (rule != RelativeLayout.CENTER_IN_PARENT) view.setPadding(padding, 0, padding, 0)
        titleBar.addView(view, params)
        return view
    }

    fun setBackgroundColor(@ColorInt color: Int) = titleBar.setBackgroundColor(color)

    fun setTitle(title: String) {
        titleView.text = title
    }

    //默认为返回箭头
    fun setNavigationImage(@DrawableRes resId: Int = R.drawable.uxsdk_ic_back_arrow) {
        navigationView.setImageResource(resId)
    }

    fun setNavigationOnClickListener(listener: View.OnClickListener) = navigationView.setOnClickListener(listener)

    fun setPositiveText(text: String) {
        positiveTextView.text = text
        positiveTextView.visibility = View.VISIBLE
        // Hiding the image makes the text and the image take turns in the shared end slot.
        positiveImageView.visibility = View.GONE
    }

    fun setPositiveImage(@DrawableRes resId: Int) {
        positiveImageView.setImageResource(resId)
        positiveImageView.visibility = View.VISIBLE
        positiveTextView.visibility = View.GONE
    }

    fun setPositiveOnClickListener(listener: View.OnClickListener) {
        positiveTextView.setOnClickListener(listener)
        // The listener is set on both views so it works for whichever form is visible; calling
        // this first creates both views, hidden.
        positiveImageView.setOnClickListener(listener)
    }

    //用布局替换居中标题
    fun setCustomCenterView(@LayoutRes layoutId: Int) {
        // Removing the previous layout keeps repeated calls from stacking center views.
        centerView?.let { titleBar.removeView(it) }
        // Touching titleView here creates it if needed just to hide it; a later setTitle changes
        // the text but does not show it again.
        titleView.visibility = View.GONE
        centerView = add(LayoutInflater.from(context).inflate(layoutId, titleBar, false), RelativeLayout.CENTER_IN_PARENT)
    }
}
