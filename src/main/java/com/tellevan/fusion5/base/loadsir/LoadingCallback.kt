/*
 * Gives LoadSir the layout_loading resource to inflate for this state.
 */
package com.tellevan.fusion5.base.loadsir

import com.kingja.loadsir.callback.Callback
import com.tellevan.fusion5.R

//LoadSir 的加载中页
class LoadingCallback : Callback() {
    override fun onCreateView(): Int = R.layout.layout_loading
}
