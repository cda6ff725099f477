/*
 * Image view whose setters record the file name, scale type and tint as strings in propertyMap;
 * the layout add methods push these entries with syncToRemote when the view is attached.
 */
package dji.v5.ux.remoteview

import dji.open.pilot.base.ui.model.RemoteViewProperty
import dji.open.pilot.base.ui.model.ScaleType
import dji.open.pilot.base.ui.model.ViewType

class RemoteImage(helper: RemoteViewHelper) : RemoteViewProvider(helper, ViewType.IMAGE_VIEW) {

    override fun setImageFileName(imageFileName: String) {
        super.setImageFileName(imageFileName)
        // 使用 RemoteViewProperty.IMAGE 只发送文件名
        propertyMap[RemoteViewProperty.IMAGE] = imageFileName
    }

    fun setScaleType(scaleType: ScaleType) {
        // ScaleType 使用 int 值
        propertyMap[RemoteViewProperty.SCALE_TYPE] = scaleType.value.toString()
    }

    fun setImageTint(color: Int) {
        propertyMap[RemoteViewProperty.IMAGE_TINT] = color.toString()
    }
}
