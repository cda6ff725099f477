/*
 * Hosts the system status list panel in a popup that any state change callback toggles open or
 * closed, placed at the start side and at most 650 dp wide. The panel's close button stream also
 * dismisses it, and that subscription lasts until the popup is destroyed.
 */
package com.tellevan.fusion5.widget.dialog

import android.view.Gravity

import androidx.fragment.app.Fragment

import com.tellevan.fusion5.R
import com.tellevan.fusion5.util.getDp

import dji.v5.ux.core.communication.OnStateChangeCallback
import dji.v5.ux.core.panel.systemstatus.SystemStatusListPanelWidget

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable

import razerdp.basepopup.BasePopupWindow

class SystemStatusListPanelWidgetPopupWindow(
    fragment: Fragment
): BasePopupWindow(fragment), OnStateChangeCallback<Any?> {


    init {
        initView()
        setPopConfig()
    }

    private lateinit var systemStatusListPanelWidget: SystemStatusListPanelWidget
    private var disposable: Disposable? = null

    /**
     * 初始化view
     */
    private fun initView() {
        setContentView(R.layout.fly_control_system_panel_widget)
        systemStatusListPanelWidget = findViewById(R.id.systemStatusListPanelWidget)
        // Only true emissions dismiss; they are observed on the main thread because dismissing
        // changes the window.
        disposable = systemStatusListPanelWidget.closeButtonPressed()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    if (it) {
                        dismiss()
                    }
                }
    }



    /**
     * 设置弹窗配置
     */
    private fun setPopConfig() {
        setOutSideTouchable(false)
        setOutSideDismiss(true)
        setMaxWidth(650.getDp())
    }

    override fun onDestroy() {
        super.onDestroy()
        // Ends the close button subscription so it cannot call dismiss after destruction.
        disposable?.dispose()
    }

    /**
     * The state argument is ignored; whether the popup is showing alone decides whether to open or
     * close it.
     */
    override fun onStateChange(state: Any?) {
        setPopupGravity(Gravity.START)
        if(this.isShowing){
            dismiss()
        }else{
            showPopupWindow()
        }
    }
}
