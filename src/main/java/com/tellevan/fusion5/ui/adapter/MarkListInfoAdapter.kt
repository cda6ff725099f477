/*
 * Binds WindPlanMark rows with an eye icon and a title, and registers iv_move_map for child-click
 * callbacks.
 */
package com.tellevan.fusion5.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.tellevan.fusion5.R
import com.tellevan.fusion5.entity.action.WindPlanMark

class MarkListInfoAdapter(data: MutableList<WindPlanMark>) :
    BaseQuickAdapter<WindPlanMark, BaseViewHolder>(R.layout.item_plan_mark_list_info,data) {

    init {
        addChildClickViewIds(R.id.iv_move_map)
    }

    override fun convert(holder: BaseViewHolder, item: WindPlanMark) {

        // The eye icon shows open when item.view is false and closed when it is true.
        holder.setImageResource(R.id.iv_eye,
            if (!item.view) R.mipmap.ic_plan_popup_eye_open
            else R.mipmap.ic_plan_popup_eye_close)

        // Marks whose upperType is EXPLAIN show their note as the title; all others show their
        // name.
        if (item.upperType == "EXPLAIN") {
            holder.setText(R.id.tv_name, item.note)
        }else {
            holder.setText(R.id.tv_name, item.name)
        }
    }
}
