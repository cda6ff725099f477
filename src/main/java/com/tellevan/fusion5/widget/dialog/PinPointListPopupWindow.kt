/*
 * Lists the stored pin points and lets the user filter them by colour with five check boxes. The
 * first rows come from PinPointService when the popup is built. Every call to
 * refreshUIByCheckedStatus reads the service's points again, keeps those whose colour is among the
 * checked ones, and hands the adapter a new list. Refresh runs on each show and on every check box
 * change, so the list follows both the filter and any points changed while the popup was closed.
 * The event holder is only passed through to the adapter.
 */
package com.tellevan.fusion5.widget.dialog

import android.graphics.Color
import android.view.Gravity
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.ImageView

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.tellevan.fusion5.R
import com.tellevan.fusion5.base.viewmodel.EventLiveData
import com.tellevan.fusion5.entity.laserpoint.LaserPointEvent
import com.tellevan.fusion5.ui.adapter.LaserPointEditAdapter
import com.tellevan.fusion5.util.RecycleViewDivider

import dji.v5.ux.core.model.PinPointService

import razerdp.basepopup.BasePopupWindow

class PinPointListPopupWindow(
        val fragment: Fragment,
        private val laserRangePointEvent:EventLiveData<LaserPointEvent>
): BasePopupWindow(fragment) ,CompoundButton.OnCheckedChangeListener{

    init {
        initView()
        setPopConfig()
    }

    /**
     * Bound in initView, which init calls, so they are set before any listener or show can read
     * them.
     */
    private lateinit var cbBlue: CheckBox
    private lateinit var cbGreen: CheckBox
    private lateinit var cbPeach: CheckBox
    private lateinit var cbRed: CheckBox
    private lateinit var cbYellow: CheckBox

    private lateinit var mAdapter: LaserPointEditAdapter
    /**
     * 初始化view
     */
    private fun initView() {
        setContentView(R.layout.layout_pinpoint_list_popup_view)
        findViewById<ImageView>(R.id.ivClosePanel).setOnClickListener {
            dismiss()
        }

        cbBlue = findViewById(R.id.cb_blue)
        cbGreen = findViewById(R.id.cb_green)
        cbPeach = findViewById(R.id.cb_peach)
        cbYellow = findViewById(R.id.cb_yellow)
        cbRed = findViewById(R.id.cb_red)

        // All five share this class as listener, so any toggle re-filters the whole list.
        cbBlue.setOnCheckedChangeListener(this)
        cbGreen.setOnCheckedChangeListener(this)
        cbPeach.setOnCheckedChangeListener(this)
        cbYellow.setOnCheckedChangeListener(this)
        cbRed.setOnCheckedChangeListener(this)



        val laserRangePointList = PinPointService.getInstance().points
        mAdapter = LaserPointEditAdapter(fragment,laserRangePointList.toMutableList(),laserRangePointEvent)
        findViewById<RecyclerView>(R.id.laserRangePointRecyclerView).also {
            it.layoutManager = LinearLayoutManager(fragment.context)
            it.adapter = mAdapter
            it.addItemDecoration(RecycleViewDivider(context, RecyclerView.VERTICAL, 1, context.resources.getColor(R.color.white40),true,15,15))
        }
    }


    /**
     * 设置弹窗配置
     */
    private fun setPopConfig() {
        setOutSideTouchable(false)
        setOutSideDismiss(true)
        setBackgroundColor(Color.TRANSPARENT)
    }

    /**
     * Refreshing after showing applies the current check state to the service's latest points,
     * since the list built in initView is not updated otherwise.
     */
    fun show()  {
        setPopupGravity(Gravity.RIGHT)
        showPopupWindow()
        refreshUIByCheckedStatus()
    }

    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        refreshUIByCheckedStatus()
    }

    /**
     * Reused between refreshes and cleared at the start of each, so it only holds the colours
     * checked at that moment.
     */
    private val colors: ArrayList<Int> = ArrayList()

    /**
     * 显示选中的颜色 所对应的图标
     */
    private fun refreshUIByCheckedStatus(){
        colors.clear()
        if (cbBlue.isChecked) colors.add(Color.BLUE)
        if (cbGreen.isChecked) colors.add(Color.GREEN)
        if (cbPeach.isChecked) colors.add(Color.MAGENTA)
        if (cbRed.isChecked) colors.add(Color.RED)
        if (cbYellow.isChecked) colors.add(Color.YELLOW)

        val laserRangePointList = PinPointService.getInstance().points
        // For example, with blue and red checked, colors is [BLUE, RED] and a green point is
        // dropped; with nothing checked every point passes.
        val collect = laserRangePointList.filter {
            if(colors.isEmpty()){ //如果没有选中任何选项，就显示所有的标点
                true
            }else{
                colors.contains(it.color)
            }
        }
        // toMutableList makes a new list, so the adapter does not hold the service's list itself.
        mAdapter.setList(collect.toMutableList())
    }

}
