/*
 * Lists pin points with inline editing: tapping a row toggles an expanded color picker, the edit
 * icon opens a rename popup, and deletion takes two taps, icon then confirm text. Name and color
 * changes go out on laserRangePointEvent with code 1, and removals with code 0. Two position
 * fields remember the row left expanded and the row left in delete state. Clicks, scrolling and
 * setList restore those rows before new state is applied, so they must stay in step with data as
 * rows are removed.
 */
package com.tellevan.fusion5.ui.adapter

import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.RadioGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.tellevan.fusion5.R
import com.tellevan.fusion5.base.viewmodel.EventLiveData
import com.tellevan.fusion5.entity.laserpoint.LaserPointEvent
import com.tellevan.fusion5.widget.dialog.PinPointEditNamePopupWindow
import dji.v5.ux.core.model.PinPoint

class LaserPointEditAdapter(fragment: Fragment, data: MutableList<PinPoint>,
    private val laserRangePointEvent: EventLiveData<LaserPointEvent>
) :
    BaseQuickAdapter<PinPoint, BaseViewHolder>(R.layout.item_laser_range_point_edit_layout,data),
    OnItemChildClickListener, OnItemClickListener {

    /**记录上次展开的Item,操作其他Item时需要重置其展开状态*/
    private var lastClickExpandPosition: Int = -1
    /**记录上个点击删除的Item,滑动或操作其他Item时需要恢复其删除状态*/
    private var lastClickDeletePosition: Int = -1

    /**
     * Used to post the removal as a later message on the main looper, so remove runs after the
     * current child-click handling returns.
     */
    private val mHandler: Handler = Handler(Looper.getMainLooper())

    /**
     * Built on first use. Its callback makes ll_root visible again after the edit hid it. A null
     * or empty name stops there. Otherwise the name goes into the TextView and the model, the row
     * is rebound, and an update event is posted. If the row is not on screen, getViewByPosition
     * returns null and nothing changes.
     */
    private val pinPointEditNamePopupWindow: PinPointEditNamePopupWindow by lazy {
        PinPointEditNamePopupWindow(fragment) { position, inputName ->
            getViewByPosition(position, R.id.ll_root)?.apply {
                visibility = View.VISIBLE
                if (inputName.isNullOrEmpty()) return@apply
                getViewByPosition(position, R.id.tvPointName).also {
                    if (it == null) return@also
                    val textView : TextView = it as TextView
                    textView.text = inputName
                    data[position].name = inputName
                    /**更新Item*/
                    notifyItemChanged(position)
                    /**刷新地图上面的点*/
                    laserRangePointEvent.postValue(LaserPointEvent(1, data[position]))
                }
            }
        }
    }

    init {
        addChildClickViewIds(R.id.ivPointEdit)
        addChildClickViewIds(R.id.ivPointDelete)
        addChildClickViewIds(R.id.tvPointDelete)
        setOnItemClickListener(this)
        setOnItemChildClickListener(this)
    }

    /**
     * Any scroll restores a row left showing its delete confirmation.
     */
    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                restoreItemDeleteStatus()
                super.onScrolled(recyclerView, dx, dy)
            }
        })
    }

    /**
     * Stale positions are cleared before the data is replaced. The flags on incoming items are
     * also reset, so no row arrives expanded or in delete state.
     */
    override fun setList(list: Collection<PinPoint>?) {
        restoreItemDeleteStatus()
        restoreItemExpandStatus()
        list?.forEach {
            it.isDelete = false
            it.isExpand = false
        }
        super.setList(list)
    }

    /**
     * Background and picker visibility follow isExpand, and exactly one of the two delete views
     * shows according to isDelete. The checked-change listener reads holder.layoutPosition when it
     * fires, not at bind time.
     */
    override fun convert(holder: BaseViewHolder, item: PinPoint) {
        holder.setText(R.id.tvPointName, item.name)
        holder.setImageResource(R.id.ivPointStyle, item.resourceFromColor)
        if (item.isExpand) {
            holder.itemView.setBackgroundResource(R.color.blue_20_percent)
        } else {
            holder.itemView.setBackgroundResource(R.color.transparent)
        }
        holder.setGone(R.id.tvPointDelete, !item.isDelete)
        holder.setGone(R.id.ivPointDelete, item.isDelete)
        holder.setGone(R.id.rg_root, !item.isExpand)
        val radioGroup = holder.getView<RadioGroup>(R.id.rg_root)
        radioGroup.check(checkedFromColor(item.color))
        radioGroup.setOnCheckedChangeListener { _, newCheckId ->
            when (newCheckId) {
                R.id.rb_red -> changeIconResource(Color.RED, holder.layoutPosition)
                R.id.rb_green -> changeIconResource(Color.GREEN, holder.layoutPosition)
                R.id.rb_blue -> changeIconResource(Color.BLUE, holder.layoutPosition)
                // The peach button maps to Color.MAGENTA, matching checkedFromColor.
                R.id.rb_peach -> changeIconResource(Color.MAGENTA, holder.layoutPosition)
                R.id.rb_yellow -> changeIconResource(Color.YELLOW, holder.layoutPosition)
            }
        }
    }

    /**
     * Example: row 2 is expanded and row 5 is tapped, so row 2 collapses, row 5 expands and
     * becomes the remembered row. A second tap on row 5 skips the restore, because the position
     * matches, and collapses row 5.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        restoreItemDeleteStatus()
        restoreItemExpandStatus(position)
        val isExpand = data[position].isExpand
        data[position].isExpand = !isExpand
        notifyItemChanged(position)
        if (!isExpand) {
            lastClickExpandPosition = position
        }
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Restores any other row's delete state, but leaves this row's state alone so its confirm
        // tap still works.
        restoreItemDeleteStatus(position)
        when (view.id) {
            //编辑按钮
            R.id.ivPointEdit -> {
                val rootView = getViewByPosition(position, R.id.ll_root)
                if (rootView == null) return
                val textView = getViewByPosition(position, R.id.tvPointName)
                if (textView == null) return
                // The row stays hidden while the popup is open; the popup callback makes it
                // visible again.
                rootView.visibility = View.INVISIBLE
                val content = (textView as TextView).text.toString()
                pinPointEditNamePopupWindow.show(rootView, position, content)
            }
            //初始状态删除按钮
            R.id.ivPointDelete -> {
                // Views are swapped directly instead of rebinding. isDelete is set so a later
                // rebind keeps the confirm text showing.
                val deleteView = getViewByPosition(position, R.id.tvPointDelete)
                if (deleteView == null) return
                view.visibility = View.GONE
                deleteView.visibility = View.VISIBLE
                lastClickDeletePosition = position
                data[position].isDelete = true
            }
            //确认删除按钮
            R.id.tvPointDelete -> {
                mHandler.post {
                    val item = data[position]
                    remove(item)
                    // This keeps the remembered expanded index aligned after removal. Expanded at
                    // 4 and removing 2 gives 3. Removing 4 itself gives -1.
                    if (lastClickExpandPosition > position) {
                        lastClickExpandPosition--
                    } else if (lastClickExpandPosition == position) {
                        lastClickExpandPosition = -1
                    }
                    //删除地图上面的点
                    laserRangePointEvent.value = LaserPointEvent(0, item)
                }
            }
        }
    }

    /**
     * Any color outside the five listed falls back to the blue button.
     */
    private fun checkedFromColor(color: Int): Int {
        return when (color) {
            Color.GREEN -> R.id.rb_green
            Color.RED -> R.id.rb_red
            Color.MAGENTA -> R.id.rb_peach
            Color.YELLOW -> R.id.rb_yellow
            Color.BLUE -> R.id.rb_blue
            else -> R.id.rb_blue
        }
    }

    /**
     * The icon is updated in place without rebinding. If the row is off screen, the method returns
     * before changing the model or sending the event.
     */
    private fun changeIconResource(color: Int, position: Int) {
        val view = getViewByPosition(position, R.id.ivPointStyle) as ImageView?
        if (view == null) return
        data[position].color = color
        view.setImageResource(data[position].resourceFromColor)
        //刷新地图上面的点
        laserRangePointEvent.postValue(LaserPointEvent(1, data[position]))
    }

    /**还原Item的删除状态*/
    private fun restoreItemDeleteStatus(position: Int = -1) {
        // The default -1 restores unconditionally. An index beyond the current data, for example
        // after removals, is skipped. If either view is off screen, the method returns and leaves
        // the remembered position set.
        if (lastClickDeletePosition == -1 || lastClickDeletePosition == position) return
        if (lastClickDeletePosition > data.size - 1) return
        val deleteView = getViewByPosition(lastClickDeletePosition, R.id.tvPointDelete)
        if (deleteView == null) return
        val pointDeleteView = getViewByPosition(lastClickDeletePosition, R.id.ivPointDelete)
        if (pointDeleteView == null) return
        deleteView.visibility = View.GONE
        pointDeleteView.visibility = View.VISIBLE
        data[lastClickDeletePosition].isDelete = false
        lastClickDeletePosition = -1
    }

    /**还原Item的展开状态*/
    private fun restoreItemExpandStatus(position: Int = -1) {
        // This works through the model and notifyItemChanged rather than views, so it applies even
        // when the row is off screen.
        if (lastClickExpandPosition == -1 || lastClickExpandPosition == position) return
        if (lastClickExpandPosition > data.size - 1) return
        data[lastClickExpandPosition].isExpand = false
        notifyItemChanged(lastClickExpandPosition)
        lastClickExpandPosition = -1
    }

}
