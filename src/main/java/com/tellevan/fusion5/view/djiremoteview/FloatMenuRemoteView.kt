/*
 * Builds the floating menu shown on the DJI remote controller side and links it to the shared
 * appViewModel. Through loadLayout, showInitialFloatBox clears the floating box helper. It then
 * builds a rounded dark panel holding a column of three evidence buttons, a divider, a
 * task-management button, a second divider and an empty text line, and keeps the buttons and the
 * text in fields. initData attaches click handlers that post a view name to floatEvent.
 * initChildView runs from the constructor and writes each "aircraft_connected" event's data into
 * the text line. initData needs loadLayout to have run first.
 */
package com.tellevan.fusion5.view.djiremoteview

import android.content.Context
import android.graphics.Color
import com.tellevan.fusion5.appViewModel
import dji.open.pilot.base.ui.model.ShapeDescriptor
import dji.open.pilot.base.ui.model.WidgetLayoutParam
import dji.v5.ux.remoteview.RemoteText
import dji.v5.ux.remoteview.RemoteViewHelper
import dji.v5.ux.remoteview.RemoteViewProvider

/**
 * 描述: DJI遥控器端悬浮菜单
 */
class FloatMenuRemoteView(val context: Context) : BaseRemoteView(context) {

    /**
     * Null until the layout is built, and nulled again at each rebuild; the safe calls in
     * initChildView skip connection events that arrive while it is null.
     */
    private var tvAirName: RemoteText? = null
    /**
     * These buttons are set only in showInitialFloatBox, so reading them in initData before
     * loadLayout has run throws UninitializedPropertyAccessException.
     */
    private lateinit var cvManagement: RemoteViewProvider
    private lateinit var cvLatent: RemoteViewProvider
    private lateinit var cvAccident: RemoteViewProvider
    private lateinit var cvIllegal: RemoteViewProvider

    init {
        initChildView()
    }

    override fun initChildView() {
        // Registered from the constructor, before any layout exists; only the action
        // "aircraft_connected" is handled, and its data must be non-null or the !! throws.
        appViewModel.commonEvent.observe(this) {
            if (it.action == "aircraft_connected") {
                val path = it.data
                tvAirName?.setText(path!!)
                tvAirName?.syncToRemote()
            }
        }
    }

    override fun loadLayout() {
        showInitialFloatBox()
    }

    override fun initData() {
        // Each button posts its own fixed string, so observers of floatEvent must match these
        // exact values, including "FloatIAccidentView".
        cvIllegal.setOnClickListener {
            appViewModel.floatEvent.postValue("FloatIllegalView")
        }
        cvAccident.setOnClickListener {
            appViewModel.floatEvent.postValue("FloatIAccidentView")
        }
        cvLatent.setOnClickListener {
            appViewModel.floatEvent.postValue("FloatLatentView")
        }
        cvManagement.setOnClickListener {
            appViewModel.floatEvent.postValue("FloatManagementView")
        }
    }

