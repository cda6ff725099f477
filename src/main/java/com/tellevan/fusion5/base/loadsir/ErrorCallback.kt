/*
 * Gives LoadSir the layout_error resource to inflate for this state.
 */
package com.tellevan.fusion5.base.loadsir

import com.kingja.loadsir.callback.Callback
import com.tellevan.fusion5.R

//LoadSir 的加载失败页
class ErrorCallback : Callback() {
    override fun onCreateView(): Int = R.layout.layout_error
}
