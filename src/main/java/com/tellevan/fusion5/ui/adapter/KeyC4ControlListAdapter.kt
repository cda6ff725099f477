/*
 * Shows KeyFunctionEnum entries as a single-choice list: each row gets the entry's title and a
 * tick passed to isShow, true only when the row's value equals currentItem's value, and
 * setCurrentItem moves that selection.
 */
package com.tellevan.fusion5.ui.adapter

import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.tellevan.fusion5.R
import com.tellevan.fusion5.entity.keyborad.KeyFunctionEnum
import dji.v5.ux.core.extension.isShow

class KeyC4ControlListAdapter: BaseQuickAdapter<KeyFunctionEnum, BaseViewHolder>(R.layout.item_keycontrol_list) {

    private var currentItem = KeyFunctionEnum.UNDEFINED

    override fun convert(
        holder: BaseViewHolder,
        item: KeyFunctionEnum
    ) {
        holder.getView<TextView>(R.id.tv_operator_name).text = item.title
        val tickView = holder.getView<ImageView>(R.id.tv_tick)
        tickView.isShow(currentItem.value == item.value)
    }

    /**
     * Negative positions are ignored; otherwise the new row and the old row are both rebound so
     * the tick moves, e.g. selection at 2 and a tap on 5 rebinds 5 then 2, while an old item not
     * in the list (index -1) skips the second rebind.
     */
    fun setCurrentItem(position: Int) {
        if (position < 0) return
        val oldItem = getItemPosition(currentItem)
        currentItem = getItem(position)
        notifyItemChanged(position)
        if (oldItem >= 0) {
            notifyItemChanged(oldItem)
        }
    }

}
