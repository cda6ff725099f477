// Stand-in for DJI Pilot's plug-in API: a view the plug-in has Pilot draw, with what Pilot keeps of it.
package dji.open.pilot.base.ui

import dji.open.pilot.base.ui.model.RemoteViewProperty
import dji.open.pilot.base.ui.model.ViewType
import dji.open.pilot.base.ui.model.WidgetLayoutParam
import java.util.concurrent.atomic.AtomicInteger

class RemoteView(
    val type: ViewType,
    id: String,
    var width: Int,
    var height: Int,
    var background: Int,
    var image: String?
) {
    /** An empty id gets one of Pilot's own, unique among the views. */
    val id: String = id.ifEmpty { "view_" + NEXT_ID.incrementAndGet() }
    var text: String = ""
    var onClickListener: IRemoteViewOnClickListener? = null
    internal var itemSelectedListener: IRemoteViewOnItemSelectedListener? = null
    internal var checkChangeListener: IRemoteViewOnCheckedChangeListener? = null
    internal var textChangeListener: IRemoteViewTextWatcher? = null

    // What Pilot keeps once the view is added: its parent, layout and the properties synced to it.
    var parentId: String? = null
        internal set
    var layoutParam: WidgetLayoutParam? = null
        internal set
    val properties: MutableMap<RemoteViewProperty, String> = LinkedHashMap()
    /** Items of a list view, each as the JSON the plug-in sent. */
    val listItems: MutableList<String> = ArrayList()

    fun setOnItemSelectedListener(listener: IRemoteViewOnItemSelectedListener) {
        itemSelectedListener = listener
    }

    fun setOnCheckChangeListener(listener: IRemoteViewOnCheckedChangeListener) {
        checkChangeListener = listener
    }

    fun setOnTextChangeListener(listener: IRemoteViewTextWatcher) {
        textChangeListener = listener
    }

    override fun toString() = "$type $id \"$text\""

    private companion object {
        val NEXT_ID = AtomicInteger()
    }
}
