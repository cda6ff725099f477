/*
 * Vertical list whose content changes go straight to helper.updateView as JSON or plain strings
 * and return its OperationResult, unlike the propertyMap setters of the other views. setItems
 * replaces all rows at once, while insertItem, removeItem and updateItem edit one row by position.
 * A stored items builder lets updateTextByResId rebuild the whole list, and clearResIds drops that
 * builder. Item selection events from remoteView are forwarded to an optional click listener.
 */
package dji.v5.ux.remoteview

import dji.open.pilot.base.ui.model.DividerConfig
import dji.open.pilot.base.ui.model.ListItemData
import dji.open.pilot.base.ui.model.ListItemOperation
import dji.open.pilot.base.ui.model.OperationResult
import dji.open.pilot.base.ui.model.RemoteViewProperty
import dji.open.pilot.base.ui.model.ViewType
import dji.open.pilot.base.ui.model.WidgetLayoutParam
import dji.v5.utils.common.JsonUtil

class RemoteListView(helper: RemoteViewHelper) : RemoteViewProvider(helper, ViewType.VERTICAL_LIST_VIEW) {

    companion object {
        /**
         * Only setItems checks this limit: 100 items pass, while 101 throw
         * IllegalArgumentException before anything is sent.
         */
        const val MAX_ITEM_COUNT = 100
    }

    private var itemsBuilder: (() -> List<ListItemData>)? = null

    init {
        // The lambda reads onItemClickListener when an event arrives, so a listener set later is
        // still reached; with no listener set, the event is dropped.
        remoteView.setOnItemSelectedListener { position, itemId ->
            onItemClickListener?.onItemClick(position, itemId)
        }
    }

    fun addToRoot(params: WidgetLayoutParam? = null) {
        helper.addViewToParent(remoteView, "parent", params)
        syncToRemote()
    }

    fun setItems(items: List<ListItemData>): OperationResult {
        require(items.size <= MAX_ITEM_COUNT) { "List item count exceeds maximum limit of $MAX_ITEM_COUNT" }
        return helper.updateView(remoteView.id, RemoteViewProperty.LIST_DATA, JsonUtil.toJson(items))
    }

    fun setItemsBuilder(builder: () -> List<ListItemData>) {
        // The builder is stored before the first build, so a builder that yields over 100 items
        // stays set even though setItems throws. The OperationResult of this first send is
        // discarded.
        itemsBuilder = builder
        setItems(builder())
    }

    fun insertItem(position: Int, item: ListItemData): OperationResult {
        return helper.updateView(remoteView.id, RemoteViewProperty.LIST_INSERT_ITEM, JsonUtil.toJson(ListItemOperation(position = position, item = item)))
    }

    fun removeItem(position: Int): OperationResult {
        // The position is sent as a plain decimal string, not as JSON.
        return helper.updateView(remoteView.id, RemoteViewProperty.LIST_REMOVE_ITEM, position.toString())
    }

    fun updateItem(position: Int, item: ListItemData): OperationResult {
        return helper.updateView(remoteView.id, RemoteViewProperty.LIST_UPDATE_ITEM, JsonUtil.toJson(ListItemOperation(position = position, item = item)))
    }

    fun setDividerConfig(config: DividerConfig): OperationResult {
        return helper.updateView(remoteView.id, RemoteViewProperty.LIST_DIVIDER_CONFIG, JsonUtil.toJson(config))
    }

    fun setItemClickEnabled(enabled: Boolean): OperationResult {
        return helper.updateView(remoteView.id, RemoteViewProperty.LIST_ITEM_CLICK_ENABLED, enabled.toString())
    }

    private var onItemClickListener: OnItemClickListener? = null

    fun setOnItemClickListener(listener: OnItemClickListener?) {
        onItemClickListener = listener
    }

    fun setOnItemClickListener(listener: (position: Int, itemId: String) -> Unit) {
        onItemClickListener = object : OnItemClickListener {
            override fun onItemClick(position: Int, itemId: String) {
                listener(position, itemId)
            }
        }
    }

    override fun updateTextByResId() {
        val builder = itemsBuilder
        // Without a builder, the base class handles the refresh.
        if (builder != null) {
            setItems(builder())
        } else {
            super.updateTextByResId()
        }
    }

    override fun clearResIds() {
        super.clearResIds()
        itemsBuilder = null
    }

    fun interface OnItemClickListener {
        fun onItemClick(position: Int, itemId: String)
    }
}
