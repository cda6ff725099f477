/*
 * Spinner whose entries come from string resource ids. The ids are kept so that updateTextByResId
 * can resolve them again through RemoteLangUtils and push the new labels. Selection events go
 * straight to remoteView.
 */
package dji.v5.ux.remoteview

import dji.open.pilot.base.ui.IRemoteViewOnItemSelectedListener
import dji.open.pilot.base.ui.model.RemoteViewProperty
import dji.open.pilot.base.ui.model.ViewType
import dji.v5.ux.util.RemoteLangUtils

class RemoteSpinner(helper: RemoteViewHelper) : RemoteViewProvider(helper, ViewType.SPINNER) {

    private var itemResIds: List<Int>? = null

    private fun setItems(items: List<String>) {
        // 条目之间以 \u0001 分隔
        propertyMap[RemoteViewProperty.SPINNER_ITEMS] = items.joinToString("\u0001")
    }

    fun setItemsByResIds(resIds: List<Int>) {
        itemResIds = resIds
        setItems(resIds.map { RemoteLangUtils.getString(it) })
    }

    override fun updateTextByResId() {
        itemResIds?.let {
            val items = it.map { resId -> RemoteLangUtils.getString(resId) }
            setItems(items)
            // The re-resolved labels are synced at once, and then the base refresh runs.
            syncToRemote()
        }
        super.updateTextByResId()
    }

    fun setSelectedIndex(index: Int) {
        propertyMap[RemoteViewProperty.SPINNER_SELECTED_INDEX] = index.toString()
    }

    fun setOnItemSelectedListener(listener: IRemoteViewOnItemSelectedListener) {
        remoteView.setOnItemSelectedListener(listener)
    }
}
