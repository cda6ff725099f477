package dji.v5.ux.remoteview

import dji.open.pilot.base.ui.IRemoteViewOnCheckedChangeListener
import dji.open.pilot.base.ui.model.RemoteViewProperty
import dji.open.pilot.base.ui.model.ViewType

/**
 * Check box whose settings are kept as strings in the property map.
 */
class RemoteCheckBox(helper: RemoteViewHelper) : RemoteViewProvider(helper, ViewType.CHECK_BOX) {

    override fun setText(text: String) {
        super.setText(text)
        propertyMap[RemoteViewProperty.TEXT] = text
    }

    /**
     * Set the selected status of the checkBox
     *
     * @param checked selected status
     */
    fun setChecked(checked: Boolean) {
        // Stored as "true" or "false".
        this.propertyMap[RemoteViewProperty.CHECKED] = checked.toString()
    }

    /**
     * Passed straight to the remote view instead of being stored in the property map.
     */
    fun setOnCheckChangeListener(listener: IRemoteViewOnCheckedChangeListener) {
        remoteView.setOnCheckChangeListener(listener)
    }

    /**
     * Set the checkBox ColorStateList color
     * @param color color
     */
    fun setCheckBoxTint(color: Int) {
        propertyMap[RemoteViewProperty.CHECKBOX_TINT] = color.toString()
    }
}
