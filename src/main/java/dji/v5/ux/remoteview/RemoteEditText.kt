package dji.v5.ux.remoteview

import dji.open.pilot.base.ui.IRemoteViewTextWatcher
import dji.open.pilot.base.ui.model.EllipsizeType
import dji.open.pilot.base.ui.model.InputType
import dji.open.pilot.base.ui.model.RemoteViewProperty
import dji.open.pilot.base.ui.model.ViewType
import dji.v5.ux.util.RemoteLangUtils

/**
 * Edit text whose settings are kept as strings in the property map.
 */
class RemoteEditText(helper: RemoteViewHelper) : RemoteViewProvider(helper, ViewType.EDIT_TEXT) {

    /**
     * Runs the base setText and also stores the text under TEXT.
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
        // The fraction is dropped, so 16.5f is stored as "16".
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
     * Writes only the hint string. No resource id is recorded here.
     */
    fun setHint(hint: String) {
        propertyMap[RemoteViewProperty.EDIT_TEXT_HINT] = hint
    }

    /**
     * Records the resource id under EDIT_TEXT_HINT and also stores the string resolved at this
     * call. The hint then carries both the id and the current text.
     */
    fun setHintByResId(resId: Int) {
        setResId(RemoteViewProperty.EDIT_TEXT_HINT, resId)
        propertyMap[RemoteViewProperty.EDIT_TEXT_HINT] = RemoteLangUtils.getString(resId)
    }

    /**
     * Set the position of the cursor for the EditText
     *
     * @param position cursor position
     */
    fun setCursorPosition(position: Int) {
        // Stored as given. Nothing here clamps it to the text length.
        propertyMap[RemoteViewProperty.EDIT_TEXT_CURSOR_POSITION] = position.toString()
    }

    /**
     * Set the regular grouping of EditText input strings
     *
     * @param grouping regular grouping
     */
    fun setGrouping(grouping: String) {
        // Stored as given, with no validation here.
        propertyMap[RemoteViewProperty.EDIT_TEXT_GROUPING] = grouping
    }

    /**
     * Set the mode of input string for EditText
     *
     * @param inputType input mode
     */
    fun setInputType(inputType: InputType) {
        // Stores the enum's value field, not its name.
        propertyMap[RemoteViewProperty.INPUT_TYPE] = inputType.value.toString()
    }

    /**
     * Set the maximum input string length for edit text
     *
     * @param maxLength maximum length
     */
    fun setMaxLength(maxLength: Int) {
        propertyMap[RemoteViewProperty.MAX_LENGTH] = maxLength.toString()
    }

    /**
     * Set the maximum number of lines in an TextView of EditText
     *
     * @param maxLines maximum number of lines
     */
    fun setMaxLines(maxLines: Int) {
        propertyMap[RemoteViewProperty.MAX_LINES] = maxLines.toString()
    }

    /**
     * Set the omission mode of EditText
     *
     * @param ellipsizeType omission mode
     */
    fun setEllipsize(ellipsizeType: EllipsizeType) {
        propertyMap[RemoteViewProperty.ELLIPSIZE] = ellipsizeType.value.toString()
    }

    /**
     * Passed straight to the remote view instead of being stored in the property map.
     */
    fun setOnTextChangeListener(listener: IRemoteViewTextWatcher) {
        remoteView.setOnTextChangeListener(listener)
    }

    /**
     * Set whether EditText is forced to be single line. If it is forced to be single line, it will be displayed in a single paragraph, no matter how many lines of text it contains
     *
     * @param singleLine whether to force a single line display
     */
    fun setSingleLine(singleLine: Boolean) {
        propertyMap[RemoteViewProperty.SINGLE_LINE] = singleLine.toString()
    }

    /**
     * Set hint text color
     *
     * @param color text color
     */
    fun setHintTextColor(color: Int) {
        propertyMap[RemoteViewProperty.HINT_TEXT_COLOR] = color.toString()
    }
}
