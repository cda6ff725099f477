package dji.v5.ux.remoteview

import dji.open.pilot.base.ui.model.ProgressStatusType
import dji.open.pilot.base.ui.model.RemoteViewProperty
import dji.open.pilot.base.ui.model.ViewType

/**
 * Circular progress bar whose settings are kept as strings in the property map.
 */
class RemoteCircleProgressBar(helper: RemoteViewHelper) : RemoteViewProvider(helper, ViewType.CIRCULAR_PROGRESS_BAR) {

    /**
     * Set progress
     *
     * @param progress progress
     */
    fun setProgress(progress: Int) {
        // Clamped to 0..100, so 150 is stored as "100" and -5 as "0".
        val progressValue = progress.coerceIn(0, 100)
        propertyMap[RemoteViewProperty.PROGRESS] = progressValue.toString()
    }

    /**
     * Set the progress color of the circular loading bar
     *
     * @param color color
     */
    fun setProgressColor(color: Int) {
        propertyMap[RemoteViewProperty.PROGRESS_COLOR] = color.toString()
    }

    /**
     * Set the text of the progress bar
     *
     * @param text text
     */
    override fun setText(text: String) {
        // Unlike the other views, the base setText is not called. The text only goes into the
        // property map.
        propertyMap[RemoteViewProperty.TEXT] = text
    }

    /**
     * Set the text color of the progress bar
     *
     * @param color color
     */
    fun setTextColor(color: Int) {
        propertyMap[RemoteViewProperty.TEXT_COLOR] = color.toString()
    }

    /**
     * Set the text size of the progress bar
     *
     * @param size size
     */
    fun setTextSize(size: Float) {
        // Goes under PROGRESS_TEXT_SIZE rather than TEXT_SIZE. The fraction is dropped, so 12.9f
        // becomes "12".
        propertyMap[RemoteViewProperty.PROGRESS_TEXT_SIZE] = size.toInt().toString()
    }

    /**
     * Set the progress bar status type
     *
     * @param status status
     */
    fun setStatus(status: ProgressStatusType) {
        propertyMap[RemoteViewProperty.PROGRESS_STATUS] = status.value.toString()
    }
}
