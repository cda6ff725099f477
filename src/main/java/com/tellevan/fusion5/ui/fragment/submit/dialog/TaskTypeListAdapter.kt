/*
 * Shows one text row per string and a tick only on rows equal to the last value given to
 * setCurrentItem.
 */
package com.tellevan.fusion5.ui.fragment.submit.dialog

import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.tellevan.fusion5.R
import dji.v5.ux.core.extension.isShow

class TaskTypeListAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_task_type_list) {
    private var selectItem = ""


    override fun convert(holder: BaseViewHolder, item: String) {
        holder.getView<TextView>(R.id.tv_operator_name).text = item
        // The match uses string equality, so duplicate labels would all show the tick.
        holder.getView<ImageView>(R.id.tv_tick).isShow(selectItem == item)
    }

    fun setCurrentItem(data: String) {
        this.selectItem = data
        // All rows are rebound so the old tick clears and the new one appears.
        notifyDataSetChanged()
    }
}
