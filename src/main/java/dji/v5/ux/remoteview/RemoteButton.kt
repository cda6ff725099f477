package dji.v5.ux.remoteview

import dji.open.pilot.base.ui.model.EllipsizeType
import dji.open.pilot.base.ui.model.RemoteViewProperty
import dji.open.pilot.base.ui.model.TextDecorationType
import dji.open.pilot.base.ui.model.ViewType

/**
 * Button whose settings are kept as strings in the property map, keyed by RemoteViewProperty.
 */
class RemoteButton(helper: RemoteViewHelper) : RemoteViewProvider(helper, ViewType.BUTTON) {


    /**
     * Runs the base setText and also stores the text under TEXT in the property map.
     */
    override fun setText(text: String) {
        super.setText(text)
        propertyMap[RemoteViewProperty.TEXT] = text
    }

    /**
     * Set text size
     *
     * @param size text size
     */
    fun setTextSize(size: Float) {
        // The fraction is dropped, so 14.7f is stored as "14".
        propertyMap[RemoteViewProperty.TEXT_SIZE] = size.toInt().toString()
    }

    /**
     * Set text color
     *
     * @param color text color
     */
    fun setTextColor(color: Int) {
        propertyMap[RemoteViewProperty.TEXT_COLOR] = color.toString()
    }

    /**
     * Set the maximum number of lines displayed in TextView
     *
     * @param maxLines maximum number of lines
     */
    fun setMaxLines(maxLines: Int) {
        propertyMap[RemoteViewProperty.MAX_LINES] = maxLines.toString()
    }

    /**
     * Set the omission mode of the TextView
     *
     * @param ellipsizeType omission mode
     */
    fun setEllipsize(ellipsizeType: EllipsizeType) {
        // Stores the enum's value field, not its name.
        propertyMap[RemoteViewProperty.ELLIPSIZE] = ellipsizeType.value.toString()
    }

    /**
     * Set whether the TextView is forced to be single line. If it is forced to be single line, it will be displayed in a single paragraph, no matter how many lines of text it contains
     *
     * @param singleLine whether to force a single line display
     */
    fun setSingleLine(singleLine: Boolean) {
        propertyMap[RemoteViewProperty.SINGLE_LINE] = singleLine.toString()
    }

    /**
     * Sets the value for extra and multiplier line spacing in the control
     *
     * @param extra add space, if you don't need to add it, you can set it to 0
     * @param multiplier Plus Space multiplier, if not needed, set to 1
     */
    fun setLineSpacing(extra: Float, multiplier: Float) {
        // Built by string joining with Float.toString, so extra 2f and multiplier 1.5f give
        // {"extra":2.0,"multiplier":1.5}.
        propertyMap[RemoteViewProperty.LINE_SPACING] = "{\"extra\":" + extra + ",\"multiplier\":" + multiplier + "}"
    }

    /**
     * Set text decoration
     *
     * @param decorationType decoration type
     */
    fun setTextDecoration(decorationType: TextDecorationType) {
        propertyMap[RemoteViewProperty.TEXT_DECORATION] = decorationType.value.toString()
    }

    /**
     * set text letter spacing
     *
     * @param spacing letter spacing
     */
    fun setLetterSpacing(spacing: Float) {
        // Kept as a float string, unlike text size, so 0.1f stays "0.1".
        propertyMap[RemoteViewProperty.LETTER_SPACING] = "$spacing"
    }
}
