/*
 * Shows KeyFunctionEnum entries as a single-choice list with a tick on the row whose value equals
 * currentItem's. The selection can be set by list position or directly by enum value, and each
 * setter rebinds both the new and the previous row.
 */
package com.tellevan.fusion5.ui.adapter

import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.tellevan.fusion5.R
import com.tellevan.fusion5.entity.keyborad.KeyFunctionEnum
import dji.v5.ux.core.extension.isShow

class KeyFuncListAdapter: BaseQuickAdapter<KeyFunctionEnum, BaseViewHolder>(R.layout.item_keycontrol_list) {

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
     * Unlike setCurrentFunction, this takes a list index and reads the item from data, so the
     * position must be valid for getItem.
     */
    fun setCurrentItem(position: Int) {
        val oldItem = getItemPosition(currentItem)
        currentItem = getItem(position)
        notifyItemChanged(position)
        if (oldItem >= 0) {
            notifyItemChanged(oldItem)
        }
    }

    /**
     * Selects by value; the new row's index comes from getItemPosition, and the previous row is
     * rebound only if it was found in the list.
     */
    fun setCurrentFunction(keyFunctionEnum: KeyFunctionEnum) {
        val oldItem = getItemPosition(currentItem)
        currentItem = keyFunctionEnum
        notifyItemChanged(getItemPosition(keyFunctionEnum))
        if (oldItem >= 0) {
            notifyItemChanged(oldItem)
        }
    }

}
