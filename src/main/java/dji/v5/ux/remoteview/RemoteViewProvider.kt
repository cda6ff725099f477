/*
 * Holds one remote widget's local RemoteView plus a queue of string-encoded property updates,
 * which syncToRemote sends through the owning helper and then empties. Setters change the
 * RemoteView fields directly, queue a property, or do both. Properties tied to string resource ids
 * are kept in a second map, so a language change can re-resolve them, queue the new strings and
 * sync.
 */
package dji.v5.ux.remoteview

import dji.open.pilot.base.ui.IRemoteViewOnClickListener
import dji.open.pilot.base.ui.RemoteView
import dji.open.pilot.base.ui.model.OperationResult
import dji.open.pilot.base.ui.model.RemoteViewProperty
import dji.open.pilot.base.ui.model.ShapeDescriptor
import dji.open.pilot.base.ui.model.ViewType
import dji.open.pilot.base.ui.model.VisibilityType
import dji.v5.utils.common.LogPath
import dji.v5.utils.common.LogUtils
import dji.v5.ux.util.RemoteLangUtils

abstract class RemoteViewProvider protected constructor(
    protected val helper: RemoteViewHelper,
    type: ViewType
) {

    internal val remoteView = RemoteView(type, "", -2, -2, 0, "")

    /**
     * Queued updates keyed by property; setting the same property twice before a sync keeps only
     * the second value.
     */
    protected val propertyMap: MutableMap<RemoteViewProperty, String> = mutableMapOf()

    /**
     * Properties whose value comes from a string resource and is re-resolved on each language
     * change.
     */
    private val resIdMap: MutableMap<RemoteViewProperty, Int> = mutableMapOf()

    open val id: String
        get() = remoteView.id

    open fun setText(text: String) {
        remoteView.text = text
        // Dropping the TEXT res id keeps a later language change from overwriting this literal
        // text.
        resIdMap.remove(RemoteViewProperty.TEXT)
        propertyMap[RemoteViewProperty.TEXT] = text
    }

    /**
     * Width, height and image file name change only the local RemoteView; nothing is queued for
     * syncToRemote.
     */
    open fun setWidth(width: Int) {
        remoteView.width = width
    }

    open fun setHeight(height: Int) {
        remoteView.height = height
    }

    open fun setBackground(color: Int) {
        remoteView.background = color
        propertyMap[RemoteViewProperty.BACKGROUND_COLOR] = color.toString()
    }

    open fun setImageFileName(imageFileName: String) {
        remoteView.image = imageFileName
    }

    open fun setOnClickListener(listener: IRemoteViewOnClickListener) {
        remoteView.onClickListener = listener
    }

    open fun setVisibility(visibility: VisibilityType) {
        propertyMap[RemoteViewProperty.VISIBILITY] = visibility.value.toString()
    }

    open fun setEnabled(enabled: Boolean) {
        propertyMap[RemoteViewProperty.ENABLED] = enabled.toString()
    }

    open fun setPadding(left: Int, top: Int, right: Int, bottom: Int) {
        // Encoded as left,top,right,bottom, e.g. setPadding(4, 8, 4, 0) queues "4,8,4,0".
        propertyMap[RemoteViewProperty.PADDING] = "$left,$top,$right,$bottom"
    }

    open fun setBackgroundShape(shape: ShapeDescriptor) {
        propertyMap[RemoteViewProperty.BACKGROUND_SHAPE] = shape.toJson()
    }

    open fun setAlpha(alpha: Float) {
        propertyMap[RemoteViewProperty.ALPHA] = alpha.toString()
    }

    open fun setMinSize(minWidth: Int, minHeight: Int) {
        propertyMap[RemoteViewProperty.MIN_SIZE] = "$minWidth,$minHeight"
    }

    open fun syncToRemote(): OperationResult {
        var result: OperationResult = OperationResult.SUCCESS
        // Every queued entry is sent even after a failure. One failed update makes the whole
        // result EXECUTION_FAILED, and an empty queue returns SUCCESS.
        for ((key, value) in propertyMap) {
            val operationResult = helper.updateView(remoteView.id, key, value)
            if (operationResult != OperationResult.SUCCESS) {
                result = OperationResult.EXECUTION_FAILED
            }
            LogUtils.i(
                LogPath.SAMPLE,
                "syncToRemote: " +
                        "id=${remoteView.id}, property=${key}, value=$value, result=$operationResult"
            )
        }
        // The queue is cleared whatever the results, so a failed property is not resent on the
        // next sync.
        propertyMap.clear()
        return result
    }

    fun setResId(property: RemoteViewProperty, resId: Int) {
        // Only records the id; no value is queued until the next language change resolves it.
        resIdMap[property] = resId
    }

    open fun setTextByResId(resId: Int) {
        resIdMap[RemoteViewProperty.TEXT] = resId
        propertyMap[RemoteViewProperty.TEXT] = RemoteLangUtils.getString(resId)
    }

    open fun updateTextByResId() {
        if (resIdMap.isEmpty()) return
        for ((property, resId) in resIdMap) {
            propertyMap[property] = RemoteLangUtils.getString(resId)
        }
        // The sync also sends any other properties still queued on this provider.
        syncToRemote()
    }

    open fun clearResIds() {
        resIdMap.clear()
    }

    fun hasResIds(): Boolean = resIdMap.isNotEmpty()
}
