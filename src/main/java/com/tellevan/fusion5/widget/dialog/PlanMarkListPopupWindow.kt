/*
 * Shows a list of plan marks in a popup sized to a third of the screen width and aligned to the
 * side of an anchor view. The caller's list backs a MarkListInfoAdapter, and
 * setOnItemClickListener routes row taps and move icon taps to two separate callbacks with the
 * tapped mark. Callers that change marks use notifyItemChanged to redraw one row or, with null,
 * every row.
 */
package com.tellevan.fusion5.widget.dialog

import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.widget.ImageView

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.ScreenUtils
import com.tellevan.fusion5.R
import com.tellevan.fusion5.entity.action.WindPlanMark
import com.tellevan.fusion5.ui.adapter.MarkListInfoAdapter
import com.tellevan.fusion5.util.RecycleViewDivider

import razerdp.basepopup.BasePopupWindow

class PlanMarkListPopupWindow(
    private val mContext: Fragment,
    data: MutableList<WindPlanMark>
) : BasePopupWindow(mContext) {

    private var ivClose: ImageView? = null
    private var mRecyclerview: RecyclerView? = null
    /**
     * Declared above init, so it is created before initView runs and attaches it to the list.
     */
    private var mAdapter: MarkListInfoAdapter = MarkListInfoAdapter(data)


    init {
        initView()
    }

    private fun initView() {
        setContentView(R.layout.item_plan_marker_list_popup_layout)
        initConfig()
        ivClose = findViewById(R.id.ivClose)
        ivClose?.setOnClickListener { dismiss() }

        mRecyclerview = findViewById(R.id.mRecyclerview)
        mRecyclerview?.layoutManager = LinearLayoutManager(mContext.context)
        mRecyclerview?.addItemDecoration(RecycleViewDivider(mContext.context, LinearLayoutManager.VERTICAL, 15, Color.WHITE))
        mRecyclerview?.adapter = mAdapter
        // The empty layout stands in for the rows while the data list has no items.
        mAdapter.setEmptyView(R.layout.layout_empty)

    }

    fun notifyItemChanged(bean: WindPlanMark?) {
        if (bean != null) {
            // Finds the row by the mark itself, so the caller must pass an instance held in the
            // adapter's data.
            val itemPosition: Int = mAdapter.getItemPosition(bean)
            mAdapter.notifyItemChanged(itemPosition)
        } else {
            mAdapter.notifyDataSetChanged()
        }
    }


    /**
     * Taps on the move icon call move and taps elsewhere on a row call visible; both cast the
     * row's data to WindPlanMark.
     */
    fun setOnItemClickListener(visible: (WindPlanMark) -> Unit, move: (WindPlanMark) -> Unit) {

        mAdapter.setOnItemChildClickListener { adapter, view, position ->
            if (view.id == R.id.iv_move_map) {
                move(adapter.data[position] as WindPlanMark)
            }
        }
        mAdapter.setOnItemClickListener { adapter, view, position ->
            visible(adapter.data[position] as WindPlanMark)
        }
    }

    private fun initConfig() {
        setOutSideTouchable(false)
        // Width, minimum and maximum are all 125/375 of the screen width, multiplied before the
        // integer division; a 1500 px wide screen gives 500 px.
        setWidth(ScreenUtils.getScreenWidth() * 125 / 375)
        setMaxWidth(ScreenUtils.getScreenWidth() * 125 / 375)
        setMinWidth(ScreenUtils.getScreenWidth() * 125 / 375)
        setOutSideDismiss(true)
        setPopupGravityMode(GravityMode.ALIGN_TO_ANCHOR_SIDE)

    }

    fun showAtScreenStart(parent: View) {
        setPopupGravity(Gravity.TOP or Gravity.START)
        showPopupWindow(parent)
        // Redraws all rows after showing so edits made to the data while hidden appear.
        mAdapter.notifyDataSetChanged()
    }

}
