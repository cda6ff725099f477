/*
 * Shows KeyBoardEnum entries as a single-choice list, with a title per row and a tick passed to
 * isShow only where the row's keycode equals currentItem's keycode.
 */
package com.tellevan.fusion5.ui.adapter

import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.tellevan.fusion5.R
import com.tellevan.fusion5.entity.keyborad.KeyBoardEnum
import dji.v5.ux.core.extension.isShow

class KeyControlListAdapter: BaseQuickAdapter<KeyBoardEnum, BaseViewHolder>(R.layout.item_keycontrol_list) {

    private var currentItem = KeyBoardEnum.UNDEFINED

    override fun convert(
        holder: BaseViewHolder,
        item: KeyBoardEnum
    ) {
        holder.getView<TextView>(R.id.tv_operator_name).text = item.title
        val tickView = holder.getView<ImageView>(R.id.tv_tick)
        tickView.isShow(currentItem.keycode == item.keycode)
    }

    /**
     * Negative positions are ignored; the new and old rows are rebound so the tick moves, and an
     * old item missing from the list (index -1) is not rebound.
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
