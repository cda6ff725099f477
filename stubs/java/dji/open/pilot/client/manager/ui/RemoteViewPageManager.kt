// Stand-in for DJI Pilot's plug-in API: the pages Pilot draws for the plug-in, kept as the views it was given, to read and tap.
package dji.open.pilot.client.manager.ui

import com.google.gson.JsonParser
import dji.open.pilot.base.ui.RemoteView
import dji.open.pilot.base.ui.model.LayoutParam
import dji.open.pilot.base.ui.model.OperationResult
import dji.open.pilot.base.ui.model.RemoteViewProperty
import dji.open.pilot.base.ui.model.ViewPageType
import dji.open.pilot.base.ui.model.ViewSide
import dji.open.pilot.base.ui.model.VisibilityType
import dji.open.pilot.base.ui.model.WidgetLayoutParam

class RemoteViewPageManager private constructor() {
    private val pages = HashMap<ViewPageType, LinkedHashMap<String, RemoteView>>()

    private fun page(pageType: ViewPageType) = pages.getOrPut(pageType) { LinkedHashMap() }

    @Synchronized
    fun addView(pageType: ViewPageType, view: RemoteView) = addView(pageType, view, ROOT, null)

    @Synchronized
    fun addView(pageType: ViewPageType, view: RemoteView, parentId: String, param: WidgetLayoutParam?) {
        view.parentId = parentId
        view.layoutParam = param
        page(pageType)[view.id] = view
    }

    /** Fails for a view not on the page or a list change Pilot can't apply. */
    @Synchronized
    fun updateView(pageType: ViewPageType, viewId: String, property: RemoteViewProperty, value: String): OperationResult {
        val view = page(pageType)[viewId] ?: return OperationResult.EXECUTION_FAILED
        try {
            val items = view.listItems
            when (property) {
                RemoteViewProperty.LIST_DATA -> JsonParser.parseString(value).asJsonArray.map { it.toString() }
                    .let { items.clear(); items.addAll(it) }
                RemoteViewProperty.LIST_INSERT_ITEM -> JsonParser.parseString(value).asJsonObject
                    .let { items.add(it["position"].asInt, it["item"].toString()) }
                RemoteViewProperty.LIST_UPDATE_ITEM -> JsonParser.parseString(value).asJsonObject
                    .let { items[it["position"].asInt] = it["item"].toString() }
                RemoteViewProperty.LIST_REMOVE_ITEM -> items.removeAt(value.toInt())
                RemoteViewProperty.TEXT -> view.text = value
                else -> {}
            }
        } catch (e: RuntimeException) {
            return OperationResult.EXECUTION_FAILED
        }
        view.properties[property] = value
        return OperationResult.SUCCESS
    }

    @Synchronized
    fun setConstraints(
        pageType: ViewPageType, layoutId: String, viewId: String, targetId: String,
        viewSide: ViewSide, targetSide: ViewSide, margin: Int
    ): OperationResult {
        val views = page(pageType)
        val known = viewId in views && (layoutId == ROOT || layoutId in views) && (targetId == ROOT || targetId in views)
        return if (known) OperationResult.SUCCESS else OperationResult.EXECUTION_FAILED
    }

    @Synchronized
    fun clearLayout(pageType: ViewPageType) {
        page(pageType).clear()
    }

    /** Removes every view under layoutId; the layout itself stays. */
    @Synchronized
    fun clearLayout(pageType: ViewPageType, layoutId: String) {
        val views = page(pageType)
        var parents = setOf(layoutId)
        while (parents.isNotEmpty()) {
            val children = views.values.filter { it.parentId in parents }.map { it.id }.toSet()
            children.forEach { views.remove(it) }
            parents = children
        }
    }

    @Synchronized
    fun setPageLayoutParam(pageType: ViewPageType, param: LayoutParam) {
    }

    // What Pilot shows, read by a test or the start.

    @Synchronized
    fun getViews(pageType: ViewPageType): List<RemoteView> = page(pageType).values.toList()

    @Synchronized
    fun getView(pageType: ViewPageType, viewId: String): RemoteView? = page(pageType)[viewId]

    /** A view is shown when it and every layout above it are on the page and not GONE. */
    @Synchronized
    fun isShown(pageType: ViewPageType, viewId: String): Boolean {
        var view = page(pageType)[viewId] ?: return false
        while (true) {
            if (view.properties[RemoteViewProperty.VISIBILITY] == VisibilityType.GONE.value.toString()) return false
            val parentId = view.parentId ?: return false
            if (parentId == ROOT) return true
            view = page(pageType)[parentId] ?: return false
        }
    }

    /** The shown views in page order, one line each, as Pilot would draw them. */
    fun describe(pageType: ViewPageType): String =
        getViews(pageType).filter { isShown(pageType, it.id) }.joinToString("\n") { it.toString() }

    // What the user does on Pilot's screen, delivered to the plug-in's listeners.

    /** Taps a shown, enabled view; false when there is nothing to tap. */
    fun click(pageType: ViewPageType, viewId: String): Boolean {
        val view = getView(pageType, viewId) ?: return false
        if (!isShown(pageType, viewId) || view.properties[RemoteViewProperty.ENABLED] == "false") return false
        val listener = view.onClickListener ?: return false
        listener.onClick()
        return true
    }

    /** Picks an item of a shown spinner or list; false when there is nothing to pick. */
    fun selectItem(pageType: ViewPageType, viewId: String, position: Int, itemId: String): Boolean {
        val view = getView(pageType, viewId) ?: return false
        if (!isShown(pageType, viewId)) return false
        val listener = view.itemSelectedListener ?: return false
        listener.onItemSelected(position, itemId)
        return true
    }

    companion object {
        /** The id the plug-in uses for the page's root. */
        const val ROOT = "parent"
        private val INSTANCE = RemoteViewPageManager()

        @JvmStatic
        fun getInstance() = INSTANCE
    }
}
