/*
 * Switch whose label, checked state and thumb and track colors are stored as strings in
 * propertyMap. Check changes are reported through a listener set directly on remoteView rather
 * than through propertyMap.
 */
package dji.v5.ux.remoteview

import dji.open.pilot.base.ui.IRemoteViewOnCheckedChangeListener
import dji.open.pilot.base.ui.model.RemoteViewProperty
import dji.open.pilot.base.ui.model.ViewType

class RemoteSwitch(helper: RemoteViewHelper) : RemoteViewProvider(helper, ViewType.SWITCH) {

    /**
     * setText for Switch 需要同时更新 TEXT 属性。
     */
    override fun setText(text: String) {
        super.setText(text)
        propertyMap[RemoteViewProperty.TEXT] = text
    }

    fun setChecked(checked: Boolean) {
        propertyMap[RemoteViewProperty.CHECKED] = checked.toString()
    }

    fun setOnCheckChangeListener(listener: IRemoteViewOnCheckedChangeListener) {
        remoteView.setOnCheckChangeListener(listener)
    }

    /**
     * 设置 Switch thumb 的颜色。
     */
    fun setThumbColor(color: Int) {
        // Colors are sent as signed decimal Int values, so opaque black 0xFF000000 becomes
        // -16777216.
        propertyMap[RemoteViewProperty.SWITCH_THUMB_COLOR] = color.toString()
    }

    /**
     * 设置 Switch track 的颜色。
     */
    fun setTrackColor(color: Int) {
        propertyMap[RemoteViewProperty.SWITCH_TRACK_COLOR] = color.toString()
    }
}
