/*
 * Fills a bottom popup with the details of one plan mark, choosing every text by its upperType.
 * POINT, LINE, AREA and EXPLAIN each get their own type label, and any other value gets the
 * unknown label. The first info line shows longitude for a point, distance for a line, area for an
 * area and the note for a remark, while the second line, for latitude, is shown only for points.
 */
package com.tellevan.fusion5.widget.dialog

import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.tellevan.fusion5.R
import com.tellevan.fusion5.entity.action.WindPlanMark
import com.tellevan.fusion5.entity.action.WindPlanMarkCoordinate

import razerdp.basepopup.BasePopupWindow

/**
 *  标注信息 弹窗
 */
class PlanMarkerInfoPopupWindow(private val mContext: Fragment, private val info: WindPlanMark
) : BasePopupWindow(mContext) {

    private var ivClose:ImageView? = null

    init {
        initView()
    }

    private fun initView() {
        setContentView(R.layout.item_plan_marker_info_popup_layout)
        initConfig()
        ivClose = findViewById(R.id.ivClose)
        ivClose?.setOnClickListener { dismiss() }

        val typeAction:TextView = findViewById(R.id.tv_type)
        val nameAction:TextView = findViewById(R.id.tv_name)
        val infoAction:TextView = findViewById(R.id.tv_info)
        val infoAction2:TextView = findViewById(R.id.tv_info_2)

        val typeStr = when(info.upperType) {
            "POINT" -> "标点"
            "LINE"-> "画线"
            "AREA"-> "绘面"
            "EXPLAIN" -> "备注"
            else -> "未知"
        }
        typeAction.text =  "类型：$typeStr"
        // Remarks show a fixed title instead of the mark's name.
        if(info.upperType == "EXPLAIN"){
            nameAction.text =  "备注"
        }else{
            nameAction.text = "名称：${info.name}"
        }
        // Stays the unknown label for types not matched below.
        var infoString: String? = "未知"
        infoAction2.visibility = if(info.upperType == "POINT") View.VISIBLE else View.GONE
        var log:Double? = null
        var lat:Double? = null
        // A point reads its first coordinate, so points must hold at least one element and that
        // element must be a WindPlanMarkCoordinate, or the index or cast throws.
        if(info.upperType == "POINT") {
            infoAction2.visibility =  View.VISIBLE
            lat = (info.points[0] as WindPlanMarkCoordinate).lat
            infoAction2.text = "纬度：$lat"
            log = (info.points[0] as WindPlanMarkCoordinate).log
        }
        when(info.upperType) {
            "POINT" -> infoString = "经度：$log"
            "LINE"-> infoString = "距离：${info.distance}m"
            "AREA"-> infoString = "面积：${info.area}m²"
            "EXPLAIN" -> {
             infoString = info.note
            }
            else -> {}
        }
        infoAction.text = infoString
    }

    private fun initConfig() {
        setOutSideTouchable(false)
        setOutSideDismiss(true)
    }

    /**
     * Shown at the bottom of the screen with no anchor.
     */
    fun showAtScreenBottom() {
        setPopupGravity(Gravity.BOTTOM)
        showPopupWindow()
    }


}
