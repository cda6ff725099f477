/*
 * Text view whose styling setters each turn one value into a string under its own
 * RemoteViewProperty key in propertyMap. Enum-typed options are sent by their numeric value,
 * booleans as "true" or "false", and line spacing as a small JSON object. Apart from the base
 * setText call, the setters only write to propertyMap.
 */
package dji.v5.ux.remoteview

import dji.open.pilot.base.ui.model.EllipsizeType
import dji.open.pilot.base.ui.model.RemoteViewProperty
import dji.open.pilot.base.ui.model.TextDecorationType
import dji.open.pilot.base.ui.model.ViewType

class RemoteText(helper: RemoteViewHelper) : RemoteViewProvider(helper, ViewType.TEXT_VIEW) {

    override fun setText(text: String) {
        super.setText(text)
        // 使用 RemoteViewProperty.TEXT
        propertyMap[RemoteViewProperty.TEXT] = text
    }

    /**
     * toInt truncates toward zero, so 14.7f is stored as "14".
     */
    fun setTextSize(size: Float) {
        // 内部转换为 int
        propertyMap[RemoteViewProperty.TEXT_SIZE] = size.toInt().toString()
    }

    fun setTextColor(color: Int) {
        propertyMap[RemoteViewProperty.TEXT_COLOR] = color.toString()
    }

    /**
     * 设置文本框对齐方式。
     */
    fun setGravity(gravity: Int) {
        // This takes a raw Int, unlike RemoteLayout.setGravity, which sends GravityType.value.
        propertyMap[RemoteViewProperty.GRAVITY] = gravity.toString()
    }

    /**
     * 设置文本框是否支持垂直方向滚动。
     */
    fun setVerticalScrollable(scrollable: Boolean) {
        // This produces the same strings as Boolean.toString.
        propertyMap[RemoteViewProperty.VERTICAL_SCROLLABLE] = if (scrollable) "true" else "false"
    }

    /**
     * 设置文本框最大显示行数。
     */
    fun setMaxLines(maxLines: Int) {
        propertyMap[RemoteViewProperty.MAX_LINES] = maxLines.toString()
    }

    /**
     * 设置多余文本的省略方式。
     */
    fun setEllipsize(ellipsizeType: EllipsizeType) {
        propertyMap[RemoteViewProperty.ELLIPSIZE] = ellipsizeType.value.toString()
    }

    /**
     * 是否保持单行显示。
     */
    fun setSingleLine(singleLine: Boolean) {
        propertyMap[RemoteViewProperty.SINGLE_LINE] = singleLine.toString()
    }

    /**
     * 设置行间距。
     * @param extra 额外间距
     * @param multiplier 行距倍数
     */
    fun setLineSpacing(extra: Float, multiplier: Float) {
        // The JSON is built by hand from Float.toString, so extra 2.5f and multiplier 1.2f give
        // {"extra":2.5,"multiplier":1.2}.
        propertyMap[RemoteViewProperty.LINE_SPACING] = "{\"extra\":$extra,\"multiplier\":$multiplier}"
    }

    /**
     * 设置文本装饰，例如下划线、删除线。
     */
    fun setTextDecoration(decorationType: TextDecorationType) {
        propertyMap[RemoteViewProperty.TEXT_DECORATION] = decorationType.value.toString()
    }

    /**
     * 设置字间距。
     */
    fun setLetterSpacing(spacing: Float) {
        // The spacing is stored with Float.toString, so 0.05f becomes "0.05".
        propertyMap[RemoteViewProperty.LETTER_SPACING] = spacing.toString()
    }
}