    /**
     *  初始化分发任务悬浮窗
     */
    private fun showInitialFloatBox() {
        val helper = RemoteViewHelper.floatingBoxHelper
        // tvAirName is dropped right after clearing, so the observer stops writing to the old text
        // widget while the new one is built.
        helper.clearLayout()
        tvAirName = null
        helper.setPageLayoutParamWrapContent()

        val frameLayout = helper.createLinearLayoutVertical()
        frameLayout.setWidth(-1)
        frameLayout.setHeight(-2)

        //选择弹窗背景
        val frameShape: ShapeDescriptor = ShapeDescriptor.Builder()
            .fillColor(Color.parseColor("#F0222222"))
            .cornerRadius(8F)
            .build()
        // The colour is ARGB: alpha F0 is 240 of 255, about 94% opaque, over dark grey.
        frameLayout.setBackgroundShape(frameShape)
        frameLayout.setPadding(10, 8, 10, 8) //设置边距
        //将frameLayout加入到root(最外层)中.
        frameLayout.addToRoot(null)

        // Inner column that holds every menu row; the outer one carries only the background and
        // padding.
        val linearLayout = helper.createLinearLayoutVertical()
        linearLayout.setWidth(-1)
        linearLayout.setHeight(-2)
        //将liearLayout 放在 frameLayout中
        frameLayout.addToRemote(linearLayout)

        //每个子布局之间留一定间距
        val paramsLinear = WidgetLayoutParam()
        // One shared param object gives each row after the first an 8-unit top gap; the first
        // button passes null, so it sits at the top with no gap.
        paramsLinear.setMargin(0, 8, 0, 0)

        val cvIllegal = helper.createButton()
        cvIllegal.setText("违法取证")
        cvIllegal.setWidth(-1)
        cvIllegal.setHeight(32) //设置高度
        cvIllegal.setTextSize(13f)
        cvIllegal.setTextColor(Color.WHITE)

        val illegalFrame: ShapeDescriptor = ShapeDescriptor.Builder()
            .fillColor(Color.parseColor("#99FF4230"))
            .cornerRadius(5F)
            .build()
        // Button fills use alpha 99, which is 153 of 255 or 60% opaque, so the panel shows through
        // each colour.
        cvIllegal.setBackgroundShape(illegalFrame)
        // The local shadows the field, so this. is needed to keep the button for initData.
        this.cvIllegal = cvIllegal
        linearLayout.addToRemote(this.cvIllegal, null)

        val cvAccident = helper.createButton()
        cvAccident.setText("事故取证")
        cvAccident.setWidth(-1)
        cvAccident.setHeight(32) //设置高度
        cvAccident.setTextSize(13f)
        cvAccident.setTextColor(Color.WHITE)

        val accidentFrame: ShapeDescriptor = ShapeDescriptor.Builder()
            .fillColor(Color.parseColor("#99189AF7"))
            .cornerRadius(5F)
            .build()
        cvAccident.setBackgroundShape(accidentFrame)
        this.cvAccident = cvAccident
        linearLayout.addToRemote(this.cvAccident, paramsLinear)

        val cvLatent = helper.createButton()
        cvLatent.setText("隐患取证")
        cvLatent.setWidth(-1)
        cvLatent.setHeight(32) //设置高度
        cvLatent.setTextSize(13f)
        cvLatent.setTextColor(Color.WHITE)

        val latentFrame: ShapeDescriptor = ShapeDescriptor.Builder()
            .fillColor(Color.parseColor("#99FFCF0F"))
            .cornerRadius(5F)
            .build()
        cvLatent.setBackgroundShape(latentFrame)
        this.cvLatent = cvLatent
        linearLayout.addToRemote(this.cvLatent, paramsLinear)

        // A text one unit high with a faint background acts as a divider line between the evidence
        // buttons and task management.
        val text1 = helper.createText()
        text1.setWidth(-1)
        text1.setHeight(1)
        text1.setBackground(Color.parseColor("#33ffffff"))
        linearLayout.addToRemote(text1, paramsLinear)

        val cvManagement = helper.createButton()
        cvManagement.setText("任务管理")
        cvManagement.setWidth(-1)
        cvManagement.setHeight(32) //设置高度
        cvManagement.setTextSize(13f)
        cvManagement.setTextColor(Color.WHITE)

        val managementFrame: ShapeDescriptor = ShapeDescriptor.Builder()
            .fillColor(Color.parseColor("#99707E97"))
            .cornerRadius(5F)
            .build()
        cvManagement.setBackgroundShape(managementFrame)
        this.cvManagement = cvManagement
        linearLayout.addToRemote(this.cvManagement, paramsLinear)

        // Second divider, between task management and the aircraft name line.
        val text2 = helper.createText()
        text2.setWidth(-1)
        text2.setHeight(1)
        text2.setBackground(Color.parseColor("#33ffffff"))
        linearLayout.addToRemote(text2, paramsLinear)

        // Starts empty and becomes tvAirName; it gets text only when an aircraft_connected event
        // arrives.
        val textGmtEnd = helper.createText()
        textGmtEnd.setText("")
        textGmtEnd.setTextColor(Color.parseColor("#ffffff"))
        textGmtEnd.setTextSize(12F)
        textGmtEnd.setWidth(-2)
        textGmtEnd.setHeight(-2)
        this.tvAirName = textGmtEnd
        // The !! cannot fail here, because the field was assigned on the line before.
        linearLayout.addToRemote(this.tvAirName!!, paramsLinear)
    }

    override fun onDestroyView() {

    }

}
