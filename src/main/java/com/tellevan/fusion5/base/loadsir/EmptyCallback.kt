/*
 * Gives LoadSir the layout_empty resource to inflate for this state.
 */
package com.tellevan.fusion5.base.loadsir

import com.kingja.loadsir.callback.Callback
import com.tellevan.fusion5.R

//LoadSir 的暂无数据页
class EmptyCallback : Callback() {
    override fun onCreateView(): Int = R.layout.layout_empty
}
